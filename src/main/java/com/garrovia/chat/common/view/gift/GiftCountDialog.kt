package com.garrovia.chat.common.view.gift

import android.content.Context
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import viewbinding.DialogGiftCountBinding
import app.domain.R
import app.icon.ContextIconUtils
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.widget.SmartDivider
import popup.PopupDialog
import counter.CountAdapter

class GiftCountDialog(context: Context, private val items: List<Int>, private val selectListener: ((Int) -> Unit)?) :
    AttachPopupView(context) {

    private lateinit var binding: DialogGiftCountBinding

    init {
        // A PopupDialog is created only when dialog is still null. Its window uses
        // TYPE_APPLICATION_PANEL, so it is a panel above an application window.
        if (dialog == null) {
            dialog = PopupDialog(context).setPopupView(this)
            dialog?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        }
    }
    override fun getImplLayoutId(): Int =  R.layout.giftCountDialog


    override fun onCreate() {
        super.onCreate()
        binding = DialogGiftCountBinding.bind(popupImplView)
        val recyclerView = binding.recyclerView
        // Picking a count calls the listener with that number before dismiss() runs.
        recyclerView.adapter = CountAdapter(items) {num->
            selectListener?.invoke(num)
            dismiss()
        }
        val itemDecoration = SmartDivider(recyclerView.context, LinearLayoutManager.VERTICAL)
        val drawable = ContextIconUtils.getDrawable(recyclerView.context,R.drawable.divider)
        // Without the divider drawable, setDrawable is skipped.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(itemDecoration)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)



    }


    override fun applyBg() {

    }

}
