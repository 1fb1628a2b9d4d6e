/*
 * Shows a comment-input dialog with a text field, a send button and an emoji panel, and hands the
 * trimmed text to the onSend callback. onCreate binds the layout and wires the text watcher, the
 * send and delete clicks and the emoji grid. It then stores the binding and calls showPanel, which
 * needs that stored binding to build the PanelSwitchHelper. The helper's callbacks keep the emoji
 * toggle icon in step with the open panel, and they dismiss the dialog once neither the keyboard
 * nor a panel is showing. Tapping the background or releasing Back also dismisses it.
 */
package app.chatinput

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.EmotionPanelBinding
import app.ui.R
import app.ui.databinding.ChatPanelBinding
import bb.BaseDialog
import chat.media.EmojiPanelAdapter
import com.effective.android.panel.view.panel.PanelView
import com.effective.android.panel.PanelSwitchHelper

class CommentInputDialog constructor(
    val activity: Activity,
    val showTips: Boolean,
    val onSend: (text: String) -> Unit

) : BaseDialog(activity), View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * Only read inside the emoji-panel branch of onCreate, so the adapter is built only when that
     * panel has a child layout.
     */
    private val emojiAdapter by lazy { EmojiPanelAdapter(activity) }

    /**
     * Stays null until showPanel builds it, and the null check there stops a second call from
     * building another helper.
     */
    private var panel: PanelSwitchHelper? = null

    /**
     * showPanel and onClick read this through safe calls, so they do nothing while it is still
     * null.
     */
    private var binding: ChatPanelBinding? = null

    private var emojiPanelBinding: EmotionPanelBinding? = null


    override fun getLayoutId(): Int {
        return R.layout.chat_panel
    }

    private fun showPanel() {
        if (panel == null) {
            binding?.let { binding ->
                panel = PanelSwitchHelper.Builder(activity.window, contentView).addPanelChangeListener {
                    onKeyboard {
                        binding.imageOne.isSelected = false
                    }
                    // With no keyboard and no panel open, the input is closed, so the whole dialog
                    // is dismissed too.
                    onNone {
                        binding.imageOne.isSelected = false
                        dismiss()
                    }
                    // imageOne is selected only when the emotion panel is the one opened, and any
                    // other panel clears it.
                    onPanel {
                        (it as? PanelView)?.let { panelView ->
                            binding.imageOne.isSelected = panelView.id == R.id.panelEmotion
                        }
                    }
                }.logTrack(false).build()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSend -> {
                val content = binding?.etText?.text
                // Leading and trailing whitespace is trimmed before the callback runs, and this
                // handler neither clears the field nor dismisses the dialog.
                onSend.invoke(content.toString().trim().toString())
            }

            R.id.ivDelete -> {
                // A made-up Delete press and release is fed to the field, so it erases what a
                // Backspace key would, such as the character before the cursor or the selected
                // text.
                val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                binding?.etText?.onKeyDown(KeyEvent.KEYCODE_DEL, down)
                binding?.etText?.onKeyUp(KeyEvent.KEYCODE_DEL, up)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnKeyListener(this)
        val binding = ChatPanelBinding.bind(contentView)
        binding.tvCommentTip.visibility = if (showTips) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val childView = binding.panelEmotion
        // The panel's first child is bound as the emotion layout. If the container is empty, the
        // delete button and the emoji grid are left unwired.
        if (childView.childCount > 0) {
            val emotionBinding = childView[0].let { view ->
                EmotionPanelBinding.bind(view)
            }
            emotionBinding.ivDelete.setOnClickListener(this)
            emojiPanelBinding = emotionBinding
        }

        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Send shows only when the text has a character that is not whitespace: "" and "
                // " hide it, while " a" shows it.
                binding.tvSend.visibility = if (!p0.isNullOrEmpty()) {
                    if (p0.isBlank()) View.GONE
                    else View.VISIBLE
                } else {
                    View.GONE
                }
            }

        })
        binding.tvSend.setOnClickListener(this)

        emojiPanelBinding?.let {
            it.rvEmoji.apply {
                // Lays out eight emoji per row.
                layoutManager = GridLayoutManager(context, 8)
                emojiAdapter.setOnEmojiSelectedListener(object : EmojiPanelAdapter.OnEmojiSelectedListener {
                    override fun onEmojiSelected(emoji: String) {
                        val spannable = SpannableString(emoji)
                        // The emoji goes in at the selection start, so when text is selected it is
                        // inserted before that text rather than replacing it.
                        binding.etText.editableText.insert(binding.etText.selectionStart, spannable)
                    }
                })
                adapter = emojiAdapter
            }
        }
        binding.root.setOnClickListener(this::onRootClick)
        binding.etText.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // Stored before showPanel runs, because showPanel does nothing while this field is null.
        this.binding = binding
        showPanel()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release of Back is consumed here. The press of Back and every other key return
        // false and get default handling.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return false
    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    companion object Factory {
        /**
         * Builds the dialog without showing it.
         */
        fun create(
            context: Activity, showTips: Boolean, action: (String) -> Unit
        ): CommentInputDialog {
            return CommentInputDialog(context, showTips, action)
        }

        /**
         * Builds the dialog and shows it in one call.
         */
        fun show(context: Activity, showTips: Boolean, action: (String) -> Unit): Unit {
            CommentInputDialog(context, showTips, action).show()
        }
    }
}
