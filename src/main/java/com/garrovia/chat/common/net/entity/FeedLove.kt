package com.garrovia.chat.common.net.entity

import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix

/**
 * A love card. bless and loveHotNum change in place after a bless; status keeps the text's
 * expanded state across rebinds and is not part of the JSON.
 */
data class FeedLove(
    val loveId: Int = 0,
    val loveTitle: String = "",
    val loveContent: String? = null,
    val loveUserAvatar: String? = null,
    val loveUserNickname: String? = null,
    val loveDecoration: DecorationBean? = null,
    val loveTargetUserAvatar: String? = null,
    val loveTargetUserNickname: String? = null,
    val loveTargetDecoration: DecorationBean? = null,
    val lovePicList: List<Pic> = emptyList(),
    val loveViewNum: String? = null,
    var bless: Int = 0,
    var loveHotNum: String = ""
) : ExpandableStatusFix {
    @Transient
    override var status: StatusType? = null
}
