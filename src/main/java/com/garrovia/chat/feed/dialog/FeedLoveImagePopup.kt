/*
 * Shows a love-type feed entry as a full-screen image popup. onCreate binds the card, moves the
 * pager text below the status bar, and fills in both users' avatars and nicknames, the love view
 * and the expandable text. It then listens on the "FEED_LOVE_BLESS" bus channel. Matching events
 * update the shared feedLove object in place and refresh the bless display. The companion show()
 * builds the popup, passes the photo list to the base class's click handling, and then shows it
 * through XPopup.
 */
package com.garrovia.chat.feed.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.setNicknameColor
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.LoveBlessData
import app.ui.databinding.FeedCardBinding
import androidx.annotation.IdRes
import com.lxj.xpopup.XPopup
import res.R
import app.ui.dp2px
import app.ui.statusBarHeight
import app.image.ImageOptions

open class FeedLoveImagePopup(context: Context,val feedLove: FeedLove) : BaseFeedImagePopup(context){

    /**
     * Null until onCreate runs, so every access uses ?. and getPagerView returns null before then.
     */
    private var binding: FeedCardBinding? = null

    override fun onCreate() {
        super.onCreate()
        // Bound before bindLoveData and the bus observer, which reach views only through binding.
        binding = FeedCardBinding.bind(customView)
        setupViews() // Implemented in base class

        // Adjust layout margins for love card
        binding?.thirdText?.let { textView ->
            val params = textView.layoutParams as ConstraintLayout.LayoutParams
            // The top margin is the status bar height plus 10dp. For example, a 72px status bar at
            // density 3 gives 72 + 30 = 102px.
            params.setMargins(0, context.statusBarHeight() + 10.dp2px(), 0, 0)
            textView.layoutParams = params
        }

        binding?.avatarImage?.setOnClickListener { dismiss() }

        bindLoveData()

        // observe(this) ties the observer to this popup's lifecycle. Any payload that is not a
        // LoveBlessData fails the cast with ClassCastException.
        LiveEventBus.get<Any>("FEED_LOVE_BLESS").observe(this){ blessObj ->
            val data = blessObj as LoveBlessData
            // Events for other loves are ignored by comparing loveId.
            if (data.loveId == feedLove.loveId){
                // The fields are written before refreshBless, so the love view, given this same
                // feedLove in setLoveData, can read the new values.
                feedLove.loveHotNum = data.loveHotNum
                feedLove.bless = data.status
                binding?.loveView?.refreshBless()
            }
        }
    }

    private fun bindLoveData() {
        binding?.apply {
            // 1. Setup Portraits
            portraitOne.setAvatar(
                feedLove.loveUserAvatar, 
                feedLove.loveDecoration?.avatarFrame
            )
            portraitOne.setAvatarBorder(R.drawable.portrait_border,1)
            
            portraitTwo.setAvatar(
                feedLove.loveTargetUserAvatar, 
                feedLove.loveTargetDecoration?.avatarFrame
            )
            portraitTwo.setAvatarBorder(R.drawable.portrait_border,1)


            
            // 3. Setup Nicknames
            tvName1.setNicknameColor(
                feedLove.loveUserNickname, 
                feedLove.loveDecoration?.colorNickname,
                false
            )
            tvName2.setNicknameColor(
                feedLove.loveTargetUserNickname, 
                feedLove.loveTargetDecoration?.colorNickname,
                false
            )
            
            // 4. Setup LoveView
            loveView.setLoveData(feedLove)
            
            // 5. Setup Content
            setExpandableContent(layoutTextContext, tvContent, feedLove.loveContent)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_feed_love_image

    /**
     * Returns the thirdText view whose top margin was shifted in onCreate.
     */
    override fun getPagerView(): TextView? = binding?.thirdText

    companion object{

        fun show(context: Context, love: FeedLove, imageView: ImageView, rvPhoto: RecyclerView? = null, imagePosition: Int = 0, @IdRes imageViewId: Int? = null): FeedLoveImagePopup {
            val feedLoveImagePopup = FeedLoveImagePopup(context,love)
            // The photo list and tapped position are handed over before show(). With the defaults,
            // there is no RecyclerView and the position is 0.
            feedLoveImagePopup.handlePhotoClick(imageView, rvPhoto, imageViewId, imagePosition,love.lovePicList, ImageOptions.create())
            // isDestroyOnDismiss(true) tears the popup down when it closes, so each show() call
            // builds a new instance.
            XPopup.Builder(context).navigationBarColor(Color.BLACK).isLightNavigationBar(true).isDestroyOnDismiss(true).asCustom(feedLoveImagePopup).show()
            return feedLoveImagePopup
        }
    }
}
