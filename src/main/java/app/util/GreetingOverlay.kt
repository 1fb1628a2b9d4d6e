/*
 * Plays greeting animations over a parent ViewGroup. For a male user, showGreetingOverlay adds a
 * full-size overlay, loads the image at url into it, animates it for 2000 ms and then removes it.
 * For any other user it shows the LottieFrameBinding overlay with a label giving the remaining
 * count. playUrlsDelayed and playNextUrl work through a url list, one item every 100 ms, and
 * remove each url from the list as it is shown. greetingView keeps a weak reference to the newest
 * male-user overlay root.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import app.binding.GreetingBinding
import app.binding.LottieFrameBinding
import app.domain.R
import app.image.ImageLoader
import app.ui.ClickSpan
import app.ui.getColorCompat
import app.user.UserManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garrovia.chat.common.extension.setAnimationEndListener
import com.garrovia.chat.common.extension.setClickableSpans
import java.lang.ref.WeakReference

object GreetingOverlay {
    /**
     * Each male-user overlay overwrites this, so it refers only to the latest one. Because the
     * reference is weak, it does not keep a removed overlay alive.
     */
    var greetingView: WeakReference<View>? = null

    // Shows the first queued image and schedules the remaining ones.
    private fun playNextUrl(parent: ViewGroup, urls: MutableList<String>, remaining: Int) {
        // removeAt(0) changes the caller's list, so the urls are shown in list order and the list
        // ends up empty.
        showGreetingOverlay(parent, urls.removeAt(0), remaining = remaining)
        playUrlsDelayed(parent, urls, remaining)
    }

    /**
     * Pressing animates alpha from 1 to 0.8 and scale from 1 to 0.95 over 250 ms, and releasing
     * animates the reverse. Each animation starts from these fixed values, not from the view's
     * current ones.
     */
    fun animatePress(view: View, isPressed: Boolean = true) {
        val alpha = if (isPressed) ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.8f) else ObjectAnimator.ofFloat(view, "alpha", 0.8f, 1.0f)
        val scaleX = if (isPressed) ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.95f) else ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1.0f)
        val scaleY = if (isPressed) ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.95f) else ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1.0f)
        val animatorSet = AnimatorSet().apply {
            playTogether(alpha, scaleX, scaleY)
            duration = 250
            interpolator = DecelerateInterpolator()
        }
        animatorSet.start()
    }

    /** showGreetingOverlay with the greetings left given as leftGreetNum, as the greet reply names it. */
    fun showGreetingOverlay(parent: ViewGroup, url: String?, leftGreetNum: Int) = showGreetingOverlay(parent, url, remaining = leftGreetNum)

    /**
     * remaining defaults to -1. Only the non-male path uses it, and there -1 hides the label.
     */
    fun showGreetingOverlay(parent: ViewGroup, url: String?, moveUp: Boolean = true, remaining: Int = -1) {
        val user = UserManager.getInstance()
        if (user.isMale()) {
            val inflate = GreetingBinding.inflate(LayoutInflater.from(parent.context))
            // This is set before the image loads, so it points at the overlay even when the load
            // then fails.
            greetingView = WeakReference(inflate.root)
            // -1 is MATCH_PARENT, so the overlay covers the whole parent.
            parent.addView(inflate.root, ViewGroup.LayoutParams(-1, -1))
            ImageLoader.loadBitmap(inflate.image, url, object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    inflate.image.setImageBitmap(BitmapUtil.scaleBitmapMinSize(inflate.root.context, resource))
                    // Each property has six values spread evenly over the animation's progress,
                    // giving five steps of one fifth each. Alpha fades in during the first fifth,
                    // holds, and fades out in the last fifth. Scale goes 0.7, 1, 0.9 and then
                    // stays at 1.
                    val keyframes = ObjectAnimator.ofFloat(inflate.image, "alpha", 0f, 1f, 1f, 1f, 1f, 0f)
                    val keyframes2 = ObjectAnimator.ofFloat(inflate.image, "scaleX", 0.7f, 1f, 0.9f, 1f, 1f, 1f)
                    val keyframes3 = ObjectAnimator.ofFloat(inflate.image, "scaleY", 0.7f, 1f, 0.9f, 1f, 1f, 1f)
                    // The image flies off up or down only in the last keyframe.
                    val translationY = ObjectAnimator.ofFloat(inflate.image, "translationY", 0f, 0f, 0f, 0f, 0f, if (moveUp) -470.0f else 470.0f)
                    val animatorSet = AnimatorSet().apply {
                        playTogether(keyframes, keyframes2, keyframes3, translationY)
                        duration = 2000L
                    }
                    animatorSet.addListener(object : Animator.AnimatorListener {

                        override fun onAnimationEnd(animation: Animator) {
                            // The overlay is removed here once the set finishes, which is after
                            // 2000 ms.
                            parent.removeView(inflate.root)
                        }


                        override fun onAnimationStart(animation: Animator) {

                        }


                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    animatorSet.start()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The overlay was added before loading began, so a failed load has to remove
                    // it here.
                    parent.removeView(inflate.root)
                }

            })
        } else {
            // On this path url and moveUp are ignored.
            showTodayGreeting(parent, remaining)
        }
    }

    /**
     * With an empty list nothing is posted. Each step waits only 100 ms, much less than the 2000
     * ms animation, so with three urls the overlays start at 100, 200 and 300 ms and play at the
     * same time.
     */
    fun playUrlsDelayed(parent: ViewGroup, urls: MutableList<String>, remaining: Int = -1) {
        if (urls.size > 0) {
            parent.postDelayed({ playNextUrl(parent, urls, remaining) }, 100L)
        }
    }

    fun showTodayGreeting(parent: ViewGroup, remaining: Int = -1) {
        val inflate = LottieFrameBinding.inflate(LayoutInflater.from(parent.context))
        parent.addView(inflate.root, ViewGroup.LayoutParams(-1, -1))
        // The label is shown only when the caller passed a count.
        inflate.label.visibility = if (remaining != -1) View.VISIBLE else View.GONE

        // The count inside the sentence becomes a span coloured with highlightColor. Its click
        // handler is empty, so tapping it does nothing.
        inflate.label.setClickableSpans(
            "你今天还剩 $remaining 次搭讪",
            false,
            ClickSpan(parent.context.getColorCompat(R.color.highlightColor), "$remaining") {

            }
        )
        // The overlay stays attached until the animation's end callback fires.
        inflate.animation.setAnimationEndListener {
            parent.removeView(inflate.root)
        }
    }
}
