// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which no registry here
// serves: a TextView whose content is cut to a few lines unless the bound model says expanded.
package com.ctetin.expandabletextviewlibrary

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix

open class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Lines shown while contracted. */
    private val contractLines = 4
    private var model: ExpandableStatusFix? = null

    fun bind(model: ExpandableStatusFix?) {
        this.model = model
    }

    fun setContent(content: String?) {
        val expanded = model?.status == StatusType.STATUS_EXPAND
        maxLines = if (expanded) Int.MAX_VALUE else contractLines
        ellipsize = if (expanded) null else TextUtils.TruncateAt.END
        text = content ?: ""
    }
}
