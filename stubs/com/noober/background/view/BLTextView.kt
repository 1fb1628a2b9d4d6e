// Stand-in for BLTextView (com.noober.background.view), which no registry here serves: the library draws
// backgrounds from bl_* XML attributes; here it is a plain TextView.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class BLTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr)
