package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A group of tags on the user detail page, laid out as a list like the other TagGroup views.
 */
class TagGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs)
