package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding
import app.chat.ui.StringListAdapter
import com.lxj.xpopup.core.BasePopupView
import resource.R

/**
 * A list of choices dropping from the top of the screen; like [BottomListPopUpView], a tap on a row
 * reports its index and closes the popup, a tap on the empty text only closes it.
 */
@SuppressLint("ViewConstructor")
class TopPopUpView(
    context: Context,
    private val list: List<String>,
    private val selectListener: ((Int) -> Unit)?,
) : BasePopupView(context) {

    private lateinit var binding: RecyclerListBinding

    override fun getImplLayoutId(): Int = R.layout.popup_bottom_list

    override fun initPopupContent() {
        super.initPopupContent()
        (popupImplView.layoutParams as LayoutParams).gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun onCreate() {
        super.onCreate()
        binding = RecyclerListBinding.bind(popupImplView)
        binding.recyclerView.apply {
            adapter = StringListAdapter(list) {
                selectListener?.invoke(it)
                dismiss()
            }
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        binding.emptyText.setOnClickListener { dismiss() }
    }
}
