/*
 * Shows a bottom popup with a grid of actions for a user profile: WeChat and WeChat Moments
 * sharing (only when WeChat is installed), follow or unfollow, set remark, block or unblock, and
 * report. The companion's show() closes any earlier dialog it still holds, then builds and shows a
 * new one through XPopup. onCreate fills the grid with a ShareAdapter, which builds its cells once
 * in init. Each click is dispatched by icon id, calls back into the dialog's share, follow or
 * view-model methods, and then dismisses the dialog.
 */
package com.garrovia.chat.home.ui.detail

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemShareBinding
import app.common.R
import app.route.Router
import app.user.FollowManager
import app.user.UserManager
import viewmodel.UserDetailViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.SetRemarkDialog
import com.garrovia.chat.common.extension.setDrawableStart as setLeftIcon
import com.garrovia.chat.common.net.entity.ShareBean
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import app.ui.setClickListener
import java.lang.ref.SoftReference

class UserShareDialog(val activity: FragmentActivity, val bean: UserDetailBean, val viewModel: UserDetailViewModel, val onFollowChangeed: (UserDetailBean)->Unit): BottomPopupView(activity) {

    companion object {
        // Only one share dialog is kept open at a time
        private var instance: SoftReference<UserShareDialog>? = null

        fun show(context: FragmentActivity, bean: UserDetailBean, viewModel: UserDetailViewModel, onFollowChangeed: (UserDetailBean)->Unit) {
            instance?.get()?.dismiss()

            val dialog = UserShareDialog(context, bean, viewModel, onFollowChangeed)
            XPopup.Builder(context).asCustom(dialog).show()
            // Stored only after show(), so the next show() call can dismiss this dialog.
            instance = SoftReference(dialog)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_share
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.close).setClickListener(false) { dismiss() }
        findViewById<RecyclerView>(R.id.recyclerView).run {
            setHasFixedSize(true)
            // Four columns: with WeChat installed there are 6 cells (two rows of 4 and 2); without
            // it there are 4 cells in one row.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = ShareAdapter(activity, bean)
        }
    }

    /**
     * SINA requests are dropped without sharing. Only UMWeb and UMImage objects are attached as
     * media before the platform is set and share() is called.
     */
    private fun shareMedia(mediaObject: UMediaObject, shareMedia: SHARE_MEDIA) {
        if(shareMedia != SHARE_MEDIA.SINA) {
            ShareAction(activity).run {
                when(mediaObject) {
                    is UMWeb -> withMedia(mediaObject)
                    is UMImage -> withMedia(mediaObject)
                }
                setPlatform(shareMedia)
            }.share()
        }
    }

    /**
     * A null bean does nothing, and the whole share runs only when runIfNotRestricted lets it
     * through. The bean's URL, title, subtitle and picture become a web link with a thumbnail.
     */
    fun share3(bean: ShareBean?, shareMedia: SHARE_MEDIA) {
        UserManager.getInstance().runIfNotRestricted {
            bean?.run {
                val umWeb = UMWeb(shareUrl)
                umWeb.title = shareTitle
                umWeb.description = sharedSubtitle
                umWeb.setThumb(UMImage(activity, sharePic))
                // The qualifier is needed because inside bean?.run the receiver is the ShareBean,
                // and this call must reach the dialog's private method.
                this@UserShareDialog.shareMedia(umWeb, shareMedia)
            }
        }
    }

    private fun followUser(bean: UserDetailBean, isFollow: Boolean) {
        // The bean's follow flag changes only inside the completion callback, and the caller is
        // then notified with that same mutated bean.
        FollowManager.getInstanceLazy().follow(bean.uid, isFollow) {
            if(isFollow) {
                bean.doFollow()
            }else {
                bean.doNoFollow()
            }
            onFollowChangeed.invoke(bean)
        }
    }

