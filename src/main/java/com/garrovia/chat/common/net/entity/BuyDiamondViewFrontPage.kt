package com.garrovia.chat.common.net.entity

/**
 * These codes are separate from BuyDiamondDialogFrontPage. For example, "1" names a different page
 * there.
 */
enum class BuyDiamondViewFrontPage(val frontPage: String) {

    UNKNOWN_GO("0"),

    MINE_ICON_GO("1"),//我的头像

    HOME_PAGE_GO("2"),//主页

    USER_DETAIL_GO("3"),//用户详情

    DYNAMIC_GO("4"),//动态

    WALLET_GO("5"),//钱包

    SMALL_NOTE_GO("6"),//小纸条

}
