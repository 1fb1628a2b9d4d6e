/*
 * Shows one paper-tape tip and lets the user reply to it. The tip id comes from the intent, and
 * the view model loads that tip. A loading state stays up until tipsLiveData succeeds. Tapping the
 * action row opens a text dialog, and the typed reply is passed to replyTips. Success then arrives
 * on replyLiveData, which shows a toast and closes the page.
 */
package com.garrovia.chat.home.ui.tips.view

import androidx.activity.viewModels
import app.chatinput.CommentInputDialog
import app.databinding.TipsItemBinding
import app.route.HomeRoutes
import app.route.Router
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.TipsBean
import com.garrovia.chat.common.util.AppToast
import home.tips.model.TipsViewModel

/**
 * 小纸条: shows the tape whose id comes in INFO_KEY (0: the next one); tapping the action row
 * replies to it by text.
 */
@Route(path = HomeRoutes.tipsPath)
class TipsActivity : BaseActivity<TipsItemBinding>() {

    private val viewModel by viewModels<TipsViewModel>()

    override fun createBinding(): TipsItemBinding = TipsItemBinding.inflate(layoutInflater)

    override fun initView() {
        // The loading state starts visible here and is hidden only in the tipsLiveData success
        // handler below.
        viewModel.setLoadingVisible(binding, true)
    }

    override fun initData() {
        // With no extra in the intent the id defaults to 0.
        viewModel.getTips(intent.getIntExtra(Router.infoKey, 0))
    }

    override fun initListeners() {
        binding.operateLayout.setOnClickListener {
            // The dialog hands the typed text to replyTips; the outcome is observed on
            // replyLiveData rather than here.
            CommentInputDialog(this, false) { viewModel.replyTips(it) }.show()
        }
    }

    override fun observeData() {
        viewModel.tipsLiveData.observeState(this) {
            onSuccess {
                // A null response, or one without paperTapeInfo, falls back to a default TipsBean,
                // so the empty-state check still runs.
                val tip = it?.paperTapeInfo ?: TipsBean()
                viewModel.showEmptyState(binding, tip)
                // The tip's fields are bound only when it has content; otherwise only the empty
                // state from the line above applies.
                if (!tip.isEmpty()) viewModel.bindTip(binding, tip)
                viewModel.setLoadingVisible(binding, false)
            }
        }
        viewModel.replyLiveData.observeState(this) {
            onSuccess {
                AppToast.show("回复成功")
                finish()
            }
        }
    }
}
