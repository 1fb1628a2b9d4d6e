/*
 * Formats numbers for display: floats to at most one decimal place, and badge counts capped at
 * "99+".
 */
package app.util

import java.text.DecimalFormat

fun Float.formatDecimal(): String {
    // For example, 3.14f gives "3.1" and 2.0f gives "2".
    return DecimalFormat("#.#").format(this)
}
// 大于99显示99+，大于0显示实际数字，否则为空
fun formatBadgeCount(count: Int): String = when {
    count > 99 -> "99+"
    count > 0 -> count.toString()
    else -> ""
}

// Int扩展：同formatBadgeCount
fun Int.formatBadgeText(): String = formatBadgeCount(this)
