/*
 * Shows a panel of gifts that the user can pick and send. Gifts appear in a paged grid of 2 rows
 * by 4 columns, with a circle page indicator and a horizontal row of quantity options. initView
 * reads the arguments set by newInstance. onResume asks GiftManager for the gifts, and its
 * callback passes them to updateGifts, which stores them and, while no gift is selected, rebuilds
 * the views through setupViews. Tapping a gift calls selectGift. The send button sends the
 * selected gift in the selected quantity, and after a successful send it reloads the gifts the
 * same way onResume does.
 */
package com.garrovia.chat.common.view.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.garrovia.chat.common.R
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.databinding.FragmentGiftBinding
import com.garrovia.chat.common.databinding.ItemGiftBinding
import com.garrovia.chat.common.databinding.ItemGiftCountNewBinding
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.Gift
import com.garrovia.chat.common.net.entity.GiftCountModel
import com.garrovia.chat.common.net.entity.GiftTab
import com.garrovia.chat.common.net.entity.PanelGifts
import com.garrovia.chat.common.util.AppToast
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import app.user.GiftManager
import navigator.CircleNavigator
import app.ui.setClickListener as click
import app.ui.dp2px
import app.ui.getColorCompat

class GiftFragment : BaseFragment<FragmentGiftBinding>() {

    /**
     * Read by the adapter for both the item count and each bound gift, so replacing it must be
     * followed by a notify call.
     */
    var panelGifts: PanelGifts? = null
    var giftTab: GiftTab? = null
    /**
     * Grid index of the selected gift, or -1 while none is selected; selectedGift holds the
     * matching item.
     */
    private var selectedPosition = -1
    private var selectedGift: Gift? = null

    /**
     * Index into numOptions and countList; selectedNum holds the quantity sent with the gift.
     */
    private var selectedCountIndex = 0
    private var selectedNum = 1
    /**
     * Passed to every GiftManager call; it defaults to empty when the argument is absent.
     */
    private var uid: String = ""

    override fun initView() {
        panelGifts = arguments?.getParcelable("GIFTS")
        giftTab = arguments?.getParcelable("GIFT_TAB")
        uid = arguments?.getString("UID", "") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Tabs of type 1, or no tab at all, use the general gift list; other tabs load by type and
        // subtype.
        if (giftTab != null && giftTab!!.type != 1) {
            GiftManager.get()
                .loadTabGifts(uid, giftTab!!.type, giftTab!!.subtype) { types ->
                    updateGifts(types)
                }

        } else {
            GiftManager.get()
                .loadGifts(uid) { types ->
                    updateGifts(types)
                }

        }
    }

