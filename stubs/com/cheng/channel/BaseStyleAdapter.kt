// Stand-in for ChannelView's BaseStyleAdapter (com.cheng.channel), which no registry here serves:
// supplies the channel data and makes and styles each channel's view.
package com.cheng.channel

import android.view.ViewGroup

abstract class BaseStyleAdapter<VH : ViewHolder> {

    abstract fun createStyleView(parent: ViewGroup, channelName: String): VH

    /** Plates in order: title to channels. The first plate is "my channels". */
    abstract fun getChannelData(): LinkedHashMap<String, List<Channel>>

    open fun setNormalStyle(viewHolder: VH) {}

    open fun setFocusedStyle(viewHolder: VH) {}

    open fun setFixedStyle(viewHolder: VH) {}

    open fun setEditStyle(viewHolder: VH) {}
}
