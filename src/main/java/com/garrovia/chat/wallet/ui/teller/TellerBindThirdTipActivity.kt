package com.garrovia.chat.wallet.ui.teller

import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseListActivity
import com.garrovia.chat.wallet.ui.teller.fragment.TellerBindBankFragment
import com.garrovia.chat.wallet.ui.teller.fragment.TellerBindThirdFragment
import wallet.R

/**
 * Binds a withdraw account: teller_bind_type 5 shows the bank-card form, 1 (WeChat) and 2
 * (Alipay) the authorization page. The extras (teller_bind_type, MORE_CARD) go to the page.
 */
@Route(path = "/wallet/teller/bind")
class TellerBindThirdTipActivity : BaseListActivity() {

    override fun initView() {
        binding.root.id = R.id.container
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val page = if (intent.getIntExtra("teller_bind_type", 0) == 5) {
                TellerBindBankFragment()
            } else {
                TellerBindThirdFragment()
            }
            page.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.container, page).commit()
        }
    }
}
