/*
 * Implements a user search screen: queries from the text field go to the view model, and the
 * returned pages fill a list that the recycler adapter reads directly. Clicking the hint text
 * starts a fresh search and saves the query. Reaching the list end asks for the next page, and
 * every searchResult state then updates the list, the load-more footer and the empty and error
 * panels. Past queries are stored under a single history key and shown as tags, which reappear
 * whenever the field is cleared.
 */
package com.garrovia.chat.home.ui.commend

import app.home.adapter.HomeListAdapter
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import binding.UserListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.clearSearchHistory
import com.garrovia.chat.common.extension.getSearchHistory
import com.garrovia.chat.common.extension.saveSearchHistory
import com.garrovia.chat.common.net.entity.HistoryBean
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import cyvania.UserSearchViewModel
import app.databinding.TagSearchBinding
import res.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.setClickListener
import app.util.KeyboardUtils2 as KeyboardUtils

@Route(path = "/home/search")
class UserSearchActivity: BaseActivity<TagSearchBinding>() {
    private val viewModel by viewModels<UserSearchViewModel>()
    /**
     * Owned by this activity but passed to HomeListAdapter, so every change here must be followed
     * by notifyDataSetChanged to show up.
     */
    private val results: MutableList<HomeListBean> = mutableListOf()
    private var adapter: HomeListAdapter? = null
    private var listBinding: UserListBinding? = null
    override fun createBinding() = TagSearchBinding.inflate(layoutInflater).apply {
        // Inflated into contentFrame during createBinding, so listBinding is set before initView
        // wires the refresh layout and recycler view.
        listBinding = UserListBinding.inflate(layoutInflater, contentFrame)
    }

    override fun initView() {
        listBinding?.refreshLayout?.setEnableRefresh(false)
        listBinding?.refreshLayout?.setEnableOverScrollDrag(false)
        listBinding?.refreshLayout?.setEnableLoadMore(true)
        listBinding?.recyclerView?.apply {
            layoutManager = SafeLinearLayoutManager(context)
            // The adapter callback reruns the current trimmed query with true, the same argument
            // used by onSearchClick and onRetryClick.
            adapter = HomeListAdapter(context, results) {
               viewModel.searchUsers(binding.etSearch.text?.trim().toString(), true)
            }.also { this@UserSearchActivity.adapter = it }
        }
        binding.run {
            leftIcon.setOnClickListener(::onBackClick)
            hintText.setOnClickListener(::onSearchClick)
            rightIcon.setOnClickListener(::onClearHistoryClick)
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Only an emptied field is handled here; typing text starts no search until the
                // hint text is clicked.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.isEmpty() == true){
                        toolbarInclude.root.visibility = View.GONE
                        rightPanel.visibility =  View.GONE
                        loadHistory()
                        results.clear()
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
            // Picking a history tag only fills the field and puts the cursor after the text; the
            // search still needs a click.
            tgvHistory.tagItemAction = { tag ->
                binding.etSearch.setText(tag)
                binding.etSearch.setSelection(tag.length)
            }
            etSearch.setDrawable(R.drawable.ic_search, 0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        binding.run {
            toolbarInclude.retryButton.setClickListener { onRetryClick(it) }
            listBinding?.refreshLayout?.setOnLoadMoreListener { onRefreshSearch(it) }
        }
        viewModel.searchResult.observeState(this@UserSearchActivity) {
            onSuccess {
                // When isRefresh is set, the new page replaces the list; otherwise it is appended,
                // so pages 1 and 2 of 20 items each give 40 rows.
                if (viewModel.isRefresh) {
                    results.clear()
                }
                results.addAll(it.list)
                adapter?.notifyDataSetChanged()
                // The keyboard is hidden only when the page has items, so an empty result leaves
                // it open for editing.
                if (it.list.isNotEmpty()) KeyboardUtils.hideKeyboard(binding.etSearch)
                updateEmptyView()
            }
            onComplete {
                // Runs after success or failure and stops the footer spinner, marking no more data
                // on the last page so load-more stops firing.
                if (viewModel.isLastPage) {
                    listBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    listBinding?.refreshLayout?.finishLoadMore()
                }
                listBinding?.refreshLayout?.finishRefresh()
            }
            // A failure shows the empty view, while an error shows the error panel with its retry
            // button.
            onFailed { _, _ -> updateEmptyView()  }
            onError { updateEmptyView(true) }
        }
    }

    override fun initData() {
        loadHistory()
    }

    private fun loadHistory() {
        // The same literal key is used by save and clear, so all three calls share one history
        // list.
        val keyWords = getSearchHistory("SEARCH_HISTORY_KEY").map { it.tagName }.toMutableList()
        if (keyWords.isNotEmpty()) {
            binding.llHistory.visibility = View.VISIBLE
            binding.tgvHistory.setTagsWithType(keyWords)
        } else {
            binding.llHistory.visibility = View.GONE
        }
    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        val text = binding.etSearch.text?.trim().toString()
        if (text.isNotEmpty()) {
            viewModel.searchUsers(text, true)
            // The query is saved only when non-empty, and the history panel is hidden while
            // results are shown.
            saveSearchHistory("SEARCH_HISTORY_KEY", HistoryBean(text))
            binding.llHistory.visibility = View.GONE
        } else {
            binding.llHistory.visibility = View.VISIBLE
        }
    }

    private fun onClearHistoryClick(view: View) {
       // Reloading after clearing finds no keywords and hides the history panel.
       clearSearchHistory("SEARCH_HISTORY_KEY")
        loadHistory()
    }

    // With no results, shows the error view or the empty view; otherwise hides both
    private fun updateEmptyView(isHasError: Boolean = false) {
        if (results.isEmpty()) {
           binding.toolbarInclude.root.visibility = if (isHasError) View.VISIBLE else View.GONE
           binding.rightPanel.visibility = if (isHasError) View.GONE else View.VISIBLE
        } else {
           binding.toolbarInclude.root.visibility = View.GONE
           binding.rightPanel.visibility = View.GONE
        }
    }

    private fun onRetryClick(view: View){
       viewModel.searchUsers(binding.etSearch.text?.trim().toString(), true)
    }

    private fun onRefreshSearch(it: RefreshLayout){
        // Passing false makes the next page append to results instead of replacing them.
        viewModel.searchUsers(binding.etSearch.text?.trim().toString(), false)
    }

}
