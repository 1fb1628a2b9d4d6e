/*
 * Shows a centered popup with one gift's name, description, icon and owned count, plus a close
 * button that dismisses it.
 */
package com.garrovia.chat.common.view.gift

import android.content.Context
import android.view.View
import viewbinding.DialogGiftBagPropExplainBinding
import app.domain.R
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.Gift
import com.lxj.xpopup.XPopup

class GiftBagPropExplainDialog(context: Context, private val gift : Gift) :
    CenterPopupView(context) {

    companion object {
        /**
         * Builds and shows the popup in one call; the gift shown is fixed when the dialog is
         * constructed.
         */
        fun show(context: Context, gift: Gift) {
            XPopup.Builder(context)
                .asCustom(GiftBagPropExplainDialog(context,gift))
                .show()

        }
    }
    /**
     * Set only inside onCreate(); reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogGiftBagPropExplainBinding
    override fun getImplLayoutId(): Int {
        return R.layout.giftBagPropExplainDialog
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to popupImplView, the view inflated from the layout that getImplLayoutId returns.
        binding = DialogGiftBagPropExplainBinding.bind(popupImplView)
        binding.tvName.text = gift.name;
        binding.tvInfo.text = gift.info;
        binding.ivGold.loadImage(gift.icon);
        // num is turned into text with toString() before it is shown.
        binding .tvNum.text = gift.num.toString();
        binding.btnClose.setOnClickListener { onCloseClicked(it)  }

    }
    private fun onCloseClicked(v : View) {
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
