/*
 * Collects a report against another user and hands it to ReportUploadViewModel. initView reads the
 * target uid and builds one radio button per reason, initData gathers picked image paths into
 * images, and submit checks that a reason is checked. It then passes the uid, the reason id and
 * text, the form fields, a copy of the paths and a loading dialog to the view model.
 */
package com.garrovia.chat.common.activity.report

import android.content.Intent
import android.widget.RadioButton
import androidx.activity.viewModels
import app.domain.R
import app.report.ReportUploadViewModel
import app.user.MediaPicker
import app.user.PickPhotoBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.LoadingDialog
import com.garrovia.chat.common.util.AppToast
import databinding.ActivityReportBinding

/**
 * Reports the user whose uid comes in INFO_KEY: a reason (its type is its place in the list, from
 * 1), a description, a contact phone and picked images. The chat log with that user goes along.
 */
@Route(path = "/common/report")
class ReportActivity : BaseActivity<ActivityReportBinding>() {

    private val viewModel by viewModels<ReportUploadViewModel>()
    private val mediaPicker by lazy { MediaPicker() }
    private val reasons = listOf("色情低俗", "骚扰谩骂", "诈骗", "违法违规", "其他")
    private val images = mutableListOf<String>()
    private var targetUid = ""

    override fun createBinding(): ActivityReportBinding = ActivityReportBinding.inflate(layoutInflater)

    override fun initView() {
        targetUid = intent.getStringExtra("INFO_KEY").orEmpty()
        binding.titleBar.setTitle(getString(R.string.report))
        reasons.forEachIndexed { index, reason ->
            binding.rgReason.addView(RadioButton(this).apply {
                // Ids start at 1 because checkedRadioButtonId returns -1 when nothing is checked;
                // the second reason gets id 2, and submit maps it back with reasons[type - 1].
                id = index + 1
                text = reason
            })
        }
    }

    override fun initData() {
        // Each pick appends to images rather than replacing it, so the count label keeps growing
        // across picks; a compressed image is kept by its compressed path, any other by its real
        // path.
        mediaPicker.resultLiveData.observe(this) { pick: PickPhotoBean ->
            pick.list.forEach { images.add(if (it.isCompressed) it.compressPath else it.realPath) }
            binding.tvAddImage.text = "添加图片（${images.size}）"
        }
    }

    override fun initListeners() {
        binding.titleBar.setIvBackClick { finish() }
        binding.tvAddImage.setOnClickListener { mediaPicker.pickWithPermission(this, false, 1) {} }
        binding.tvSubmit.setOnClickListener { submit() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mediaPicker.onActivityResult(requestCode, resultCode, data)
    }

    private fun submit() {
        val type = binding.rgReason.checkedRadioButtonId
        // Rejects -1 (nothing checked) and any id outside 1..5, so reasons[type - 1] below stays
        // in range.
        if (type !in 1..reasons.size) {
            AppToast.show("请选择举报原因")
            return
        }
        val loading = LoadingDialog.show(this, null, true)
        // images.toList() passes a new list, so images added after submitting do not change the
        // list handed to the view model.
        viewModel.submitReport(
            this, targetUid, null, type, reasons[type - 1],
            binding.etContent.text.toString(), binding.etPhone.text.toString(), images.toList(), loading
        )
    }
}
