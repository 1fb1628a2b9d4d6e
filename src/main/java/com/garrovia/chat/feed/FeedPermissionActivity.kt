/*
 * Lets the user pick one of four visibility values (1 to 4) for a feed post and returns the choice
 * to the caller. The starting value comes from the PERMISSION_RESULT extra and is shown by ticking
 * its box. Row and checkbox taps all go through selectPermission, which stores the value in
 * currentPermission and leaves one box ticked. When PERMISSION_TYPE is 2, each pick is also saved
 * to the server at once for the post in FEED_ID. Either back path returns currentPermission as
 * PERMISSION_RESULT.
 */
package com.garrovia.chat.feed

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.databinding.SettingsBinding
import app.ui.launchRequest
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.util.AppToast
import feed2.LifePostVM

/**
 * 功能描述：朋友圈权限设置页面
 */
@Route(path = "/life/lifeUserPermission")
class FeedPermissionActivity : BaseActivity<SettingsBinding>() {

    private val permissionViewModel by viewModels<LifePostVM>()

    /**
     * Defaults to 1 when the extra is absent, which stops feedSetAllow from sending anything.
     */
    private val permissionType by lazy { intent.getIntExtra("PERMISSION_TYPE",1) }

    private val feedId by lazy { intent.getIntExtra("FEED_ID",0) }

    /**
     * -1 means nothing chosen, and it is returned as is if the user leaves without picking.
     */
    private var currentPermission = -1

    override fun createBinding() = SettingsBinding.inflate(layoutInflater)

    override fun initData() {}
    override fun observeData() {}

    override fun initView() {
        // 初始化权限结果
        currentPermission = intent.getIntExtra("PERMISSION_RESULT", -1)

        binding.titleBar.setIvBackClick { finishWithResult() }

        // 设置初始状态
        when(currentPermission) {
            // Box numbers do not match values: 2 ticks checkBox4 and 4 ticks checkBox2, the same
            // pairing selectPermission uses.
            1 -> binding.checkBox1.isChecked = true
            4 -> binding.checkBox2.isChecked = true
            3 -> binding.checkBox3.isChecked = true
            2 -> binding.checkBox4.isChecked = true
        }

        // 设置点击事件监听器
        binding.row1.setOnClickListener { selectPermission(1) }
        binding.row4.setOnClickListener { selectPermission(2) }
        binding.row3.setOnClickListener { selectPermission(3) }
        binding.row2.setOnClickListener { selectPermission(4) }

        // CheckBox点击事件
        binding.checkBox1.setOnCheckedChangeListener { view, isChecked ->
            if (!view.isPressed) return@setOnCheckedChangeListener
            // Setting isChecked in selectPermission also fires these listeners, and the isPressed
            // guard keeps those resets from calling selectPermission again.
            selectPermission(1)
        }
        binding.checkBox4.setOnCheckedChangeListener { view, isChecked ->
            if (!view.isPressed) return@setOnCheckedChangeListener
            selectPermission(2)
        }
        binding.checkBox3.setOnCheckedChangeListener { view, isChecked ->
            if (!view.isPressed) return@setOnCheckedChangeListener
            selectPermission(3)
        }
        binding.checkBox2.setOnCheckedChangeListener { view, isChecked ->
            if (!view.isPressed) return@setOnCheckedChangeListener
            selectPermission(4)
        }

    }

    // 处理返回键
    override fun onBackPressed() {
        finishWithResult()
    }

    private fun selectPermission(permission: Int) {
        currentPermission = permission
        // Clearing all four boxes and then ticking one keeps them exclusive, so a tap that
        // unticked the current box gets it ticked again here.
        binding.checkBox1.isChecked = false
        binding.checkBox4.isChecked = false
        binding.checkBox3.isChecked = false
        binding.checkBox2.isChecked = false

        when(permission) {
            1 -> binding.checkBox1.isChecked = true
            2 -> binding.checkBox4.isChecked = true
            3 -> binding.checkBox3.isChecked = true
            4 -> binding.checkBox2.isChecked = true
        }

        feedSetAllow()
    }

    private fun finishWithResult() {
        val resultIntent = Intent().apply {
            putExtra("PERMISSION_RESULT", currentPermission)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun feedSetAllow() {
        // Other types only hand the value back through finishWithResult.
        if (permissionType != 2) return;
        // Sends one request per selection, so repeated taps send several, and the toast shows only
        // when the response reports success.
        lifecycleScope.launchRequest<Any>(
            block = {
                val req = BaseRequest(
                    feedId = feedId,
                    allowedViewType = currentPermission.toString()
                )
                permissionViewModel.service.lifeSetAllow(req)
            },
            onSuccess = {
                if (it.isSuccess()) AppToast.show("设置成功")
            }
        )
    }


}
