/*
 * Shows the friend list with a letter side index and, above it, the recent conversations. Each
 * resume asks CallRecordsViewModel for the contacts, and its LiveData feeds onContactsResponse.
 * That method stores the result in viewModel.selectedContact and rebuilds the list's adapter and
 * decorations. The letter listener later scans that same stored list, and the recent rows are
 * rebuilt whenever either of ChatManager's two LiveData emits.
 */
package com.garrovia.chat.message.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SideIndexListBinding
import bundle.Bundles
import app.callrecords.CallRecordsViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.ContactUserResponse
import com.garrovia.chat.message.contact.SideIndexLetter
import qp.ContactDivider
import qp.ContactIndexHeader
import adapter.ContactRecyclerAdapter
import contacts.ContactListAdapter
import adapter.RecentContactAdapter
import app.chat.ChatManager
import app.user.ImNotifier
import app.user.UserManager
import com.garrovia.chat.common.net.entity.ImRecentConversation

@Route(path = "/message/message_contact")
class MessageContactFragment : BaseFragment<SideIndexListBinding>() {
    // 侧边索引栏
    private var sideIndexLetter: List<String> = emptyList()
    private val contactListAdapter: ContactListAdapter = ContactListAdapter()
    private val viewModel by viewModels<CallRecordsViewModel>()

    /**
     * A failed response returns early, so the list, count and adapter from the previous success
     * stay on screen.
     */
    private fun onContactsResponse(response: ApiResponse<ContactUserResponse>) {
        if (!response.isSuccess) {
            return
        }
        viewModel.selectedContact = response.getData()
        // A null response or a null total shows 0.
        binding.secondTextView.text = "${viewModel.selectedContact?.total ?: 0}个好友"
        if (binding.recyclerView.itemDecorationCount > 0) {
            // This always removes index 0, because each removal shifts the rest down and removing
            // at i would skip every other decoration. Clearing first keeps repeated responses from
            // stacking headers and dividers.
            for (i in 0 until binding.recyclerView.itemDecorationCount) {
                binding.recyclerView.removeItemDecorationAt(0)
            }
        }
        contactListAdapter.setContacts(viewModel.selectedContact?.list)
        // The header goes in at index 0 and the divider at index 1, so they are applied in that
        // order. Both read the same list as the new adapter.
        binding.recyclerView.addItemDecoration(ContactIndexHeader(context, viewModel.selectedContact?.list), 0)
        binding.recyclerView.addItemDecoration(ContactDivider(context, viewModel.selectedContact?.list), 1)
        binding.recyclerView.adapter = ContactRecyclerAdapter(context, viewModel.selectedContact?.list)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Only a non-null empty list shows the empty image; a null list hides it.
        if (viewModel.selectedContact?.list?.isEmpty() == true) {
            binding.ivEmpty.visibility = View.VISIBLE
        } else {
            binding.ivEmpty.visibility = View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SideIndexListBinding {
        return SideIndexListBinding.inflate(layoutInflater)
    }

    private var layoutManager: LinearLayoutManager? = null

    /** The recent conversations above the friends, latest first; a row opens its chat. */
    private fun showConversations(list: List<ImRecentConversation>) {
        // An empty list hides the whole recent-conversation strip.
        binding.rvList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.rvList.adapter = RecentContactAdapter(requireContext(), list.sortedByDescending { it.timestamp }) {
            ImNotifier.sendImMessage(it.userId, it.faceUrl.orEmpty(), it.showName)
        }
    }

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // Kept in a field so the letter listener can scroll it directly.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.sideIndexLetter.setOverlayView(binding.firstTextView).setOnLetterSelectedListener(object : SideIndexLetter.OnLetterSelectedListener {
            override fun onLetterSelected(s: String?, position: Int) {
                // Finds the first contact whose indexTag starts with the same first character as
                // the chosen letter, then scrolls it to the top with offset 0. For "C", the first
                // contact tagged "C…" lands at the top. With no match, or no list yet, nothing
                // moves.
                if (viewModel.selectedContact?.list != null && viewModel.selectedContact?.list?.size ?: 0 > 0) {
                    for (index in 0 until (viewModel.selectedContact?.list?.size ?: 0)) {
                        if (TextUtils.equals(s?.substring(0, 1), viewModel.selectedContact?.list?.get(index)?.indexTag?.substring(0, 1))
                            && layoutManager != null) {
                            layoutManager?.scrollToPositionWithOffset(index, 0)
                            return
                        }
                    }
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning to the screen reloads the friends and the count.
        viewModel.getContactList()
    }

    override fun initListener() {
        // Observes with the fragment's view lifecycle.
        viewModel.contactListData.observe(viewLifecycleOwner) { response ->
            onContactsResponse(response)
        }
        // ChatManager's model tells of the whole list and of each change; both LiveData keep their
        // last value, so the rows shown are always the current account's, from UserManager.
        val recent = ChatManager.getInstance().recentContacts
        recent.refreshListData().observe(viewLifecycleOwner) { showConversations(UserManager.getInstance().getConversations()) }
        recent.updateListData().observe(viewLifecycleOwner) { showConversations(UserManager.getInstance().getConversations()) }

    }

    override fun initData() {
    }


    companion object {
        /**
         * 获取实例
         */
        @JvmStatic
        fun newInstance(): MessageContactFragment {
            val fragment = MessageContactFragment()
            // An empty argument bundle; nothing in this class reads its arguments.
            fragment.arguments = Bundles.empty()
            return fragment
        }
    }
}
