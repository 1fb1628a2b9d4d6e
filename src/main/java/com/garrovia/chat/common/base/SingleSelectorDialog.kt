/*
 * Shows a bottom-sheet wheel picker over a list of strings through XPopup. show builds and opens
 * the popup. onCreate reuses the two-wheel layout with only the left wheel visible and fills it
 * through an adapter that reads the list. It then places the wheel on the default entry, and
 * confirm closes the popup and passes the entry at the wheel's current index.
 */
package com.garrovia.chat.common.base

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.getColorCompat
import app.ui.setClickListener
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import res.R

/**
 * Bottom popup with one wheel (the two-wheel layout with its right wheel hidden); onSelected gets
 * the entry under the wheel. The list must be non-empty.
 */
class SingleSelectorDialog(
    context: Context,
    val title: String? = null,
    val default: String?,
    val list: List<String>,
    val onSelected: (String) -> Unit,
) : BottomPopupView(context) {

    companion object {
        fun show(context: Context, title: String? = null, default: String? = null, list: List<String>, onSelected: (String) -> Unit) {
            XPopup.Builder(context).asCustom(SingleSelectorDialog(context, title, default, list, onSelected)).show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_two_selector

    override fun onCreate() {
        super.onCreate()
        title?.let { findViewById<TextView>(R.id.tv_title).text = it }
        findViewById<View>(R.id.wvRight).visibility = View.GONE
        val wheel = findViewById<WheelView>(R.id.wvLeft)
        wheel.visibility = View.VISIBLE
        wheel.adapter = object : WheelAdapter<String?> {
            // The adapter reads list on every call rather than copying it, so the wheel shows
            // whatever list holds while the popup is open.
            override fun getItemsCount(): Int = list.size
            override fun getItem(index: Int): String = list[index]
            override fun indexOf(o: String?): Int = list.indexOf(o)
        }
        // An unknown default starts the wheel at the first entry.
        wheel.currentItem = list.indexOf(default).coerceAtLeast(0)
        wheel.setItemsVisibleCount(5)
        wheel.setDividerType(WheelView.DividerType.WRAP)
        wheel.setLineSpacingMultiplier(3f)
        wheel.setDividerColor(context.getColorCompat(R.color.wheel_divider_color))
        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping around.
        wheel.setCyclic(false)

        findViewById<View>(R.id.tv_confirm).setClickListener {
            dismiss()
            // currentItem is an index into list; for example, a wheel resting at 2 over ["a", "b",
            // "c"] passes "c".
            onSelected(list[wheel.currentItem])
        }
        findViewById<View>(R.id.tv_cancel).setClickListener { dismiss() }
    }
}
