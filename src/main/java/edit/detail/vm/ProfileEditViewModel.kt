/*
 * Backs the profile editor and cover-photo screens: it loads the user's detail into detailState,
 * renders that bean onto the screens' bindings, and sends each edited field to the repository.
 * Every save goes through saveProfile, which builds a partial EditRequest and replaces detailState
 * with the server's answer, so observers re-render from the returned bean. Some update methods
 * first write the new value into the cached bean, so pickers reopened before the reply preselect
 * it. One photoAdapter is shared by both render paths, and its picker results feed back through
 * the companion's upload handlers into appendPhotos or replacePhoto. A single countdown timer
 * drives the progress bar and is cancelled when the view model is cleared.
 */
package edit.detail.vm

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import databinding.ActivityEditorBinding as ChatItemBinding
import binding.CoverSettingBinding
import app.ui.dp2px
import app.user.CommonConfigManager
import app.user.OssUploader
import app.user.PickPhotoBean
import app.util.JsonMapper
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.base.CitySelectorDialog
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setOutlineRadius
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.EditRequest
import com.garrovia.chat.common.net.entity.LivePhotoBean
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.mine.ui.edit.detail.view.CoverSettingActivity
import com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity
import photo.grid.PhotoGridAdapter
import repo.ProfileRepository
import res.R
import unnamed.ResultLiveData

class ProfileEditViewModel : BaseViewModel() {
    /**
     * Writing into the cached bean does not notify detailState observers, because LiveData only
     * notifies when its value is reassigned; the later reply from saveProfile triggers the
     * re-render.
     */
    fun updateWeight(data: String) {
        detailState.value?.data?.weight = data
        saveProfile(EditRequest(weight = data))
    }

    /**
     * Single source of truth for both screens; loadMyDetail, loadCoverDetail and every saveProfile
     * reply overwrite it with a new result.
     */
    val detailState: ResultLiveData<MyDetailBean> = ResultLiveData()
    var photoAdapter: PhotoGridAdapter? = null
    /**
     * The loading animation is made visible here but not hidden here, so whatever observes
     * detailState must hide it.
     */
    fun loadMyDetail(binding: ChatItemBinding) {
        binding.loadingLottie.visibility = View.VISIBLE
        launch({ repository.getMyDetail() }, {
            detailState.value = it
        })
    }

