package com.garrovia.chat.feed.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.feed.FeedManager
import com.garrovia.chat.common.net.entity.FeedLove

/**
 * The bless button of a couple ("love") post: shows whether the user has blessed it and its
 * count; a tap blesses it through FeedManager, which updates the love post in place.
 */
class FeedLoveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The love post shown; setting it shows it. */
    @set:JvmName("assignLoveData")
    var loveData: FeedLove? = null
        set(value) {
            field = value
            refreshBless()
        }

    init {
        setOnClickListener { loveData?.let { FeedManager.instance.loveBless(it) } }
    }

    fun setLoveData(love: FeedLove?) {
        loveData = love
    }

    /** Shows the love post's current bless state and count again. */
    fun refreshBless() {
        val data = loveData
        visibility = if (data == null) GONE else VISIBLE
        if (data == null) return
        isSelected = data.bless == 1
        text = (if (isSelected) "已祝福 " else "祝福 ") + data.loveHotNum
    }

    fun reset() = refreshBless()
}
