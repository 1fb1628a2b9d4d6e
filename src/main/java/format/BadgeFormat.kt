package format

/** A badge count as shown: up to 99, then "99+". */
fun formatBadgeText(count: Int): String = if (count > 99) "99+" else count.toString()
