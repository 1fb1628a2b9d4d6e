/*
 * Shows one hot topic: initData sets the title and loads the item for detailId, and observeData
 * fills the views when that load succeeds. It also listens on the FEED_HOT_BLESS bus channel and
 * refreshes the hot view when an event for the same topic arrives.
 */
package com.garrovia.chat.feed

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.setHighlightText
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.feed.dialog.FeedHotImagePopup
import app.ui.dp2px
import com.youth.banner.indicator.CircleIndicator
import adapter.HotImageAdapter

@Route(path = "/life/hotDetail")
class HotDetailActivity : BaseDetailActivity() {

    override fun initData() {
        binding.titleBar.setTitle("热点详情")
        viewModel.loadDetail(detailId)
    }

    override fun observeData() {
        viewModel.detailState.observeState(this) {
            onSuccess { hot ->
                binding.titleText.setHighlightText(hot.hotTitle)
                binding.ageText.text = hot.reviewContent
                // Only the bottom padding changes, to 20dp, and the other three sides keep their
                // current values.
                binding.bottomLayout.setPadding(binding.bottomLayout.paddingLeft,binding.bottomLayout.paddingTop,binding.bottomLayout.paddingRight,dp2px(20))
                binding.nameText.text = hot.hotContent
                binding.banner.addBannerLifecycleObserver(this@HotDetailActivity)
                    .setAdapter(HotImageAdapter(hot.hotImages) { position, imageView ->
                        val context = binding.banner.context
                        // Tapping a banner image opens the popup at the index of that image.
                        FeedHotImagePopup.show(context, hot, imageView, null, position)
                    })
                    .setIndicator(CircleIndicator(this@HotDetailActivity))
                binding.loveView.visibility = View.GONE
                binding.hotView.setHotData(hot)
            }
        }

        LiveEventBus.get<HotBlessData>("FEED_HOT_BLESS").observe(this) { hotBlessData: HotBlessData ->
            binding.hotView.hotData?.let {
                if (hotBlessData.hotId == it.hotId) {
                    binding.hotView.refresh()
                }
            }
        }

    }
}
