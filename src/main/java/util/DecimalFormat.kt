package util

import app.util.formatDecimal as oneDecimal

/** At most one decimal, no trailing zero: 2.5f gives "2.5", 3.0f gives "3". */
fun formatDecimal(value: Float): String = value.oneDecimal()
