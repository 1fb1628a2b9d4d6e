/*
 * Badge text is empty at zero or below, exact up to 99, and 99+ from 100. An eleven-digit phone
 * keeps its first three and last four digits; the seven-digit one is fully starred.
 */
package app.util

import app.ui.maskPhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Test

class CountFormatTest {
    @Test
    fun badgeShowsCountUpTo99ThenCapsAndHidesZero() {
        assertEquals("", formatBadgeCount(0))
        assertEquals("", (-3).formatBadgeText())
        assertEquals("99", formatBadgeCount(99))
        assertEquals("99+", formatBadgeCount(100))
    }

    @Test
    fun phoneMaskKeepsPrefixAndSuffixOnlyForElevenDigits() {
        assertEquals("138****5678", "13812345678".maskPhoneNumber())
        assertEquals("***********", "1381234".maskPhoneNumber())
    }
}
