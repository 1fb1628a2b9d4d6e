package com.garrovia.chat.common.util

import app.util.TimeUtils

/** Seconds as mm:ss (hh:mm:ss from an hour on). */
fun Int.formatDuration(): String = TimeUtils.formatDuration(this)
