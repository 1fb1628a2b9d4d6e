/*
 * Collects feedback text and photos and submits them from the title bar's right action. The view
 * model re-checks whether submitting is possible after every text edit and after each batch of
 * picked photos arrives. Picked photos go into a four-column grid adapter, which also owns the
 * picker and supplies the photo list at submit time. The subtitle first shows a built-in contact
 * hint. It is replaced by the server-configured text when the user config returns a non-blank
 * value. The highlighted phrase in the subtitle opens customer service.
 */
package com.garrovia.chat.mine.ui.feedback

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.setClickableSpan
import app.user.CommonConfigManager
import app.user.WebNavigator
import app.chat.binding.EditSearchBinding
import app.photo.PhotoGridAdapter
import res.R
import app.ui.dp2px
import app.util.KeyboardUtils2 as KeyboardUtils3
import viewmodel.FeedbackViewModel

@Route(path = "/user/feedback")
class FeedbackActivity : BaseActivity<EditSearchBinding>() {

    val adapter by lazy { PhotoGridAdapter(this, 4) }

    val viewModel by viewModels<FeedbackViewModel>()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A short tap hides the soft keyboard
        if (ev != null && ev.action == MotionEvent.ACTION_UP && ev.eventTime - ev.downTime < 100) {
            KeyboardUtils3.hideKeyboard(binding.root)
        }
        // The event is always passed on, so views still get the tap after the keyboard hides.
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        // Shown at once so the subtitle has text while the config request is still pending.
        showContactHint("可通过联系24小时在线客服及时解决您的问题")
        CommonConfigManager.requestUserConfig(this) {
            val contactUs = it.feedbackContactUs
            // A null or blank configured value leaves the default hint in place.
            if (!contactUs.isNullOrBlank()) {
                showContactHint(contactUs)
            }
        }
    }

    override fun initView() {
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 4))
        // Spacing matches the four columns of the layout manager, at 4 dp converted to pixels.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, dp2px(4), false))
        binding.recyclerView.adapter = adapter
    }

    override fun initListeners() {
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including clearing the text, so the submit state tracks the
                // current content.
                viewModel.refreshSubmitState(this@FeedbackActivity, binding)
            }

        })
        binding.titleBar.setRightMoreClick {
            viewModel.submitFeedback(
                this@FeedbackActivity,
                binding.contentEdit.text?.toString() ?: "",
                adapter.photos
            )
        }

        adapter.picker.resultLiveData.observe(this) { imageBean ->
            imageBean.list.map {
                // Uses the compressed file when the picker marked the image as compressed,
                // otherwise its original path.
                adapter.addItem(if (it.isCompressed) it.compressPath else it.realPath)
            }
            // Photos can change the submit state too, so it is re-checked after each picked batch.
            viewModel.refreshSubmitState(this, binding)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the adapter's picker so it can handle the requests it started.
        adapter.picker.onActivityResult(requestCode, resultCode, data)
    }

    override fun createBinding() = EditSearchBinding.inflate(layoutInflater)

    fun showContactHint(data: String) {
        // The fixed phrase argument is drawn in the highlight colour and underlined. Tapping it
        // runs the block below.
        binding.subtitleTv.setClickableSpan(
            data,
            getColor(R.color.text_highlight),
            "在线客服",
            underline = true,
        ) {
            WebNavigator.openCustomerService()
        }
    }
}
