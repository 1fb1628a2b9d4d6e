/*
 * Anchors a popup to a view and offers removal of one blacklist entry. Tapping the action opens a
 * confirmation dialog. Confirming sends the entry's uid through the inner repository to
 * removeFromBlacklist. Only a successful response dismisses the popup, calls onRemove and shows a
 * toast. The view model and repository are inner classes so they can reach the popup's context,
 * bean and callback. Callers open it through the companion's show.
 */
package com.garrovia.chat.mine.ui.black.view

import android.content.Context
import android.view.View
import app.api.ApiProvider
import app.ui.setClickListener
import com.lxj.xpopup.core.AttachPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BlackBean
import com.garrovia.chat.common.util.AppToast
import com.lxj.xpopup.XPopup
import base.BaseRepository
import com.lxj.xpopup.enums.PopupAnimation
import wp.R

/**
 * onRemove runs only after a successful server response, so the caller can then drop the entry
 * from its own list.
 */
class ContentMenuDialog(context: Context, val bean: BlackBean, val onRemove: (BlackBean) -> Unit) : AttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.x2).setClickListener { onRemoveClick() }
    }

    /**
     * Nothing is sent until the user confirms. Without confirming, the popup just stays open.
     */
    private fun onRemoveClick() {
        BaseDialog.show(
            this.context,
            this.context.getString(R.string.m7),
            this.context.getString(R.string.l7),
            onConfirm = {
                viewModel.removeBlackList(bean)
            }
        )
    }

    override fun getImplLayoutId() = R.layout.P2

    /**
     * lazy builds one view model per popup on first confirm. It is constructed directly rather
     * than through a ViewModelProvider, so it lives as long as this popup.
     */
    val viewModel by lazy { ContentMenuViewModel() }

    inner class ContentMenuViewModel : BaseViewModel() {

        val repo by lazy { ContentMenuRepo() }

        fun removeBlackList(bean: BlackBean) {
            // The first block runs the request and the second receives its response. A response
            // that is not a success skips dismissing, the callback and the toast.
            launch({
                repo.removeBlackList(bean)
            }, {
                if (it.isSuccess()) {
                    // The popup is dismissed before onRemove runs and before the toast is shown.
                    this@ContentMenuDialog.dismiss()
                    onRemove(bean)
                    AppToast.show(this@ContentMenuDialog.context.getString(R.string.r7))
                }
            })
        }
    }

    inner class ContentMenuRepo : BaseRepository() {

        suspend fun removeBlackList(bean: BlackBean): ApiResponse<Any> {
            return request {
                // Only the entry's uid is sent, wrapped in a BaseRequest.
                ApiProvider.miscApi.removeFromBlacklist(BaseRequest(uid = bean.uid))
            }
        }
    }
    companion object {
        /**
         * 显示内容菜单
         */
        fun show(view: View, bean: BlackBean, onRemove: (BlackBean) -> Unit) {
            // The popup attaches to the tapped view, with no animation and no shadow background.
            XPopup.Builder(view.context)
                .atView(view)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isLightStatusBar(true)
                .hasShadowBg(false)
                .asCustom(ContentMenuDialog(view.context, bean, onRemove))
                .show()
        }
    }

}
