package com.garrovia.chat.common.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Loads url into the view with Glide; a positive radius (px) crops it and rounds its corners, and
 * options can add more (a placeholder, an error image).
 */
fun ImageView.show(url: String?, radius: Int = 0, options: RequestOptions.() -> Unit = {}) {
    val requestOptions = RequestOptions()
    if (radius > 0) requestOptions.transform(CenterCrop(), RoundedCorners(radius))
    requestOptions.options()
    Glide.with(this).load(url).apply(requestOptions).into(this)
}
