package com.garrovia.chat.common.view.gift

import android.content.Context
import android.view.View
import viewbinding.DialogGiftBagPropExplainBinding
import app.domain.AppRes
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.Gift
import popupbuilder.PopupFactory

class GiftBagPropExplainDialog(context: Context, private val gift : Gift) :
    CenterPopupView(context) {

    companion object {
        fun show(context: Context, gift: Gift) {
            PopupFactory.ConfirmDialogBuilder(context)
                .asCustom(GiftBagPropExplainDialog(context,gift))
                .show()

        }
    }
    /**
     * Set only inside D(); reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogGiftBagPropExplainBinding
    override fun getImplLayoutId(): Int {
        return AppRes.LayoutIds.giftBagPropExplainDialog
    }

    override fun D() {
        super.D()
        // The views are bound from popupImplView and filled from the gift given to the
        // constructor.
        binding = DialogGiftBagPropExplainBinding.bind(popupImplView)
        binding.tvName.text = gift.name;
        binding.tvInfo.text = gift.info;
        binding.ivGold.loadImage(gift.icon);
        binding .tvNum.text = gift.num.toString();
        binding.btnClose.setOnClickListener { onCloseClicked(it)  }

    }
    private fun onCloseClicked(v : View) {
        o()
    }

    override fun E() {
        super.E()
    }
}
