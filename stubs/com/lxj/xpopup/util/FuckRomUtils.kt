// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// the ROM check the app calls.
package com.lxj.xpopup.util

import android.os.Build

object FuckRomUtils {
    @JvmStatic
    fun isVivo(): Boolean =
        Build.MANUFACTURER.equals("vivo", ignoreCase = true) || Build.BRAND.equals("vivo", ignoreCase = true)
}
