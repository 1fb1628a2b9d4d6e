// Stand-in for PanelSwitchHelper's content-scroll DSL (com.effective.android.panel.interfaces), which
// no registry here serves: names a child of the content area the helper should measure.
package com.effective.android.panel.interfaces

class ContentScrollMeasurerBuilder {
    internal var scrollViewId: (() -> Int)? = null

    fun getScrollViewId(getScrollViewId: () -> Int) {
        scrollViewId = getScrollViewId
    }
}
