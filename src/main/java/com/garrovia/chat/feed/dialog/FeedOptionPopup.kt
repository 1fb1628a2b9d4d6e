/*
 * A bottom action sheet for one LifeMoment, offering share, save picture, edit visibility, pin or
 * unpin, and delete. The visibility, pin and delete rows appear only when the moment's uid equals
 * the logged-in user's id. The companion show() keeps a SoftReference to the last popup and
 * dismisses it before building a new one. Each row calls FeedManager or Router and then dismisses.
 * Unpin and delete first open a confirm dialog and act only inside its onHide callback, while
 * pinning acts at once.
 */
package com.garrovia.chat.feed.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.garrovia.chat.common.base.BaseBottomPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.ShareBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.ui.databinding.ProfileMenuBinding
import app.feed.FeedManager
import app.user.ActivityStackManager
import app.user.UserManager
import com.lxj.xpopup.XPopup
import res.R
import app.route.Router
import java.lang.ref.SoftReference

@SuppressLint("ViewConstructor")
class FeedOptionPopup(private val context: Context,private val data: LifeMoment, private val selectUrl: String?) : BaseBottomPopupView(context) {

    companion object{

        /**
         * The garbage collector may clear a SoftReference under memory pressure, and then the next
         * show() has no earlier popup to dismiss.
         */
        private var instanceRef: SoftReference<FeedOptionPopup>? = null
        fun show(context: Context, data: LifeMoment, selectUrl: String?) {
            // A popup still reachable from an earlier call gets dismiss() before a new one is built.
            instanceRef?.get()?.dismiss()
            val feedOptionPopup = FeedOptionPopup(context, data,selectUrl)
            val builder = XPopup.Builder(context)
            builder.enableDrag(false).asCustom(feedOptionPopup).show()
            // Stored after show(), so the next call can reach this instance.
            instanceRef = SoftReference(feedOptionPopup)
        }
    }

    /**
     * Assigned in onCreate, before any click listener that reads it is registered.
     */
    private lateinit var binding: ProfileMenuBinding

    override fun onCreate() {
        super.onCreate()
        binding = ProfileMenuBinding.bind(popupImplView)

        binding.cancelView.setOnClickListener { dismiss() }


        // True only when the moment belongs to the current user.
        val isModify = data.uid == UserManager.getInstance().userId
        binding.apply {

            if (isModify){
                llModifyPermiss.visibility = android.view.View.VISIBLE
                llPinTop.visibility = android.view.View.VISIBLE
                llFeedDelete.visibility = android.view.View.VISIBLE
            } else {
                // INVISIBLE keeps the rows' space, so the sheet has the same height for owners and
                // other users.
                llModifyPermiss.visibility = android.view.View.INVISIBLE
                llPinTop.visibility = android.view.View.INVISIBLE
                llFeedDelete.visibility = android.view.View.INVISIBLE
            }

            fifthRow.setOnClickListener {
                // Share moment logic
                FeedManager.getInstance().shareMoment(data)
                dismiss()
            }


            // With no selected picture URL, the save row and vSavePic are removed from the layout.
            // The empty-string fallback in the listener can therefore never be reached by a tap.
            if (selectUrl.isNullOrEmpty()){
                llSavePic.visibility = android.view.View.GONE
                vSavePic.visibility = android.view.View.GONE
            }
            llSavePic.setOnClickListener {
                // Save picture logic

                FeedManager.getInstance().downloadPicture(selectUrl?:"")
                dismiss()
            }


            // The route opens for a result with request code 1001. It passes the current
            // allowedViewType, the feed id and a type value of 2. Without a top activity, nothing
            // opens, but the sheet still dismisses.
            llModifyPermiss.setOnClickListener {
                // Modify permission logic
                ActivityStackManager.getInstance().getTopActivity()?.let { activity ->
                    Router.navigateForResult(
                        "/life/lifeUserPermission",
                        activity,
                        1001) { with(it) {
                        withInt("PERMISSION_RESULT", data.allowedViewType)
                        withInt("FEED_ID", data.id)
                        withInt("PERMISSION_TYPE", 2)
                    } }
                }
                dismiss()
            }
            // A non-empty pinned_time counts as pinned, which switches the label and icon to the
            // unpin variant.
            if (!data.pinned_time.isNullOrEmpty()) {
                subtitleText.text = "取消置顶"
                iconImage.setImageResource(R.drawable.ic_unpin_top)
            } else {
                subtitleText.text = "置顶"
                iconImage.setImageResource(R.drawable.ic_pin_top)
            }
            llPinTop.setOnClickListener {
                // pinned_time is read again when the row is tapped, not taken from the state at
                // creation.
                if (!data.pinned_time.isNullOrEmpty()) {

                    BaseDialog.showConfirm(context, content = "取消置顶此朋友圈",
                        cancelText = "保留置顶", confirmText = "取消置顶", onHide = {
                            FeedManager.getInstance().feedIsPinTop(data.id,"0")
                            dismiss()
                        }
                    )
                }else{
                    // "1" pins and "0" unpins, passed to feedIsPinTop together with the feed id.
                    FeedManager.getInstance().feedIsPinTop(data.id,"1")
                    dismiss()
                }
                // Pin/Unpin moment logic
            }
            llFeedDelete.setOnClickListener {

                // Deletion and dismissal both wait for the confirm dialog's onHide, so closing the
                // dialog any other way leaves the sheet open.
                BaseDialog.showConfirm(context,
                    content = "删除该朋友圈?",
                    confirmText = "删除", onHide = {
                        FeedManager.getInstance().deleteFeed(data.id)
                        dismiss()
                    }
                )

            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_feed_option


    fun shareMoment(moment: LifeMoment?) {
        // A null moment or any null field becomes an empty string.
        val bean = ShareBean(
            moment?.shareTitle ?:"",
            moment?.sharedSubtitle?:"",
            moment?.sharePic?:"",
            moment?.shareUrl?:""
        )
        // The share runs only when runIfNotRestricted lets the runnable through.
        UserManager.getInstance().runIfNotRestricted(runnable = {

            // 分享
            ActivityStackManager.getInstance().getTopActivity()?.let {
                // The link is shared only to WeChat. The top activity serves as both the
                // thumbnail's context and the ShareAction host.
                UMWeb(bean.shareUrl)?.let { web ->
                    web.title = bean.shareTitle
                    web.description = bean.sharedSubtitle
                    web.setThumb(UMImage(it, bean.sharePic))
                    ShareAction(it).apply {
                        withMedia(web)
                        setPlatform(SHARE_MEDIA.WEIXIN).share()
                    }
                }
            }
        })

    }
}
