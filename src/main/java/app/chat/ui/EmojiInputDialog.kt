/*
 * A bottom input dialog with a text field, an emotion panel, send and audio buttons. onCreate
 * binds the views, wires the listeners and stores the binding. It then calls createPopup, which
 * needs that stored binding. The PanelSwitchHelper built there switches between keyboard and panel
 * and keeps the emoji icon's selected state in step. When neither is shown, it closes the dialog.
 * Sending hands the trimmed text to action and leaves the dialog open, while the audio button
 * calls doAudio and then dismisses.
 */
package app.chat.ui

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
import bb.BaseDialog
import com.effective.android.panel.view.panel.PanelView
import app.domain.R
import app.binding.EmojiInputBinding
import app.binding.EmotionPanelBinding
import com.effective.android.panel.PanelSwitchHelper
import chat.media.EmojiPanelAdapter

class EmojiInputDialog(
    val activity: Activity,
    val action: (String) -> Unit,
    val doAudio: () -> Unit
) : BaseDialog(activity),
    View.OnClickListener,
    DialogInterface.OnKeyListener {
    override fun getLayoutId() = R.layout.b1
    private var binding: EmojiInputBinding? = null
    private var panelBinding: EmotionPanelBinding? = null

    private var popup: PanelSwitchHelper? = null
    private fun createPopup() {
        // The guard makes repeated calls harmless, so only one helper ever exists per dialog.
        if (popup != null) return
        // This returns without building anything if onCreate has not yet stored the binding.
        val binding = binding ?: return

        popup = PanelSwitchHelper.Builder(activity.window, contentView)
            .addPanelChangeListener {
                onKeyboard {
                    binding.ivEmoji.isSelected = false
                }

                onNone {
                    binding.ivEmoji.isSelected = false
                    // Hiding the keyboard without opening a panel closes the whole dialog.
                    dismiss()
                }

                onPanel { view ->
                    if (view is PanelView) {
                        // The icon is selected only for the PanelView whose id is R.id.nf; any
                        // other PanelView clears it, and a view that is not a PanelView leaves it
                        // unchanged.
                        binding.ivEmoji.isSelected = view.id == R.id.nf
                    }
                }
            }
            .logTrack(false)
            .build()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.B9) {
            //点击退格键
            val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            // A down event followed by an up event mimics one full key press, so the field handles
            // it as a backspace typed on a keyboard would be.
            val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            binding?.etText?.onKeyDown(KeyEvent.KEYCODE_DEL, down)
            binding?.etText?.onKeyUp(KeyEvent.KEYCODE_DEL, up)
        } else if (id == R.id.Oo) {
            //点击发送
            val text = binding?.etText?.text
            // The send button does not dismiss the dialog, so the caller decides whether to close
            // it or clear the text.
            action.invoke(text.toString().trim())
        } else if (id == R.id.Q9) {
            //点击录音按钮
            doAudio()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnKeyListener(this)
        val binding = EmojiInputBinding.bind(contentView)
        // Only the first child of panelEmotion is bound as the emotion panel; with no children,
        // panelBinding stays null and the emoji grid setup below is skipped.
        if (binding.panelEmotion.childCount > 0) {
            val view = binding.panelEmotion[0]
            val bind = EmotionPanelBinding.bind(view)
            bind.ivDelete.setOnClickListener(this)
            panelBinding = bind
        }
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                //发送按钮可见性处理
                binding.tvSend.visibility = if (s.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        binding.tvSend.setOnClickListener(this)
        binding.ivAudio.setOnClickListener(this)

        panelBinding?.let {
            val rvEmoji = it.rvEmoji
            // The grid shows 8 emojis per row.
            rvEmoji.layoutManager = GridLayoutManager(rvEmoji.context, 8)
            val emojiAdapter = emojiAdapter
            emojiAdapter.setEmojiListener(object : EmojiPanelAdapter.EmojiListener {
                override fun onEmojiSelected(emoji: String) {
                    val spannableString = SpannableString(emoji)
                    // The emoji is inserted at the cursor rather than appended, so text after the
                    // cursor is kept.
                    binding.etText.editableText.insert(
                        binding.etText.selectionStart,
                        spannableString
                    )
                }

            })
            rvEmoji.adapter = emojiAdapter
        }

        binding.root.setOnClickListener {
            //点击空白区域关闭
            dismiss()
        }

        //设置EditText获取焦点
        binding.etText.isFocusable = true
        binding.etText.isFocusableInTouchMode = true
        binding.etText.requestFocus()
        // The binding is stored only after all setup because createPopup reads this field, which
        // is why this assignment must precede the call below.
        this.binding = binding

        createPopup()
    }


    /**
     * The adapter is created lazily on first use in onCreate and then reused for the dialog's
     * lifetime.
     */
    private val emojiAdapter by lazy { EmojiPanelAdapter(activity) }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release of the back key is consumed; the press and all other keys return false
        // and keep their default handling.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return false
    }
}
