package app.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.user.RouterManager
import com.garrovia.chat.common.base.BaseApplication

/**
 * A link in a text that follows one of the app's routes (e.g. tata://kefu) when tapped, drawn
 * in the given colour without underline.
 */
class ServiceClickableSpan(private val router: String?, @ColorRes private val colorRes: Int = 0) : ClickableSpan() {

    override fun onClick(widget: View) {
        router?.let { RouterManager.navigate(it) }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (colorRes != 0) ds.color = ContextCompat.getColor(BaseApplication.instance, colorRes)
        ds.isUnderlineText = false
    }
}
