// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// its resource ids. It ships no resources here, so the popup window theme is the platform's
// translucent no-title theme.
package com.lxj.xpopup

@Suppress("ClassName", "ObjectPropertyName")
object R {
    object style {
        @JvmField
        val _XPopup_TransparentDialog: Int = android.R.style.Theme_Translucent_NoTitleBar
    }
}
