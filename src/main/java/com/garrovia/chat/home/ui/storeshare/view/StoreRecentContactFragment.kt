/*
 * Lists the user's recent conversations and uses a tapped one as the recipient of the store item
 * being sent. The item is a StoreSendBean read from the host activity's intent. Tapping a contact
 * fills its recipient fields and opens StoreSendDialog. When the dialog's callback fires, a
 * success flag is posted on the event bus and the host activity closes.
 */
package com.garrovia.chat.home.ui.storeshare.view

import adapter.RecentContactAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.dialog.StoreSendDialog
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.StoreSendBean
import databinding.StoreRecentContactBinding
import app.user.UserManager

class StoreRecentContactFragment : BaseFragment<StoreRecentContactBinding>() {
    private var adapter: RecentContactAdapter? = null
    /**
     * Read once, on first access, from the host activity's "INFO_KEY" extra; it stays null when
     * there is no activity or no extra.
     */
    private val sendBean by lazy {
        activity?.intent?.getParcelableExtra<StoreSendBean>("INFO_KEY")
    }

    companion object {
        @JvmStatic
        fun create(): StoreRecentContactFragment {
            return StoreRecentContactFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StoreRecentContactBinding {
        return StoreRecentContactBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val list = mutableListOf<ImRecentConversation>()
        list.clear()
        // Only conversations whose user id is longer than five characters are listed
        list.addAll(UserManager.getInstance().getNewConversations().filter { it.userId.length > 5 })

        val recyclerView = binding.rvContact
        adapter = RecentContactAdapter(recyclerView.context, list) {
            // The same bean is changed in place, so tapping another contact overwrites the
            // previous recipient.
            sendBean?.toUserId = it.userId
            sendBean?.toUserName = it.showName
            sendBean?.toUserAvatar = it.faceUrl
            // The dialog's callback posts true on "STORE_SEND_SUCCESS" before finishing the
            // activity.
            StoreSendDialog.show(recyclerView.context, sendBean) { _ ->
                LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
                activity?.finish()
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // Visibility is chosen once here, because the list is built only in initView.
        if (list.isEmpty()){
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvContact.visibility = View.GONE
        }else{
            binding.tvEmpty.visibility = View.GONE
            binding.rvContact.visibility = View.VISIBLE
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

}
