/*
 * Collects negative feedback on a score: the user toggles any of three fixed reason tags in a
 * three-column grid, types free text, and attaches media through PhotoGridAdapter's picker in a
 * four-column grid. Picker results reach the media grid in two steps: onActivityResult forwards
 * them to the picker, and the picker's resultLiveData observer appends the file paths. Tapping
 * cancelButton sends the text, the comma-joined selected tags, the photos and the scoreId from the
 * INFO_KEY extra to viewModel.submitFeedback. ImReportManager is cleared on every destroy.
 */
package com.garrovia.chat.message.view

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.base.BaseActivity
import app.user.ImReportManager
import app.binding2.ChatSearchBinding
import app.binding2.TextOnlyBinding
import app.photo.PhotoGridAdapter
import app.ui.dp2px
import app.util.KeyboardUtils2 as KeyboardUtils
import chat.feedback.tags.NegativeFeedbackViewModel

@Route(path = "/message/negative_feedback")
class NegativeFeedbackActivity : BaseActivity<ChatSearchBinding>() {

    /**
     * Owns the media picker, and its photos list is what onSubmitClick submits.
     */
    private val mediaAdapter by lazy { PhotoGridAdapter(this, 3) }

    private val viewModel by viewModels<NegativeFeedbackViewModel>()

    /**
     * Read lazily on first use, which is in onSubmitClick; a missing extra becomes an empty id
     * rather than null.
     */
    private val scoreId by lazy { intent.getStringExtra(INFO_KEY) ?: "" }

    override fun createBinding(): ChatSearchBinding {
        return ChatSearchBinding.inflate(layoutInflater)
    }

    /**
     * The fields are mutable so the adapter can flip isSelect in place; selection lives in these
     * objects, not in the row views.
     */
    class ReasonItem(var tagName: String = "", var isSelect: Boolean = false)

    inner class ReasonAdapter(
        val list: List<ReasonItem>,
        val rawReasonList: List<ReasonItem>?,
        val onSelected: (ReasonItem) -> Unit
    ) : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {
        /**
         * Compares every stored entry with every item and marks matches by tagName as selected;
         * duplicates just set true again. A null or empty rawReasonList leaves all items
         * unselected, which is the case for the emptyList() passed from initData.
         */
        init {
            rawReasonList?.forEach { hist ->
                list.forEach { item ->
                    if (hist.tagName == item.tagName) {
                        item.isSelect = true
                    }
                }
            }
        }

        inner class ReasonViewHolder(val binding: TextOnlyBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Keeps list order. If the first and third items are selected, the result is "first,third"
         * with those tag names; if none are selected, it is an empty string.
         */
        fun getSelectedTagsText(): String {
            val tags = list.filter { it.isSelect }.map { it.tagName }
            return tags.joinToString(",")
        }

        override fun getItemCount(): Int = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
            val binding = TextOnlyBinding.inflate(LayoutInflater.from(parent.context))
            return ReasonViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
            val item = list[position]
            holder.binding.textView.text = item.tagName
            holder.binding.textView.isSelected = item.isSelect
            // Toggles the shared item, tells the caller, then rebinds only this row so
            // textView.isSelected shows the new state; position is the one captured at bind time.
            holder.binding.textView.setOnClickListener {
                item.isSelect = !item.isSelect
                onSelected(item)
                notifyItemChanged(position)
            }
        }
    }

    override fun initData() {
        binding.historyList.setHasFixedSize(true)
        binding.historyList.isNestedScrollingEnabled = false
        // The reason grid uses three columns with 16dp spacing, so the three tags fill one row.
        binding.historyList.layoutManager = GridLayoutManager(this, 3)
        binding.historyList.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                16.dp2px(),
                false
            )
        )
        val items = listOf(
            ReasonItem(tagName = "通话质量异常"),
            ReasonItem(tagName = "用户恶意评分"),
            ReasonItem(tagName = "其他"),
        )
        // Every toggle calls refreshSubmitState. onSubmitClick later gets this adapter back by
        // casting historyList.adapter.
        binding.historyList.adapter = ReasonAdapter(items, emptyList()) {
            refreshSubmitState()
        }
    }

    override fun initView() {
        binding.resultList.setHasFixedSize(true)
        binding.resultList.isNestedScrollingEnabled = false
        // The media grid uses four columns with 4dp spacing.
        binding.resultList.layoutManager = GridLayoutManager(this, 4)
        binding.resultList.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                4.dp2px(),
                false
            )
        )
        binding.resultList.adapter = mediaAdapter
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every text edit calls the same refreshSubmitState hook as the tag toggles.
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }

        })
    }

    override fun initListeners() {
        // cancelButton is the control that triggers submission.
        binding.cancelButton.setOnClickListener(this::onSubmitClick)
        // For each picked item, adds compressPath when the item was compressed and realPath
        // otherwise, then asks the grid to lay out again.
        mediaAdapter.picker.resultLiveData.observe(this) { mediaBean ->
            mediaBean.mediaList.map { media ->
                mediaAdapter.addItem(if (media.isCompressed) media.compressPath else media.realPath)
            }
            binding.resultList.requestLayout()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on to the picker, and the observer in initListeners is how the
        // picked files reach the grid.
        mediaAdapter.picker.onActivityResult(requestCode, resultCode, data)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A touch whose up comes less than 100 ms after its down counts as a tap and hides the
        // keyboard. For example, down at 1000 and up at 1080 gives 80, so the keyboard hides; up
        // at 1150 gives 150, so it does not. The event always continues to super.
        if (ev?.action == MotionEvent.ACTION_UP && (ev.eventTime - ev.downTime) < 100) {
            // 轻触时收起软键盘
            val currentView = binding.root
            KeyboardUtils.hideKeyboard(currentView)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        ImReportManager.getInstance().clear()
    }

    private fun onSubmitClick(view: View) {
        val reason = binding.contentEdit.text?.toString() ?: ""
        // The nullable cast gives null when no adapter is set, which makes tags empty. Submission
        // goes ahead even with empty text and no tags.
        val adapter = binding.historyList.adapter as ReasonAdapter?
        val tags = adapter?.getSelectedTagsText() ?: ""
        viewModel.submitFeedback(this, scoreId, tags, reason, mediaAdapter.photos)
    }

    private fun refreshSubmitState() {
    }

    companion object {
        /**
         * Intent extra key that carries the scoreId.
         */
        const val INFO_KEY = "INFO_KEY"
    }
}
