/*
 * Shows a bottom popup of actions for another user's profile: close, set remark, follow, blacklist
 * and report. Follow state is read from FollowManager's cached answer and falls back to the
 * UserDetailBean when there is none. Follow changes go through FollowManager.follow, whose
 * callback updates the bean and then reports it to the caller through onFollowChangeed. Adding to
 * the blacklist waits for a confirm dialog, while removal runs directly through the view model.
 * ShareAdapter offers the same actions plus WeChat sharing as a grid, and share requests pass
 * through shareContent and doShare into a Umeng ShareAction.
 */
package com.garrovia.chat.home.ui.detail

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import binding.ShareItemBinding
import app.domain.R
import app.route.Router
import app.ui.setClickListener
import app.user.FollowManager
import app.user.UserManager as RestrictionChecker
import com.kyleduo.switchbutton.SwitchButton
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.SetRemarkDialog
import com.garrovia.chat.common.extension.setDrawableTop as setTextResColor
import com.garrovia.chat.common.net.entity.ShareBean
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import com.lxj.xpopup.XPopup
import viewmodel.UserDetailViewModel
import java.lang.ref.SoftReference

/**
 * activity is kept for building the share thumbnail and the ShareAction. The popup is created only
 * through the companion show, which also closes any earlier popup.
 */
