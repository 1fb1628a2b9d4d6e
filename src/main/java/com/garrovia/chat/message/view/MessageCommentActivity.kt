/*
 * Shows a comment screen for the record named by the INFO_KEY extra. It asks ReportViewModel for
 * the comment info, then observeData fills the header and switches the layout on scoreState: 0 is
 * open for rating, 1 is already rated and read-only, and 2 hides the comment area. The rating bar
 * drives updateScoreView, which recolours one of five labels and, for scores 1 or 2, shows the tag
 * grid and text box. Submitting collects the selected tags and posts a CommentRequest, and each
 * post result triggers a reload, so the screen is redrawn from freshly loaded info.
 */
package com.garrovia.chat.message.view

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.R
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.CommentInfo
import com.garrovia.chat.common.net.entity.CommentRequest
import com.garrovia.chat.common.net.entity.MsgTagBean
import app.binding2.ProfileDetailBinding
import app.route.Router
import app.ui.dp2px
import chat.feedback.tags.ReportViewModel
import chat.feedback.tags.ScoreTagAdapter as CommentAdapter

@Route(path = "/message/comment")
class MessageCommentActivity : BaseActivity<ProfileDetailBinding>() {
    val reportViewModel by viewModels<ReportViewModel>()
    /**
     * Read lazily on first use and may be null if the extra is absent; that null is passed as is
     * to both the load and post calls.
     */
    val infoKey by lazy { intent.getStringExtra("INFO_KEY") }
    var selectedScore: Int = 0
    /**
     * Holds the last loaded info; the portrait click reads targetUid at click time and falls back
     * to an empty string before the first load.
     */
    var commentInfo: CommentInfo? = null
    fun onReset() {

    }

    override fun initData() {
        binding.btnSubmit.setOnClickListener {
            val tagList = mutableListOf<String>()
            val tagMsgList = arrayListOf<MsgTagBean>()
            // The cast relies on the adapter set in initView or observeData being a
            // CommentAdapter; only tags whose isSelect is true are kept.
            val adapter = binding.reasonList.adapter as CommentAdapter
            adapter.tags.forEach {
                if (it.isSelect()) {
                    tagList.add(it.tag)
                    tagMsgList.add(it)
                }
            }
            var comments = ""
            // Free text is sent only for a rating of 2 or lower, matching when updateScoreView
            // shows the box; toInt truncates, so 2.5 counts as 2, while 3.0 sends an empty string
            // even if text was typed before.
            if (binding.ratingBar.rating.toInt() <= 2) {
                comments = binding.contentEdit.text.toString()
            }

            // Tags are joined with commas, so selected tags a and b give a,b, and no selection
            // gives an empty string.
            reportViewModel.postComment(
                CommentRequest(
                    infoKey,
                    binding.ratingBar.rating.toInt(),
                    tagList.joinToString(","),
                    comments
                )
            )
        }
        // The result of this load arrives through the commentInfo observer registered in
        // observeData.
        reportViewModel.loadCommentInfo(infoKey)
    }

    // Highlights the label of the chosen score; low scores (1-2) also show the reason list and input
    fun updateScoreView(score: Int) {
        // Both views are hidden and all labels reset to the default colour first, so only the
        // current score's branch stays highlighted; a score of 0 or above 5 leaves every label
        // plain.
        binding.reasonList.visibility = View.GONE
        binding.contentEdit.visibility = View.GONE
        listOf<TextView>(
            binding.dateText, binding.timeText, binding.priceText, binding.countText, binding.statusText
        ).forEach { it.setTextColor(getColor(R.color.Y2)) }

        if (score == 1) {
            binding.dateText.setTextColor(getColor(R.color.C3))
            binding.reasonList.visibility = View.VISIBLE
            binding.contentEdit.visibility = View.VISIBLE

        } else if (score == 2) {
            binding.timeText.setTextColor(getColor(R.color.C3))
            binding.reasonList.visibility = View.VISIBLE
            binding.contentEdit.visibility = View.VISIBLE
        } else if (score == 3) {
            binding.priceText.setTextColor(getColor(R.color.C3))
        } else if (score == 4) {
            binding.countText.setTextColor(getColor(R.color.C3))
        } else if (score == 5) {
            binding.statusText.setTextColor(getColor(R.color.C3))

        }
    }

