package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An icon in a line of text; with ALIGN_CENTER it sits centred on the text's height on every API
 * level, otherwise as ImageSpan places it.
 */
class IconSpan(drawable: Drawable, private val alignment: Int) : ImageSpan(drawable, alignment) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (alignment != ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
            return
        }
        val icon = drawable
        val metrics = paint.fontMetricsInt
        val textCenter = y + (metrics.descent + metrics.ascent) / 2
        canvas.save()
        canvas.translate(x, (textCenter - icon.bounds.height() / 2).toFloat())
        icon.draw(canvas)
        canvas.restore()
    }
}
