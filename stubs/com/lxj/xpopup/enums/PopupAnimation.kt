// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// the ways a popup's content can enter and leave.
package com.lxj.xpopup.enums

enum class PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    TranslateFromTop,
    TranslateFromBottom,
}