    override fun initView() {
        binding.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromTouch ->
            updateScoreView(rating.toInt())
        }
        binding.reasonList.setHasFixedSize(true)
        binding.reasonList.isNestedScrollingEnabled = false
        binding.reasonList.layoutManager = GridLayoutManager(this, 3)
        binding.reasonList.addItemDecoration(GridSpacingItemDecoration(3, dp2px(10), false))
        // An empty placeholder adapter keeps the submit cast valid until real tags arrive from the
        // loaded info.
        binding.reasonList.adapter = CommentAdapter(emptyList(), 1) { }
        binding.portraitView.setOnClickListener {
            Router.navigateWithString("/home/userDetail", commentInfo?.targetUid ?: "")
        }
    }

    override fun observeData() {
        reportViewModel.commentInfo.observe(this) {
            commentInfo = it.data
            binding.portraitView.setAvatar(commentInfo?.avatar)
            binding.tagText.text = commentInfo?.nickName
            binding.nameText.text = commentInfo?.duration
            binding.subtitleText.text = commentInfo?.roomTime
            // A missing score is shown as 0f.
            binding.ratingBar.rating = commentInfo?.score ?: 0f
            binding.tvFollow.applyState(commentInfo?.targetUid ?: "", commentInfo?.followStatus)
            if (commentInfo?.scoreState == 0) {
                //未评价
                if (!commentInfo?.tags.isNullOrEmpty()) {
                    // The full tag list is offered so the user can choose, and the !! is guarded
                    // by the isNullOrEmpty check just above.
                    binding.reasonList.adapter = CommentAdapter(commentInfo?.tags!!, commentInfo?.scoreState) { }
                }
                binding.llComment.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.VISIBLE
                binding.tvBottomHint.visibility = View.VISIBLE
                binding.ratingBar.isEnabled = true
            } else if (commentInfo?.scoreState == 1) {
                //已评价
                if (!commentInfo?.tags.isNullOrEmpty()) {
                    val list = arrayListOf<MsgTagBean>()
                    // In the rated state only the tags chosen earlier are listed.
                    commentInfo?.tags?.forEach { if (it.isSelect()) list.add(it) }
                    binding.reasonList.adapter = CommentAdapter(list, commentInfo?.scoreState) { }
                }
                binding.llComment.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.GONE
                binding.tvBottomHint.visibility = View.VISIBLE
                binding.ratingBar.setIsIndicator(true)
                binding.contentEdit.visibility = View.GONE
                // Stored feedback text and tags appear only for a score of 2 or lower, the same
                // threshold used when submitting.
                if ((commentInfo?.score ?: 0f) <= 2) {
                    binding.tvFeedTitle.visibility = View.VISIBLE
                    binding.tvFeedContent.visibility = View.VISIBLE
                    binding.tvFeedContent.text = commentInfo?.comment
                    binding.reasonList.visibility = View.VISIBLE
                }else binding.reasonList.visibility = View.GONE
                binding.tvBottomHint.text = "感谢你的反馈!"
            } else if (commentInfo?.scoreState == 2) {
                //不可评价
                binding.llComment.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
                binding.tvBottomHint.visibility = View.GONE

            }

        }
        reportViewModel.postResult.observe(this) {
            // Any emitted post result triggers a reload, so what is displayed afterwards comes
            // from the loaded info rather than from local input.
            reportViewModel.loadCommentInfo(infoKey)
        }
    }

    override fun createBinding(): ProfileDetailBinding {
        return ProfileDetailBinding.inflate(layoutInflater)
    }
}
