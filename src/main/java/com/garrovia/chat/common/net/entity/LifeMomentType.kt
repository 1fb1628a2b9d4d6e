package com.garrovia.chat.common.net.entity

/**
 * None of these constants has an explicit value, so each ordinal follows declaration order and
 * changes if the entries are reordered.
 */
enum class LifeMomentType {
    TopCover, // 头部高斯图片等辅助信息
    TakePhoto, // 拍照/视频
    TimeCircle, //1小时内有数据
    NoTimeCircle, //6小时没有数据
    YearTime, //年俩月
    PinCircle // 置顶
}
