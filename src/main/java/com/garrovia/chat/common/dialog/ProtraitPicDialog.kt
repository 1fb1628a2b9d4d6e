/*
 * Shows a bottom popup offering camera, album or cancel, with a five-column grid of photo tips
 * above the buttons. Each button dismisses the popup first and then runs its matching callback.
 * All three callbacks default to no-ops, so a caller can pass only the ones it needs.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ui.PhotoTipAdapter
import binding.ProtraitPicBinding
import com.garrovia.chat.common.base.BaseBottomPopupView
import app.domain.R
import app.ui.setClickListener

@SuppressLint("ViewConstructor")
class ProtraitPicDialog(
    context: Context,
    val onPhoto: () -> Unit = {},
    val onAlbum: () -> Unit = {},
    val onCancel: () -> Unit = {},
) : BaseBottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = ProtraitPicBinding.bind(popupImplView)
        // Five tip items per row. The adapter is created with no data argument here.
        binding.rvPic.layoutManager = GridLayoutManager(context, 5)
        binding.rvPic.adapter = PhotoTipAdapter()
        binding.btnPhoto.setClickListener(false) { onPhotoClick(it) }
        binding.btnAlbum.setClickListener(false) { onAlbumClick(it) }
        binding.btnCancel.setClickListener(false) { onCancelClick(it) }
    }

    private fun onPhotoClick(v: View) {
        // Dismiss is requested before the callback runs, so anything the callback opens starts
        // while this popup is already closing.
        dismiss()
        onPhoto.invoke()
    }

    private fun onAlbumClick(v: View) {
        dismiss()
        onAlbum.invoke()
    }

    private fun onCancelClick(v: View) {
        dismiss()
        onCancel.invoke()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_protrait_pic

}
