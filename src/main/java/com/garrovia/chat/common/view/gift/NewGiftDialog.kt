/*
 * Bottom popup that shows one ViewPager2 page for each tab in the supplied PanelGifts, puts a
 * custom title indicator over the pages, and keeps the diamond and amount labels in step with the
 * app's sticky balance event. onCreate does all the setup in this order: window flags, view
 * binding, the adapter, the page and title lists, then the tabs, the balance observer and the
 * recharge button. The factory and title lists are filled in the same loop, so their indexes line
 * up. The companion show wraps the dialog in an XPopup with drag and shadow turned off.
 */
package com.garrovia.chat.common.view.gift

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import binding.DialogNewGiftBinding
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.BaseBottomPopupView
import com.garrovia.chat.common.base.PopupAnimations
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.extension.bindCustomTitleIndicator
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.PanelGifts
import app.domain.H5Routes
import common.R
import manager.AppEvents
import app.user.CommonConfigManager
import app.user.WebNavigator
import com.lxj.xpopup.XPopup
import popup.PopupCallbackAdapter

/**
 * NewGiftDialog：礼物面板弹窗，按标签页展示礼物并显示余额。
 */
class NewGiftDialog(
    context: Context,
    val panelGifts: PanelGifts,
    val userId: String,
    var page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
    var type: String = BuyDiamondDialogType.GIFT.type,
    var fra: FragmentActivity,
) :
    BaseBottomPopupView(context) {
    private lateinit var bd: DialogNewGiftBinding
    /**
     * These are lambdas rather than fragment instances, so the adapter can create a fresh fragment
     * whenever ViewPager2 asks for a position; entry i belongs to tabTitles[i].
     */
    private val fragmentFactories = ArrayList<() -> Fragment>()
    private val tabTitles = ArrayList<String>()
    private var adapter: FragmentStateAdapter? = null
    override fun onCreate() {
        // Keeps the screen awake while the panel is open.
        hostWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE, which blocks screenshots and screen capture of this window, is added only
        // inside this callback and only when recordSwitch is false.
        CommonConfigManager.requestAppConfig { appConfig ->
            if (!appConfig.recordSwitch) {
                hostWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        // Must run before any use of bd below.
        bd = DialogNewGiftBinding.bind(popupImplView)

        // The adapter is hosted by the passed activity, so the fragment lifecycles follow fra. The
        // item count is read live from fragmentFactories.
        adapter = object : FragmentStateAdapter(fra) {
            override fun createFragment(position: Int) = fragmentFactories[position]()
            override fun getItemCount() = fragmentFactories.size
        }

        // Tab type 2 becomes the gift bag page, which needs only userId; every other type becomes
        // a GiftFragment given the whole panel plus that tab. Example: tab types [1, 2] give pages
        // [GiftFragment, GiftBagFragment].
        panelGifts.tabs.forEach {
            if (it.type == 2) {
                fragmentFactories.add {
                    GiftBagFragment.newInstance(userId)
                }
                tabTitles.add(it.title)
            } else {
                fragmentFactories.add {
                    GiftFragment.newInstance(panelGifts, userId, it)
                }
                tabTitles.add(it.title)
            }
        }

        // The adapter is attached only after the loop, so its first item count already includes
        // every tab.
        bd.vpGift.adapter = adapter
        setupTabs()

        // A sticky observation delivers the last posted balance at once, then each later update,
        // with this popup as owner.
        AppEvents.instance.balance.observeSticky(this) {
            updateBalance(it)
        }

        bd.btnRecharge.setOnClickListener {
            onRechargeClick(it)
        }
    }

    private fun setupTabs() {
        // Selected titles use 14sp and unselected titles 16sp; the trailing lambda does nothing.
        bd.tab.bindCustomTitleIndicator(fra, bd.vpGift, fragmentFactories, tabTitles, R.color.text_highlight, R.color.text_primary, selectedTextSizeSp = 14f, normalTextSizeSp = 16f) { }
    }


    private fun updateBalance(balance: BalanceBean) {
        bd.tvDiamond.text = balance.diamond
        bd.tvAmount.text = balance.amount
    }

    /**
     * Asks the config which recharge path to use: nativePay 1 opens the in-app diamond list
     * dialog, and any other value opens the web recharge page. The dialog receives fixed P2P chat
     * and gift values, not this instance's page and type fields.
     */
    private fun onRechargeClick(it: View) {
        CommonConfigManager.fetchRechargeType { response ->
            if (response.nativePay == 1) {
                BuyDiamondListDialog.show(
                    page = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
                    type = BuyDiamondDialogType.GIFT.type
                )
            } else {
                WebNavigator.openWebPage(H5Routes.getRechargeUrl())
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_gift
    }

    companion object {
        /**
         * 构建并展示礼物弹窗。
         */
        fun show(
            context: Context,
            panelGifts: PanelGifts,
            userId: String,
            callback: ((Boolean, Float) -> Unit)? = null,
            page: String = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
            type: String = BuyDiamondDialogType.GIFT.type,
            fra: FragmentActivity
        ): BasePopupView {
            // The caller's callback is wrapped in PopupCallbackAdapter and set as the animator;
            // page and type are passed on to the dialog.
            return XPopup.Builder(context)
                .enableDrag(false)
                .isLightStatusBar(true)
                .navigationBarColor(PopupAnimations.create())
                .isLightNavigationBar(true)
                .hasShadowBg(false)
                .customAnimator(PopupCallbackAdapter(callback))
                .asCustom(
                    NewGiftDialog(
                        context = context,
                        panelGifts = panelGifts,
                        userId = userId,
                        page = page,
                        type = type, fra = fra
                    )
                )
                .show()
        }
    }


}
