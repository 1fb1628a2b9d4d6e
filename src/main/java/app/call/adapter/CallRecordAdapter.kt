/*
 * Binds a fixed list of call records into RecyclerView rows. Each row shows the caller's avatar
 * and nickname with optional decoration, a tip line, icons chosen from the record's type and
 * subtype, and a star rating with a text label. Taps go three ways: the avatar opens a user-detail
 * route with the record's uid, the content area forwards to onItemClick for some tips only, and
 * the frame reaches onCall only through UserManager's runIfNotRestricted. Rows read the list by
 * position on every bind, so the list must not change unless the adapter is notified.
 */
package app.call.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.CommentItemBinding
import app.route.Router
import app.ui.setClickListener
import app.user.UserManager
import com.garrovia.chat.common.extension.setNickname
import com.garrovia.chat.common.extension.setAvatar
import com.garrovia.chat.common.net.entity.CallRecordsResponse

class CallRecordAdapter(
    private val context: Context,
    private val data: List<CallRecordsResponse>,
    val onItemClick: (CallRecordsResponse) -> Unit = {},
    val onCall: (CallRecordsResponse) -> Unit = {}
) : RecyclerView.Adapter<CallRecordAdapter.CallRecordHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallRecordHolder {
        return CallRecordHolder(CommentItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: CallRecordHolder, position: Int) {
        val item = data[position]
        val decoration = item.decoration
        // When decoration is null, a null avatar frame and a null nickname colour are passed to
        // the extensions.
        holder.binding.portraitView.setAvatar(item.avatar, decoration?.avatarFrame)
        holder.binding.tvNickName.setNickname(item.nickname, decoration?.colorNickname)
        holder.binding.titleView.setText(item.tip)
        val type = item.type
        // Types 1 and 2 use the same subtype icons and differ only in the badge drawable.
        if (type == 1) {
            when (item.subtype) {
                1 -> holder.binding.imageView.setImageResource(R.drawable.ic_call_subtype_primary)
                2 -> holder.binding.imageView.setImageResource(R.drawable.ic_call_subtype_secondary)
            }
            holder.binding.badgeImage.setImageResource(R.drawable.ic_call_type_primary)
        } else if (type == 2) {
            when (item.subtype) {
                1 -> holder.binding.imageView.setImageResource(R.drawable.ic_call_subtype_primary)
                2 -> holder.binding.imageView.setImageResource(R.drawable.ic_call_subtype_secondary)
            }
            holder.binding.badgeImage.setImageResource(R.drawable.ic_call_type_secondary)
        }
        // A tipRed of 1 picks the red colour and every other value picks the normal one, so a
        // recycled row never keeps the colour from its last bind.
        if (item.tipRed == 1) {
            holder.binding.titleView.setTextColor(context.getColor(R.color.call_tip_red))
        } else {
            holder.binding.titleView.setTextColor(context.getColor(R.color.call_tip_normal))
        }
        // Listeners are set again on each bind so they capture this position's item and not one
        // from an earlier bind.
        bindClickListeners(item, holder)
        // A score of 0 hides the bar, and ratingDetailText returns an empty label for 0, so
        // nothing about the rating shows.
        holder.binding.rbComment.isVisible = item.score != 0
        holder.binding.rbComment.rating = item.score.toFloat()
        holder.binding.detailView.text = ratingDetailText(item.score)
    }

    // Wires the three tap targets of a row to the private handlers below, passing this adapter so
    // the handlers can reach its callbacks.
    fun bindClickListeners(item: CallRecordsResponse, holder: CallRecordHolder) {
        holder.binding.portraitView.setClickListener { openUserDetail(item, it) }
        holder.binding.contentLayout.setClickListener { onCallTipClick(item, this, it) }
        holder.binding.frameLayout.setClickListener { dispatchCall(this, item, it) }
    }

    private fun onCallTipClick(item: CallRecordsResponse, adapter: CallRecordAdapter, view: View) {
        val tip = item.tip
        // Only outgoing or incoming call entries react to a tap
        if (tip.contains("呼出") || tip.contains("呼入")) {
            adapter.onItemClick(item)
        }
    }

    private fun openUserDetail(item: CallRecordsResponse, view: View) {
        // Sends the record's uid as the string argument of the user-detail route.
        Router.navigateWithString("/home/userDetail", item.uid)
    }

    private fun dispatchCall(adapter: CallRecordAdapter, item: CallRecordsResponse, view: View) {
        // onCall runs only if runIfNotRestricted chooses to invoke the block.
        UserManager.getInstance().runIfNotRestricted { adapter.onCall(item) }
    }

    // Maps scores 1 to 5 onto fixed labels; for example, 3 gives "一般般", while 0, negative values
    // and anything above 5 give an empty string.
    fun ratingDetailText(score: Int): String {
        return when (score) {
            1 -> "很不满意"
            2 -> "不太满意"
            3 -> "一般般"
            4 -> "还不错"
            5 -> "超级满意"
            else -> ""
        }
    }

    inner class CallRecordHolder(
        val binding: CommentItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
