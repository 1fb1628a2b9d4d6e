package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Full-screen layer on a call page that shows a received big gift's SVGA animation. It is visible
 * only while an animation is loaded into it; [release] drops the animation and hides it again.
 */
class GiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The animation being shown, with the gift's level (a higher level may play bigger). */
    var videoItem: SVGAVideoEntity? = null
        private set
    var level: Int = 1
        private set

    private var loadToken = 0

    init {
        visibility = View.GONE
    }

    /** Loads the SVGA file at [url] and shows it; a missing url or a failed load leaves it hidden. */
    fun play(url: String?, level: Int?) {
        if (url.isNullOrEmpty()) return
        this.level = level ?: 1
        val token = ++loadToken
        SVGAParser.shareParser().decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (token != loadToken) return
                this@GiftView.videoItem = videoItem
                visibility = View.VISIBLE
            }

            override fun onError() {
                if (token != loadToken) return
                release()
            }
        })
    }

    fun release() {
        loadToken++
        videoItem = null
        visibility = View.GONE
    }
}
