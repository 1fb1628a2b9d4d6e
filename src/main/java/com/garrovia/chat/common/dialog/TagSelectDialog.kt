/*
 * Shows tags in a flow layout inside a bottom popup and returns the chosen subset. The adapter
 * builds a white-text tag view for each entry, and the saved names are turned into indices to
 * preselect them. Confirm sorts the layout's selected indices and maps them back to tag strings.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.TagItemBinding
import app.res.R
import app.ui.setClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Bottom-sheet tag picker, opened with the saved tags ticked: a tap toggles a tag; confirm hands
 * over the selected tags in list order.
 */
@SuppressLint("ViewConstructor")
class TagSelectDialog(
    context: Context,
    val title: String,
    val saved: List<String>?,
    val tags: List<String>,
    val onSelected: (List<String>) -> Unit,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_tag_select

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        val tagTfl = findViewById<TagFlowLayout>(R.id.tagTfl)
        // Selection works by index; for example, tags [A, B, C] with saved [C, A] preselects {0,
        // 2}, a saved name absent from tags is ignored, and a null saved list preselects nothing.
        tagTfl.adapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val item = TagItemBinding.inflate(LayoutInflater.from(context))
                item.tagTv.text = t
                item.tagTv.setTextColor(Color.WHITE)
                item.tagTv.setBackgroundResource(R.drawable.placeholder_button)
                return item.root
            }
        }.apply { setSelectedList(tags.indices.filter { tags[it] in saved.orEmpty() }.toSet()) }
        findViewById<View>(R.id.tv_sure).setClickListener {
            dismiss()
            // selectedList is a set of indices, and sorting puts them back in list order, so the
            // example above returns [A, C].
            onSelected(tagTfl.selectedList.sorted().map { tags[it] })
        }
    }

    companion object {
        fun show(context: Context, title: String, saved: List<String>?, tags: List<String>, onSelected: (List<String>) -> Unit) {
            XPopup.Builder(context).asCustom(TagSelectDialog(context, title, saved, tags, onSelected)).show()
        }
    }
}
