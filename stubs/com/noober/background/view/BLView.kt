// Stand-in for BLView (com.noober.background.view), which no registry here serves: the library draws
// backgrounds from bl_* XML attributes; here it is a plain View.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class BLView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
