// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout), which no registry here serves:
// holds the tag data and makes one view per tag for a TagFlowLayout.
package com.zhy.view.flowlayout

import android.view.View

abstract class TagAdapter<T>(datas: List<T>) {

    private val tagDatas: List<T> = datas
    internal var onDataChanged: (() -> Unit)? = null

    open fun getCount(): Int = tagDatas.size

    open fun getItem(position: Int): T = tagDatas[position]

    abstract fun getView(parent: FlowLayout?, position: Int, t: T?): View

    fun notifyDataChanged() {
        onDataChanged?.invoke()
    }
}
