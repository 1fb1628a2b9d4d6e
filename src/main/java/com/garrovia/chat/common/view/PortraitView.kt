package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import res.R

/**
 * A round user portrait: the picture is loaded cropped to a circle, and a ring drawable (the
 * default border, or a state such as picked / unpicked) is drawn over it.
 */
class PortraitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun setAvatar(url: String?) = setPortraitUrl(url)

    fun loadAvatar(url: String?) = setPortraitUrl(url)
}

/** Sets the ring drawn over a portrait picture; without an argument the default border. */
fun ImageView.setPortrait(ringRes: Int = R.drawable.portrait_border) {
    foreground = if (ringRes != 0) context.getDrawable(ringRes) else null
}

/** Loads the portrait picture at [url], cropped to a circle. */
fun ImageView.setPortraitUrl(url: String?) {
    Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(this)
}
