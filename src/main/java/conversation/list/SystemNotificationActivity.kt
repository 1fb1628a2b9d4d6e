/*
 * Pages the C2C history with the system user through the Tencent IM message manager, PAGE_SIZE
 * messages at a time, with oldest as the cursor. The loading and hasMore flags stop a second
 * request while one is running or after the history runs out. Each page is reversed, converted to
 * ImMessageInfo and inserted at the front of messages, the list handed to SystemMessageAdapter,
 * and the adapter is then told about the change. initData loads the first page and marks the
 * conversation read.
 */
package conversation.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageInfoConverter
import app.chat.binding.RecyclerPageBinding
import app.route.Router
import app.user.RouterManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.ImBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * The system notices: the IM conversation with the system account (extra INFO_KEY, an ImBean),
 * oldest at the top. Scrolling to the top loads older notices; a notice's button follows its
 * router.
 */
@Route(path = "/sys/notification")
class SystemNotificationActivity : BaseActivity<RecyclerPageBinding>() {

    private val messages = mutableListOf<ImMessageInfo>()
    private var adapter: SystemMessageAdapter? = null
    private var userId: String? = null
    /** The oldest message loaded so far, where the next page of older ones starts. */
    private var oldest: V2TIMMessage? = null
    /**
     * Set while a history request is in flight. It is cleared on both success and error, so
     * scrolling up again can retry a failed page.
     */
    private var loading = false
    /**
     * Turns false once a page comes back shorter than PAGE_SIZE. For example, 12 messages means no
     * older ones remain, and loadOlder stops asking.
     */
    private var hasMore = true

    override fun createBinding(): RecyclerPageBinding = RecyclerPageBinding.inflate(layoutInflater)

    override fun initView() {
        val bean = intent.getParcelableExtra<ImBean>(Router.infoKey)
        userId = bean?.userId
        binding.titleBar.setTitle(bean?.nickName ?: "系统通知")
        binding.titleBar.setIvBackClick { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SystemMessageAdapter(this, messages) { message ->
            message.customBean?.router?.takeIf { it.isNotEmpty() }?.let { RouterManager.navigate(it) }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A negative dy is an upward scroll. Combined with the list being at its top, it
                // asks for the older page.
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) loadOlder()
            }
        })
    }

    override fun initData() {
        loadOlder()
        // No callback is passed, so the result of marking the conversation read is not observed.
        userId?.let { V2TIMManager.getMessageManager().markC2CMessageAsRead(it, null) }
    }

    /** Loads the page of notices before the oldest one shown and puts it on top. */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadOlder() {
        // Without a user id from the extra, nothing is loaded.
        val uid = userId ?: return
        if (loading || !hasMore) return
        loading = true
        val option = V2TIMMessageListGetOption().apply {
            userID = uid
            count = PAGE_SIZE
            // This is null on the first call, so the newest page is fetched.
            lastMsg = oldest
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>?) {
                loading = false
                val page = t.orEmpty()
                hasMore = page.size >= PAGE_SIZE
                // The last element of a newest-first page is its oldest message, which becomes the
                // cursor for the next call.
                if (page.isNotEmpty()) oldest = page.last()
                // The page comes newest first; the list shows oldest first.
                val older = page.reversed().mapNotNull { MessageInfoConverter.convertTIMMessage2MessageInfo(it) }
                // Checked before inserting, to tell the first page apart from later ones.
                val first = messages.isEmpty()
                // older can be shorter than the page, because messages that fail to convert are
                // dropped. hasMore still counts the raw page.
                messages.addAll(0, older)
                if (first) {
                    // The first page refreshes the adapter and scrolls to the bottom, where the
                    // newest notice is.
                    adapter?.onViewNeedRefresh(4, 0)
                    adapter?.scrollToBottom()
                } else if (older.isNotEmpty()) {
                    // Later pages report only their older.size new rows, and an empty page skips
                    // the refresh.
                    adapter?.onViewNeedRefresh(0, older.size)
                }
            }

            override fun onError(code: Int, desc: String?) {
                loading = false
            }
        })
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
