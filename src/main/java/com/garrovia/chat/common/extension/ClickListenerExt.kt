package com.garrovia.chat.common.extension

import android.view.View

/** Gives listener to every view; the listener tells them apart by the clicked view. */
fun bindClickListeners(listener: View.OnClickListener, vararg views: View) = listener.bindClickListeners(*views)
