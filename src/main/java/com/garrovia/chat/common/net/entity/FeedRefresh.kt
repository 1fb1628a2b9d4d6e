package com.garrovia.chat.common.net.entity

/**
 * Partial-rebind payloads for feed rows; each names the part of the row to refresh.
 */
enum class FeedRefresh {
    Praise,
    Comment,
    Private,
    Heart,
    Love,
    Hot,
    Tips
}
