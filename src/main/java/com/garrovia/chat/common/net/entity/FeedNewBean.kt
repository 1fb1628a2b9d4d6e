package com.garrovia.chat.common.net.entity

/**
 * One row of the feed list. type is a LifeFeedType value and says which of the other fields is set.
 */
data class FeedNewBean(
    var type: Int = 0,
    val feed: LifeMoment? = null,
    val love: FeedLove? = null,
    val hot: FeedHot? = null,
    val bannerList: List<BannerBean>? = null
)
