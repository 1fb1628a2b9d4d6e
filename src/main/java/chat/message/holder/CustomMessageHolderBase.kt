package chat.message.holder

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dp2px
import com.garrovia.chat.common.extension.appendBubbleTextColor
import com.garrovia.chat.common.net.entity.ImMessageInfo

/**
 * A chat row for one custom IM message: a bubble holding the subclass's layout, followed by a small
 * unread dot (hidden until a subclass shows it). bindViews runs once, on the first bind; a tap the
 * subclass reports goes to [onItemActionListener].
 */
abstract class CustomMessageHolderBase(view: View) : RecyclerView.ViewHolder(view) {

    /** Receives the actions a row reports, such as a tap on a call bubble. */
    fun interface OnItemActionListener {
        fun onItemAction(view: View, position: Int, message: ImMessageInfo?)
    }

    var onItemActionListener: OnItemActionListener? = null

    private val row = LinearLayout(view.context).apply { gravity = Gravity.CENTER_VERTICAL }
    private val bubble = FrameLayout(view.context)
    private val indicator = View(view.context).apply {
        visibility = View.GONE
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFFFF3B30.toInt()) }
    }
    private var content: View? = null
    private var viewsBound = false

    init {
        row.addView(bubble, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val dot = dp2px(8)
        row.addView(indicator, LinearLayout.LayoutParams(dot, dot).apply { marginStart = dp2px(6) })
        if (view is ViewGroup) view.addView(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The content layout's root, for the subclasses that bind it with a view binding. */
    val viewImpl: View get() = content ?: bubble

    abstract fun getLayoutId(): Int

    abstract fun bindViews()

    abstract fun bindMessage(temp: ImMessageInfo?, position: Int)

    /** Padding inside the bubble in dp; 0 for none. */
    open fun getPaddingType(): Int = 10

    /** The bubble's background drawable for own or the other side's messages; 0 for none. */
    open fun getBubbleType(isSelf: Boolean): Int = 0

    fun customView(): View? = content

    fun bubbleLayout(): View? = bubble

    fun indicatorView(): View? = indicator

    fun itemActionListener(): OnItemActionListener? = onItemActionListener

    /** Binds [temp] at [position]: inflates the layout and binds the views once, lays out the bubble, then bindMessage. */
    fun layoutViews(temp: ImMessageInfo?, position: Int) {
        if (!viewsBound) {
            val layout = getLayoutId()
            if (layout != 0) {
                LayoutInflater.from(bubble.context).inflate(layout, bubble, true)
                content = bubble.getChildAt(0)
            }
            bindViews()
            viewsBound = true
        }
        val isSelf = temp?.isSelf == true
        val padding = dp2px(getPaddingType())
        bubble.setPadding(padding, padding, padding, padding)
        bubble.setBackgroundResource(getBubbleType(isSelf))
        row.layoutDirection = if (isSelf) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        bindMessage(temp, position)
    }

    /** An own message shown in the sender's decorated bubble, which takes the alternate icons. */
    fun useAlternateIcon(temp: ImMessageInfo?): Boolean =
        temp?.isSelf == true && !temp.cloudCustomBean?.senderDecoration?.rightBubble.isNullOrEmpty()

    fun applyBubbleTextColor(view: TextView, info: ImMessageInfo?) = view.appendBubbleTextColor(info)
}
