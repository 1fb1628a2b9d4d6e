/*
 * Runs the screen for composing and publishing a life feed post with text, photos or a single
 * video, a topic and a visibility level. Its startup order matters: a saved draft in MmkvUtil
 * under "LifeFeed" is restored first, then media passed in the intent, then an intent topic.
 * Picker results and the media adapter's count callback keep mediaCount, the video/grid mode and
 * the publish button in step. LifePostVM does the topic fetch and the upload, whose results are
 * observed here. Leaving saves or clears the draft depending on the user's choice.
 */
package com.garrovia.chat.feed

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.feed.dialog.SelectTagDialog
import feed2.LifePostVM
import app.photo.PhotoGridAdapter
import app.route.Router
import app.ui.databinding.ContactEditBinding
import app.ui.dp2px
import app.ui.setClickListener
import app.user.PickPhotoBean
import app.util.KeyboardUtils2 as KeyboardUtils3
import app.util.MmkvUtil
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.enums.PopupStatus
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

@Route(path = "/life/publish")
class LifePostActivity : BaseActivity<ContactEditBinding>() {

    /**
     * Draft shape stored under "LifeFeed". list holds the media paths and isVideo is taken from
     * the view model's isSingleImage when saved.
     */
    data class Feed(
        val content: String = "",
        val list: List<String> = emptyList(),
        val isVideo: Boolean = false,
        val topic: FeedTopic? = null
    )

    private val publishViewModel: LifePostVM by viewModels()
    /**
     * Request code for the visibility permission screen. onActivityResult passes every other code
     * to the photo picker.
     */
    private val requestCode = 1001
    /**
     * Mirrors how many media items the adapter holds. It is set by the draft, the intent media and
     * the adapter callback, and it alone decides canPublish.
     */
    private var mediaCount = 0
    /**
     * Sent to the upload as a string. updateVisibilityText maps each of the four codes to its
     * label.
     */
    private var visibility = 1 // 1 公开 2 关注的人 3 粉丝 4 好友

    // Intent 参数
    private val topic by lazy { intent.getParcelableExtra<FeedTopic>("feedTopic") }
    /**
     * Each intent extra is read once, on first access, in initDraft or initView.
     */
    private val selectedMedia by lazy { intent.getParcelableArrayListExtra<LocalMedia>("pic") }
    private val isVideoMode by lazy { intent.getBooleanExtra("isVideo", false) }

    private var tagPopup: BasePopupView? = null

    private val mediaAdapter: PhotoGridAdapter by lazy {
        // The callback receives the adapter's new item count. At zero it leaves video mode, so the
        // grid returns with a limit of 9.
        PhotoGridAdapter(this, supportVideo = true, mediaType = 1) { count ->
            mediaCount = count
            if (count == 0) {
                publishViewModel.setSingleImage(false)
                showVideoMode(false)
            }
            binding.editTitleBar.setRightMoreEnable(canPublish)
        }
    }

    /**
     * Only attached media enables publishing. Text alone never does, even though the text watcher
     * also refreshes this state.
     */
    private val canPublish get() = mediaCount > 0

    override fun createBinding(): ContactEditBinding {
        return ContactEditBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The draft is restored before the intent topic is bound at the end of initView, so an
        // intent topic replaces a drafted one.
        initDraft()
        setupInputListener()
        setupRecycler()
        setupTitleBar()
        setupClickListeners()
        setupWindowInsets()

        // 如果有预设的 topic
        topic?.let { bindTopic(it) }
    }

    /**
     * 初始化草稿数据
     */
    private fun initDraft() {
        try {
            // A missing draft gives null and skips the restore. Any exception during the restore
            // is printed and leaves the screen partly filled.
            val draft = MmkvUtil.getObject("LifeFeed", Feed::class.java)
            draft?.let {
                mediaCount = it.list.size
                mediaAdapter.photos.addAll(it.list)
                binding.etContent.setText(it.content)
                bindTopic(it.topic)
                showVideoMode(it.isVideo)
            }

            // 处理从其他页面传入的媒体
            selectedMedia?.let { media ->
                mediaCount = media.size
                media.forEach { item ->
                    mediaAdapter.photos.add(if (item.isCompressed) item.compressPath else item.realPath)
                }
                publishViewModel.setSingleImage(isVideoMode)
                showVideoMode(isVideoMode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置输入框监听
     */
    private fun setupInputListener() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Shows the current length against 500. For example, 37 characters show as
                // "37/500".
                binding.firstText.text = "${binding.etContent.text.length}/500"
                binding.editTitleBar.setRightMoreEnable(canPublish)
            }
        })
        // Sets the initial button state before any text is typed, using the mediaCount restored by
        // initDraft.
        binding.editTitleBar.setRightMoreEnable(canPublish)
    }

