/*
 * Enum of call source names, each carrying a type string identical to its constant name.
 */
package com.garrovia.chat.common.net.entity

enum class TTCallSourceType(val type: String) {
    makeFriendView("makeFriendView"),
    messageView("messageView"),
    callListView("callListView"),
    profileView("profileView"),
    fateRecommendPop("fateRecommendPop"),
    fastMatchPop("fastMatchPop"),
}
