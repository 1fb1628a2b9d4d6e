package com.garrovia.chat.mine.ui.edit.detail.view

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.route.Router
import app.ui.setClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.SingleSelectorDialog
import com.garrovia.chat.common.dialog.BirthdayDialog
import com.garrovia.chat.common.dialog.TagSelectDialog
import com.garrovia.chat.common.dialog.VoiceSignDialog
import databinding.ActivityEditorBinding
import edit.detail.vm.ProfileEditViewModel

/**
 * Edit my profile (/user/edit): shows the profile from /user/info through ProfileEditViewModel;
 * nickname and introduction open their editors, the hometown opens the city picker, the photos
 * are edited in the grid; each other row opens its picker (the birthday picker, a wheel, the tag
 * picker, the city picker for the current city) and saves through its update call. INFO_KEY
 * (infoKey) 1 or 2 stars the items a task asks to fill.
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
        val detail = { viewModel.detailState.value?.data }
        binding.itemView1.setClickListener {
            BirthdayDialog.show(this, detail()?.birthday, { year, month, day ->
                viewModel.updateBirthday("$year-${String.format("%02d", month)}-${String.format("%02d", day)}")
            })
        }
        binding.itemView4.setClickListener { SingleSelectorDialog.show(this, "身高", detail()?.height, HEIGHTS, viewModel::updateHeight) }
        binding.itemView13.setClickListener { SingleSelectorDialog.show(this, "体重", detail()?.weight, WEIGHTS, viewModel::updateWeight) }
        binding.itemView8.setClickListener { SingleSelectorDialog.show(this, "学历", detail()?.career, EDUCATIONS, viewModel::updateEducation) }
        binding.itemView6.setClickListener { SingleSelectorDialog.show(this, "年收入", detail()?.annualIncome, INCOMES, viewModel::updateIncome) }
        binding.itemView11.setClickListener { SingleSelectorDialog.show(this, "交友目的", detail()?.purpose, PURPOSES, viewModel::updatePurpose) }
        // Sex is sent as 1 for male and 2 for female.
        binding.itemView10.setClickListener {
            SingleSelectorDialog.show(this, "性别", detail()?.sexInfo(), SEXES) { viewModel.updateSex(SEXES.indexOf(it) + 1) }
        }
        binding.itemView14.setClickListener { viewModel.pickNowCity(this, binding) }
        binding.itemView15.setClickListener { TagSelectDialog.show(this, "标签", detail()?.habits, TAGS, viewModel::updateTags) }
        binding.itemView16.setClickListener { TagSelectDialog.show(this, "爱好", detail()?.habbies, HOBBIES, viewModel::updateHobbies) }
    }

    override fun observeData() {
        viewModel.detailState.observeState(this) {
            onSuccess { bean ->
                viewModel.renderProfile(this@EditorActivity, binding, bean)
                binding.itemView14.setContent(bean.nowProvince.orEmpty() + bean.nowCity.orEmpty())
                binding.itemView15.setContent(bean.habits?.joinToString("、"))
                binding.itemView16.setContent(bean.habbies?.joinToString("、"))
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

    /** The choices of the wheel and tag rows. */
    companion object {
        val HEIGHTS = (140..210).map { "${it}cm" }
        val WEIGHTS = (35..120).map { "${it}kg" }
        val EDUCATIONS = listOf("高中及以下", "大专", "本科", "硕士", "博士")
        val INCOMES = listOf("5万以下", "5-10万", "10-20万", "20-50万", "50万以上")
        val PURPOSES = listOf("交朋友", "找对象", "聊聊天", "结婚")
        val SEXES = listOf("男", "女")
        val TAGS = listOf("温柔", "幽默", "开朗", "安静", "直率", "体贴")
        val HOBBIES = listOf("音乐", "电影", "旅行", "美食", "健身", "阅读", "游戏")
    }
}
