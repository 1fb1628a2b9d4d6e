// Stand-in for BLImageView (com.noober.background.view), which no registry here serves: the library draws
// backgrounds from bl_* XML attributes; here it is a plain ImageView.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class BLImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr)
