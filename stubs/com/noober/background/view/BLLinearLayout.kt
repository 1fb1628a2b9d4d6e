// Stand-in for BLLinearLayout (com.noober.background.view), which no registry here serves: the library draws
// backgrounds from bl_* XML attributes; here it is a plain LinearLayout.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class BLLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