class UserDetailShareDialog(val activity: FragmentActivity,
                            val bean: UserDetailBean,
                            val viewModel: UserDetailViewModel,
                            val onFollowChangeed: (UserDetailBean) -> Unit) : BottomPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_detail_share
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btn_close).setClickListener(false) {
            dismiss()
        }


        findViewById<View>(R.id.btn_remark).setClickListener(false) {
            RestrictionChecker.getInstance().runIfNotRestricted {
                SetRemarkDialog.show(context, bean.uid, bean.remark)
            }
        }

        val followSwitchButton = findViewById<SwitchButton>(R.id.sb_follow)
        val blackSwitchButton = findViewById<SwitchButton>(R.id.sb_black)

        // isFollowed can return null, so the bean's own flag decides then; for example, a null
        // cache answer with bean.isFollow() true starts the switch checked.
        val follow = FollowManager.getInstanceLazy().isFollowed(bean.uid) ?: bean.isFollow()

        if (follow) {
            followSwitchButton.setChecked(true)
        } else {
            followSwitchButton.setChecked(false)
        }

        blackSwitchButton.setChecked(bean.isBlack())

        // The listener is attached only after the initial setChecked calls, so setting up the
        // switches sends no follow or blacklist request.
        followSwitchButton.setOnCheckedChangeListener { view, checked ->
            if (checked) {
                updateFollowState(bean, true)
            } else {
                updateFollowState(bean, false)
            }
        }

        // setCheckedNoEvent changes the switch without calling this listener again. If the user
        // cancels the dialog, the switch therefore stays off and addToBlackList is never called.
        blackSwitchButton.setOnCheckedChangeListener { view, checked ->
            if (checked) {
                // 用户确认后再勾选
                blackSwitchButton.setCheckedNoEvent(false)

                context.run {
                    BaseDialog.showTwoOption(this, getString(R.string.black_tips_title),
                            getString(R.string.black_tips_content),
                            onConfirm = {
                                blackSwitchButton.setCheckedNoEvent(true)
                                viewModel.addToBlackList(bean)
                            })
                }
            } else {
                // Removing from the blacklist needs no confirmation. It only has to pass
                // runIfNotRestricted.
                RestrictionChecker.getInstance().runIfNotRestricted {
                    viewModel.removeFromBlackList(bean)
                }
            }
        }

        findViewById<View>(R.id.btn_report).setClickListener(false) {
            Router.navigateWithString("/common/report", bean.uid)
        }
    }


    /**
     * The bean is changed only inside FollowManager's callback. Until that callback runs, the
     * switch can already show the new state while the bean still holds the old one.
     */
    private fun updateFollowState(bean: UserDetailBean, follow: Boolean) {
        FollowManager.getInstanceLazy().follow(bean.uid, follow) {
            if (follow) {
                bean.doFollow()
            } else {
                bean.doNoFollow()
            }

            onFollowChangeed.invoke(bean)
        }
    }


    /**
     * iconResIds and textResIds are parallel lists, where index i is the icon and label of item i.
     * The icon id also serves as the action key when an item is clicked.
     */
    inner class ShareAdapter(val activity: FragmentActivity, val userDetailBean: UserDetailBean) : RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {
        val iconResIds = mutableListOf<Int>()
        val textResIds = mutableListOf<Int>()

        init {
            // The two WeChat entries are added only when the app is installed, which shifts every
            // later index. With WeChat there are 6 items and follow is at index 2. Without it
            // there are 4 items and follow is at index 0.
            if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                iconResIds.add(R.drawable.ic_share_wechat)
                iconResIds.add(R.drawable.ic_share_moments)
                textResIds.add(R.string.share_wechat)
                textResIds.add(R.string.share_moments)
            }

            // The follow or unfollow entry is chosen once, here. Following from this adapter does
            // not rebuild the list.
            val follow = FollowManager.getInstanceLazy().isFollowed(userDetailBean.uid) ?: userDetailBean.isFollow()

            if (follow) {
                iconResIds.add(R.drawable.ic_share_unfollow)
                textResIds.add(R.string.unfollow)
            } else {
                iconResIds.add(R.drawable.ic_share_follow)
                textResIds.add(R.string.follow)
            }

            iconResIds.add(R.drawable.ic_share_remark)
            textResIds.add(R.string.set_remark)

            iconResIds.add(R.drawable.ic_share_black)
            // The blacklist icon is the same in both states, so only the label shows the state.
            // The click handler checks isBlack() again when the item is clicked.
            textResIds.add(if (userDetailBean.isBlack()) R.string.remove_black else R.string.add_black)


            iconResIds.add(R.drawable.ic_share_report)
            textResIds.add(R.string.report)

        }

        override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
            holder.binding.run {
                itemTv.setTextResColor(iconResIds[position])
                itemTv.setText(textResIds[position])

                // The listener captures this item's position and looks its icon up again to decide
                // which action runs.
                holder.binding.root.setClickListener {
                    val share = ShareBean.get(userDetailBean)
                    val shareResId = iconResIds[position]

                    // Actions are chosen by comparing drawable ids, so each icon in the list must
                    // stay unique.
                    if (shareResId == R.drawable.ic_share_report) {
                        Router.navigateWithString("/common/report", userDetailBean.uid)
                    } else if (shareResId == R.drawable.ic_share_wechat) {
                        shareContent(share, SHARE_MEDIA.WEIXIN)
                    } else if (shareResId == R.drawable.ic_share_moments) {
                        shareContent(share, SHARE_MEDIA.WEIXIN_CIRCLE)
                    } else if (shareResId == R.drawable.ic_share_unfollow) {
                        updateFollowState(userDetailBean, false)
                    } else if (shareResId == R.drawable.ic_share_follow) {
                        updateFollowState(userDetailBean, true)
                    } else if (shareResId == R.drawable.ic_share_remark) {
                        RestrictionChecker.getInstance().runIfNotRestricted {
                            SetRemarkDialog.show(context, userDetailBean.uid, userDetailBean.remark)
                        }
                    } else if (shareResId == R.drawable.ic_share_black) {

                        // The blacklist state is read at click time, not from the label chosen at
                        // construction.
                        RestrictionChecker.getInstance().runIfNotRestricted {
                            if (userDetailBean.isBlack()) {
                                viewModel.removeFromBlackList(userDetailBean)
                            } else {
                                context.run {
                                    BaseDialog.showTwoOption(this, getString(R.string.black_tips_title),
                                            getString(R.string.black_tips_content),
                                            onConfirm = {
                                                viewModel.addToBlackList(userDetailBean)
                                            })
                                }
                            }
                        }
                    }
                    // dismiss runs after whichever branch fired. A remark or confirm dialog
                    // started above therefore appears while this popup closes.
                    dismiss()
                }
            }
        }

        override fun getItemCount(): Int {
            return iconResIds.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
            val binding = ShareItemBinding.inflate(activity.layoutInflater)
            return ShareViewHolder(binding)
        }

        inner class ShareViewHolder(val binding: ShareItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * A null ShareBean returns quietly from inside the runIfNotRestricted block, so nothing is
     * shared.
     */
    fun shareContent(bean: ShareBean?, shareMedia: SHARE_MEDIA) {
        RestrictionChecker.getInstance().runIfNotRestricted {
            if (bean == null) {
                return@runIfNotRestricted
            }

            // The web card is made from the bean's URL, title, subtitle and picture. The picture
            // is loaded through the activity.
            val web = UMWeb(bean.shareUrl)
            web.setTitle(bean.shareTitle) //标题
            web.setDescription(bean.sharedSubtitle) //描述
            web.setThumb(UMImage(activity, bean.sharePic))  //缩略图

            doShare(web, shareMedia)
        }
    }

    private fun doShare(web: UMediaObject, share_media: SHARE_MEDIA) {
        // 微博不在此处分享
        if (share_media != SHARE_MEDIA.SINA) {
            ShareAction(activity).apply {
                // Media is attached only when the object is a UMWeb or a UMImage. Any other
                // UMediaObject goes to the platform with no media set.
                if (web is UMWeb) {
                    withMedia(web)
                } else if (web is UMImage) {
                    withMedia(web)
                }
                setPlatform(share_media)
                share()
            }
        }
    }

    companion object {
        /**
         * This soft reference holds the last popup shown. When get() returns null, there is no
         * earlier popup left to dismiss.
         */
        var reference: SoftReference<UserDetailShareDialog>? = null
        fun show(context: FragmentActivity, bean: UserDetailBean, viewModel: UserDetailViewModel,
                 onFollowChangeed: (UserDetailBean) -> Unit) {
            // The earlier popup is closed first, so a second call replaces the first popup instead
            // of stacking on top of it.
            reference?.run {
                get()?.dismiss()
            }

            val dialog = UserDetailShareDialog(context, bean, viewModel, onFollowChangeed)
            XPopup.Builder(context)
                    .asCustom(dialog)
                    .show()
            // The reference is set only after show, so the next call to show dismisses this popup.
            reference = SoftReference(dialog)
        }
    }
}
