// Stand-in for ExpandableTextView's StatusType (com.ctetin.expandabletextviewlibrary.app), which no
// registry here serves: whether a bound text is shown whole or cut short.
package com.ctetin.expandabletextviewlibrary.app

enum class StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
