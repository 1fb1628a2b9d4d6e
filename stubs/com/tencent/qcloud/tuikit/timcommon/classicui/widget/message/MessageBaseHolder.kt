// Stand-in for TUIKit (Tencent's chat UI kit, com.tencent.qcloud), which no registry here serves and which
// runs on the Tencent IM SDK (itself a stand-in here, com.tencent.imsdk.v2).
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

/** A chat row: inflates the subclass's content layout into the item view and binds one message at a time. */
abstract class MessageBaseHolder<T : TUIMessageBean>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var messageBean: T? = null
        private set

    init {
        val layout = getVariableLayout()
        if (layout != 0 && itemView is ViewGroup) {
            LayoutInflater.from(itemView.context).inflate(layout, itemView, true)
        }
    }

    protected abstract fun getVariableLayout(): Int

    open fun layoutViews(msg: T, position: Int) {
        messageBean = msg
    }
}
