/*
 * Shows a paged, pull-to-refresh list of call records fetched through CallRecordsViewModel, and
 * lets the user open a record's room or call that person again. initView builds the adapter over
 * the fragment's own records list, and initListener wires the refresh gestures and observes the
 * view model's result state. Every load (on resume, pull to refresh, load more, reload tap,
 * search) goes through loadCallRecords with a first-page flag. Results are merged into the shared
 * records list, and updateEmptyState then shows the list, an empty prompt or a network-error view.
 */
package com.garrovia.chat.message.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.CallRecordsResponse
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import app.call.adapter.CallRecordAdapter
import app.binding2.RefreshListBinding
import app.user.AppDialogs
import app.user.CallManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.route.Router
import app.ui.setClickListener
import app.callrecords.CallRecordsViewModel

class CallRecordsFragment : BaseFragment<RefreshListBinding>() {

    /**
     * Owned by the fragment and handed to the adapter by reference, so changing it here changes
     * what the adapter shows.
     */
    private val records = mutableListOf<CallRecordsResponse>()
    private var adapter: CallRecordAdapter? = null
    private var selectedResponse: CallRecordsResponse? = null
    private val viewModel by viewModels<CallRecordsViewModel>()
    private var hasSearchKeyword = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = RefreshListBinding.inflate(inflater)

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        viewModel.callRecordsData.observeState(this) {
            onSuccess {
                if (viewModel.refreshing) {
                    // A first-page load replaces the list, and a later page is appended, so pull
                    // to refresh never leaves stale rows behind.
                    records.clear()
                }
                records.addAll(it.list)
                // The adapter holds this same list instance, so a full refresh is enough to show
                // the merged rows.
                adapter?.notifyDataSetChanged()
                updateEmptyState(false)
            }
            onComplete {
                if (viewModel.isLastPage) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                binding.refreshLayout.finishRefresh() // 最后失败也要关闭刷新动画
            }
            // A failed response counts as empty, not as a network error, so with no rows the empty
            // prompt is shown rather than the reload view.
            onFailed { _, _ ->
                updateEmptyState(false)
            }
            onError {
                updateEmptyState(true)
            }
        }
        //重新加载按钮
        binding.includedBinding.imageView.setClickListener {
            onReloadClick(it)
        }
        //好友页面
        binding.button.setClickListener {
            openContactList(it)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        //关闭加载功能
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.layoutManager = SafeLinearLayoutManager(binding.recyclerView.context)
        adapter = CallRecordAdapter(binding.recyclerView.context, records,
            { call ->
                Router.navigateWithString("/message/comment", call.roomId)
            }) {
            // The tapped record is kept in selectedResponse before the call attempt starts.
            selectedResponse = it
            CallManager.instance.checkCallAvailableAndCall(
                activity, it.type == 2, it.uid, it.nickname, it.avatar, TTCallSourceType.callListView,
                frontPage = BuyDiamondDialogFrontPage.CALL_RECORDS_GO.frontPage, extraData = ""
            )
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the fragment resumes, so returning from a call
        // shows fresh records.
        viewModel.loadCallRecords(true, getSearchKeyword())
    }

    fun search(keyword: String? = null){
        // A null or empty keyword counts as no search.
        this.hasSearchKeyword = keyword.isNullOrEmpty() == false
        viewModel.loadCallRecords(true, keyword)
    }

    private fun getSearchKeyword(): String? = if(hasSearchKeyword) "score" else null

    /**
     * Rows always win, and with no rows the flag chooses between the reload view and the empty
     * prompt.
     */
    private fun updateEmptyState(isNetWorkError: Boolean = false) {
        //如果有数据,就不显示好友界面
        if (!records.isNullOrEmpty()) {
            binding.listLayout.visibility = View.GONE
            binding.includedBinding.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            if (isNetWorkError) {
                binding.includedBinding.root.visibility = View.VISIBLE
                binding.listLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.listLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.includedBinding.root.visibility = View.GONE
            }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.loadCallRecords(true, getSearchKeyword())
    }

    private fun onLoadMore(it: RefreshLayout) {
        viewModel.loadCallRecords(false, getSearchKeyword())
    }

    private fun onReloadClick(view: View) {
        viewModel.loadCallRecords(true, getSearchKeyword())
    }

    private fun openContactList(view: View) {
        // Posts on this event bus channel, and whichever observer listens for it switches to the
        // contact list.
        LiveEventBus.get<Any>("IM_SHOW_CONTACT_LIST_PAGE").post(0)
    }

    fun showMessage(message: String?) {
        activity?.let {
            AppDialogs.showCompletedVerifyDialog(it, message)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CallRecordsFragment()
    }
}
