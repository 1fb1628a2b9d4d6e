/*
 * Holds a list of ImRecentConversation; the default list is synchronized.
 */
package com.garrovia.chat.common.net.entity

import java.util.Collections

data class IMPinnedListData(
    val list: MutableList<ImRecentConversation> = Collections.synchronizedList(mutableListOf()),
)
