// Stand-in for ChannelView (com.cheng.channel), which no registry here serves: shows the plates of
// its style adapter as grids; a tap on one of "my channels" selects it, and in edit mode removes it
// to its plate; a tap on another plate's channel adds it to "my channels"; edit start/finish and the
// taps are reported to the listener. The first fixed-count channels cannot be removed.
package com.cheng.channel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * The library's ChannelView lets channels be dragged to a new place in edit mode; this stub has no
 * drag, so "my channels" change only when a tap removes a channel or adds one at the end, and
 * every change rebuilds all the cells.
 */
open class ChannelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    interface OnChannelListener {
        fun channelItemClick(position: Int, channel: Channel)

        fun channelEditFinish(channelList: MutableList<out Channel>)

        fun channelEditStart()
    }

    interface OnChannelListener2 : OnChannelListener {
        fun channelEditStateItemClick(position: Int, channel: Channel)
    }

    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val plates = mutableListOf<Pair<String, MutableList<Channel>>>()
    private val initialOrder = mutableListOf<Channel>()
    private var channelFixedCount = 0
    private var editing = false
    private var focused = 0
    private var listener: OnChannelListener? = null
    private val columns = 4

    var styleAdapter: BaseStyleAdapter<*>? = null
        set(value) {
            field = value
            plates.clear()
            value?.getChannelData()?.forEach { (title, channels) -> plates += title to channels.toMutableList() }
            initialOrder.clear()
            initialOrder += myChannels()
            editing = false
            focused = 0
            render()
        }

    init {
        addView(content)
    }

    fun setChannelFixedCount(channelFixedCount: Int) {
        this.channelFixedCount = channelFixedCount
        render()
    }

    fun setOnChannelListener(listener: OnChannelListener?) {
        this.listener = listener
    }

    fun getMyChannel(): List<Channel> = myChannels().toList()

    val otherChannel: List<List<Channel>> get() = plates.drop(1).map { it.second.toList() }

    /** Whether "my channels" differ from what the adapter supplied. */
    fun isChange(): Boolean = myChannels() != initialOrder

    private fun myChannels(): MutableList<Channel> = plates.firstOrNull()?.second ?: mutableListOf()

    private fun render() {
        content.removeAllViews()
        val adapter = styleAdapter ?: return
        plates.forEachIndexed { plateIndex, (title, channels) ->
            val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
            header.addView(TextView(context).apply { text = title }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            if (plateIndex == 0) {
                header.addView(TextView(context).apply {
                    text = if (editing) "完成" else "编辑"
                    setOnClickListener { if (editing) finishEdit() else startEdit() }
                })
            }
            content.addView(header)
            var row: LinearLayout? = null
            channels.forEachIndexed { index, channel ->
                if (index % columns == 0) {
                    row = LinearLayout(context).also { content.addView(it) }
                }
                val cell = row!!
                val holder = bindCell(adapter, cell, channel, plateIndex, index)
                holder.itemView.setOnClickListener { onChannelTapped(plateIndex, channel) }
                cell.addView(holder.itemView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            row?.let { last -> repeat(columns - last.childCount) { last.addView(View(context), LinearLayout.LayoutParams(0, 0, 1f)) } }
        }
    }

    private fun <VH : ViewHolder> bindCell(
        adapter: BaseStyleAdapter<VH>,
        parent: LinearLayout,
        channel: Channel,
        plateIndex: Int,
        index: Int
    ): VH {
        val holder = adapter.createStyleView(parent, channel.channelName)
        when {
            plateIndex != 0 -> adapter.setNormalStyle(holder)
            index < channelFixedCount -> adapter.setFixedStyle(holder)
            editing -> adapter.setEditStyle(holder)
            index == focused -> adapter.setFocusedStyle(holder)
            else -> adapter.setNormalStyle(holder)
        }
        return holder
    }

    private fun onChannelTapped(plateIndex: Int, channel: Channel) {
        val mine = myChannels()
        if (plateIndex == 0) {
            val index = mine.indexOf(channel)
            if (!editing) {
                focused = index
                render()
                listener?.channelItemClick(index, channel)
                return
            }
            if (index >= channelFixedCount) {
                mine.removeAt(index)
                val home = plates.getOrNull(channel.channelBelong - 1)?.takeIf { it !== plates.first() } ?: plates.getOrNull(1)
                home?.second?.add(channel)
                if (focused >= mine.size) focused = 0
            }
            render()
            (listener as? OnChannelListener2)?.channelEditStateItemClick(index, channel)
        } else {
            if (!editing) startEdit()
            plates[plateIndex].second.remove(channel)
            mine.add(channel)
            render()
            (listener as? OnChannelListener2)?.channelEditStateItemClick(mine.size - 1, channel)
        }
    }

    private fun startEdit() {
        editing = true
        render()
        listener?.channelEditStart()
    }

    private fun finishEdit() {
        editing = false
        render()
        listener?.channelEditFinish(myChannels().toMutableList())
    }
}
