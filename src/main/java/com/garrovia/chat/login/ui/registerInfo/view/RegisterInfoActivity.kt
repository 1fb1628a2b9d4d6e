/*
 * Collects a new account's profile (avatar, gender, birthday, nickname and invite code) and
 * submits it through RegisterInfoViewModel.editForNewUser. If a LoginResponse came with the
 * intent, a successful submit merges the returned info into it and logs in through LoginManager.
 * An avatar reaches the server by one of two paths: the avatar in the login response is downloaded
 * and re-uploaded, or an image picked in the gallery is compressed and uploaded. Either upload
 * reports its URL through the view model's upload LiveData. refreshUi is the shared step after
 * every state change: it shows the avatar suggested for the chosen gender while nothing is
 * uploaded, and decides whether the register button is enabled.
 */
package com.garrovia.chat.login.ui.registerInfo.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.AnalyticsTracker
import androidx.core.content.ContextCompat
import base.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.BirthdayDialog
import com.garrovia.chat.common.extension.setDrawableStart
import com.garrovia.chat.common.extension.setOutlineRadius
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.AppConfigBean
import com.garrovia.chat.common.net.entity.LoginResponse
import com.garrovia.chat.common.net.entity.RandomNickname
import com.garrovia.chat.common.util.AppToast
import databinding.ActivityRegisterInfoBinding
import app.ui.dp2px
import app.ui.dp2px as dpToPx
import app.ui.PermissionRequester.request as requestPermission
import app.image.ImageEngineProvider
import app.image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.user.CommonConfigManager
import app.user.LoginManager
import app.user.OssUploader
import com.lxj.xpopup.XPopup
import id.zelory.compressor.Compressor
import app.domain.AppPrefs
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import registerinfo.RegisterInfoViewModel
import app.log.AnalyticsTracker as StatsReporter
import app.util.KeyboardUtils2 as KeyboardUtils
import app.util.PermissionUtil
import app.util.ThrottleUtil
import com.hjq.permissions.XXPermissions
import java.io.File
import java.util.Calendar

/**
 * ARouter registers this screen under this path, so callers open it by route rather than by class.
 */
@Route(path = "/login/info")
class RegisterInfoActivity : BaseActivity<ActivityRegisterInfoBinding>(), View.OnClickListener {

    /**
     * Scoped to this activity, so the nickname, download, upload and submit results below all come
     * from one view model instance.
     */
    private val viewModel: RegisterInfoViewModel by viewModels()

    private var nickname = ""
    /**
     * Server-side avatar URL returned by a successful upload. It stays empty until then and is
     * reset to empty on upload failure, in which case submitInfo falls back to randomAvatarUrl.
     */
    private var avatarPath = ""
    /**
     * Path of the avatar currently shown. It starts as the login response's avatar, is replaced by
     * the downloaded file path, and is replaced again by any image picked in the gallery.
     */
    private var localAvatarPath = ""

    // 0: not chosen, 1: male, 2: female
    private var gender = 0
    /**
     * Text in yyyy-MM-dd form from the birthday picker; empty until a date is chosen, and sent as
     * it stands.
     */
    private var birthday = ""

    /**
     * Read from the intent; when null, a successful submit does not log in.
     */
    private var loginResponse: LoginResponse? = null
    /**
     * Result of getRandomNicknameResult; refreshUi takes the gender-2 suggested avatar from it.
     */
    private var randomNickname: RandomNickname? = null
    /**
     * Copied from the chosen gender's suggestion in refreshUi while avatarPath is empty. It is
     * sent instead of avatarPath when no upload has succeeded, and on its own it is enough to
     * enable the register button.
     */
    private var randomAvatarUrl = ""
    /**
     * Display path paired with randomAvatarUrl, used when the portrait must show the suggestion
     * again.
     */
    private var randomAvatarFullPath = ""

    /**
     * Result of getRandomNicknameAltResult; refreshUi takes the gender-1 suggested avatar from it.
     */
    private var defaultNickname: RandomNickname? = null

    private var isSubmitted = false
    private var previousNickname = ""
    private var previousAvatar = ""
    private var customAvatar = ""
    private var customNickname = ""
    private var isFirstShow = true

    /**
     * No-op handler passed to the nickname field's setOnNoClearViewClick.
     */
    private val noClearViewClick: () -> Unit = {}

