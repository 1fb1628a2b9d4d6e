/*
 * Centered popup that fills up to three rows, each with a title, a description and a status, from
 * a VideoCardResponse, and calls onDialogDismiss whenever it closes. show builds it with outside
 * taps disabled, so only the close button or a dismiss call from code ends it. onCreate binds the
 * view binding to the popup's inflated layout first, because bindItems and the close button both
 * depend on it.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.net.entity.VideoCardBean
import com.garrovia.chat.common.net.entity.VideoCardResponse
import databinding.VideoCardBinding
import app.domain.R
import app.ui.setClickListener

class VideoCardDialog(
    context: Context,
    val bean: VideoCardResponse?,
    val onDialogDismiss: () -> Unit = {},
) : CenterPopupView(context) {

    // Assigned in onCreate, and reading it before then throws.
    private lateinit var binding: VideoCardBinding

    companion object {
        fun show(
            context: Context,
            response: VideoCardResponse?,
            onDialogDismiss: () -> Unit = {},
        ) {
            val dialog = VideoCardDialog(
                context = context,
                bean = response,
                onDialogDismiss = onDialogDismiss,
            )
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_video_card

    override fun onCreate() {
        super.onCreate()
        binding = VideoCardBinding.bind(popupImplView)
        // A null response, or a null or empty list, makes the popup close itself as soon as it is
        // created.
        if (bean?.list.isNullOrEmpty()) {
            dismiss()
        }
        bindItems()
    }

    // The caller's callback runs before the library's own dismiss handling.
    override fun onDismiss() {
        onDialogDismiss()
        super.onDismiss()
    }

    private fun bindItems() {
        // Only indexes 0 to 2 have rows, so a fourth item and any after it are skipped. Rows with
        // no matching item keep whatever the layout gives them.
        bean?.list?.forEachIndexed { index, item ->
            when (index) {
                0 -> bindItem(
                    titleView = binding.tvItemTitle1,
                    descView = binding.tvItemContent1,
                    statusView = binding.tvStatus1,
                    item = item,
                )

                1 -> bindItem(
                    titleView = binding.tvItemTitle2,
                    descView = binding.tvItemContent2,
                    statusView = binding.tvStatus2,
                    item = item,
                )

                2 -> bindItem(
                    titleView = binding.tvItemTitle3,
                    descView = binding.tvItemContent3,
                    statusView = binding.tvStatus3,
                    item = item,
                )
            }
        }
        binding.closeButton.setClickListener { onCloseClicked(it) }
    }

    private fun bindItem(
        titleView: TextView,
        descView: TextView,
        statusView: TextView,
        item: VideoCardBean,
    ) {
        titleView.text = item.title
        descView.text = item.desc
        statusView.text = item.status
        // An unavailable item keeps its status text, but the text is drawn at half opacity.
        statusView.alpha = if (item.available) 1f else 0.5f
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
