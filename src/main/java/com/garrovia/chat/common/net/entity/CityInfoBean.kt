/*
 * Wraps the hometown dialog flag, which isSettingsHometown reads as true only when it equals 1.
 */
package com.garrovia.chat.common.net.entity

data class CityInfoBean(
    val isShowHometownDialog: Int// 是否显示家乡设置弹窗 1显示
){
    fun isSettingsHometown():Boolean{
        return isShowHometownDialog == 1
    }
}
