// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// the stages a popup goes through between show() and dismiss().
package com.lxj.xpopup.enums

enum class PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing,
}
