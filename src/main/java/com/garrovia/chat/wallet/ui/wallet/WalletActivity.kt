/*
 * Shows the user's wallet balance and diamond count, loading them from the view model each time
 * the screen starts. The balance state observed in initListeners drives the screen: success fills
 * the texts and shows the content, while an error or exception hides the content behind a
 * no-network panel. That panel's retry button asks the view model to load again. Recharge picks a
 * native top-up screen or a web page from fetched config, and withdraw opens a teller page.
 */
package com.garrovia.chat.wallet.ui.wallet

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import binding.WalletBinding
import config.UrlConfig
import app.route.Router
import app.ui.setClickListener
import app.user.CommonConfigManager
import app.user.WebNavigator
import app.util.ScreenUtil
import app.wallet.WalletViewModel
import wallet.R

@Route(path = "/wallet/index")
class WalletActivity : BaseActivity<WalletBinding>() {

    val viewModel by viewModels<WalletViewModel>()

    override fun getLayoutId() = R.layout.activity_wallet
    override fun createBinding(): WalletBinding = WalletBinding.inflate(layoutInflater)
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
    }

    override fun initView() {
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        // Top padding equal to the status bar height keeps the toolbar's contents below the status
        // bar.
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)

        binding.toolbar.setRightTvClick{
            Router.navigate("/wallet/record")
        }
    }

    override fun initData() {

    }

    override fun initListeners() {
        binding.rechargeButton.setClickListener { onRechargeClick(it) }
        binding.withdrawButton.setClickListener { onWithdrawClick(it) }

        viewModel.balanceData.observeState(this) {
            onSuccess { balance ->
                showNoNetwork(false)
                binding.balanceText.text = balance.amount
                binding.diamondText.text = balance.diamond
            }
            onError { code, message ->
                showNoNetwork(true)
            }
            onException { throwable ->
                // 异常
                showNoNetwork(true)
            }
        }
    }

    fun showNoNetwork(show: Boolean) {
        binding.groupContent.visibility = if (show) View.GONE else View.VISIBLE
        binding.noNetworkLayout.root.visibility = if (show) View.VISIBLE else View.GONE

        // The retry listener is attached on every showNoNetwork call, including success, so it is
        // already set before the panel first appears.
        binding.noNetworkLayout.retryButton.setClickListener {
            onRetryClick(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Loading here rather than in initData fetches the balance again whenever the screen
        // becomes visible, such as after returning from the top-up or web pages.
        viewModel.loadBalance()
    }


    fun onRechargeClick(view: View) {
        CommonConfigManager.fetchRechargeType {
            // Only a nativePay value of exactly 1 opens the native top-up route, tagged with the
            // wallet front-page value; any other value opens the recharge web page.
            if (it.nativePay==1) {
                Router.to("/wallet/topup"){
                    withString("INFO_KEY", BuyDiamondViewFrontPage.WALLET_GO.frontPage)
                }
            } else {
                WebNavigator.openWebPage(UrlConfig.rechargeUrl())
            }
        }
    }

    fun onWithdrawClick(view: View) {
        WebNavigator.openTeller()
    }

    fun onRetryClick(view: View) {
        viewModel.loadBalance()
    }
}
