/*
 * Supplies a grid of single-emoji cells built in code, with no layout file. The emoji strings are
 * computed once at construction and indexed by adapter position. Each bind attaches a click
 * handler that calls whatever callback is stored at the time of the tap.
 */
package chat.media

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The emoji grid of the input panels: the Unicode emoticons (U+1F600 to U+1F64F), one per cell.
 * Tapping one hands it to the listener set last.
 */
class EmojiPanelAdapter(private val context: Context) : RecyclerView.Adapter<EmojiPanelAdapter.EmojiHolder>() {

    interface OnEmojiSelectedListener {
        fun onEmojiSelected(emoji: String)
    }

    interface EmojiListener : OnEmojiSelectedListener

    interface OnEmojiClickListener {
        fun onEmojiClick(emoji: String)
    }

    /**
     * The range is inclusive, so it yields 80 strings; each code point is above U+FFFF and becomes
     * a two-char surrogate pair.
     */
    private val emojis = (0x1F600..0x1F64F).map { String(Character.toChars(it)) }
    /**
     * Starts as a no-op, so taps before any listener is set do nothing; each setter below
     * overwrites it.
     */
    private var onEmoji: (String) -> Unit = {}

    fun setOnEmojiSelectedListener(listener: OnEmojiSelectedListener) {
        onEmoji = listener::onEmojiSelected
    }

    fun setEmojiListener(listener: EmojiListener) = setOnEmojiSelectedListener(listener)

    fun setOnEmojiClick(listener: OnEmojiClickListener) {
        onEmoji = listener::onEmojiClick
    }

    class EmojiHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiHolder {
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            // Converts 6dp to pixels and truncates, e.g. 12px at a density of 2.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
            setPadding(0, padding, 0, padding)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return EmojiHolder(textView)
    }

    override fun onBindViewHolder(holder: EmojiHolder, position: Int) {
        val emoji = emojis[position]
        holder.textView.text = emoji
        holder.textView.setOnClickListener { onEmoji(emoji) }
    }

    override fun getItemCount(): Int = emojis.size
}
