package com.garrovia.chat.feed.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.feed.FeedManager
import com.garrovia.chat.common.net.entity.FeedHot

/**
 * The bless button of a hot post: shows whether the user has joined it and its count; a tap
 * blesses it through FeedManager, which updates the hot post in place.
 */
class FeedHotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var hot: FeedHot? = null

    /** The hot post shown, or null before setHotData. */
    val hotData: FeedHot? get() = hot

    init {
        setOnClickListener { hot?.let { FeedManager.instance.hotBless(it) } }
    }

    fun setHotData(hot: FeedHot?) {
        this.hot = hot
        refresh()
    }

    /** Shows the hot post's current state and count again. */
    fun refresh() {
        val data = hot
        visibility = if (data == null) GONE else VISIBLE
        if (data == null) return
        isSelected = data.haveAddHot == 1
        text = (if (isSelected) "已祝福 " else "祝福 ") + data.hotCount
    }
}