    fun loadCoverDetail() {
        launch({ repository.getMyDetail() }, { detailState.value = it })
    }
    var satisfiedBodyParts: List<String>? = null
    var expectedBodyParts: List<String>? = null
    /**
     * Expects a full bean; fields that are blank leave their rows untouched rather than clearing
     * them, so stale text from an earlier render can remain.
     */
    fun renderProfile(
        activity: EditorActivity,
        binding: ChatItemBinding,
        bean: MyDetailBean
    ) {
        renderStarHints(activity, binding, bean)
        binding.userInfoPercentTv.text = "(完成度${bean.userInfoPercent}%)"
        binding.portraitView.loadAvatar(bean.avatar)

        if (bean.isRealPortrait) {
            binding.textView21.text = "已认证"
            binding.textView21.setTextColor(activity.getColor(R.color.verified_text))
            binding.ivRealAuthArrow.visibility = View.GONE
        } else {
            binding.textView21.text = "去认证"
            binding.textView21.setTextColor(activity.getColor(R.color.unverified_text))
            binding.ivRealAuthArrow.visibility = View.VISIBLE
        }
        // All three thumbnails and both cover notices are hidden first, so a bean with fewer
        // photos than the last render does not leave old thumbnails showing.
        binding.sivOne.visibility = View.GONE
        binding.sivTwo.visibility = View.GONE
        binding.sivThree.visibility = View.GONE
        binding.checkingCoverTv.visibility = View.GONE
        binding.warningCoverTv.visibility = View.GONE
        if (bean.userPhotos.isNotEmpty()) {
            var hasPass = false
            var hasDisable = false
            // Only the first three photos get thumbnails, but every photo's flags are checked, so
            // a warning on photo five still shows the warning notice.
            bean.userPhotos.forEachIndexed { index, livePhotoBean ->
                if (index == 0) {
                    binding.sivOne.visibility = View.VISIBLE
                    binding.sivOne.loadImage(bean.userPhotos[index].photo, 4.dp2px())
                }
                if (index == 1) {
                    binding.sivTwo.visibility = View.VISIBLE
                    binding.sivTwo.loadImage(bean.userPhotos[index].photo, 4.dp2px())
                }
                if (index == 2) {
                    binding.sivThree.visibility = View.VISIBLE
                    binding.sivThree.loadImage(bean.userPhotos[index].photo, 4.dp2px())
                }
                if (livePhotoBean.isChecking) hasPass = true
                if (livePhotoBean.isWarning) hasDisable = true
            }
            // Warning wins over checking: with one photo checking and another warning, only the
            // warning notice is shown.
            binding.checkingCoverTv.visibility = if (!hasDisable && hasPass) View.VISIBLE else View.GONE
            binding.warningCoverTv.visibility = if (hasDisable) View.VISIBLE else View.GONE
        }


        // The adapter and its picker observer are created once per list. Later renders only refresh
        // the data, so repeated detail updates never stack extra observers.
        if (photoAdapter == null || binding.recyclerView.adapter !== photoAdapter) {
            photoAdapter = PhotoGridAdapter(activity, this).also { it.setPhotos(bean.userPhotos) }
            binding.recyclerView.adapter = photoAdapter
            // The observer is bound to the activity's lifecycle and passes this view model along
            // so the upload callback can append to or replace in the same adapter.
            photoAdapter?.picker?.resultLiveData?.observe(activity, Observer {
                onGalleryPhotosPicked(activity, this,  it)
            })
        } else {
            // Only the data is swapped, and the whole grid is redrawn, because setPhotos gives no
            // finer change signal.
            photoAdapter?.setPhotos(bean.userPhotos)
            photoAdapter?.notifyDataSetChanged()
        }

        binding.textView2.text = "${bean.audioLength}s"
        // A zero length hides both the playback row and its record label; startCountdown later
        // overwrites textView2 while audio plays.
        binding.voiceSignLayout.visibility = if (bean.audioLength > 0) View.VISIBLE else View.GONE
        binding.tvVoiceSignRecord.visibility = if (bean.audioLength > 0) View.VISIBLE else View.GONE

        // A blank cover leaves whatever image the view already had; the corner radius is applied
        // either way.
        if (!bean.bgVideoImage.isNullOrBlank()) {
            binding.videoCoverIv.loadImage(bean.bgVideoImage)
            binding.videoCoverIv.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        }
        binding.videoCoverIv.setOutlineRadius(4.dp2px())
        // The play icon follows the video URL, not the cover image, so a cover can show without a
        // play icon.
        binding.videoPlayIv.visibility = if (bean.bgVideo.isNullOrBlank()) View.GONE else View.VISIBLE


        // At most three footprints are shown, joined with dashes and marked when cut:
        // ["A","B","C","D"] gives "A-B-C...", while ["A","B"] gives "A-B".
        val ids = if (bean.footPrint.size > 3) {
            bean.footPrint.subList(0, 3)
        } else {
            bean.footPrint
        }
        binding.itemView12.setContent(("${ids.joinToString("-")}${if (bean.footPrint.size > 3) "..." else ""}"))





        binding.itemView7.setContent(bean.nickname)
        binding.itemView10.setContent(bean.sexInfo())
        binding.itemView1.setContent(bean.birthday)
        // The zodiac row shows a hint to set the birthday when empty, since the zodiac value
        // depends on the birthday.
        if (bean.star.isEmpty()){
            binding.itemView2.setContent("请先设置生日")
            binding.itemView2.setContentTextColorRes(R.color.star_hint_text)
        } else {
            binding.itemView2.setContent(bean.star)
            binding.itemView2.setContentTextColorRes(R.color.star_text)
        }
        if (!bean.height.isNullOrBlank()) {
            binding.itemView4.setContent(bean.height)
        }
        if (!bean.weight.isNullOrBlank()) {
            binding.itemView13.setContent(bean.weight)
        }
        if (!bean.career.isNullOrBlank()) {
            binding.itemView8.setContent(bean.career)
        }
        if (!bean.annualIncome.isNullOrBlank()) {
            binding.itemView6.setContent(bean.annualIncome)
        }
        if (bean.homeProvince.isNullOrBlank().not() || bean.homeCity.isNullOrBlank().not()) {
            binding.itemView5.setContent(
                bean.homeProvince + bean.homeCity
            )
        }
        if (!bean.purpose.isNullOrBlank()) {
            binding.itemView11.setContent(bean.purpose)
        }
        // Copies of the body-part lists are kept on the view model; the rows only get a single
        // space so they read as filled without listing the parts.
        satisfiedBodyParts = bean.bodyPartSatisfied?.toList()
        if (!satisfiedBodyParts.isNullOrEmpty()) {
            binding.itemView9.setContent(" ")
        }
        expectedBodyParts = bean.bodyPartExpected?.toList()
        if (!expectedBodyParts.isNullOrEmpty()) {
            binding.itemView3.setContent(" ")
        }
        // INVISIBLE rather than GONE keeps the signature's space in the layout when it is null or
        // empty.
        binding.wishTv.visibility = if (bean.sign == null || bean.sign!!.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.wishTv.text = bean.sign
    }

    fun renderStarHints(
        activity: EditorActivity,
        binding: ChatItemBinding,
        bean: MyDetailBean
    ) {
        // Key 1 shows the cover and avatar stars, key 2 also the audio star; any other key leaves
        // the stars as they were, since nothing here hides them.
        when(activity.infoKey) {
            1 -> {
                binding.tvCoverStar.visibility = View.VISIBLE
                binding.tvAvatarStar.visibility = View.VISIBLE
            }
            2 -> {
                binding.tvCoverStar.visibility = View.VISIBLE
                binding.tvAvatarStar.visibility = View.VISIBLE
                binding.tvAudioStar.visibility = View.VISIBLE
            }
        }
        // The section titles switch between live-cover and album wording by gender.
        binding.textView18.text = if (bean.isFemale) "直播封面" else "相册设置"
        binding.textView23.text = if (bean.isFemale) "直播介绍" else "个性签名"
        // 1.提示填写头像
        binding.tvAvatarHint.visibility = if (bean.avatar.isEmpty()) View.VISIBLE else View.GONE
        // 2.头像真人失败
        binding.warningAvatarTv.visibility = if (bean.isErrorPortrait) View.VISIBLE else View.GONE
        // 3.头像不清晰
        binding.tvPortraitHint.visibility = if (bean.isWarningPortrait) View.VISIBLE else View.GONE
        // 4.直播介绍不通过
        binding.warningWishTv.visibility = if (bean.isWarningWish) View.VISIBLE else View.GONE
        // 5.直播介绍待审核
        binding.checkingWishTv.visibility = if (bean.isWishChecking) View.VISIBLE else View.GONE
        // 6.语音个签不通过
        binding.warningAudioSignTv.visibility = if (bean.isWarningAudioSign) View.VISIBLE else View.GONE
        // 7.语音个签待审核
        binding.checkingAudioSignTv.visibility = if (bean.isAudioChecking) View.VISIBLE else View.GONE
    }

    /**
     * The dialog opens only after both the user config and the province list have arrived; the
     * cached ids preselect the current city, and 0 is used when the detail is not loaded yet.
     */
    fun pickNowCity(activity: EditorActivity, binding: ChatItemBinding) {
        CommonConfigManager.requestUserConfig(activity) { userConfig ->
            val currentProvinceId = detailState.value?.data?.nowProvinceId ?: 0
            val currentCityId = detailState.value?.data?.nowCityId ?: 0
            CommonConfigManager.requestProvinceList(activity.lifecycleScope) { provinceList ->
                CitySelectorDialog.show(
                    activity,
                    activity.getString(R.string.select_now_city),
                    provinceId = currentProvinceId, cityId = currentCityId,
                    provinceList = provinceList,
                    onConfirmListener = { provinceId, provinceName, cityId, cityName ->
                        updateNowCity(provinceId, provinceName, cityId, cityName)
                    })
            }
        }
    }
    /**
     * Cached ids are updated before the request so the picker preselects the new city even if the
     * reply is slow; only the ids are sent, not the names.
     */
    fun updateNowCity(nowProvinceId: Int, provinceName: String, nowCityId: Int, cityName: String) {
        detailState.value?.data?.nowProvinceId = nowProvinceId
        detailState.value?.data?.nowCityId = nowCityId
        saveProfile(
            EditRequest(
                nowProvinceId = nowProvinceId,
                nowCityId = nowCityId
            )
        )
    }

    /**
     * Same flow as pickNowCity, but without the user config request and using the home ids.
     */
    fun pickHomeCity(activity: EditorActivity, binding: ChatItemBinding){
        CommonConfigManager.requestProvinceList(activity.lifecycleScope) { provinceList ->
            val homeProvinceId = detailState.value?.data?.homeProvinceId ?: 0
            val homeCityId = detailState.value?.data?.homeCityId ?: 0
            CitySelectorDialog.show(
                activity,
                activity.getString(R.string.select_home_city),
                provinceId = homeProvinceId, cityId = homeCityId,
                provinceList = provinceList,
                onConfirmListener = { provinceId, provinceName, cityId, cityName -> updateHomeCity(provinceId, provinceName, cityId, cityName) }
            )}
    }
    fun updateHomeCity(homeProvinceId: Int, provinceName: String, homeCityId: Int, cityName: String) {
        detailState.value?.data?.homeProvinceId = homeProvinceId
        detailState.value?.data?.homeCityId = homeCityId
        saveProfile(
            EditRequest(
                homeProvinceId = homeProvinceId,
                homeCityId = homeCityId
            )
        )
    }

    /**
     * Only one countdown exists at a time; startCountdown cancels the previous one before creating
     * the next.
     */
    var countdownTimer: CountDownTimer? = null
    fun startCountdown(binding: ChatItemBinding, totalTime:Int) {
        // The parameter is in seconds and is shadowed by its value in milliseconds, and the tick
        // interval is one hundredth of it, so there are about 100 ticks: 5 s gives 5000 ms ticking
        // every 50 ms.
        val totalTime = totalTime * 1000L
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(totalTime, totalTime / 100) {
            override fun onTick(millisUntilFinished: Long) {
                // 更新 ProgressBar
                val progress = ((totalTime - millisUntilFinished) * 1.0f / totalTime * 100).toInt()
                binding.progressBar.setProgress(progress, true)
                // 更新 TextView 显示剩余时间
                binding.textView2.text = "${millisUntilFinished / 1000}s"
            }

            // Ticks can stop short of 100, so the bar is filled here; clearing the field makes a
            // later cancel a no-op.
            override fun onFinish() {
                binding.progressBar.setProgress(100, true) // 确保进度条填满
                countdownTimer = null
            }
        }
        countdownTimer?.start()
    }

    /**
     * The timer holds the binding, so it is cancelled before the view model goes away.
     */
    override fun onCleared() {
        countdownTimer?.cancel()
        countdownTimer = null
        super.onCleared()
    }
    /**
     * Same one-time adapter setup as renderProfile, but picker results go to onCoverPhotosPicked
     * for the cover screen.
     */
    fun renderCoverPhotos(
        activity: CoverSettingActivity,
        binding: CoverSettingBinding,
        bean: MyDetailBean
    ) {

        if (photoAdapter == null || binding.recyclerView.adapter !== photoAdapter) {
            photoAdapter = PhotoGridAdapter(activity, this).also { it.setPhotos(bean.userPhotos) }
            binding.recyclerView.adapter = photoAdapter
            photoAdapter?.picker?.resultLiveData?.observe(activity, Observer {
                onCoverPhotosPicked(activity, this, it)
            })
            binding.recyclerView.adapter?.notifyDataSetChanged()
        } else {
            photoAdapter?.setPhotos(bean.userPhotos)
            binding.recyclerView.adapter = photoAdapter
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
    /**
     * New URLs are added after the adapter's current photos, or to an empty list when there is no
     * adapter, and the whole list is saved; the adapter itself is not changed here and is
     * refreshed on the next render.
     */
    fun appendPhotos(data: List<String>) {
        val nowList = photoAdapter?.photos?.toMutableList() ?: arrayListOf()
        val liveData = data.map {
            LivePhotoBean(photo = it)
        }
        nowList.addAll(liveData)
        updatePhotos(nowList)
    }

    fun updateSelfIntro(data: String) {
        saveProfile(
            EditRequest(
                sign = data
            )
        )
    }

    fun updateAudio(data: String, length: Int) {
        saveProfile(
            EditRequest(
                audio = data,
                audioLength = length
            )
        )
    }

    fun updateSex(isGirl: Int) {
        saveProfile(
            EditRequest(
                gender = isGirl
            )
        )
    }

    fun updateTags(data: List<String>) {
        saveProfile(
            EditRequest(
                habits = data
            )
        )
    }

    fun updateHobbies(data: List<String>) {
        saveProfile(
            EditRequest(
                habbies = data
            )
        )
    }

    /**
     * The result is ignored, so detailState is not changed by a location report.
     */
    fun reportLocation(baseRequest: BaseRequest) {
        launch({ repository.reportLocation(baseRequest) }, { })
    }

    fun updateAvatar(data: String) {
        saveProfile(
            EditRequest(
                avatar = data
            )
        )
    }

    /**
     * The whole photo list is sent as one JSON string, so the server receives the full ordered
     * set, not a difference.
     */
    fun updatePhotos(data: List<LivePhotoBean>) {
        saveProfile(
            EditRequest(
                photos = JsonMapper.plainGson.toJson(data)
            )
        )
    }

    fun updateNickname(data: String) {
        saveProfile(
            EditRequest(
                nickname = data
            )
        )
    }

    fun updateEducation(data: String) {
        saveProfile(
            EditRequest(
                education = data
            )
        )
    }
    fun updateIncome(data: String) {
        saveProfile(
            EditRequest(
                annualIncome = data
            )
        )
    }
    fun updatePurpose(data: String) {
        detailState.value?.data?.purpose = data
        saveProfile(
            EditRequest(
                purpose = data
            )
        )
    }

    fun updateBirthday(data: String) {
        detailState.value?.data?.birthday = data
        saveProfile(
            EditRequest(
                birthday = data
            )
        )
    }

    fun updateHeight(data: String) {
        detailState.value?.data?.height = data
        saveProfile(
            EditRequest(
                height = data
            )
        )
    }

    val repository by lazy { ProfileRepository() }
    /**
     * Both success and failure replace detailState with the reply, so observers re-render either
     * way; on success the two tips from the returned data are shown as toasts.
     */
    fun saveProfile(request: EditRequest) {
        launch({
            repository.saveDetail(request)
        }, {
            detailState.value = it
            if (it.isSuccess) {
                it.data?.let { data ->
                    AppToast.show(data.careerTips)
                    AppToast.show(data.userInfoRewardTips)
                }
            } else {
                // A failed avatar save marks the avatar status as -1 and reassigns the value so
                // observers see the change; when the reply has no data, the status is not set but
                // the value is still reassigned.
                if (!request.avatar.isNullOrEmpty()){
                    it.data?.headSculptureStatus = -1
                    detailState.value = it

                }
            }
        })


    }
    companion object {

        /**
         * Compressed files are uploaded when available. Action 2 replaces the current photo once
         * for each URL returned. Action 1 collects the URLs and appends them once, when the count
         * matches the number of paths: with three paths the append happens on the third callback,
         * and not at all if any upload never calls back.
         */
        private fun onGalleryPhotosPicked(activity: EditorActivity,viewModel: ProfileEditViewModel,data: PickPhotoBean) {
            val paths = data.mediaList.map {
                if (it.isCompressed) it.compressPath else it.realPath
            }
            val list = arrayListOf<String>()
            OssUploader.uploadFilesWithCallback(
                activity = activity, fileType = "live", filePath = paths
            ) { url ->
                when (data.action) {
                    // 2 替换当前照片
                    2 -> {
                        viewModel.photoAdapter?.replacePhoto(url)
                    }

                    // 1 全部上传完成后追加新照片
                    1 -> {
                        list.add(url)
                        if (list.size == paths.size) {
                            viewModel.appendPhotos(list)
                        }
                    }
                }

            }
        }

        /**
         * Same upload rules as onGalleryPhotosPicked, bound to the cover-setting screen's
         * lifecycle.
         */
        private fun onCoverPhotosPicked(activity: CoverSettingActivity,viewModel: ProfileEditViewModel,data: PickPhotoBean) {
            val paths = data.mediaList.map {
                if (it.isCompressed) it.compressPath else it.realPath
            }
            val list = arrayListOf<String>()
            OssUploader.uploadFilesWithCallback(
                activity = activity, fileType = "live", filePath = paths
            ) { url ->
                when (data.action) {
                    // 2 替换当前照片
                    2 -> {
                        viewModel.photoAdapter?.replacePhoto(url)
                    }

                    // 1 全部上传完成后追加新照片
                    1 -> {
                        list.add(url)
                        if (list.size == paths.size) {
                            viewModel.appendPhotos(list)
                        }
                    }
                }

            }
        }
    }
}