    private fun setupViews() {
        val circleNavigator = CircleNavigator(context)
        circleNavigator.setFollowTouch(false)
        // 每页8个
        circleNavigator.circleCount = ((panelGifts?.gifts?.size ?: 1) - 1) / 8 + 1
        circleNavigator.selectColor = circleNavigator.context.getColorCompat(R.color.gift_indicator_selected)
        circleNavigator.unSelectColor = circleNavigator.context.getColorCompat(R.color.gift_indicator_unselected)
        circleNavigator.circleSpacing = circleNavigator.context.dp2px(8f)
        binding.indicator.navigator = circleNavigator

        // One model per quantity option with the first one preselected. The click handler below
        // changes the select flags in place.
        val countList = mutableListOf<GiftCountModel>().apply {
            panelGifts?.numOptions?.forEachIndexed { index, num ->
                add(
                    GiftCountModel().apply {
                        count = num
                        this.index = index
                        select = index == 0
                    }
                )
            }
        }
        binding.rvCount.linear(RecyclerView.HORIZONTAL).setup {
            addType<GiftCountModel>(R.layout.item_gift_count_new)
            onBind {
                val model = getModel<GiftCountModel>()
                getBinding<ItemGiftCountNewBinding>().tvCount.text = model.count.toString()
                itemView.isSelected = model.select
            }

            // Partial updates only flip the selected state and leave the count text as it is.
            onPayload {
                val model = getModel<GiftCountModel>()
                itemView.isSelected = model.select
            }

            onClick(R.id.countItem) {
                // Clears the old row before marking the new one, so exactly one quantity row stays
                // selected.
                if (selectedCountIndex != modelPosition) {
                    // 之前选中的
                    countList[selectedCountIndex].select = false
                    adapter.notifyItemChanged(selectedCountIndex, false)
                    selectedCountIndex = modelPosition
                    countList[selectedCountIndex].select = true
                    adapter.notifyItemChanged(selectedCountIndex, false)
                    // 设置选中数量
                    selectedNum = panelGifts?.numOptions?.get(selectedCountIndex) ?: 1
                }
                selectedCountIndex = modelPosition
            }
        }.models = countList


        val layoutManager = PagerGridLayoutManager(2, 4)
        layoutManager.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPagerIndexSelected(oldPosition: Int, newPosition: Int) {
                // An oldPosition of -1 is not forwarded to the indicator.
                if (oldPosition != -1) {
                    binding.indicator.navigator.onPageSelected(newPosition)
                }
            }
            override fun onPagerCountChanged(isNext: Int) {}
        })
        layoutManager.setMaxScrollOnFlingDuration(100)
        binding.rvGift.layoutManager = layoutManager
        // A new adapter is made on each rebuild, so the adapter field always points at the one
        // attached to the grid.
        adapter = GiftAdapter()
        binding.rvGift.adapter = adapter
        bindBuyButton()
    }


    override fun initListener() {
    }

    override fun initData() {
    }

    private fun updateGifts(panelGifts: PanelGifts?) {
        this.panelGifts = panelGifts
        // Views are only rebuilt, and the quantity reset to the first option (or 1 if there are
        // none), while no gift is selected. Otherwise the current selection and quantity are kept
        // and only the grid rebinds.
        if (selectedGift == null) {
            selectedCountIndex = 0
            selectedNum = panelGifts?.numOptions?.get(0) ?: 1
            setupViews()
        }
        adapter.notifyDataSetChanged()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGiftBinding {
        return FragmentGiftBinding.inflate(inflater)
    }

    var adapter = GiftAdapter()

    inner class GiftAdapter : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

        inner class GiftViewHolder(
            val vb: ItemGiftBinding,
        ) : RecyclerView.ViewHolder(vb.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            return GiftViewHolder(
                ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            val gift: Gift? = panelGifts?.gifts?.get(position)
            // Selection is worked out from selectedPosition on every full bind, so rebinding keeps
            // the highlight.
            holder.itemView.isSelected = selectedPosition == position
            holder.vb.ivGift.loadImage(gift?.icon)
            holder.vb.tvPrice.text = gift?.price.toString()
            holder.vb.tvCount.isVisible = false
            holder.vb.tvName.text = gift?.name
            holder.vb.ivTag.loadImage(gift?.badgeDot)
            // The listener captures the position at bind time, and taps on the gift that is
            // already selected do nothing.
            holder.itemView.setOnClickListener {
                if (position != selectedPosition) {
                    selectGift(position)
                }
            }
        }

        override fun onBindViewHolder(
            holder: GiftViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // The Boolean payload from selectGift sets the highlight directly without reloading
            // images or text. Updates with no payload fall back to a full bind.
            if (payloads.isNotEmpty()) {
                holder.itemView.isSelected = payloads[0] as Boolean
            } else {
                onBindViewHolder(holder, position)
            }
        }

        override fun getItemCount(): Int = panelGifts?.gifts?.size ?: 0

    }

    fun selectGift(position: Int) {
        // The payloads false and true make the old and new rows take the partial-update path and
        // just toggle isSelected.
        adapter.notifyItemChanged(selectedPosition, false)
        adapter.notifyItemChanged(position, true)
        selectedPosition = position
        selectedGift = panelGifts?.gifts?.get(selectedPosition)
    }

    private fun bindBuyButton() {
        binding.btnSend.click {
            if (selectedGift != null) {
                GiftManager.get()
                    .sendGift(requireContext(), uid, selectedGift!!, selectedNum, false) { state ->
                        if (state) {
                            // On success, reloads from the same source that onResume chose, so
                            // prices and badges are refreshed.
                            if (giftTab != null && giftTab!!.type != 1) {
                                GiftManager.get()
                                    .loadTabGifts(uid, giftTab!!.type, giftTab!!.subtype) { types ->
                                        updateGifts(types)
                                    }
                            } else {
                                GiftManager.get()
                                    .loadGifts(uid) { types ->
                                        updateGifts(types)
                                    }
                            }
                        }
                    }
            } else {
                // Shows a prompt instead of sending when no gift has been picked.
                AppToast.show("请选择礼物")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            type: PanelGifts,
            uid: String,
            giftTab: GiftTab
        ) = GiftFragment().apply {
            // The keys must match the ones initView reads.
            arguments = Bundle().apply {
                putParcelable("GIFTS", type)
                putParcelable("GIFT_TAB", giftTab)
                putString("UID", uid)
            }
        }
    }
}
