/*
 * Keeps a mutable mapping from integer ids to layout resources for adapter subclasses.
 */
package com.garrovia.chat.common.base

import android.util.SparseIntArray
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.LayoutRes

abstract class SparseLayoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var layoutIds: SparseIntArray = SparseIntArray()

    open fun putLayoutId(id: Int, @LayoutRes layoutId: Int) {
        // A repeated id replaces its earlier layout.
        layoutIds.put(id, layoutId)
    }

}
