/*
 * Shows a bottom popup of ready-made phrases taken from an ImChatResponse, hands the tapped one to
 * onCommonWordClick and then dismisses itself. The user's isMale flag picks both the list and the
 * row layout: male users see manChatDailyExpression strings and the callback gets the shown text,
 * while others see commonWords entries and the callback gets the entry's id as a string. The
 * companion show() keeps a soft reference to the last dialog so that the next call can dismiss it
 * first.
 */
package com.garrovia.chat.common.dialog

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.CommonWordBinding
import databinding.WordItemBinding
import app.domain.R
import app.ui.setClickListener
import app.user.UserManager
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.net.entity.ImChatResponse
import java.lang.ref.SoftReference
import com.lxj.xpopup.XPopup

class CommonWordDialog(
    val activity: FragmentActivity,
    val chatResponse: ImChatResponse,
    val onCommonWordClick: (String) -> Unit
) : BottomPopupView(activity) {

    /**
     * Bound in onCreate() from popupImplView, so it must not be touched before onCreate() runs.
     */
    private lateinit var binding: CommonWordBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_common_word

    override fun onCreate() {
        super.onCreate()
        binding = CommonWordBinding.bind(popupImplView)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = WordAdapter(activity)
        }
    }

    /**
     * Inner class so it can read chatResponse and onCommonWordClick and dismiss the enclosing
     * dialog from a row click.
     */
    inner class WordAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<WordAdapter.WordViewHolder>() {

        override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
            val binding = holder.binding
            // isMale is read again on every bind and in getItemCount(); both reads must pick the
            // same list, or positions index the wrong one.
            if (UserManager.getInstance().isMale) {
                val content = chatResponse.manChatDailyExpression?.get(position)
                binding.llMale.visibility = View.VISIBLE
                binding.llFemale.visibility = View.GONE
                binding.tvMaleContent.text = content
                binding.root.setClickListener {
                    onCommonWordClick.invoke(binding.tvMaleContent.text.toString())
                    this@CommonWordDialog.dismiss()
                }
            } else {
                val item = chatResponse.commonWords?.get(position)
                binding.llMale.visibility = View.GONE
                binding.llFemale.visibility = View.VISIBLE
                binding.ivCommonImg.visibility = if (item?.image?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding.tvWave.visibility = if (item?.audio?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // The title is the fixed prefix plus a 1-based index, so position 0 shows the
                // prefix followed by 1.
                binding.tvTitle.text = "常用语${position + 1}"
                binding.tvWave.text = "${item?.duration}''"
                binding.tvContent.text = item?.text
                binding.root.setClickListener {
                    // Passes the entry's id converted to a string rather than its text, so an
                    // entry with id 42 sends "42".
                    onCommonWordClick.invoke(chatResponse.commonWords?.get(position)?.id.toString())
                    this@CommonWordDialog.dismiss()
                }
            }
        }

        override fun getItemCount(): Int {
            return if (UserManager.getInstance().isMale) {
                // A null list counts as 0 rows, so nothing is bound.
                chatResponse.manChatDailyExpression?.size ?: 0
            } else {
                chatResponse.commonWords?.size ?: 0
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
            val binding = WordItemBinding.inflate(activity.layoutInflater)
            return WordViewHolder(binding)
        }

        inner class WordViewHolder(val binding: WordItemBinding): RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        var instance: SoftReference<CommonWordDialog>? = null

        fun show(activity: FragmentActivity, chatResponse: ImChatResponse, onCommonWordClick: (String) -> Unit) {
            // Calls dismiss() on the previous dialog, if it is still referenced, before the new one is
            // built.
            instance?.get()?.dismiss()
            val dialog = CommonWordDialog(activity, chatResponse, onCommonWordClick)
            XPopup.Builder(activity)
                .asCustom(dialog)
                .show()
            // Stored after show() so the next show() can dismiss this one; the soft reference does
            // not keep the dialog alive.
            instance = SoftReference(dialog)
        }
    }
}
