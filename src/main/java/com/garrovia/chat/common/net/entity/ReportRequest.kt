package com.garrovia.chat.common.net.entity

/**
 * Body of /app/report. No caller builds one, so it declares no fields.
 */
class ReportRequest
