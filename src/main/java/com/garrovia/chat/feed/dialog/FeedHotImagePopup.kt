/*
 * Shows a hot post's pictures in XPopup's image viewer with the feed_hot layout over them. show
 * builds the popup, hands it the post's images through handlePhotoClick and opens it, set to be
 * destroyed on dismiss. onCreate binds the layout, fills in the texts and bless view, and listens
 * for bless events of this post; onDismiss passes on to the dismiss callback, and onDestroy drops
 * the binding.
 */
package com.garrovia.chat.feed.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.image.ImageOptions
import app.ui.databinding.FeedHotBinding
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.HotBlessData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

/**
 * Full-screen viewer of a hot post's pictures, with its title, text and bless button over them;
 * the bless state follows "FEED_HOT_BLESS".
 */
open class FeedHotImagePopup(context: Context, val feedHot: FeedHot) : BaseFeedImagePopup(context) {

    /**
     * Null before onCreate and after onDestroy; getPagerView then returns null and the page text
     * is skipped.
     */
    private var binding: FeedHotBinding? = null

    override fun getImplLayoutId(): Int = R.layout.feed_hot

    override fun getPagerView(): TextView? = binding?.countText

    override fun onCreate() {
        super.onCreate()
        binding = FeedHotBinding.bind(customView)
        // Runs after binding is set, because setupViews reads the page text view through
        // getPagerView.
        setupViews()
        binding?.apply {
            avatarView.setOnClickListener { dismiss() }
            titleText.text = feedHot.hotTitle
            // The time line shows the post's reviewContent.
            timeText.text = feedHot.reviewContent
            setExpandableContent(contentFrame, expandableText, feedHot.hotContent)
            hotView.setHotData(feedHot)
        }
        // Events for other posts, with a different hotId, are ignored.
        LiveEventBus.get<HotBlessData>("FEED_HOT_BLESS").observe(this) { data ->
            if (data.hotId == feedHot.hotId) binding?.hotView?.refresh()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissCallback?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        /** Opens the hot post's pictures at imagePosition; rvPhoto is the grid they open from, if any. */
        fun show(
            context: Context,
            hot: FeedHot,
            imageView: ImageView,
            rvPhoto: RecyclerView? = null,
            imagePosition: Int = 0,
            @IdRes imageViewId: Int? = null
        ): FeedHotImagePopup {
            val popup = FeedHotImagePopup(context, hot)
            popup.handlePhotoClick(imageView, rvPhoto, imageViewId, imagePosition, hot.hotImages, ImageOptions.create())
            // With isDestroyOnDismiss(true), onDestroy follows each dismissal, so a popup is shown
            // once.
            XPopup.Builder(context).navigationBarColor(Color.BLACK).isLightNavigationBar(true)
                .isDestroyOnDismiss(true).asCustom(popup).show()
            return popup
        }
    }
}
