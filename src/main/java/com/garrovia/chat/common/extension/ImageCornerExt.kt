package com.garrovia.chat.common.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Loads [url] centre-cropped with corners rounded by [cornerSize] pixels; [options] may add to the
 * request (a placeholder, say).
 */
fun ImageView.loadImage(
    url: String?,
    cornerSize: Int,
    options: (RequestOptions.() -> RequestOptions)? = null
) {
    var requestOptions = RequestOptions().transform(
        if (cornerSize > 0) MultiTransformation(CenterCrop(), RoundedCorners(cornerSize)) else CenterCrop()
    )
    options?.let { requestOptions = requestOptions.it() }
    Glide.with(this).load(url).apply(requestOptions).into(this)
}

/** Loads url with the Glide options the block sets, e.g. a placeholder. */
fun ImageView.loadImage(url: String?, options: RequestOptions.() -> RequestOptions) {
    Glide.with(this).load(url).apply(RequestOptions().options()).into(this)
}
