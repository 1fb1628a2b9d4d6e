/*
 * Holds the home screen data read from the server: sign-in state, reward and task texts, price and
 * age filter bounds, hot cities, tabs and banners. The three methods turn integer flags and pairs
 * of texts into booleans. The filter bounds, city and live flag are mutable, while the rest are
 * fixed once built.
 */
package com.garrovia.chat.common.net.entity

data class HomeInfoBean(
    val todayIsSignIn: Int,
    val share: String = "",
    val video: String = "",
    val voice: String = "",
    val hyperTape: String = "",
    val userInfoRewardText: String = "",
    val userInfoRewardTitle: String = "",
    val taskDiamond: String = "",
    val taskDiamondRadio: Int = 0,
    val isShowTaskDiamond: Int = 0,


    val version: String?,
    val recommendModule: List<BannerBean> ?= emptyList(),
    val homeTabTitles: List<TitleTab> ?= emptyList(),
    val maxFilterPrice:Int = 0,
    var userMinFilterPrice:Int = 0,
    var userMaxFilterPrice:Int = 0,
    var minAge:Int = 0,
    var maxAge:Int = 0,
    var userMinFilterAge:Int = 0,
    var userMaxFilterAge:Int = 0,
    var hotCity: List<HotCityBean> ?= emptyList(),
    var userCity:Int = 0,
    var isEmceeLive:Int = 0,
) {

    // 是否显示金刚推广
    fun isShowDiamond(): Boolean {
        // Only the exact value 1 counts as shown. The default 0, or any other value such as 2,
        // gives false.
        return isShowTaskDiamond == 1
    }

    // true when both the reward text and the reward title are present
    fun isShowEdit(): Boolean {
        // Blank also counts as missing, so a title of only spaces, such as " ", hides it even when
        // the reward text is set.
        return !userInfoRewardText.isNullOrBlank() && !userInfoRewardTitle.isNullOrBlank()
    }

    //true 已经签到，false立即签到
    fun isSign() = todayIsSignIn == 1

}
