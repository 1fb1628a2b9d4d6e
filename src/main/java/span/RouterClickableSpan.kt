package span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.user.RouterManager

/**
 * A link inside a tip text that follows one of the app's routes when tapped, drawn without
 * underline in [textColor] (a colour string such as "#FF4D7A"; the link colour when it is not one).
 */
class RouterClickableSpan(private val router: String?, private val textColor: String?) : ClickableSpan() {

    override fun onClick(widget: View) {
        router?.takeIf { it.isNotEmpty() }?.let { RouterManager.navigate(it) }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        textColor?.let { runCatching { ds.color = Color.parseColor(it) } }
        ds.isUnderlineText = false
    }
}
