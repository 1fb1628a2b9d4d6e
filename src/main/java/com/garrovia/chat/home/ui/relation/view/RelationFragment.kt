/*
 * Shows one relation list, chosen by the integer "type" argument (0, 1 or 2), in a refreshable
 * recycler that pages data through FriendsFollowFansViewModel. The adapter renders the view
 * model's followFans list directly, so handlers change that list in place and then notify the
 * adapter. For type 1 the empty state hosts a recommendation list; other types show title and
 * description tips. Follow changes come from the view model's followedLiveData and from a
 * LiveEventBus key posted when a user detail page changes follow state.
 */
package com.garrovia.chat.home.ui.relation.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.net.entity.FollowStatusChangeBean
import com.garrovia.chat.common.view.SafeLinearLayoutManager
import common.R
import app.databinding.RecyclerListBinding
import databinding.RefreshBinding
import databinding.TipsBinding
import friends.FriendsFollowFansAdapter
import recommend.RecommendAdapter
import app.route.Router
import app.friends.FriendsFollowFansViewModel

class RelationFragment : BaseFragment<RecyclerListBinding>() {

    /**
     * Bound only for type 1 in initView; until then the recommend adapter cannot be attached.
     */
    private var refreshBinding: RefreshBinding? = null
    /**
     * Bound only for types other than 1.
     */
    private var tipsBinding: TipsBinding? = null
    private var listAdapter: FriendsFollowFansAdapter? = null

    private var recommendAdapter: RecommendAdapter? = null

    private val viewModel by viewModels<FriendsFollowFansViewModel>()
    /**
     * Uid of the row whose follow button was tapped last; while empty, clearTargetFollow does
     * nothing.
     */
    private var selectedUid: String = ""

