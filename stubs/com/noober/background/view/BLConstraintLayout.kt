// Stand-in for BLConstraintLayout (com.noober.background.view), which no registry here serves: the library draws
// backgrounds from bl_* XML attributes; here it is a plain ConstraintLayout.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class BLConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
