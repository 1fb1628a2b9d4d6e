package com.garrovia.chat.common.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows a user's name: the remark the viewer gave them when there is one, else the nickname drawn
 * in the user's nickname colours (a gradient when they have some).
 */
fun TextView.setNickname(nickname: String?, colors: List<String>?, remark: String? = null) =
    setGradientText(nickname ?: "", colors, overrideText = remark)

/**
 * Shows a user's avatar cropped to a circle; a headwear frame, when given, is drawn over it.
 */
fun ImageView.setAvatar(url: String?, frameUrl: String? = null) {
    Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(this)
    foreground = null
    if (frameUrl.isNullOrEmpty()) return
    Glide.with(this).load(frameUrl).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            foreground = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            foreground = null
        }
    })
}
