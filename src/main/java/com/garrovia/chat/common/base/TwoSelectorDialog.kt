/*
 * Shows a bottom popup with two side-by-side wheel pickers, one over list and one over listTwo,
 * each set to its default string. The static show wraps the dialog in an XPopup builder. The popup
 * inflates the layout from getImplLayoutId, then onCreate fills in the title, the confirm text and
 * both wheels. Confirm dismisses the popup and passes the strings at the wheels' current positions
 * to onSelected, while cancel dismisses it and calls onCancel.
 */
package com.garrovia.chat.common.base

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.getColorCompat
import app.ui.setClickListener
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import res.R

class TwoSelectorDialog(
    context: Context,
    val title: String? = null,
    val sure: String? = null,
    val default: String?,
    val defaultTwo: String?,
    val list: List<String>,
    val listTwo: List<String>,
    val onSelected: (String, String) -> Unit,
    val onCancel: () -> Unit = {},
) : BottomPopupView(context) {

    companion object {
        /**
         * confirmText maps onto the constructor's sure and defaultOne onto default, so callers may
         * omit the title, the button text and both defaults.
         */
        fun show(
            context: Context,
            title: String? = null,
            confirmText: String? = null,
            defaultOne: String? = null,
            defaultTwo: String? = null,
            list: List<String>,
            listTwo: List<String>,
            onSelected: (String, String) -> Unit,
            onCancel: () -> Unit = {},
        ) {
            val builder = XPopup.Builder(context).asCustom(
                TwoSelectorDialog(context, title, confirmText, defaultOne, defaultTwo, list, listTwo, onSelected, onCancel)
            )
            builder.show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_two_selector

    override fun onCreate() {
        super.onCreate()

        // A null title keeps whatever text the layout gives tv_title.
        title?.let {
            findViewById<TextView>(R.id.tv_title).text = it
        }

        // The confirm button's colour is set here; its text comes from sure when given, else the layout
        findViewById<TextView>(R.id.tv_confirm).setTextColor(context.getColorCompat(R.attr.main_color))
        sure?.let { findViewById<TextView>(R.id.tv_confirm).text = it }

        val wvLeft = findViewById<WheelView>(R.id.wvLeft)
        wvLeft.visibility = View.VISIBLE
        val adapter = ListWheelAdapter(list)
        wvLeft.adapter = adapter
        // List.indexOf gives -1 when default is null or absent, and gives the first match when the
        // value appears more than once.
        wvLeft.currentItem = adapter.indexOf(default)
        wvLeft.setItemsVisibleCount(5)
        wvLeft.setDividerType(WheelView.DividerType.WRAP)
        wvLeft.setLineSpacingMultiplier(3f)
        wvLeft.setDividerColor(context.getColorCompat(R.attr.color_D8D8D8))
        // Non-cyclic, so the wheel stops at the first and last items instead of wrapping.
        wvLeft.setCyclic(false)

        val wvRight = findViewById<WheelView>(R.id.wvRight)
        wvRight.visibility = View.VISIBLE
        val adapterTwo = ListWheelAdapter(listTwo)
        wvRight.adapter = adapterTwo
        wvRight.currentItem = adapterTwo.indexOf(defaultTwo)
        wvRight.setItemsVisibleCount(5)
        wvRight.setDividerType(WheelView.DividerType.WRAP)
        wvRight.setLineSpacingMultiplier(3f)
        wvRight.setDividerColor(context.getColorCompat(R.attr.color_D8D8D8))
        wvRight.setCyclic(false)

        findViewById<View>(R.id.tv_confirm).setClickListener {
            dismiss()
            // Both strings are read from the wheels' positions at tap time, after dismiss is
            // called.
            onSelected(list[wvLeft.currentItem], listTwo[wvRight.currentItem])
        }

        findViewById<View>(R.id.tv_cancel).setClickListener {
            dismiss()
            onCancel()
        }

    }

    // Lookups go straight to the wrapped list, so wheel indices map one for one onto list and
    // listTwo; for example, items a, b, a give indexOf("a") = 0.
    inner class ListWheelAdapter(val items: List<String>) : WheelAdapter<String?> {
        override fun getItemsCount(): Int = items.size
        override fun getItem(index: Int): String = items[index]
        override fun indexOf(o: String?): Int = items.indexOf(o)
    }

}
