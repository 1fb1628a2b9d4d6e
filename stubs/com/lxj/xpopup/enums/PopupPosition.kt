// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// the side of its anchor an attach popup is placed on.
package com.lxj.xpopup.enums

enum class PopupPosition {
    Left,
    Right,
    Top,
    Bottom,
}
