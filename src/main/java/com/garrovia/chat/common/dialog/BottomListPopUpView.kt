/*
 * Shows a list of strings in a bottom popup and reports a tapped row through selectListener before
 * closing. The binding is created from popupImplView in onCreate, so it is usable only after that
 * call.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ui.StringListAdapter
import com.garrovia.chat.common.base.BaseBottomPopupView
import app.binding.RecyclerListBinding
import resource.R

@SuppressLint("ViewConstructor")
class BottomListPopUpView(
    context: Context,
    private val list: List<String>,
    private val selectListener : ((Int) -> Unit)?,
) : BaseBottomPopupView(context) {

    private lateinit var binding: RecyclerListBinding

    override fun getImplLayoutId(): Int = R.layout.popup_bottom_list

    override fun onCreate() {
        super.onCreate()
        binding = RecyclerListBinding.bind(popupImplView)

        binding.recyclerView.apply {
            // Passes on the Int that StringListAdapter gives its click callback; with a null
            // listener, a tap only closes the popup.
            adapter = StringListAdapter(list) {
                selectListener?.invoke(it)
                dismiss()
            }
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Closes without calling selectListener.
        binding.emptyText.setOnClickListener {
            dismiss()
        }

    }
}
