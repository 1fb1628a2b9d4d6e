// Stand-in for BLRelativeLayout (com.noober.background.view), which no registry here serves: the library draws
// backgrounds from bl_* XML attributes; here it is a plain RelativeLayout.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class BLRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
