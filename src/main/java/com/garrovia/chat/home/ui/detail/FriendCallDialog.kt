/*
 * Shows a bottom sheet for calling a friend: when it opens it requests that user's call info,
 * fills in the price and shows or hides a video-card guide line. The call button hands control
 * back through the call callback. A tip line links to an anti-scam web page. The companion show
 * builds and displays the popup through XPopup.
 */
package com.garrovia.chat.home.ui.detail

import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.extension.setClickableSpan
import com.garrovia.chat.common.net.entity.HomeListBean
import app.domain.H5Routes
import databinding.FriendCallBinding
import app.user.WebNavigator
import com.lxj.xpopup.XPopup
import repository.FriendCallRepository
import res.R
import app.ui.RequestLauncher as ApiCallHelper

class FriendCallDialog(
    context: Context,
    val bean: HomeListBean,
    val call: () -> Unit
) : BottomPopupView(context) {

    /**
     * Created lazily, so the repository is only built when onCreate first sends the request.
     */
    private val repo by lazy { FriendCallRepository() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_friend_call
    }

    override fun onCreate() {
        super.onCreate()
        val binding = FriendCallBinding.bind(popupImplView)
        // The request is tied to the popup's lifecycleScope. The result is used only when it
        // succeeded and both data and info are non-null; otherwise the views keep their layout
        // defaults.
        ApiCallHelper.launch(lifecycleScope, { repo.fetchEntertainInfo(bean.userId) }, {
            if (it.isSuccess()) {
                it.data?.let { bean ->
                    bean.info?.let { info ->
                        binding.tvPrice.text = info.price
                        // The guide is shown only when videoCardDesc has text, so both null and ""
                        // hide it.
                        binding.tvVideGuide.isVisible = !info.videoCardDesc.isNullOrEmpty()
                    }
                }
            }
        })
        binding.btnCall.setOnClickListener {
            // The dialog stays open here; closing it after the call is left to the caller's
            // callback.
            call()
        }
        // Only the bracketed guide title inside the full sentence becomes a link, coloured with
        // link_text.
        binding.tvTipTitle.setClickableSpan(
            "请阅读《防诈骗指南》",
            context.getColor(R.color.link_text),
            "《防诈骗指南》"
        ) {
            WebNavigator.openWebPage(H5Routes.getPreventScamUrl())
        }
    }

    companion object {
        fun show(context: Context, bean: HomeListBean, call: () -> Unit) {
            XPopup.Builder(context)
                .asCustom(FriendCallDialog(context, bean, call))
                .show()
        }
    }
}
