/*
 * Search body built as a map whose only entry is keyword.
 */
package com.garrovia.chat.common.net.entity

class SearchRequest(val keyword: String) : HashMap<String, Any>() {
    init {
        put("keyword", keyword)
    }
}
