/*
 * Fills the user detail page from the UserDetailViewModel shared with the host activity.
 * initListener observes the view model's user state, and on each success it rebuilds the page from
 * the received bean: tags, wording for self or others, the feed picture grid, the score block, the
 * signature and the footprints. Each section either shows its content or hides it and shows a hint
 * instead. The view model's tag list is shared state, so it is cleared first on every emission.
 * newInstance puts the uid into the fragment's arguments under "uid".
 */
package com.garrovia.chat.home.ui.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.garrovia.chat.common.base.BaseFragment
import app.databinding.UserDetailBinding
import feed3.FeedPicAdapter
import viewmodel.UserDetailViewModel

/**
 * ## 用户详情
 */
class UserDetailFragment : BaseFragment<UserDetailBinding>() {

    /**
     * Scoped to the activity, so this fragment sees the same user state and tag list as the
     * activity and any sibling fragments.
     */
    private val viewModel: UserDetailViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserDetailBinding {
        return UserDetailBinding.inflate(inflater, container, false)
    }

    override fun initView() {}

    override fun initListener() {
        viewModel.userState().observeState(this) {
            onSuccess { userInfoBean ->
                binding.apply {
                    // Cleared before addAll so a repeated success emission replaces the tags
                    // instead of appending duplicates.
                    viewModel.tags().clear()

                    // 性别
                    val isMale = userInfoBean.isMale

                    // 标签
                    viewModel.tags().addAll(userInfoBean.baseinfo.map { it.info })
                    // An empty baseinfo list hides the tag view rather than showing it empty.
                    if (viewModel.tags().isNotEmpty()) {
                        userTags.setTags(viewModel.tags())
                        userTags.visibility = (View.VISIBLE)
                    } else {
                        userTags.visibility = (View.GONE)
                    }

                    // 朋友圈
                    if (viewModel.isSelf()) {
                        // isSelf only switches the labels and empty-state hints between first
                        // person and "Ta" wording; the data shown is the same.
                        ageText.text = "我的朋友圈"
                        detailText2.text = "我的评分"
                        detailText6.text = "我的足迹"
                        tvUserFeedHint.text = "朋友圈暂无内容,快快去发布吧"
                        tvUserWalkHint.text = "暂未设置足迹，快快设置寻找共同足迹的有缘人"
                    } else {
                        ageText.text = "Ta的朋友圈"
                        detailText2.text = "Ta的评分"
                        detailText6.text = "Ta的足迹"
                        tvUserFeedHint.text = "该用户朋友圈暂无内容"
                        tvUserWalkHint.text = "该用户暂无足迹"
                    }

                    // 朋友圈数据
                    val feedPicList = userInfoBean.feedPicList
                    if (feedPicList.isNotEmpty()) {
                        // The grid has 10 columns. Positions 0 to 2 take 3 spans each (9), and
                        // position 3 takes 1 span, which fills the first row to 10. From position
                        // 4 on, items take 3 spans, so three fit per row and the tenth span stays
                        // empty.
                        val gridLayoutManager = GridLayoutManager(context, 10).apply {
                            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int {
                                    return if (position == 3) {
                                        1
                                    } else {
                                        3
                                    }
                                }
                            }
                        }
                        rvUserFeed.layoutManager = gridLayoutManager
                        // A new adapter is created on each emission, bound to the activity and the
                        // user's uid, and receives the picture list.
                        rvUserFeed.adapter = FeedPicAdapter(
                            activity,
                            userInfoBean.uid
                        ).apply {
                            setPics(feedPicList)
                        }
                        rvUserFeed.adapter?.notifyDataSetChanged()
                        rvUserFeed.visibility = (View.VISIBLE)
                        tvUserFeedHint.visibility = (View.GONE)
                    } else {
                        rvUserFeed.visibility = (View.GONE)
                        tvUserFeedHint.visibility = (View.VISIBLE)
                    }

                    // 评分
                    if (userInfoBean.emceeType != 0) {
                        // 星级
                        ratingBar.rating = userInfoBean.scoreInfo.score.toFloat()
                        countText.text = userInfoBean.scoreInfo.score.toString()
                        cityText.text = userInfoBean.scoreInfo.goodScoreNum.toString() + "人通话后给了好评"
                        flScoreTitle.visibility = (View.VISIBLE)

                        // 评分人数超过 10 时显示评分内容
                        if (userInfoBean.scoreInfo.scoreNum > 10) {
                            llScoreContent.visibility = (View.VISIBLE)
                            tvScoreContentHint.visibility = (View.GONE)
                        } else {
                            llScoreContent.visibility = (View.GONE)
                            tvScoreContentHint.visibility = (View.VISIBLE)
                        }
                    } else {
                        llScoreContent.visibility = (View.GONE)
                        tvScoreContentHint.visibility = (View.GONE)
                        flScoreTitle.visibility = (View.GONE)
                    }

                    // 个性签名
                    if (userInfoBean.sign.isEmpty()) {
                        detailText4.visibility = (View.GONE)
                    } else {
                        detailText4.visibility = (View.VISIBLE)
                    }
                    // The text is set even when empty, and the view is hidden in that case.
                    detailText4.text = userInfoBean.sign

                    // 足迹
                    if (userInfoBean.footPrint.isNotEmpty()) {
                        // 有足迹
                        tgvUserWalk.visibility = (View.VISIBLE)
                        tvUserWalkHint.visibility = (View.GONE)

                        // The tag view's list is cleared before addTags so it holds only this
                        // emission's footprints, in the same way as the user tags above.
                        tgvUserWalk.list.clear()
                        tgvUserWalk.addTags(userInfoBean.footPrint)
                    } else {
                        tgvUserWalk.visibility = (View.GONE)
                        tvUserWalkHint.visibility = (View.VISIBLE)
                    }
                }
            }
        }
    }

    override fun initData() {}

    companion object {
        /**
         * The uid is only put into the arguments bundle under "uid"; the page content comes from
         * the shared view model state.
         */
        fun newInstance(uid: String): UserDetailFragment {
            return UserDetailFragment().apply {
                arguments = bundleOf("uid" to uid)
            }
        }
    }
}
