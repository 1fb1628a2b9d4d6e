/*
 * Pairs each feed kind with a fixed integer code; the codes run from 1 to 5 and none repeats.
 */
package com.garrovia.chat.common.net.entity

enum class LifeFeedType(val type: Int) {
    LOVE(1),
    FEED(2),
    HOT(3),
    BANNER(4),

    FRIEND_FEED(5)
}
