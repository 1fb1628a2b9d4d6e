/*
 * Shows a bottom popup with two independent string wheels and reports the pair of chosen strings
 * on confirm. onCreate styles both wheels alike, starts each at the position of its default string
 * in its list, and wires the confirm and cancel buttons to onSureClick and onCancelClick. The
 * inner StringWheelAdapter serves each list to its wheel, and the companion show builds the popup
 * through XPopup.
 */
package com.garrovia.chat.common.base

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.domain.R
import app.ui.setClickListener
import app.util.ScreenUtil
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.contrarywind.view.WheelView.DividerType
import com.lxj.xpopup.core.BottomPopupView

class DoubleSelectorDialog constructor(
    context: Context,
    val title: String? = null,
    val sure: String? = null,
    val defaultLeft: String?,
    val defaultRight: String?,
    val listLeft: List<String>,
    val listRight: List<String>,
    val onSelected: (pLeft: String, pRight: String) -> Unit,
    val onCancel: () -> Unit = {}
): BottomPopupView(context) {
    override fun getImplLayoutId(): Int  = R.layout.dialog_double_selector

    override fun onCreate() {
        super.onCreate()

        if(title != null){
            findViewById<TextView>(R.id.tv_title).text = title
        }

        // Unlike the title, which any non-null value replaces, the confirm label changes only for
        // a non-empty string.
        if(!sure.isNullOrEmpty()){
            findViewById<TextView>(R.id.tv_sure).text = sure
        }

        val wvLeft = findViewById<WheelView>(R.id.wvLeft)
        val wvRight = findViewById<WheelView>(R.id.wvRight)

        wvLeft.visibility = View.VISIBLE
        wvLeft.adapter = StringWheelAdapter(listLeft)
        // The start row is the first position of defaultLeft in listLeft, so with repeated strings
        // the earliest copy is shown.
        wvLeft.currentItem = listLeft.indexOf(defaultLeft)
        wvLeft.setItemsVisibleCount(5)
        wvLeft.setDividerType(DividerType.WRAP)
        wvLeft.setLineSpacingMultiplier(3f)
        wvLeft.setDividerColor(Color.parseColor("#ff5252"))
        // The divider width is given as 2 dp and converted to pixels for this screen.
        wvLeft.setDividerWidth(ScreenUtil.dpToPx(2f,context))
        wvLeft.setCyclic(false)

        wvRight.visibility = View.VISIBLE
        wvRight.adapter = StringWheelAdapter(listRight)
        wvRight.currentItem = listRight.indexOf(defaultRight)
        wvRight.setItemsVisibleCount(5)
        wvRight.setDividerType(DividerType.WRAP)
        wvRight.setLineSpacingMultiplier(3f)
        wvRight.setDividerColor(Color.parseColor("#ff5252"))
        wvRight.setDividerWidth(ScreenUtil.dpToPx(2f,context))
        wvRight.setCyclic(false)

        findViewById<View>(R.id.tv_sure).setClickListener {
            onSureClick(this@DoubleSelectorDialog, wvLeft, wvRight, it)
        }

        findViewById<View>(R.id.tv_cancel).setClickListener {
            onCancelClick(this@DoubleSelectorDialog, it)
        }
    }

    fun onSureClick(dialog: DoubleSelectorDialog, wvLeft: WheelView, wvRight: WheelView, v: View){
        dialog.dismiss()
        // Each list is indexed directly by its wheel's currentItem, so both wheels must sit on a
        // row inside their list for the callback to run; the popup is dismissed before onSelected
        // is invoked.
        dialog.onSelected.invoke(dialog.listLeft[wvLeft.currentItem], dialog.listRight[wvRight.currentItem])
    }

    fun onCancelClick(dialog: DoubleSelectorDialog, v: View){
        dialog.dismiss()
        dialog.onCancel.invoke()
    }

    // getItemsCount() reports the list size; indexOf gives -1 for null or an absent item.
    inner class StringWheelAdapter(val list: List<String>) : WheelAdapter<String?> {
        override fun getItemsCount(): Int {
            return list.size
        }

        /**
         * Reads the list directly, so an index outside 0 until size throws.
         */
        override fun getItem(index: Int): String {
            return list[index]
        }

        override fun indexOf(item: String?): Int = list.indexOf(item)
    }

    companion object {
        fun show(
            context: Context,
            title: String? = null,
            sure: String? = null,
            defaultLeft: String?,
            defaultRight: String?,
            listLeft: List<String>,
            listRight: List<String>,
            onSelected: (pLeft: String, pRight: String) -> Unit,
            onCancel: () -> Unit = {}
        ) {
            // The lists are passed on as given, with no null fallback, and onCancel defaults to
            // doing nothing.
            com.lxj.xpopup.XPopup.Builder(context)
                .asCustom(DoubleSelectorDialog(context, title, sure, defaultLeft, defaultRight,
                    listLeft, listRight, onSelected, onCancel))
                .show()
        }
    }
}
