/*
 * Shows and edits the visibility settings for one user passed in the intent: a public or private
 * role and two switches keyed noSeeMe and noSeeHe. initData loads the stored settings through
 * MenuRepo.getMyViewRole and copies them into the checks, the subtitle texts and the switches.
 * After that, each click or switch change sends one key and value pair to MenuRepo.setViewRole.
 * Both calls go through request on lifecycleScope and use the lazily read userInfo, so the intent
 * extra has to be there before either call runs.
 */
package com.garrovia.chat.home.ui.detail

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.UserDetailBean
import databinding.UserDetailEditPermissionBinding
import app.ui.ApiRequest.request
import user.detail.MenuRepo

/**
 * ## 用户详情页权限
 */
@Route(path = "/home/userDetailEditPermission")
class UserDetailEditPermissionActivity : BaseActivity<UserDetailEditPermissionBinding>() {

    /**
     * Read on first use; if the intent has no UserDetailBean under INFO_KEY, the !! throws a
     * NullPointerException.
     */
    private val userInfo: UserDetailBean by lazy {
        intent.getParcelableExtra("INFO_KEY")!!
    }

    val repository: MenuRepo by lazy {
        MenuRepo()
    }

    override fun createBinding(): UserDetailEditPermissionBinding {
        return UserDetailEditPermissionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.apply {
            publicRoleView.setOnClickListener(::onPublicRoleClick)
            privateRoleView.setOnClickListener(::onPrivateRoleClick)
            noSeeMeSwitch.setOnCheckedChangeListener(::onNoSeeMeChanged)
            noSeeHeSwitch.setOnCheckedChangeListener(::onNoSeeHeChanged)
        }
    }

    override fun initListeners() {}

    override fun initData() {
        getMyViewRole()
    }

    /**
     * Updates the checks and subtitle at once, before any server reply, and sends role 1; the
     * subtitle is shown, matching the rule getMyViewRole applies when loading.
     */
    private fun onPublicRoleClick(v: View) {
        binding.privateCheck.isChecked = false
        binding.publicCheck.isChecked = true
        setViewRole("role", 1)
        binding.tvSubTitle.visibility = (View.VISIBLE)
        binding.tvSubContent.visibility = (View.VISIBLE)
    }

    /**
     * Sends role 2 and hides the subtitle texts, the same state getMyViewRole produces for a
     * stored role of 2.
     */
    private fun onPrivateRoleClick(v: View) {
        binding.publicCheck.isChecked = false
        binding.privateCheck.isChecked = true
        setViewRole("role", 2)
        binding.tvSubTitle.visibility = (View.GONE)
        binding.tvSubContent.visibility = (View.GONE)
    }

    /**
     * Maps the switch state to 1 when checked and 0 when unchecked.
     */
    private fun onNoSeeMeChanged(view: CompoundButton, checked: Boolean) {
        if (checked) {
            setViewRole("noSeeMe", 1)
        } else {
            setViewRole("noSeeMe", 0)
        }
    }

    private fun onNoSeeHeChanged(view: CompoundButton, checked: Boolean) {
        if (checked) {
            setViewRole("noSeeHe", 1)
        } else {
            setViewRole("noSeeHe", 0)
        }
    }

    fun getMyViewRole() {
        request(lifecycleScope, { repository.getMyViewRole(userInfo) }) { res ->
            if (res.isSuccess) {
                val viewRole = res.data
                // If data is null, both comparisons are false, so neither role is checked and the
                // subtitle branch below shows the texts.
                binding.publicCheck.isChecked = viewRole?.role == 1
                binding.privateCheck.isChecked = viewRole?.role == 2

                // role 为 2 时隐藏副标题和说明文字
                if (viewRole?.role == 2) {
                    binding.tvSubTitle.visibility = (View.GONE)
                    binding.tvSubContent.visibility = (View.GONE)
                } else {
                    binding.tvSubTitle.visibility = (View.VISIBLE)
                    binding.tvSubContent.visibility = (View.VISIBLE)
                }

                // A null or missing flag counts as off; only a value of exactly 1 turns a switch
                // on.
                binding.noSeeMeSwitch.setCheckedNoEvent(viewRole?.noSeeMe == 1)
                binding.noSeeHeSwitch.setCheckedNoEvent(viewRole?.noSeeHe == 1)
            }
        }
    }

    /**
     * Every change goes out as a single key and value pair; the reply's isSuccess is read but
     * nothing in the UI is updated from it.
     */
    fun setViewRole(key: String, value: Int) {
        request(lifecycleScope, { repository.setViewRole(userInfo, key, value) }) {
            it.isSuccess
        }
    }
}
