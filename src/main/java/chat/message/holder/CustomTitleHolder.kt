/*
 * Shows a custom title message on one of two sides. Your own messages fill textSelf in the right
 * group, and others' messages fill textOther in the left group. The other group is always hidden,
 * so a recycled view never shows both sides. bindViews must run before bindMessage because binding
 * is lateinit.
 */
package chat.message.holder

import android.view.View
import app.binding.MessageBinding
import chat.message.R
import com.garrovia.chat.common.net.entity.ImMessageInfo

/**
 * 自定义标题消息：自己发送的显示在右侧，对方发送的显示在左侧。
 */
class CustomTitleHolder(view: View) : CustomMessageHolderBase(view) {
    lateinit var binding: MessageBinding

    override fun getLayoutId(): Int = R.layout.message

    override fun getPaddingType(): Int = 0

    override fun getBubbleType(isSelf: Boolean): Int = 0

    override fun bindViews() {
        binding = MessageBinding.bind(viewImpl)
    }

    override fun bindMessage(temp: ImMessageInfo?, position: Int) {
        if (temp == null) {
            return
        }
        if (temp.isSelf) {
            binding.groupRight.visibility = View.VISIBLE
            binding.groupLeft.visibility = View.GONE
            binding.textSelf.text = temp.customBean?.title
        } else {
            binding.groupRight.visibility = View.GONE
            binding.groupLeft.visibility = View.VISIBLE
            binding.textOther.text = temp.customBean?.title
        }
    }
}
