package com.garrovia.chat.mine.ui.seeme.view

import com.scwang.smart.refresh.layout.api.RefreshLayout

/** Ends whichever of refresh and load-more is still running. */
fun RefreshLayout.finishLoad() {
    finishRefresh()
    finishLoadMore()
}
