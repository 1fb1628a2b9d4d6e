// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout), which no registry here serves:
// holds the tag data and the tags to show selected, and makes one view per tag for a TagFlowLayout.
package com.zhy.view.flowlayout

import android.view.View

abstract class TagAdapter<T>(datas: List<T>) {

    private val tagDatas: List<T> = datas
    internal var onDataChanged: (() -> Unit)? = null

    /** Positions a TagFlowLayout shows selected when it takes this adapter. */
    internal val preCheckedList = HashSet<Int>()

    fun setSelectedList(set: Set<Int>) {
        preCheckedList.clear()
        preCheckedList.addAll(set)
    }

    open fun getCount(): Int = tagDatas.size

    open fun getItem(position: Int): T = tagDatas[position]

    abstract fun getView(parent: FlowLayout?, position: Int, t: T?): View

    fun notifyDataChanged() {
        onDataChanged?.invoke()
    }
}
