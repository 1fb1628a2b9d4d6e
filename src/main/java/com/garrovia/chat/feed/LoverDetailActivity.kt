/*
 * Shows the detail page of a single love post. initData asks the view model for the detail of
 * loveId, and a successful state is passed to bindLove, which fills the views. The bless counter
 * is also kept current through the "FEED_LOVE_BLESS" bus event. That listener only works once
 * bindLove has stored the post on loveView, because it matches each event against that post's id.
 */
package com.garrovia.chat.feed

import android.widget.ImageView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.setHighlightText
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.feed.dialog.FeedLoveImagePopup
import com.youth.banner.indicator.CircleIndicator
import adapter.HotImageAdapter

@Route(path = "/life/loverDetail")
class LoverDetailActivity : BaseDetailActivity() {

    override fun initData() {
        viewModel.loadDetail(loveId)
    }

    override fun observeData() {
        viewModel.detailState().observeState(this) {
            onSuccess {
                bindLove(it)
            }
        }
        // Events that arrive before the detail is bound are dropped, because loveView.loveData is
        // still null then. Events carrying a different loveId are also dropped.
        LiveEventBus.get<LoveBlessData>("FEED_LOVE_BLESS").observe(this) { blessData ->
            val loveData = binding.loveView.loveData
            if (loveData != null && blessData.loveId == loveData.loveId) {
                binding.receiverTv.setHighlightText("收到了${blessData.loveHotNum}份祝福")
                // The count label is refreshed from the event, and then loveView is reset.
                binding.loveView.reset()
            }
        }
    }

    private fun bindLove(loveData: FeedLove) {
        binding.relationshipLayout.isVisible = true
        binding.bottomLayout.isVisible = true
        binding.infoTv.isVisible = false
        binding.titleTv.setHighlightText(loveData.loveTitle)
        binding.avatar.bind(loveData.loveUserAvatar, loveData.loveDecoration?.avatarFrame)
        binding.partnerAvatar.bind(loveData.loveTargetUserAvatar, loveData.loveTargetDecoration?.avatarFrame)
        binding.nameText.text = loveData.loveContent
        binding.receiverTv.setHighlightText("收到了${loveData.loveHotNum}份祝福")
        binding.locationText.text = loveData.loveViewNum

        // Tapping a banner image opens the popup with that post, the tapped ImageView and its
        // position.
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(
                HotImageAdapter(loveData.lovePicList) { pos, view: ImageView ->
                    FeedLoveImagePopup.show(binding.banner.context, loveData, view, null, pos)
                },
            ).setIndicator(CircleIndicator(this))

        binding.tvHot.isVisible = false
        // This is set last, and from then on the bless listener accepts events for this post.
        binding.loveView.loveData = loveData
    }
}
