/*
 * Gives RecyclerView view holders an overridable hook that receives a position and does nothing by
 * default.
 */
package com.garrovia.chat.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bindPosition(position: Int) {
    }

}
