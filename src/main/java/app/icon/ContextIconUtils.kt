package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Colours and drawables of the app's resources; no context gives no drawable. */
object ContextIconUtils {
    fun getDrawable(context: Context?, @DrawableRes id: Int): Drawable? =
        context?.let { ContextCompat.getDrawable(it, id) }

    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
