/*
 * Lets the user manage cover photos in a three-column grid. The toolbar title depends on whether
 * UserManager reports a male user. Every onResume reloads the cover detail, and each successful
 * detailState hands the info to renderCoverPhotos. That call fills the grid through the view
 * model. Activity results go both to the view model adapter's picker and to this screen's
 * MediaPicker.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import binding.CoverSettingBinding
import app.ui.dp2px
import app.user.MediaPicker
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.base.BaseActivity
import edit.detail.vm.ProfileEditViewModel

@Route(path = "/user/editCover")
class CoverSettingActivity : BaseActivity<CoverSettingBinding>() {

    val viewModel by viewModels<ProfileEditViewModel>()

    /**
     * Created on first access, so activity results before any use still build it.
     */
    val helper by lazy { MediaPicker() }

    override fun createBinding(): CoverSettingBinding {
        return CoverSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Non-male users see "直播封面" and male users see "相册设置".
        binding.toolbar.setTitle(if (!UserManager.getInstance().isMale()) "直播封面" else "相册设置")
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@CoverSettingActivity, 3)
            // Spacing is 10dp converted to pixels, across the same 3 spans as the layout manager.
            addItemDecoration(GridSpacingItemDecoration(3, dp2px(10), false))
            // A zero change duration updates changed items in place without the change animation.
            itemAnimator?.changeDuration = 0L
        }
    }

    override fun initData() {}

    override fun observeData() {
        viewModel.detailState.observeState(this) {
            onSuccess { info ->
                viewModel.renderCoverPhotos(this@CoverSettingActivity, binding, info)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both safe calls skip forwarding if the adapter or its picker has not been created yet.
        viewModel.photoAdapter?.picker?.onActivityResult(requestCode, resultCode, data)
        helper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the grid each time the screen returns, for example after a
        // picker activity closes.
        viewModel.loadCoverDetail()
    }
}
