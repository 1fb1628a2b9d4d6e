// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// a RecyclerView divider (the platform list divider unless setDrawable gives another).
package com.lxj.xpopup.widget

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

open class SmartDivider(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