    /**
     * iconIds and textIds are parallel lists, with one index per cell. Each add to one list must
     * be matched in the other, because getItemCount counts iconIds while binding reads both lists.
     */
    inner class ShareAdapter(val activity: FragmentActivity, val userDetail: UserDetailBean):RecyclerView.Adapter<ShareAdapter.ViewHolder>() {

        val iconIds: MutableList<Int> = ArrayList()
        val textIds: MutableList<Int> = ArrayList()

        init {
            if(UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                iconIds.add(R.drawable.ic_share_wechat)
                iconIds.add(R.drawable.ic_share_wechat_circle)
                textIds.add(R.string.wechat)
                textIds.add(R.string.wechat_circle)
            }

            // Prefer the locally known follow state, fall back to the bean's
            val isFollow = FollowManager.getInstanceLazy().isFollowed(userDetail.uid) ?: userDetail.isFollow

            if(isFollow) {
                iconIds.add(R.drawable.ic_share_unfollow)
                textIds.add(R.string.unfollow)
            }else {
                iconIds.add(R.drawable.ic_share_follow)
                textIds.add(R.string.follow)
            }

            iconIds.add(R.drawable.ic_share_remark)
            textIds.add(R.string.set_remark)

            // The icon stays the same in both states, and only the label shows which way the
            // toggle goes.
            iconIds.add(R.drawable.ic_share_black)
            if(userDetail.isBlack) {
                textIds.add(R.string.remove_black)
            }else {
                textIds.add(R.string.add_black)
            }

            iconIds.add(R.drawable.ic_share_report)
            textIds.add(R.string.report)
        }

        /**
         * Actions are matched by icon id rather than by position, because the WeChat cells shift
         * positions: position 0 is follow without WeChat but WeChat with it.
         */
        private fun onItemClick(position: Int, dialog: UserShareDialog, view: View?) {
            val shareBean = ShareBean.get(userDetail)
            val iconId = iconIds[position]

            if(iconId == R.drawable.ic_share_report) {
                Router.navigateWithString("/common/report", userDetail.uid)
            }else if(iconId == R.drawable.ic_share_wechat) {
                dialog.share3(shareBean, SHARE_MEDIA.WEIXIN)
            }else if(iconId == R.drawable.ic_share_wechat_circle) {
                dialog.share3(shareBean, SHARE_MEDIA.WEIXIN_CIRCLE)
            }else if(iconId == R.drawable.ic_share_unfollow) {
                dialog.followUser(userDetail, false)
            }else if(iconId == R.drawable.ic_share_follow) {
                dialog.followUser(userDetail, true)
            }else if(iconId == R.drawable.ic_share_remark) {
                UserManager.getInstance().runIfNotRestricted {
                    SetRemarkDialog.show(dialog.context, userDetail.uid, userDetail.remark)
                }
            }else if(iconId == R.drawable.ic_share_black) {
                UserManager.getInstance().runIfNotRestricted {
                    if(userDetail.isBlack) {
                        // Unblocking is immediate, while blocking below waits for the user to
                        // confirm in BaseDialog.
                        dialog.viewModel.removeBlack(userDetail)
                    }else {
                        BaseDialog.show(dialog.context, dialog.context.getString(R.string.black_tips_title), dialog.context.getString(R.string.black_tips_content),onConfirm = {
                            dialog.viewModel.addBlack(userDetail)
                        })
                    }
                }
            }
            // Runs after every branch, so the popup closes even while a remark or confirm dialog
            // opened above is still showing.
            dialog.dismiss()
        }

        override fun getItemCount(): Int {
            return iconIds.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemShareBinding.inflate(activity.layoutInflater))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.run {
                itemTv.setLeftIcon(iconIds[position])
                itemTv.setText(textIds[position])
                // The position is captured at bind time, which holds because the lists never
                // change after init.
                root.setClickListener { onItemClick(position, this@UserShareDialog, it) }
            }
        }

        inner class ViewHolder(val binding: ItemShareBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