    override fun createBinding() = ActivityRegisterInfoBinding.inflate(layoutInflater)

    override fun initView() {
        // Exposure event, sent once per view setup.
        StatsReporter.onEvent("informationpage_exposure")

        // Null when the extra is absent, and fillLoginInfo then leaves the avatar and the invite
        // code untouched.
        loginResponse = intent.getParcelableExtra(INFO_KEY)
        fillLoginInfo()

        binding.ivPortrait.setOnClickListener(this)
        binding.ctvMale.setOnClickListener(this)
        binding.ctvFemale.setOnClickListener(this)
        binding.tvBirthday.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
        binding.ivPortrait.setOutlineRadius(dp2px(8f))
        // Gender is still 0 here, so the invite group starts visible.
        updateGroupInviteVisibility()
    }

    override fun initData() {
        AnalyticsTracker.track(19)

        // Both requests are issued together; each result arrives through its own observer in
        // observeData, in no fixed order.
        viewModel.getRandomNickname(1)
        viewModel.getRandomNickname(2)
    }

    override fun observeData() {

        binding.etNickname.setOnNoClearViewClick(noClearViewClick)

        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Kept trimmed; refreshUi and submitInfo read the field text directly.
                nickname = s.toString().trim()
                refreshUi()
            }
        })

        binding.etInviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()

                // Bold only while the trimmed text is non-empty, so a code made only of spaces
                // stays in the regular face.
                binding.etInviteCode.typeface = if (text.isNotEmpty()) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }

                refreshUi()
            }
        })

        // Only success is handled. On error randomNickname stays null, and refreshUi then shows an
        // empty path and leaves randomAvatarUrl empty for gender 2.
        viewModel.getRandomNicknameResult().observeState(this) {
            onSuccess {
                randomNickname = it
                refreshUi()
            }
        }

        viewModel.getRandomNicknameAltResult().observeState(this) {
            onSuccess {
                defaultNickname = it
                refreshUi()
            }
        }
        // A download of the login response's avatar ends in an upload, so that avatar becomes an
        // uploaded URL like a picked one. An empty URL from the uploader counts as failure.
        viewModel.getDownloadedAvatar().observe(this) {
            localAvatarPath = it
            lifecycleScope.launch(Dispatchers.Main) {
                OssUploader.uploadFileWithCallback(
                    this@RegisterInfoActivity,
                    "avatar",
                    localAvatarPath
                ) { ossUrl ->
                    if (ossUrl.isEmpty()) {
                        viewModel.getUploadFailed().value = ossUrl
                    } else {
                        viewModel.getUploadSuccess().value = ossUrl
                    }
                }
            }
        }
        // Clears the uploaded URL without calling refreshUi, so the button state is only
        // recomputed at the next change.
        viewModel.getUploadFailed().observe(this) {
            avatarPath = ""
        }
        viewModel.getUploadSuccess().observe(this) {
            avatarPath = it
            refreshUi()
        }

        // On success the returned info replaces baseInfo, and isnew is set to 0 before logging in.
        // Only the two listed error codes show a toast; any other error code is shown to no one.
        viewModel.userInfo.observeState(this) {
            onSuccess {
                if (loginResponse != null) {
                    loginResponse?.baseInfo = it
                    loginResponse?.isnew = 0
                    LoginManager.login(this@RegisterInfoActivity, loginResponse!!, true)
                }
            }
            onError { code, msg ->
                when (code) {
                    HttpError.VIEW_ERROR.code -> AppToast.show(msg)
                    HttpError.VIEW_INPUT_ERROR.code -> AppToast.show(msg)
                }
            }
        }
    }

    /**
     * Runs in initView before any nickname result arrives. A non-empty avatar is shown at once and
     * also downloaded, which starts the upload chain in observeData.
     */
    private fun fillLoginInfo() {
        loginResponse?.apply {
            if (avatar.isNullOrEmpty().not()) {
                localAvatarPath = avatar.toString()
                binding.ivPortrait.show(localAvatarPath, dpToPx(8)) {
                    placeholder(R.drawable.shape_f1f1f1_8)
                }
                viewModel.downloadAvatar(this@RegisterInfoActivity, localAvatarPath)
                binding.ivFrontIcon.setImageResource(R.mipmap.ic_avatar_front)
            }

            // setText fires the invite-code watcher, which bolds the text and runs refreshUi.
            inviteCode?.let {
                binding.etInviteCode.setText(it)
            }
        }
    }

    /**
     * Only gender 1 can hide the invite group, when the config is missing or disableManBind is
     * nonzero; for example, disableManBind = 0 shows it. Genders 0 and 2 always show it.
     */
    private fun updateGroupInviteVisibility() {
        val appConfig: AppConfigBean? = CommonConfigManager.getAppConfig()
        if (gender == 1) {
            if (appConfig == null || appConfig.disableManBind != 0) {
                binding.groupInvite.visibility = View.GONE
            } else {
                binding.groupInvite.visibility = View.VISIBLE
            }
        } else {
            binding.groupInvite.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // A click is dropped whenever ThrottleUtil.tryAcquire() returns true.
        if (ThrottleUtil.tryAcquire()) return

        when (v) {

            binding.ivPortrait -> {
                AnalyticsTracker.track(20)
                // The gallery opens only after every requested permission is granted.
                requestCameraPermission()
            }

            // Acts only on a change, so a second tap on the selected option does nothing.
            binding.ctvMale -> {
                if (gender != 1) {
                    binding.ivMan.isSelected = true
                    binding.ivWoman.isSelected = false
                    binding.ctvFemale.setDrawableStart(R.mipmap.ic_female_normal)
                    binding.ctvMale.setDrawableStart(R.mipmap.ic_male_selected)
                    binding.ctvMale.setTextColor(ContextCompat.getColor(this, R.color.color_gender_selected))
                    binding.ctvFemale.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_female_normal
                        )
                    )
                    // refreshUi at the end of this branch sets the button state again from gender,
                    // nickname and avatar.
                    binding.tvRegister.isEnabled = true
                    binding.ctvMale.isChecked = true
                    binding.ctvMale.typeface = Typeface.DEFAULT_BOLD
                    binding.ctvFemale.typeface = Typeface.DEFAULT
                    binding.ctvFemale.isChecked = false

                    gender = 1
                    refreshUi()
                }
            }

            binding.ctvFemale -> {
                val appConfig: AppConfigBean? = CommonConfigManager.getAppConfig()
                // A missing config counts as 0 and allows the choice. A value of 1 shows a toast
                // and returns before any state changes.
                if ((appConfig?.disableWomanReg ?: 0) == 1) {
                    AppToast.show("\u6682\u4e0d\u652f\u6301\u8be5\u65b9\u5f0f")
                    return
                }
                if (gender != 2) {

                    binding.ivMan.isSelected = false
                    binding.ivWoman.isSelected = true

                    binding.ctvFemale.setDrawableStart(R.mipmap.ic_female_selected)
                    binding.ctvMale.setDrawableStart(R.mipmap.ic_male_normal)

                    binding.ctvFemale.setTextColor(ContextCompat.getColor(this, R.color.color_gender_selected))
                    binding.ctvMale.setTextColor(ContextCompat.getColor(this, R.color.color_male_normal))
                    // Overwritten by the refreshUi call at the end of this branch.
                    binding.tvRegister.isEnabled = false
                    binding.ctvMale.isChecked = false
                    binding.ctvMale.typeface = Typeface.DEFAULT
                    binding.ctvFemale.typeface = Typeface.DEFAULT_BOLD
                    binding.ctvFemale.isChecked = true

                    gender = 2
                    refreshUi()
                }
            }

            binding.tvBirthday -> {
                showBirthdayPicker()
            }

            binding.tvRegister -> {
                submitInfo()
            }
        }
    }

    /**
     * Single image, camera allowed, 1:1 crop without rotation, returning directly after one pick.
     * Request code 909 must match the check in onActivityResult.
     */
    private fun openImagePicker() {
        PictureSelector
            .create(this)
            .openGallery(PictureMimeType.ofImage())
            .isCamera(true)
            .theme(
                R.style.PictureSelectorStyle
            )
            .compress(true)
            .compressQuality(100)
            .minimumCompressSize(500)
            .enableCrop(true)
            .rotateEnabled(false)
            .isSingleDirectReturn(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .loadImageEngine(ImageEngineProvider.getEngine())
            .selectionMode(1)
            .isSingleDirectReturn(true)
            .forResult(909)
    }

    /**
     * If any permission is refused, event 21 is sent and the refusal dialog is shown unless
     * AppPrefs.isHuawei() is true.
     */
    private fun requestCameraPermission() {
        requestPermission(
            XXPermissions.with(this)
                .permission(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        ) { grantedList, allGranted ->

            if (allGranted) {
                AnalyticsTracker.track(22)

                openImagePicker()
            } else {
                AnalyticsTracker.track(21)
                if (!AppPrefs.isHuawei()) {
                    showPermissionRefusedDialog(
                        getString(R.string.refuse_up_photo_permission_hint),
                        R.mipmap.ic_permission_photo
                    )
                }
            }
        }.also {
            // Runs as soon as the request is issued, not after the user answers.
            PermissionUtil.showPermissionTips(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    }

    /**
     * Every touch anywhere hides the soft keyboard before normal dispatch continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboard(this)

        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("SetTextI18n")
    private fun showBirthdayPicker() {

        // The dialog gets the current field text as its starting value. The callback pads month
        // and day to two digits, so 2000, 3, 7 becomes "2000-03-07"; the month is used as the
        // dialog passes it.
        XPopup.Builder(this)
            .asCustom(BirthdayDialog(this,
                binding.tvBirthday.text.toString().trim(), { year, month, day ->
                birthday =
                    "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"
                binding.tvBirthday.text = birthday
                refreshUi()
            })).show()
    }

    /**
     * Shows the given hint text and image in a popup.
     */
    private fun showPermissionRefusedDialog(content: String, imgRes: Int) {

        XPopup.Builder(this)
            .asCustom(BasePermissionRefusedDialog(this,
                content,
                imgRes)).show()
    }


    /**
     * Sends the raw, untrimmed field texts. Gender goes as "0", "1" or "2".
     */
    private fun submitInfo() {
        StatsReporter.onEvent("informationpage_okclick")
        var avatar = avatarPath
        // With no uploaded URL, the suggested avatar for the current gender is sent instead.
        if (avatar.isEmpty()) avatar = randomAvatarUrl

        viewModel.editForNewUser(
            binding.etNickname.text.toString(),
            avatar,
            gender.toString(),
            birthday,
            binding.etInviteCode.text.toString()
        )
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. With current year Y and month index 5, the
     * result is "(Y-30)-06-01".
     */
    @SuppressLint("SetTextI18n")
    private fun setDefaultBirthday() {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR] - 30
        val month = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH]

        // the day part is always the first of the month
        birthday = buildString {
            append("$year-")
            append(if (month < 10) "0$month" else month.toString())
            append("-")
            append("01")
        }
        binding.tvBirthday.text = birthday
    }

    /**
     * For gender 1 with no custom avatar, it prefers the suggestion when randomNickname is loaded,
     * then the local path, then an empty portrait. For other genders it clears avatarPath, except
     * when previousAvatar differs from the suggestion and a local path exists.
     */
    private fun resetAvatar() {
        if (gender == 1) {
            if (customAvatar.isEmpty()) {
                if (randomNickname != null) {
                    avatarPath = randomAvatarUrl
                    binding.ivPortrait.show(randomAvatarFullPath, dpToPx(8)) {
                        placeholder(R.drawable.shape_f1f1f1_8)
                    }
                    binding.ivFrontIcon.setImageResource(R.mipmap.ic_avatar_front)
                } else if (localAvatarPath.isNotEmpty()) {
                    binding.ivPortrait.show(localAvatarPath, dpToPx(8)) {
                        placeholder(R.drawable.shape_f1f1f1_8)
                    }
                    binding.ivFrontIcon.setImageResource(R.mipmap.ic_avatar_front)
                } else {
                    binding.ivPortrait.setImageDrawable(null)
                    binding.ivFrontIcon.setImageResource(R.mipmap.ic_avatar_front)
                }
            }
        } else {
            if (previousAvatar != randomNickname?.avatar) {
                if (localAvatarPath.isEmpty()) {
                    avatarPath = ""
                    binding.ivPortrait.setImageDrawable(null)
                    binding.ivFrontIcon.setImageResource(R.mipmap.ic_avatar_front)
                }
            } else {
                avatarPath = ""
                binding.ivPortrait.setImageDrawable(null)
                binding.ivFrontIcon.setImageResource(R.mipmap.ic_avatar_front)
            }
        }
        updateGroupInviteVisibility()
    }

    /**
     * With nothing uploaded, gender 2 shows randomNickname's avatar and gender 1 shows
     * defaultNickname's. Gender 0 matches neither branch and leaves the portrait alone. Once
     * avatarPath is set, a local file takes precedence over the suggestion.
     */
    private fun refreshUi() {
        if (avatarPath.isEmpty()) {
            when (gender) {
                2 -> {
                    randomAvatarUrl = randomNickname?.avatar.orEmpty()
                    randomAvatarFullPath = randomNickname?.fullPathAvatar.orEmpty()
                    binding.ivPortrait.show(randomNickname?.fullPathAvatar.orEmpty(), dpToPx(8)) {
                        placeholder(R.drawable.shape_f1f1f1_8)
                    }
                    binding.ivFrontIcon.visibility = View.GONE
                    binding.ivCamera.visibility = View.VISIBLE
                }
                1 -> {
                    randomAvatarUrl = defaultNickname?.avatar.orEmpty()
                    randomAvatarFullPath = defaultNickname?.fullPathAvatar.orEmpty()
                    binding.ivPortrait.show(defaultNickname?.fullPathAvatar.orEmpty(), dpToPx(8)) {
                        placeholder(R.drawable.shape_f1f1f1_8)
                    }
                    binding.ivFrontIcon.visibility = View.GONE
                    binding.ivCamera.visibility = View.VISIBLE
                }
            }
        } else {
            if (localAvatarPath.isNotEmpty()) {
                ImageLoader.loadLocal(binding.ivPortrait, localAvatarPath)
            } else {
                binding.ivPortrait.show(randomAvatarFullPath, dpToPx(8)) {
                    placeholder(R.drawable.shape_f1f1f1_8)
                }
            }
            binding.ivFrontIcon.visibility = View.GONE
            binding.ivCamera.visibility = View.VISIBLE
        }

        // The button is enabled only with a chosen gender, a non-empty nickname field and some
        // avatar. Example: gender 2, nickname "a", no upload and a suggestion avatar "x" gives
        // randomAvatarUrl "x", so the button is enabled.
        binding.tvRegister.isEnabled = gender != 0 && binding.etNickname.text.toString().isNotEmpty() && (avatarPath.isNotEmpty() || randomAvatarUrl.isNotEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code or a cancelled pick is ignored.
        if (requestCode == 909 && resultCode == RESULT_OK) {
            val result = PictureSelector.obtainMultipleResult(data)
            if (result.isNullOrEmpty().not()) {
                val selectedLocalMedia: LocalMedia = result[0]

                // Prefers the picker's compressed output, otherwise the original file path.
                val file = if (selectedLocalMedia.isCompressed) {
                    selectedLocalMedia.compressPath
                } else {
                    selectedLocalMedia.realPath
                }

                localAvatarPath = file
                // The pick is shown immediately; avatarPath changes only when the upload below
                // succeeds.
                ImageLoader.loadLocal(binding.ivPortrait, localAvatarPath)
                this@RegisterInfoActivity.lifecycleScope.launch(Dispatchers.Main) {
                    // Compressed again before upload to at most 1280x1280 pixels, JPEG quality 80,
                    // with a size limit of 2 * 1024 * 1024 = 2,097,152 bytes.
                    val convertedFile = Compressor.compress(this@RegisterInfoActivity, File(localAvatarPath)) {
                        resolution(1280, 1280)
                        quality(80)
                        format(Bitmap.CompressFormat.JPEG)
                        size(2 * 1024 * 1024L)
                    }

                    OssUploader.uploadFileWithCallback(
                        this@RegisterInfoActivity,
                        "avatar",
                        convertedFile.toString()
                    ) { ossUrl ->
                        if (ossUrl.isEmpty()) {
                            viewModel.getUploadFailed().value = ossUrl
                        } else {
                            AnalyticsTracker.track(23)
                            viewModel.getUploadSuccess().value = ossUrl
                        }
                    }
                }
            }
        }
    }

    /**
     * super is not called, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    /**
     * Dark status-bar text and dark navigation-bar icons.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true, 0f)
            .init()
    }


    companion object {
        /**
         * Intent extra key under which initView reads the LoginResponse.
         */
        private const val INFO_KEY = "INFO_KEY"
    }
}
