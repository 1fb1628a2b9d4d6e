/*
 * Loads the cancellation notice when the page opens and shows it as the page text. The confirm
 * button reuses that text as the body of a confirmation dialog. Only an accepted confirmation
 * sends the cancel call, and only a successful answer logs the user out. Both requests go through
 * one BaseRepository and run in the activity's lifecycleScope.
 */
package com.garrovia.chat.mine.ui.cancel

import androidx.lifecycle.lifecycleScope
import app.api.ApiProvider
import app.ui.launchRequest
import app.ui.setClickListener
import app.user.LoginManager
import base.BaseRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import databinding.ActivityCancelAccountBinding

/**
 * 注销账号 (/cancel/account, from the bind-account page): shows the server's notice; confirming
 * cancels the account on the server and ends the session.
 */
@Route(path = "/cancel/account")
class CancelAccountActivity : BaseActivity<ActivityCancelAccountBinding>() {

    private val repository = BaseRepository()

    override fun createBinding(): ActivityCancelAccountBinding = ActivityCancelAccountBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun initData() {
        lifecycleScope.launchRequest({ repository.request { ApiProvider.userApi.getAccountCancelNotice() } }) {
            // If the notice comes back without data, tvContent keeps whatever it already showed,
            // and the confirm dialog displays that text instead.
            it.data?.let { notice -> binding.tvContent.text = notice.content }
        }
    }

    override fun initListeners() {
        binding.tvConfirm.setClickListener {
            BaseDialog.showConfirmDialog(this, "注销账号", binding.tvContent.text.toString()) {
                lifecycleScope.launchRequest({ repository.request { ApiProvider.userApi.cancelAccount() } }) {
                    // A failed cancel leaves the session as it is, and this callback does nothing
                    // else in that case.
                    if (it.isSuccess) LoginManager.logout()
                }
            }
        }
    }
}