    /**
     * 设置图片列表
     */
    private fun setupRecycler() {
        binding.rvPhoto.layoutManager = GridLayoutManager(this, 3)
        binding.rvPhoto.addItemDecoration(GridSpacingItemDecoration(3, 4.dp2px(), false))
        binding.rvPhoto.adapter = mediaAdapter
    }

    /**
     * 设置标题栏事件
     */
    private fun setupTitleBar() {
        binding.editTitleBar.setIvBackClick { onBackPressed() }
        binding.editTitleBar.setRightMoreClick {
            val input = binding.etContent.text?.toString() ?: ""
            // Hands the view model the trimmed-free raw text, the adapter's path list and the
            // visibility code. The results come back through uploadResult.
            publishViewModel.doUploadImg(this, input, mediaAdapter.photos, visibility.toString())
        }
    }

    /**
     * 设置各种点击事件
     */
    private fun setupClickListeners() {
        binding.root.setOnClickListener { onRootClick(it) }

        binding.btnAddTag.setClickListener { onAddTagClick(it) }
        binding.iconLeft.setOnClickListener { onClearTagClick(it) }
        binding.container.setOnClickListener { onPermissionClick(it) }
    }

    /**
     * 随键盘调整添加话题按钮的底部间距
     */
    private fun setupWindowInsets() {
        // Moves the add-topic button with the keyboard on every frame of an IME animation.
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, object : WindowInsetsAnimationCompat.Callback(
            0
        ) {
            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                val bottomInsets =
                    insets.getInsets(WindowInsetsCompat.Type.ime())
                val bottomHeight = bottomInsets.bottom
                binding.btnAddTag.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // 键盘高度小于 16dp 时间距为 16dp，否则为键盘高度加 8dp
                    bottomMargin = if (bottomHeight < 16.dp2px()) {
                        16.dp2px()
                    } else {
                        bottomHeight + 8.dp2px()
                    }
                }
                return insets
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                super.onEnd(animation)
                // A null popup has a null status and returns here. Only a tag popup that is
                // showing or appearing resets the margin to 16dp when the animation ends.
                if (tagPopup?.popupStatus != PopupStatus.Show && tagPopup?.popupStatus != PopupStatus.Showing) return
                binding.btnAddTag.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = 16.dp2px()
                }
            }
        })
    }

    override fun initData() {
        // The topic list comes back through topicsResult in observeData.
        publishViewModel.getTopic()
    }

    override fun observeData() {
        // 图片选择监听
        mediaAdapter.picker.resultLiveData.observe(this) { pick ->
            onPostStateChanged(pick)
        }

        // 发布结果
        publishViewModel.uploadResult.observeState(this) {
            onSuccess {
                // On success the draft is cleared so it is not restored next time. The event tells
                // listeners of "post_feed_success" that a post was made.
                AppToast.show("发布成功 等待审核")
                MmkvUtil.putObject("LifeFeed", null)
                LiveEventBus.get<Boolean>("post_feed_success").post(true)
                finish()
            }
            onError {
                loadingPopup()?.dismiss()
            }
        }

        // 话题列表
        publishViewModel.topicsResult.observeState(this) {
            onSuccess { topics ->
                binding.btnAddTag.isVisible = topics.isNotEmpty()
                publishViewModel.topic?.let { current ->
                    bindTopic(topics.firstOrNull { it.id == current.id })
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // A missing result intent falls back to 1, the public level.
            visibility = data?.getIntExtra("PERMISSION_RESULT", 1) ?: 1
            updateVisibilityText()
        } else {
            mediaAdapter.picker.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Whitespace-only text with no media counts as empty. In that case the draft is cleared
        // without asking.
        if (mediaCount > 0 || binding.etContent.text.isNotBlank()) {
            BaseDialog.show(
                this, content = "是否保留本次编辑？",
                cancelText = "不保留", confirmText = "保留", onCancel = {
                    MmkvUtil.putObject("LifeFeed", null)
                    super.onBackPressed()
                }, onConfirm = {
                    MmkvUtil.putObject(
                        "LifeFeed", Feed(
                            binding.etContent.text.toString(),
                            mediaAdapter.photos,
                            publishViewModel.isSingleImage,
                            publishViewModel.topic
                        )
                    )
                    super.onBackPressed()
                }
            )
        } else {
            MmkvUtil.putObject("LifeFeed", null)
            super.onBackPressed()
        }
    }

    // ==================== 事件回调 ====================

    private fun onPostStateChanged(pick: PickPhotoBean) {
        // A picker result switches the whole screen into or out of video mode, then appends the
        // chosen paths through the adapter.
        publishViewModel.setSingleImage(pick.isVideo)
        showVideoMode(pick.isVideo)
        pick.mediaList.forEach { media ->
            mediaAdapter.addItem(if (media.isCompressed) media.compressPath else media.realPath)
        }
    }

    private fun onRootClick(view: View) {
        KeyboardUtils3.hideKeyboard(view)
    }

    private fun onAddTagClick(view: View) {
        KeyboardUtils3.hideKeyboard(binding.etContent)
        // The popup is kept so the window-inset callback can check its status.
        tagPopup = SelectTagDialog.show(this) { topic ->
            bindTopic(topic)
        }
    }

    private fun onClearTagClick(view: View) {
        binding.groupTag.isVisible = false
        // Unlike bindTopic(null), this also shows the add button again.
        publishViewModel.setTopic(null)
        binding.btnAddTag.isVisible = true
    }

    private fun onPermissionClick(view: View) {
        // Opens the permission screen with the current level preselected. The choice returns to
        // onActivityResult under requestCode.
        Router.navigateForResult("/life/lifeUserPermission", this, requestCode) { with(it) {
            withInt("PERMISSION_RESULT", visibility)
            withInt("PERMISSION_TYPE", 1)
        } }
    }

    // ==================== 视图更新 ====================

    /**
     * 更新可见性文本
     */
    private fun updateVisibilityText() {
        // Codes outside 1 to 4 leave the label unchanged.
        when (visibility) {
            1 -> binding.secondText.text = "公开"
            2 -> binding.secondText.text = "关注的人"
            3 -> binding.secondText.text = "粉丝"
            4 -> binding.secondText.text = "好友"
        }
    }

    /**
     * 视频模式切换
     */
    private fun showVideoMode(isVideo: Boolean) {
        if (isVideo) {
            // Glide's submit().get() blocks, so the bitmap is loaded on the IO dispatcher. The
            // views are updated back on Main. If the load fails, the error is printed and the
            // preview stays unset.
            lifecycleScope.launch(Dispatchers.IO) {
                if (mediaAdapter.photos.isNotEmpty()) {
                    val bitmap = try {
                        Glide.with(this@LifePostActivity)
                            .asBitmap()
                            .load(mediaAdapter.photos[0])
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@launch
                    }

                    withContext(Dispatchers.Main) {
                        // Only a wider-than-tall first frame gets the 210x156dp box. For example,
                        // 1920x1080 is landscape, while 1080x1080 and 1080x1920 both get
                        // 156x210dp.
                        if (bitmap.width > bitmap.height) {
                            // 4:3
                            binding.iconRight.updateLayoutParams {
                                width = 210.dp2px()
                                height = 156.dp2px()
                            }
                        } else {
                            // 3:4
                            binding.iconRight.updateLayoutParams {
                                width = 156.dp2px()
                                height = 210.dp2px()
                            }
                        }
                        binding.iconRight.setImageBitmap(bitmap)
                    }
                }
            }
            // These visibility changes apply right away, before the preview bitmap arrives. The
            // limit of one item keeps video mode to a single video.
            binding.flVideo.isVisible = true
            binding.rvPhoto.isVisible = false
            mediaAdapter.photoCount = 1
        } else {
            binding.flVideo.isVisible = false
            binding.rvPhoto.isVisible = true
            mediaAdapter.photoCount = 9
        }
    }

    /**
     * 绑定话题
     */
    private fun bindTopic(topic: FeedTopic?) {
        // The view model always holds the given topic, null included.
        publishViewModel.setTopic(topic)
        if (topic == null) {
            binding.groupTag.isVisible = false
        } else {
            binding.groupTag.isVisible = true
            binding.thirdText.text = topic.title
        }
        // Only a non-null topic hides the add button. It stays hidden until onClearTagClick
        // shows it.
        if (topic != null) binding.btnAddTag.isVisible = false
    }
}
