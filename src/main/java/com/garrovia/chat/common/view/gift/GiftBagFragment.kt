/*
 * Shows the user's gift bag as a paged grid of owned gifts, two rows of four per page, with a dot
 * page indicator, a balance display and a send button. Each onResume fetches the panel gifts
 * through GiftManager and passes them to updateGifts. updateGifts stores them in panelGifts,
 * clears a selection that no longer fits, and rebuilds the grid through setupGiftList whenever
 * nothing is selected. The adapter reads panelGifts, selectedIndex and selectedGift directly, so
 * these fields are the state the whole class shares. Tapping a cell selects it, tapping it again
 * opens its detail dialog, and a successful send fetches the list again.
 */
package com.garrovia.chat.common.view.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import viewbinding.FragmentGiftBagBinding
import viewbinding.ItemGiftBinding
import app.domain.R
import app.domain.H5Routes
import indicator.DotNavigator
import app.ui.dp2px
import app.ui.getColorCompat
import app.ui.setClickListener
import app.user.CommonConfigManager
import app.user.GiftManager
import app.user.WebNavigator
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.Gift
import com.garrovia.chat.common.net.entity.PanelGifts
import com.garrovia.chat.common.util.AppToast
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager

class GiftBagFragment : BaseFragment<FragmentGiftBagBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(uid: String): GiftBagFragment {
            val fragment = GiftBagFragment()
            fragment.arguments = Bundle().apply {
                putString("UID", uid)
            }
            return fragment
        }
    }
    /**
     * Replaced on every updateGifts call; the adapter indexes into its gifts list, so the item
     * count and the bound data follow this field.
     */
    var panelGifts: PanelGifts? = null
    private var selectedGift: Gift? = null

    /**
     * -1 means no selection; updateGifts sets it back to -1 when it is at or past the size of the
     * new list.
     */
    private var selectedIndex: Int = -1
    private var uid: String = ""

    override fun createBinding(inflater: android.view.LayoutInflater,container: ViewGroup?) = FragmentGiftBagBinding.inflate(inflater)

    override fun initView() {
        // Falls back to an empty string when the arguments or the key are missing.
        uid = arguments?.getString("UID", "") ?: ""
    }

    public fun openRecharge(v: View) {
        // A nativePay of 1 opens the in-app diamond list dialog; any other value opens the
        // recharge web page.
        CommonConfigManager.fetchRechargeType { rechargeType ->
            if (rechargeType.nativePay == 1) {
                BuyDiamondListDialog.show(
                    page = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
                    type = BuyDiamondDialogType.GIFT.type
                )
            } else {
                WebNavigator.openWebPage(H5Routes.getRechargeUrl())
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    fun initClickListeners() {
        //初始化底部按钮
        binding.btnSend.setClickListener { v ->
            if (selectedGift != null) {
                // On success the panel is fetched again. The reset flag is computed from the old
                // panelGifts, because the argument is evaluated before updateGifts replaces the
                // field. Example: if the selected gift had num 1, this send used the last one, so
                // the selection is cleared and the grid is rebuilt.
                GiftManager.instance().sendGift(requireContext(),uid,selectedGift!!,quantity,true) { success: Boolean ->
                    if (success) {
                        //刷新gift
                        GiftManager.instance().fetchPanelGifts { it ->
                            updateGifts(it, !panelGifts?.gifts.isNullOrEmpty() && panelGifts?.gifts?.get(
                                selectedIndex
                            )?.num == 1)
                        }
                    }
                }
            } else {
                AppToast.show("请选择礼物")
            }
        }
        binding.tvDiamond.setOnClickListener { v ->
            openRecharge(v)
        }
    }

    /**
     * Replaced by a fresh GiftAdapter every time setupGiftList runs; selectGift and updateGifts
     * notify whichever instance is current.
     */
    private var adapter: GiftAdapter = GiftAdapter()

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the list and the counts are refreshed whenever the fragment
        // comes back to the foreground.
        GiftManager.instance().fetchPanelGifts { it ->
            updateGifts(it)
        }
    }

    private fun updateGifts(panelGiftsNew: PanelGifts?, resetSelection: Boolean = false) {
        panelGifts = panelGiftsNew
        val gifts = panelGiftsNew?.gifts

        // The indicator is hidden for both a null list and an empty one.
        if (gifts.isNullOrEmpty()) {
            binding.indicatorGiftPage.visibility = View.GONE
        } else {
            binding.indicatorGiftPage.visibility = View.VISIBLE
        }

        // 显示空状态
        binding.llEmpty.visibility = if (gifts != null && gifts.isEmpty()) View.VISIBLE else View.GONE

        // 初始化礼包列表
        if (resetSelection || selectedIndex >= (gifts?.size ?: 0)) {
            selectedGift = null
            selectedIndex = -1
        }
        // A rebuild happens whenever nothing is selected, so a resume without a selection also
        // recreates the layout manager, the adapter and the indicator. With a live selection, only
        // the data is refreshed.
        if (selectedGift == null || resetSelection) {
            setupGiftList()
        }

        // 刷新适配器
        adapter.notifyDataSetChanged()
    }


    /**
     * The amount passed to sendGift; nothing here changes it from 1.
     */
    private var quantity = 1

    fun setupGiftList() {
        // Listeners are reassigned on each rebuild and replace the previous ones; observeBalance
        // guards itself against a second registration.
        initClickListeners()
        // 礼物余额
        observeBalance()
        // 初始化礼物列表和分页器
        val gridLayoutManager = PagerGridLayoutManager(2, 4)
        gridLayoutManager.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPagerIndexSelected(oldPosition: Int, newPosition: Int) {
                // Events with a -1 position are not forwarded to the indicator.
                if (oldPosition != -1 && newPosition != -1) {
                    binding.indicatorGiftPage.navigator.onPageSelected(newPosition)
                }
            }

            override fun onPagerCountChanged(position: Int) {
            }
        });
        gridLayoutManager.setMaxScrollOnFlingDuration(100);
        binding.rvGifts.layoutManager = gridLayoutManager
        adapter = GiftAdapter()
        binding.rvGifts.adapter = adapter
        // 初始化指示器
        val navigator = DotNavigator(context)
        navigator.setFollowTouch(false)
        // One dot per page of eight cells (2x4). Example: 9 gifts give (9-1)/8+1 = 2 dots and 8
        // gifts give 1. A null list counts as 1 gift, which also gives 1 dot.
        navigator.setCircleCount(((panelGifts?.gifts?.size ?: 1) - 1) / 8 + 1)
        navigator.setSelectColor(
            navigator.context.getColorCompat(R.color.indicatorSelected)
        )
        navigator.setUnSelectColor(
            navigator.context.getColorCompat(R.color.indicatorUnselected)
        )
        navigator.setCircleSpacing(navigator.context.dp2px(8f))
        binding.indicatorGiftPage.navigator = navigator
    }

    fun selectGift(index: Int) {
        // The Boolean payloads route these updates to the partial onBindViewHolder, which only
        // toggles isSelected on the old and new cells.
        adapter.notifyItemChanged(selectedIndex, false)
        adapter.notifyItemChanged(index, true)
        selectedGift = panelGifts?.gifts?.get(index)
        selectedIndex = index

    }

    /**
     * Also moves the selection to index, so the gift shown in detail becomes the one the send
     * button sends.
     */
    fun showGiftDetail(index: Int) {
        selectedGift = panelGifts?.gifts?.get(index)
        if (selectedGift != null) {
            GiftBagPropExplainDialog.show(
                requireContext(), selectedGift!!
            )
        }
        selectedIndex = index

    }

    private var balanceObserved = false

    fun observeBalance() {
        // setupGiftList can run many times; this flag keeps a single balance observer bound to
        // this fragment.
        if (balanceObserved) return
        balanceObserved = true
        // 监听余额变化
        GiftManager.instance().balanceLiveData().observeSticky(this) { this.onBalanceChanged(it) }

    }


    private fun onBalanceChanged(balance: BalanceBean) {
        binding.tvDiamond.text = balance.diamond
        binding.tvAmount.text = balance.amount
    }

    inner class GiftAdapter : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {



        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemGiftBinding.inflate(inflater, parent, false)
            return GiftViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            val gift = panelGifts?.gifts?.get(position)

            // A full bind takes the selected state from selectedIndex; a partial bind takes it
            // from the payload.
            holder.itemView.isSelected = selectedIndex == position


            holder.binding.ivGift.loadImage(gift?.icon)
            holder.binding.tvCount.text = gift?.num.toString()
            holder.binding.tvCount.visibility = View.VISIBLE
            holder.binding.ivGiftPrice.visibility = View.GONE
            holder.binding.tvName.text = gift?.name
            holder.binding.ivTag.loadImage(gift?.badgeDot)

            // The position is captured at bind time; the listener is set again on each full bind.
            holder.itemView.setOnClickListener { view ->  this.onItemClick(position, view) }
        }

        override fun onBindViewHolder(holder: GiftViewHolder,position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                // Only the first payload is read, and it must be a Boolean, as selectGift sends.
                holder.itemView.isSelected = payloads.get(0) as Boolean
            }
        }

        override fun getItemCount():Int {
            return panelGifts?.gifts?.size?:0
        }

        private fun onItemClick(index: Int, v: View) {
            // The first tap on a cell selects it; a tap on the cell that is already selected opens
            // its detail dialog instead.
            if (index == selectedIndex) {
                this@GiftBagFragment.showGiftDetail(index)
            }
            if (index != this@GiftBagFragment.selectedIndex) {
                this@GiftBagFragment.selectGift(index)
            }
        }

        inner class GiftViewHolder(  val binding: ItemGiftBinding) : RecyclerView.ViewHolder(binding.getRoot())
    }


}
