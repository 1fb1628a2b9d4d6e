/*
 * Shows a card message by showing the right-hand group for the user's own messages and the
 * left-hand group for others, then filling that side's title from the custom payload. It opts out
 * of the base bubble by returning 0 for both padding and background. binding is lateinit, so
 * findViews must run before bind.
 */
package app.chat.holder

import android.view.View
import androidx.core.view.isVisible
import app.chat.R
import app.databinding.MessageBinding
import com.garrovia.chat.common.net.entity.ImMessageInfo

/**
 * 卡片类型
 */
class CustomCardHolder(view: View) : BaseMessageHolder(view) {


    lateinit var binding: MessageBinding


    override fun findViews() {
        binding = MessageBinding.bind(viewImpl)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_message_custom_card
    }

    override fun bind(info: ImMessageInfo?, position: Int) {

        // A null info leaves both groups exactly as they were.
        info?.let {
            if (it.isSelf) {

                binding.groupRight.isVisible = true
                binding.groupLeft.isVisible = false

                // A missing payload or title sets the text to null, which clears it.
                binding.titleRight.text = info.customBean?.title

            } else {
                binding.groupRight.isVisible = false
                binding.groupLeft.isVisible = true

                binding.titleLeft.text = info.customBean?.title
            }
        }


    }

    override fun getContentPadding(): Int {
        return 0
    }

    override fun getBubbleBackground(isSelf: Boolean): Int {
        return 0
    }


}
