/*
 * Bundles a color, lookup key, bold flag and click callback for clickable text.
 */
package app.ui

import android.view.View

data class ClickSpan(
    var color: Int,
    var key: String,
    var isBold: Boolean = false,
    var onClickListener: (view: View) -> Unit,
)
