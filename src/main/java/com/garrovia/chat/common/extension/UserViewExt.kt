package com.garrovia.chat.common.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.user.FollowManager
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private val frameTargets = WeakHashMap<ImageView, CustomTarget<Drawable>>()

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
    frameTargets.remove(this)?.let { Glide.with(this).clear(it) }
    foreground = null
    if (frameUrl.isNullOrEmpty()) return
    // The map holds the target, so the target holds the view only weakly, or the entry would never go.
    val view = WeakReference(this)
    frameTargets[this] = Glide.with(this).load(frameUrl).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.get()?.foreground = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            view.get()?.foreground = null
        }
    })
}

/**
 * A follow button: "已关注" while userId is followed (follow 1, or the state FollowManager last
 * saw), else "关注". A tap asks FollowManager for the other state; once that succeeds the button
 * shows it and onChange gets it.
 */
fun TextView.setFollowButton(follow: Int?, userId: String, onChange: (Boolean) -> Unit = {}) {
    val followed = FollowManager.getInstance().isFollowed(userId) ?: (follow == 1)
    text = if (followed) "已关注" else "关注"
    isSelected = followed
    setOnClickListener {
        FollowManager.getInstance().follow(userId, !followed) { ok ->
            if (ok) {
                setFollowButton(if (followed) 0 else 1, userId, onChange)
                onChange(!followed)
            }
        }
    }
}
