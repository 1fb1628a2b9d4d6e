/*
 * A screen for editing a friend's settings, driven by the UserDetailBean passed in the intent. Its
 * rows cover the remark, permissions, sharing, follow, blacklist and reporting. Row clicks go to
 * private handlers: some open a dialog, some navigate to another route, and sharing builds a UMWeb
 * link for WeChat. The follow and blacklist switches act through FollowManager or the view model
 * and reset themselves with setCheckedNoEvent so their own listeners do not fire again. detailBean
 * is shared state that is changed by remark events and by follow results.
 */
package com.garrovia.chat.home.ui.detail

import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.SetRemarkDialog
import com.garrovia.chat.common.net.entity.Remark
import com.garrovia.chat.common.net.entity.ShareBean
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import databinding.ActivityUserDetailEditBinding
import app.route.Router
import app.user.FollowManager
import app.user.UserManager as UserSession
import viewmodel.UserDetailViewModel
import common.R as CommonR
import base.R as BaseR

/**
 * 编辑好友页面
 */
@Route(path = "/home/userDetailEdit")
class UserDetailEditActivity : BaseActivity<ActivityUserDetailEditBinding>() {
    /**
     * Throws if the intent has no "INFO_KEY" extra. Because it is lazy, the failure happens at its
     * first use in initView.
     */
    private val detailBean by lazy { intent.getParcelableExtra<UserDetailBean>("INFO_KEY")!! }
    private val viewModel: UserDetailViewModel by viewModels()

    override fun createBinding(): ActivityUserDetailEditBinding {
        return ActivityUserDetailEditBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.remarkItem.setContent(detailBean.remark)
        binding.remarkItem.setOnClickListener {
            onRemarkClick(it)
        }

        binding.permissionItem.setOnClickListener {
            onPermissionClick(it)
        }

        binding.shareItem.setOnClickListener {
            onShareClick(it)
        }

        // Both switches get their starting state before their listeners are attached, so this
        // setup does not start a follow or blacklist request.
        if (detailBean.isFollow) {
            binding.followSwitch.isChecked = true
        } else {
            binding.followSwitch.isChecked = false
        }
        binding.blackSwitch.isChecked = detailBean.isBlack

        binding.followSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onFollowChanged(buttonView, isChecked)
        }

        binding.blackSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onBlackChanged(buttonView, isChecked)
        }

        binding.reportItem.setOnClickListener {
            onReportClick(it)
        }
    }

    override fun initData() {

    }

    override fun observeData() {
        // The payload must be a Remark, or the cast throws. Both the shown text and
        // detailBean.remark change.
        LiveEventBus.get<Remark>("USER_SET_REMARK").observe(this) {
            onRemarkUpdated(it as Remark)
        }
    }


    private fun onRemarkUpdated(remark: Remark) {
        // Writing the new remark back into detailBean lets the next SetRemarkDialog open with the
        // updated text.
        detailBean.remark = remark.remark
        binding.remarkItem.setContent(remark.remark)
    }


    private fun onRemarkClick(view: View) {
        UserSession.instance.runIfNotRestricted {
            SetRemarkDialog.show(this, detailBean.uid, detailBean.remark)
        }
    }

    private fun onPermissionClick(view: View) {
        Router.navigateWithParcelable(
            "/home/userDetailEditPermission",
            detailBean
        )
    }

    private fun onShareClick(view: View) {
        // Sharing from this screen always targets WeChat.
        shareTo(ShareBean.Companion.get(detailBean), SHARE_MEDIA.WEIXIN)
    }


    private fun onReportClick(view: View) {
        Router.navigateWithString(
            "/common/report",
            detailBean.uid
        )
    }

    fun shareTo(bean: ShareBean?, type: SHARE_MEDIA) {
        UserSession.instance.runIfNotRestricted {
            // A null bean skips sharing without any message.
            if (bean == null) {
                return@runIfNotRestricted
            }
            val web = UMWeb(bean.shareUrl)
            web.title = bean.shareTitle //标题
            web.description = bean.sharedSubtitle
            web.setThumb(UMImage(this, bean.sharePic))
            share2(web, type)
        }
    }

    private fun share2(uMediaObject: UMediaObject, type: SHARE_MEDIA) {
        // A SINA target returns without sharing. Only UMWeb and UMImage media are attached; any
        // other type reaches share() with no media set.
        if (type == SHARE_MEDIA.SINA) {
            return
        }
        val mShareAction = ShareAction(this)
        when (uMediaObject) {
            is UMWeb -> {
                mShareAction.withMedia(uMediaObject)
            }
            is UMImage -> {
                mShareAction.withMedia(uMediaObject)
            }
        }
        mShareAction.setPlatform(type).share()
    }


    /**
     * On success only the bean changes, since the switch already shows the new state. On failure
     * the switch goes back to bean.isFollow. For example, turning it off while the bean is still
     * followed puts it back to on if the request fails.
     */
    fun updateFollow(bean: UserDetailBean, isFollow: Boolean) {
        FollowManager.getInstanceLazy().follow(bean.uid, isFollow) { result ->
            if (result) {
                if (isFollow) {
                    bean.doFollow()
                } else {
                    bean.doNoFollow()
                }
            } else {
                if (bean.isFollow) {
                    binding.followSwitch.setCheckedNoEvent(true)
                } else {
                    binding.followSwitch.setCheckedNoEvent(false)
                }
            }
        }
    }

    private fun onFollowChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            updateFollow(detailBean, true)
        } else {
            updateFollow(detailBean, false)
        }
    }


    private fun onBlackChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The tap is undone at once, so the switch stays off unless the dialog is confirmed. Only
        // then is it set on and addToBlacklist called. The dialog cannot be dismissed outside its
        // buttons.
        if (isChecked) {
            binding.blackSwitch.setCheckedNoEvent(false)
            BaseDialog.showConfirmDialog(
                this,
                getString(CommonR.string.black_tips_title),
                getString(BaseR.string.black_tips_content),
                cancelable = false,
                onConfirm = {
                    binding.blackSwitch.setCheckedNoEvent(true)
                    viewModel.addToBlacklist(detailBean)
                }
            )
        } else {
            // The same pattern applies in reverse: the switch goes back on, and it is set off with
            // removeFromBlacklist called only if runIfNotRestricted runs its block.
            binding.blackSwitch.setCheckedNoEvent(true)
            UserSession.instance.runIfNotRestricted {
                binding.blackSwitch.setCheckedNoEvent(false)
                viewModel.removeFromBlacklist(detailBean)
            }
        }
    }

}
