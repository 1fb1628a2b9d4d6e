/*
 * Renders system notification messages from a list the adapter reads but never changes. The caller
 * updates that list and then reports the change through onViewNeedRefresh, which turns a status
 * code into notify calls. A row shows its timestamp when it is among the first two or when its
 * msgTime is at least 120 past the previous message's. Only messages with a customBean of type 1
 * get title, content, image and button, chosen by styleType. Link texts in the content become
 * clickable spans, and the button hands the row's message to onItemClick.
 */
package conversation.list

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSystemMessageBinding
import app.image.ImageLoader
import app.span.ServiceClickableSpan
import app.ui.setClickListener
import app.util.formatMessageTime
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.home.ui.home.widget.LoadMoreRecyclerView

/**
 * 系统消息  适配器
 */
class SystemMessageAdapter(
    private val context: Context,
    private val messages: List<ImMessageInfo>,
    val onItemClick: (ImMessageInfo) -> Unit = {},
) : RecyclerView.Adapter<SystemMessageAdapter.MessageViewHolder>() {


    // Set in onAttachedToRecyclerView by a cast, so the adapter must be attached to a
    // LoadMoreRecyclerView.
    private var rv: LoadMoreRecyclerView? = null
    inner class MessageViewHolder(
         val binding: ItemSystemMessageBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ItemSystemMessageBinding.inflate(LayoutInflater.from(context), parent, false)
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        if (position >= messages.size || position<0) return
        val message = messages[position]
        // Messages without a customBean return before the time, content or click listener are set.
        val customIntention = message.customBean ?: return
        if (position > 1) {
            val preMessage = getMessage(position-1) //取上一条消息记录
            // For example, a previous msgTime of 1000 and this one at 1119 gives 119, so the time
            // is hidden; 1120 would show it.
            val showTime = message.msgTime - preMessage.msgTime >= 120
            if (showTime) {
                holder.binding.tvTime.visibility = View.VISIBLE
                holder.binding.tvTime.text = message.msgTime.formatMessageTime() //时间
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
        } else { //前两条始终显示时间
            holder.binding.tvTime.visibility = View.VISIBLE
            holder.binding.tvTime.text = message.msgTime.formatMessageTime()
        }
        // Only type 1 fills title and content; other types set nothing here apart from the time
        // and the button listener.
        when (customIntention.type) {
            1 -> {
                holder.binding.tvTitle.text = customIntention.title //标题
                holder.binding.tvButton.text = customIntention.buttonText  //按钮文本
                val markType = customIntention.styleType

                // styleType 1 is text only, 2 adds the button, 3 adds the image and 4 adds both;
                // any other value falls back to text only.
                when (markType) {
                    1 -> {
                        holder.binding.layoutButton.visibility = View.GONE
                        holder.binding.ivImage.visibility = View.GONE
                        bindContent(holder, customIntention)
                    }
                    2 -> {
                        bindContent(holder, customIntention)
                        holder.binding.layoutButton.visibility = View.VISIBLE
                        holder.binding.ivImage.visibility = View.GONE
                    }
                    3 -> {
                        bindContent(holder, customIntention)
                        // bindImage still hides the image view when the bean has no image, so
                        // styles 3 and 4 can show text alone.
                        bindImage(customIntention, holder)
                        holder.binding.layoutButton.visibility = View.GONE
                    }

                    4 -> {
                        bindContent(holder, customIntention)
                        bindImage(customIntention, holder)
                        holder.binding.layoutButton.visibility = View.VISIBLE
                    }
                    else -> {
                        bindContent(holder, customIntention)
                        holder.binding.ivImage.visibility = View.GONE
                        holder.binding.layoutButton.visibility = View.GONE
                    }
                }

            }
            else ->{}
        }
        // The listener is set on every bound row and captures that row's message.
        holder.binding.layoutButton.setClickListener { view ->
            onItemClick(message)
        }
    }

    fun bindImage(customSystemBean: CustomBean, holder: MessageViewHolder) {
        if (customSystemBean.image.isNullOrEmpty()) {
            holder.binding.ivImage.visibility = View.GONE
        } else {
            holder.binding.ivImage.visibility = View.VISIBLE
            //图片处理
            ImageLoader.load(holder.binding.ivImage, customSystemBean.image)
        }
    }

    private fun bindContent(
        holder: MessageViewHolder,
        customIntention: CustomBean,
    ) {
        // Without routers the content is shown as plain text; otherwise a span is added for each
        // router whose text occurs in the content.
        val router = customIntention.routers

        if (router.isNullOrEmpty()) {
            holder.binding.tvContent.text = customIntention.content
        } else {
            val stringBuilder=SpannableStringBuilder(customIntention.content)
            router.forEach { linkBean ->
                linkBean.text?.let {
                    val hasSplit = customIntention.content.contains(it)
                    if (hasSplit) {
                        val colorBeginIndex=
                            customIntention.content.indexOf(it)
                        val colorEndIndex=colorBeginIndex+it.length
                        stringBuilder.setSpan(
                            ServiceClickableSpan(linkBean.router), colorBeginIndex, colorEndIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                    }
                }

            }

            // LinkMovementMethod is what lets the clickable spans receive taps.
            holder.binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            holder.binding.tvContent.text = stringBuilder

        }
    }



    override fun getItemCount(): Int = messages.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rv = recyclerView as LoadMoreRecyclerView
        // Keeps up to five off-screen holders bound, so nearby rows reappear without rebinding.
        rv?.setItemViewCacheSize(5)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onViewNeedRefresh(loadMoreStatus: Int, position: Int) {
        // Status 0 reports rows prepended at the top, 2 reports rows appended and scrolls to the
        // end, 4 redraws everything, and 5 removes one row and then redraws everything.
        when (loadMoreStatus) {
            0 -> {
                // Here position is a count of rows: for example, 10 older messages prepended give
                // inserts at positions 0 to 9, and a count of 0 only rebinds the first row.
                if (position == 0) {
                    notifyItemChanged(0)
                } else {
                    notifyItemRangeInserted(0, position)
                }
            }
            2 -> {
                notifyItemRangeInserted(messages.size, position)
               scrollToBottom()
            }
            4 -> {
                notifyDataSetChanged()
            }
            5 -> {
                notifyItemRemoved(position)
                notifyDataSetChanged()

            }
        }
    }

    fun getMessage(position: Int): ImMessageInfo {
        // There is no bounds check; onBindViewHolder calls this only with position minus one when
        // position is above 1.
        return messages[position]
    }

    fun scrollToBottom() {
        // Does nothing until the adapter has been attached, because rv is null before then.
        rv?.scrollToEnd()
    }

}
