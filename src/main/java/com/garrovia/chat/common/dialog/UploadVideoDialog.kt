package com.garrovia.chat.common.dialog

import android.content.Context
import com.garrovia.chat.common.base.BaseDialog

/**
 * Tells what video may be uploaded before the gallery opens; onChoose runs when the user goes on.
 */
object UploadVideoDialog {

    fun show(context: Context, onChoose: () -> Unit) {
        BaseDialog.showDialog(
            context = context,
            titleTxt = "上传视频",
            contentTxt = "请选择时长5-15秒的视频",
            confirmTxt = "选择视频",
            onConfirm = onChoose
        )
    }
}
