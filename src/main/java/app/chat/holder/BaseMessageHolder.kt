package app.chat.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.dp2px
import com.garrovia.chat.common.net.entity.ImMessageInfo

/**
 * A chat row that shows one custom IM message in a bubble: the subclass's layout is inflated into
 * the bubble, findViews picks up its views on the first bind, and bind fills them for each message.
 * Own messages sit at the end of the row, the other side's at the start.
 */
abstract class BaseMessageHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** The bubble the content layout sits in. */
    val bubbleView: FrameLayout = FrameLayout(view.context)

    /** The inflated content layout (the subclass's getLayoutId), null while it has none. */
    var contentView: View? = null
        private set

    /** The content layout's root, for the subclasses that bind it with a view binding. */
    val viewImpl: View get() = contentView ?: bubbleView

    private var viewsFound = false

    init {
        if (view is ViewGroup) view.addView(bubbleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    abstract fun getLayoutId(): Int

    abstract fun findViews()

    abstract fun bind(info: ImMessageInfo?, position: Int)

    /** Padding around the content inside the bubble, in px. */
    open fun getContentPadding(): Int = dp2px(10)

    /** The bubble's background drawable for own or the other side's messages; 0 for none. */
    open fun getBubbleBackground(isSelf: Boolean): Int = 0

    /** Binds [info] at [position]: inflates and finds the views once, then lays out the bubble and calls bind. */
    fun layoutViews(info: ImMessageInfo?, position: Int) {
        if (!viewsFound) {
            val layout = getLayoutId()
            if (layout != 0) {
                LayoutInflater.from(bubbleView.context).inflate(layout, bubbleView, true)
                contentView = bubbleView.getChildAt(0)
            }
            findViews()
            viewsFound = true
        }
        val isSelf = info?.isSelf == true
        val padding = getContentPadding()
        bubbleView.setPadding(padding, padding, padding, padding)
        bubbleView.setBackgroundResource(getBubbleBackground(isSelf))
        (bubbleView.layoutParams as? FrameLayout.LayoutParams)?.gravity = if (isSelf) Gravity.END else Gravity.START
        bind(info, position)
    }

    /** A bubble decorated with the sender's own skin (an own message with a right-bubble decoration). */
    fun isSpecialBubble(info: ImMessageInfo?): Boolean =
        info?.isSelf == true && !info.cloudCustomBean?.senderDecoration?.rightBubble.isNullOrEmpty()
}
