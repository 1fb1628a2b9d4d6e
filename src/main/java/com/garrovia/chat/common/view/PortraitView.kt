package com.garrovia.chat.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import res.R

/**
 * A round user portrait: the picture is loaded cropped to a circle, and a ring drawable (the
 * default border, or a state such as picked / unpicked) is drawn over it.
 */
class PortraitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var frameTarget: CustomTarget<Drawable>? = null

    fun setAvatar(url: String?) = setPortraitUrl(url)

    /** Same as setAvatar(url, frameUrl). */
    fun setData(url: String?, frameUrl: String?) = setAvatar(url, frameUrl)

    fun bind(url: String?, frameUrl: String?) = setAvatar(url, frameUrl)

    /** The portrait with a headwear frame drawn over it when one is given. */
    fun setAvatar(url: String?, frameUrl: String?) {
        setPortraitUrl(url)
        frameTarget?.let { Glide.with(this).clear(it) }
        frameTarget = null
        foreground = null
        if (frameUrl.isNullOrEmpty()) return
        frameTarget = Glide.with(this).load(frameUrl).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                foreground = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                foreground = null
            }
        })
    }

    fun loadAvatar(url: String?) = setPortraitUrl(url)

    /** Draws ringRes behind the portrait, the picture inset by widthDp inside it. */
    fun setAvatarBorder(ringRes: Int, widthDp: Int) {
        background = context.getDrawable(ringRes)
        val inset = (widthDp * resources.displayMetrics.density).toInt()
        setPadding(inset, inset, inset, inset)
    }
}

/** Sets the ring drawn over a portrait picture; without an argument the default border. */
fun ImageView.setPortrait(ringRes: Int = R.drawable.portrait_border) {
    foreground = if (ringRes != 0) context.getDrawable(ringRes) else null
}

/** Loads the portrait picture at [url], cropped to a circle. */
fun ImageView.setPortraitUrl(url: String?) {
    Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(this)
}
