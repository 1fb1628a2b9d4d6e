/*
 * Value type pairing two nullable strings, video and videoFirst.
 */
package app.util

data class FeedVideoBean(
    val video: String?,
    val videoFirst: String?
)
