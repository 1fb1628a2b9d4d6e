package com.garrovia.chat.mine.ui.edit.detail.view

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.route.Router
import app.ui.setClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.VoiceSignDialog
import databinding.ActivityEditorBinding
import edit.detail.vm.ProfileEditViewModel

/**
 * Edit my profile (/user/edit): shows the profile from /user/info through ProfileEditViewModel;
 * nickname and introduction open their editors, the hometown opens the city picker, the photos
 * are edited in the grid. INFO_KEY (infoKey) 1 or 2 stars the items a task asks to fill.
 */
@Route(path = "/user/edit")
class EditorActivity : BaseActivity<ActivityEditorBinding>() {

    val viewModel by viewModels<ProfileEditViewModel>()

    val infoKey: Int by lazy { intent.getIntExtra("INFO_KEY", 0) }

    override fun createBinding(): ActivityEditorBinding = ActivityEditorBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle("编辑资料")
        binding.titleBar.setIvBackClick { finish() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
    }

    override fun initData() {}

    override fun initListeners() {
        binding.itemView7.setClickListener {
            Router.navigateWithString("/edit/nickname", viewModel.detailState.value?.data?.nickname.orEmpty())
        }
        binding.wishTv.setClickListener {
            Router.navigateWithString("/edit/introduce", viewModel.detailState.value?.data?.sign.orEmpty())
        }
        binding.textView23.setClickListener {
            Router.navigateWithString("/edit/introduce", viewModel.detailState.value?.data?.sign.orEmpty())
        }
        binding.textView18.setClickListener { Router.navigate("/user/editCover") }
        binding.itemView5.setClickListener { viewModel.pickHomeCity(this, binding) }
        // The voice sign is recorded and uploaded in the dialog, then saved on the profile.
        listOf(binding.voiceSignTitleTv, binding.tvVoiceSignRecord).forEach { entry ->
            entry.setClickListener { VoiceSignDialog.show(this) { viewModel.updateAudio(it.info.orEmpty(), it.audioLength) } }
        }
    }

    override fun observeData() {
        viewModel.detailState.observeState(this) {
            onSuccess { bean ->
                viewModel.renderProfile(this@EditorActivity, binding, bean)
            }
            onComplete { binding.loadingLottie.visibility = View.GONE }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so edits made on the nickname / introduction pages show here.
        viewModel.loadMyDetail(binding)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.photoAdapter?.picker?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        viewModel.countdownTimer?.cancel()
        super.onDestroy()
    }
}
