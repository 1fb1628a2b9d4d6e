package com.garrovia.chat.common.net.entity

/**
 * One shared request body for many different calls: every field is nullable and defaults to null,
 * so each caller sets only the fields its request uses, by named arguments. A field left unset
 * stays null rather than taking a zero or empty value. Only audioLength and audio are var, so they
 * can be changed after the object is built; all other fields are fixed once built. Being a data
 * class, copy() can derive a variant, and equality compares every field.
 */
data class BaseRequest(
    val type: Int? = null, //短信类型。1：注册 2：找回密码
    val phone: String? = null, //手机号，发送短信的时候用
    val like: Int? = null,   //是或者否的类型 1是  2否
    val targetUid: String? = null,
    val code: String? = null, //短信的验证密码
    val value: String? = null, //tag的值
    val account: String? = null, //测试的参数，账号
    val password: String? = null, //密码
    val lon: Double? = null, //用户当前的经度
    val lat: Double? = null, //用户当前的纬度
    val content: String? = null, //动态的内容
    val pic: List<String>? = null, //图片地址
    val token: String? = null, //用户的token
    val carrier: String? = null,    //运营商英文代号 对应：中国移动-Y 中国联通-L 中国电信-D
    val id: Int? = null,
    val sn: String? = null,
    val toUid: String? = null,
    val userCouponId: String? = null, //优惠券id（用户的对应的id,不是实际的优惠券的id）
    val navH: Int? = null,//导航高度单位像素
    val site: Int? = null, //site:1 个人中心，2 动态搜索，3语音派单4，视频派单 
    val method: Int? = null,
    val lastId: Int? = null, //上一页最后一条数据的id
    val num: Int? = null, // 评论的数量
    val giftId: Int? = null,   //礼物id
    val toUids: String? = null,
    val state: Int? = null, //是否收藏 1为收藏 2为取消收藏
    val userId: String? = null,
    var audioLength: Int? = null,   //语言的时长
    var audio: String? = null,      //语音的播放地址
    val action: Boolean? = null,    //动态的详情页是否点赞
    val topicId: Int? = null,
    val feedId: Int? = null,        //动态消息id
    val commentId: Int? = null, //评论id
    val source: Int? = null,    //state=2，code = 0；微信登录，code = 1；苹果登录，1是微信，2是苹果
    val bizId: Int? = null, //视频。语音派单
    val video: String? = null,//视频链接
    val paperTapeId: Int? = null, //所选小纸条的id
    val fastMatchType: Int? = null, //快速匹配小纸条的类型
    val `switch`:Int? = null,    //小纸条功能 1为开启  2为关闭
    val targetId: String? = null,//群聊的groupid
    val fastMatchLogId: Int? = null,
    val userIdList: List<String>? = null,   //邀请控麦的用户列表
    val inviteCode: String? = null, //邀请码（邀请好友的数据上传）
    val yidun_token: String? = null,    //易盾的token
    val customerMsgKeyList: List<String>? = null,   //当消息发送被拒绝时，传给后台审核使用
    val toUidList: List<String>? = null,//转赠礼物的时候需要
    val isAllowOtherSee: Int? = null,   //是否允许别的用户查看 1是 2否
    val remark: String? = null, //申请认证的备注
    val keyWord: String? = null,//搜索的关键词
    val lowPrice: Int? = null,  //最低价格
    val highPrice: Int? = null,  //最高价格
    val dataId: String? = null,  //根据价格搜索的时候需要的id（去计价和接单设置的时候）
    val grabPrice: Int? = null,  //抢单价格
    val minute: Int? = null,  //几分钟
    val localPay: Int? = null,// 充值金额 or 价格（分）
    val thirdPay: Int? = null, //0是不是使用三方充值，1是使用三方充值
    val roleKey: String? = null,    //需要查询的传输的key
    val roleVal: Int? = null,    //需要查询的value
    val province: String? = null,
    val city: String? = null,
    val isPinned: String? = null,   //设置成默认歌单（1-默认 2-非默认）

    val allowedViewType: String? = null,   // 0、所有用户 1、女性可看 2、男性可看（只针对语音约会，视频约会）
    val minAge: Int? = null,
    val maxAge: Int? = null,
    val cityId : Int? = null, //城市的ID
    val isEmceeLive :Int? = null ,//1 去直播返回首页， 2 去房间
    val isHot: Int? = null, // 首页列表类型
    val ageStart: Int? = null,
    val ageEnd: Int? = null,
    val filterCityId: Int? = null,
    val noMeet: Int? = null, // 首页列表的分页：上一页的lastId
    val nowCityId: Int? = null,
    val searchWord: String? = null, // 首页搜索词
    val fastMatchAutoOn: Int? = null, // 快速匹配开关 1开 0关
    val viewerTtno: String? = null, // 查看权限的key
    val role: Int? = null, // 查看权限的值
    val userInfo: String? = null, //待检测的资料内容
    val geoSite: Int? = null, //充值商品列表的场景
    val goodsId: Int? = null, //商品id
    val payType: Int? = null, //支付方式 1微信 2支付宝 7荣耀
    val transSn: String? = null, //订单号
    val uid: String? = null, //对方用户id（关注、移出黑名单）
    val siteId: Int? = null, //重新开播时的申请id
    ) {
}