    /**
     * Read once from the bundle written by newInstance; falls back to 0 when there are no
     * arguments.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("type") ?: 0
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateFollowInList(bean: FollowStatusChangeBean) {
        // Type 2 keeps its rows and flips the flag, while types 0 and 1 drop or refetch rows; any
        // other type ignores the change.
        when (type) {
            2 -> {
                // A uid that is not in the list changes nothing, but the list is still redrawn.
                viewModel.followFans.find { it.uid == bean.uid }
                    ?.let { it.isFollowed = bean.isFollowed }
                listAdapter?.notifyDataSetChanged()
            }

            0, 1 -> {
                handleFollowChange(bean)
            }
        }
    }

    /**
     * Runs when followedLiveData emits false and sets every row matching selectedUid back to
     * isFollowed 0.
     */
    private fun clearTargetFollow() {
        if (selectedUid.isNotEmpty()) {
            viewModel.followFans.run {
                for (bean in this) {
                    if (bean.uid == selectedUid) {
                        bean.isFollowed = 0
                    }
                }
            }
            listAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleFollowChange(bean: FollowStatusChangeBean) {
        // An unfollow removes every row with that uid; e.g. three rows with one match leave two,
        // and a refetch happens only once none are left.
        if (bean.isFollowed == 0) {
            if (viewModel.followFans.isNotEmpty()) {
                viewModel.followFans.removeAll { it.uid == bean.uid }
                listAdapter?.notifyDataSetChanged()
                if (viewModel.followFans.isEmpty()) {
                    // Reloads the first page so the empty state or fresh rows can show.
                    initData()
                }
            }
        } else {
            // Any nonzero isFollowed refetches the first page instead of inserting a row, since
            // the bean holds only uid and flag.
            loadList(true)
        }
    }

    private fun updateEmptyText() {
        tipsBinding?.run {
            when (type) {
                0 -> {
                    tvTitle.text = getString(R.string.empty_friends_title)
                    tvDesc.text = getString(R.string.empty_friends_desc)
                }

                1 -> {
                    tvTitle.text = getString(R.string.empty_follow_title)
                    tvDesc.text = getString(R.string.empty_follow_desc)
                }

                2 -> {
                    tvTitle.text = "你还没有被粉丝关注哦"
                    tvDesc.text = getString(R.string.empty_fans_desc)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        //列表
        binding.refreshLayout.run {
            setOnReload { loadList(true) }
            setOnLoadMore { loadList(false) }
            observeList(
                this@RelationFragment,
                viewModel.followFansLiveData,
                viewModel.followFans
            ) {
                listAdapter?.notifyDataSetChanged()
                // Type 1 shows the inner refresh layout only while rows exist, leaving room for
                // the recommend empty view.
                if (type == 1) {
                    content.refreshLayout.isVisible =
                        viewModel.followFans.isNotEmpty()
                }
                if (type == 0) {
                    binding.tvTips.isVisible = true
                }
            }
        }

        viewModel.followedLiveData.observe(this) {
            if (!it) {
                clearTargetFollow()
            }
        }
        viewModel.recommendLiveData.observeState(this) {
            onSuccess {
                // The first success builds the adapter over viewModel.recommendUsers; later
                // successes only redraw, because the adapter reads that same list.
                if (this@RelationFragment.recommendAdapter == null) {
                    this@RelationFragment.recommendAdapter = RecommendAdapter(viewModel.recommendUsers)
                    refreshBinding?.let {
                        it.rvRecommend.adapter = this@RelationFragment.recommendAdapter
                        it.rvRecommend.layoutManager =
                            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    }
                } else {
                    this@RelationFragment.recommendAdapter?.notifyDataSetChanged()
                }
                if (viewModel.recommendUsers.isNotEmpty()) {
                    // Recommendations replace the inner refresh layout once any exist.
                    binding.refreshLayout.content.refreshLayout.isVisible = false
                }
            }
            // Stops the empty view's pull-to-refresh spinner so it does not spin forever after a
            // failed request.
            onError { refreshBinding?.refreshLayout?.finishRefresh() }
        }

        LiveEventBus.get<FollowStatusChangeBean>(
            "USER_DETAIL_PAGE_FOLLOW_CHANGED"
        ).observe(this) { bean ->
            if (recommendAdapter != null && viewModel.followFans.isEmpty()) {
                val position = viewModel.recommendUsers.indexOfFirst { it.userId == bean.uid }
                // indexOfFirst gives -1 when the user is not among the recommendations.
                if (position != -1) {
                    recommendAdapter?.notifyItemChanged(position, 1)
                }
            } else {
                updateFollowInList(bean)
            }
        }
    }

    override fun initView() {
        binding.refreshLayout.run {
            rv.run {
                layoutManager = SafeLinearLayoutManager(context)
                val adapter = FriendsFollowFansAdapter(
                    context,
                    type,
                    viewModel.followFans,
                    {
                        //点击
                        Router.navigateWithString("/home/userDetail", it.uid)
                    },
                    {
                        // 关注
                        selectedUid = it.uid
                        // selectedUid is stored before the request so clearTargetFollow can revert
                        // this row.
                        viewModel.followUser(it.uid, true)
                    }
                )
                listAdapter = adapter
                this.adapter = adapter
            }
            //空状态
            if (type == 1) {
                refreshBinding = RefreshBinding.bind(
                    setEmptyLayout(R.layout.layout_empty_recommend)
                )
                refreshBinding?.refreshLayout?.run {
                    // Pulling the empty recommend view reloads the first page of the list.
                    setOnRefreshListener { initData() }
                }
            } else {
                tipsBinding = TipsBinding.bind(
                    setEmptyLayout(R.layout.layout_empty_tips)
                )
            }
            // Needs tipsBinding bound just above; for type 1 it is null, so no text is set.
            updateEmptyText()
        }
    }

    private fun loadList(isRefresh: Boolean) {
        // Maps type to the view model's request code: 0 sends 3, 1 sends 1, 2 sends 2; any other
        // type loads nothing.
        when (type) {
            0 -> {
                viewModel.loadFriendFollowFans(isRefresh, 3)
            }

            1 -> {
                viewModel.loadFriendFollowFans(isRefresh, 1)
            }

            2 -> {
                viewModel.loadFriendFollowFans(isRefresh, 2)
            }
        }
    }

    override fun initData() {
        loadList(isRefresh = true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerListBinding.inflate(inflater, container, false)

    companion object {

        @JvmStatic
        fun newInstance(type: Int): RelationFragment {
            // The type travels in the arguments bundle, so it is available to the lazy type
            // property whenever the fragment is created.
            return RelationFragment().also {
                it.arguments = bundleOf(
                    "type" to type
                )
            }
        }
    }
}
