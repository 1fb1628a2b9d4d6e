/*
 * Decides which call to start from a profile, based on which call types the user has open. Every
 * path goes through one start lambda, so voice and video calls differ only in the isVideo flag.
 */
package com.garrovia.chat.home.ui.detail

import androidx.fragment.app.FragmentActivity
import app.user.CallManager
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.garrovia.chat.common.util.AppToast

/**
 * The call button of a profile: with both voice and video calls open, asks which one (with their
 * prices); with one open, starts it; with none, says so.
 */
object CallDialog {

    fun show(activity: FragmentActivity, user: UserDetailBean) {
        // This fixes every call argument except isVideo: the profileView source, the
        // USER_DETAIL_GO page and an empty callContent.
        val start = { isVideo: Boolean ->
            CallManager.getInstance().startCall(
                activity, isVideo, user.uid, user.nickname, user.avatar, TTCallSourceType.profileView,
                page = BuyDiamondDialogFrontPage.USER_DETAIL_GO.frontPage, callContent = ""
            )
        }
        when {
            // Both-open is checked first, so the video-only and voice-only branches below see only
            // the single case. Cancel starts voice and confirm starts video; dismissing by tapping
            // outside starts neither.
            user.isVideoCall() && user.isAudioCall() -> BaseDialog.showDialog(
                activity,
                titleTxt = "发起通话",
                contentTxt = "语音 ${user.voiceCallPrice}  视频 ${user.videoCallPrice}",
                cancelTxt = "语音通话",
                confirmTxt = "视频通话",
                dismissOutside = true,
                onCancel = { start(false) },
                onConfirm = { start(true) }
            )
            // When only video is open, the call starts at once with no dialog.
            user.isVideoCall() -> start(true)
            user.isAudioCall() -> start(false)
            else -> AppToast.show("对方暂未开启通话")
        }
    }
}
