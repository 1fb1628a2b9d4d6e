/*
 * Adds a title, description, viewNum text and picture to a paged list.
 */
package com.garrovia.chat.common.net.entity

class PageFeedLoveBean<T>(
    val title: String,
    val desc: String,
    val viewNum: String,
    val pic: String,
) : PageBean<T>()
