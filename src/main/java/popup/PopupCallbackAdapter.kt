package popup

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.lxj.xpopup.animator.PopupAnimator

/**
 * Slides a bottom popup's content in from below and out again, telling the callback whether it is
 * showing and how much of it is in view (0 to 1) as it moves.
 */
class PopupCallbackAdapter(
    private val callback: ((Boolean, Float) -> Unit)?
) : PopupAnimator(null, 250) {

    override fun initAnimator() {
        val view = targetView ?: return
        view.translationY = view.resources.displayMetrics.heightPixels.toFloat()
    }

    override fun animateShow() = slide(showing = true)

    override fun animateDismiss() = slide(showing = false)

    private fun slide(showing: Boolean) {
        val view = targetView ?: return
        val distance = (if (view.height > 0) view.height else view.resources.displayMetrics.heightPixels).toFloat()
        val from = if (showing) 0f else 1f
        val to = if (showing) 1f else 0f
        ValueAnimator.ofFloat(from, to).apply {
            duration = animationDuration.toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as Float
                view.translationY = distance * (1 - fraction)
                callback?.invoke(showing, fraction)
            }
            start()
        }
    }
}
