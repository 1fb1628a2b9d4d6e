/*
 * Binds a call-tip list row. It turns a custom message title into styled text, and each router
 * text found in that title becomes a clickable span that carries the router and its text colour.
 */
package com.garrovia.chat.im.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.im.databinding.ItemCallTipBinding
import span.RouterClickableSpan
import com.drake.brv.BindingAdapter

object CallTipBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        bindItem(holder)
    }

    /**
     * Only a customBean with routeType 1 is rendered. For any other item, tvContent is cleared
     * so a reused holder shows nothing from before.
     */
    private fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<ImMessageInfo>()
        // Reuses the binding cached on the holder. On the first bind it binds the existing
        // itemView and stores the result, so later rebinds skip that step.
        val binding = holder.viewBinding as ItemCallTipBinding?
            ?: ItemCallTipBinding.bind(holder.itemView).also { holder.viewBinding = it }
        val bean = model.customBean
        if (bean != null && bean.routeType == 1) {
            val title = bean.title
            val spannable = SpannableStringBuilder(title)
            bean.routers?.forEach { itemBean ->
                val text = itemBean.text
                // Router entries with null text, or text absent from the title, are skipped. Only
                // the first occurrence is linked: for the title "call back now" and the text
                // "back", indexOf gives 5, so the span covers 5 until 9.
                if (text != null && title.contains(text)) {
                    val start = title.indexOf(text)
                    spannable.setSpan(
                        RouterClickableSpan(itemBean.router, itemBean.textColor),
                        start,
                        start + text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The spans only receive clicks when the TextView uses LinkMovementMethod.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvContent.text = spannable
        } else {
            binding.tvContent.text = null
        }
    }
}
