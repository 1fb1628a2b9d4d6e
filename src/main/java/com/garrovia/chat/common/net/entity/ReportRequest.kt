package com.garrovia.chat.common.net.entity

/**
 * Body of /app/report: a report of targetUid, with the reason's type and text, the user's words,
 * a contact phone, the evidence images and the uploaded chat log (null when there was none).
 */
data class ReportRequest(
    val targetUid: String,
    val type: Int,
    val extraInfo: String?,
    val reason: String,
    val content: String,
    val phone: String,
    val imgs: List<String>,
    val chatLog: String?
)
