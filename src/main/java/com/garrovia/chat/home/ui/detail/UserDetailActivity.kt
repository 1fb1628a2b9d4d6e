/*
 * Shows a user's profile page. It reads a key from the launching intent and asks UserViewModel to
 * load that user. When the userDetail state reports success, it binds the profile fields, the
 * bottom call bar and a media banner. When it reports a failure, it switches to an error layout
 * instead. Scrolling the AppBarLayout fades the title bar from transparent to white, and the icon
 * and status bar colours flip once the scroll passes the halfway point. The click listener and the
 * event bus observers all read the current userDetail value at the moment they run, and several of
 * them update its data in place for greet, blacklist and remark changes.
 */
package com.garrovia.chat.home.ui.detail

import android.animation.LayoutTransition
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.dialog.ImagePopup
import com.garrovia.chat.common.extension.bindClickListeners
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setGradientText as setColoredText
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.Remark
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.garrovia.chat.common.util.AppToast
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.user.WebNavigator
import app.user.CallManager
import app.user.ImNotifier
import app.user.UserManager
import app.domain.H5Routes
import app.route.Router
import app.util.ClipboardUtils
import app.util.ScreenUtil
import app.ui.dp2px
import app.ui.setClickListener
import app.databinding.HomePageBinding
import app.log.debug
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import res.R
import audio.AudioPlayUtil
import viewmodel.UserViewModel
import viewmodel.RelationViewModel
import kotlin.math.abs

/**
 * 用户详情页面
 */
@Route(path = "/home/userDetail")
class UserDetailActivity : BaseActivity<HomePageBinding>() {
    /**
     * Holds the banner adapter, which applyBanners replaces on every successful load. It stays
     * null until the first bind, so every use goes through a safe call.
     */
    private var banner: DetailBanner? = null
    private var pagerAdapter: FragmentStateAdapter? = null
    /**
     * Backs pagerAdapter: ViewPager2 calls an entry each time it needs the page at that position,
     * so the page count is always the size of this list. bindUser clears and refills it.
     */
    private val fragmentFactories = mutableListOf<() -> Fragment>()
    /**
     * In the code shown, only the FEED_DELETE observer edits these titles.
     */
    private val tabTitles = mutableListOf<String>()

    //页面数据管理
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Its add and remove blacklist results set inMyBlackList on the loaded user data in place.
     */
    private val relationViewModel by viewModels<RelationViewModel>()

    //关联键
    private val infoKey: String by lazy { intent.getStringExtra("INFO_KEY").orEmpty() }

    /**
     * Nothing is prepared here; loading starts in initView.
     */
    override fun initData() {}

    /**
     * Starts loading, sets visibility for own versus other profiles, makes the title bar
     * transparent over the banner, and installs the scroll, pager and click handlers.
     */
    override fun initView() {
        //加载用户详情
        if (infoKey.length > 17) {
            // Keys longer than 17 characters go to loadUser and all others go to loadUserLocal. A
            // missing extra becomes an empty key, which takes the local path.
            userViewModel.loadUser(infoKey)
        } else {
            userViewModel.loadUserLocal(infoKey)
        }

        // 控件可见性设置
        val isSelf = userViewModel.isSelf()
        // The verify prompt appears only on the viewer's own page, and only when the current
        // account is not male and not portrait verified.
        binding.verifyLayout.isVisible = isSelf && UserManager.getInstance()
            .isMale.not() && UserManager.getInstance().isPortraitVerified.not()

        binding.let {
            // The more button is shown only for other users, and the edit entries only for the
            // viewer's own page.
            it.titleBar.ivRightMoreBar?.isVisible = isSelf.not()

            it.flEditInfo.isVisible = isSelf
            it.tvEditInfo.isVisible = isSelf
        }
        //标题栏
        val statusBarHeight = ScreenUtil.getStatusBarHeight(this)
        val toolBar = binding.titleBar
        // The title bar starts fully transparent with a hidden title and white icons, so it sits
        // invisibly over the banner until the offset listener blends it in.
        toolBar.tvTitleBar?.alpha = 0f
        toolBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 0))
        toolBar.ivBackBar?.setColorFilter(Color.WHITE)
        toolBar.ivRightMoreBar?.setColorFilter(Color.WHITE)
        // The top padding and the extra height both equal the status bar height, so the 56dp
        // content area stays below the status bar.
        toolBar.setPadding(0, statusBarHeight, 0, 0)
        toolBar.layoutParams = (toolBar.layoutParams as RelativeLayout.LayoutParams).apply {
            height = 56.dp2px() + statusBarHeight
        }

        //滚动监听
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            val latestData =
                userViewModel.userDetail.value ?: return@OnOffsetChangedListener
            // Fading is skipped while data is missing or failed, so scrolling cannot overwrite the
            // solid white bar that showError sets.
            if (latestData.isSuccess.not()) return@OnOffsetChangedListener

            val total = layout.totalScrollRange
            // The fraction is 0 when the app bar is fully expanded and 1 when it is fully
            // collapsed.
            val fraction = abs(offset * 1f) / total
            // Alpha stays 0 for the first half of the range and then rises linearly to 1. For
            // example, with total 400 and offset -300, 600 > 400, so alpha = (300 - 200) / 200 =
            // 0.5. That gives a background alpha of 127, and because 0.5 is not below 0.5 the
            // icons turn black.
            val alpha = if (abs(offset) * 2 <= total) 0f
            else (abs(offset / 1f) - (total / 2).toFloat()) / (total / 2).toFloat()
            // Icons stay white while the bar is still mostly transparent over the banner.
            val dark = alpha < 0.5f
            (255 * alpha).toInt().takeIf { it in 0..255 }?.let {
                toolBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, it))
            }
            toolBar.tvTitleBar?.alpha = alpha
            toolBar.ivBackBar?.setColorFilter(if (dark) Color.WHITE else Color.BLACK)
            toolBar.ivRightMoreBar?.setColorFilter(if (dark) Color.WHITE else Color.BLACK)

            // Only the exact end points act: fraction 1 calls expand and fraction 0 calls
            // collapse, and values in between leave the banner alone.
            when (fraction) {
                1f -> banner?.expand()
                0f -> banner?.collapse()
            }
            // The status bar font turns dark at the same moment the icons turn black.
            ImmersionBar.with(this)
                .statusBarDarkFont(dark.not(), 0f)
                .navigationBarColor(R.color.navigationBar)
                .navigationBarDarkIcon(true).init()
        })

        // The adapter keeps no list of its own; it reads fragmentFactories on every call.
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragmentFactories[position]()
            }

            override fun getItemCount(): Int {
                return fragmentFactories.size
            }
        }
        binding.vpType.adapter = pagerAdapter

        //点击监听
        binding.let {
            // All of these views route to the single clickListener below, which branches on the
            // view id.
            it.followContainer.setClickListener(true, clickListener)
            it.likeCount.setClickListener(true, clickListener)
            it.layoutUserAction.setClickListener(true, clickListener)
            it.tvEditInfo.setClickListener(true, clickListener)
            it.levelIv.setClickListener(true, clickListener)
            bindClickListeners(clickListener, it.voiceSignLayout, it.tvRealPhoto)
        }

        // Opens the edit route with the loaded user as a parcelable, but only when the account is
        // not restricted and data has arrived.
        toolBar.setRightMoreClick {
            UserManager.getInstance().runIfNotRestricted {
                userViewModel.userDetail.value?.data?.let {
                    Router.navigateWithParcelable("/home/userDetailEdit", it)
                }
            }
        }

        // Copies ttno to the clipboard and confirms with a toast; nothing happens before data
        // loads.
        binding.idTv.setOnClickListener {
            userViewModel.userDetail.value?.data?.let {
                ClipboardUtils.copyText(this, it.ttno)
                AppToast.show("开心聊号复制成功")
            }
        }
    }

    /**
     * Each branch re-reads userDetail when clicked, so branches that need the user do nothing
     * until loading succeeds.
     */
    private val clickListener = View.OnClickListener {
        //单击事件监听
        when (it?.id) {
            R.id.voicePlay -> { //播放声音
                val unit = AudioPlayUtil.instance

                // A busy player ignores the tap and a playing one stops. Otherwise the banner
                // pauses, the user's audio plays, and the icon switches to pause until
                // audioListener restores it.
                if (unit.isBusy) return@OnClickListener
                if (unit.isPlaying) {
                    unit.stop()
                } else {
                    banner?.pause()
                    unit.play(userViewModel.userDetail.value?.data?.audio, audioListener)

                    binding.genderIcon.setImageResource(R.drawable.voicePause)
                }
            }

            R.id.callDialog -> {
                userViewModel.userDetail.value?.data?.let { user ->
                    UserManager.getInstance().runIfNotRestricted {
                        CallDialog.show(this, user)
                    }
                }
            }

            R.id.chat -> { // 用户发起聊天
                // Without loaded data there is no user to message, so the tap is ignored.
                val user = userViewModel.userDetail.value?.data ?: return@OnClickListener
                ImNotifier.sendImMessage(
                    uid = user.uid,
                    avatar = user.avatar,
                    nickname = user.nickname,
                    remark = user.remark,
                )
            }

            R.id.realPhoto -> {
                Router.navigateTo("/user/realHeader")
            }

            R.id.editInfo -> {// 去用户编辑页面改
                Router.navigateTo("/user/edit")
            }

            R.id.userAction -> {
                userViewModel.userDetail.value?.data?.let { user ->
                    UserManager.getInstance().runIfNotRestricted {
                        // The flag passed is true for any callButton other than 2;
                        // refreshBottomBar labels 2 as the voice call and 1 as the video call.
                        CallManager.getInstance().startCall(
                            this,
                            user.callButton != 2,
                            user.uid,
                            user.nickname,
                            user.avatar,
                            TTCallSourceType.profileView,
                            page = BuyDiamondDialogFrontPage.USER_DETAIL_GO.frontPage,
                            callContent = ""
                        )
                    }
                }
            }

            R.id.level -> {
                userViewModel.userDetail.value?.data?.let {
                    WebNavigator.openWebPage((H5Routes.getKnighthoodUrl(it.uid)))
                }
            }

            else -> {}
        }
    }

    /**
     * On completion it restores the play icon and resumes the banner whatever the success value
     * is.
     */
    var audioListener: AudioPlayUtil.CompletionListener? = object :
        AudioPlayUtil.CompletionListener {
        override fun onCompletion(success: Boolean?) {
            binding.genderIcon.setImageResource(R.drawable.voicePlay)
            banner?.resume()
        }
    }

    /**
     * Registers the observers for the profile state, the event bus messages and the blacklist
     * results, all tied to this activity's lifecycle.
     */
    override fun observeData() {
        //用户数据加载
        userViewModel.userDetail.observeState(this) {
            onSuccess {
                // 绑定数据到UI
                bindUser(it)
                // 应用banner数据
                applyBanners(it)
            }
            onException { showError() }
            // The two invalid-user codes also recolour the back icon and show the server message
            // with an invalid-user picture above it. Any other code shows the plain error layout.
            onError { code, msg ->
                if (code == HttpError.INVALID_USER.code || code == HttpError.INVALID_BY_USER.code) {
                    binding.titleBar.setIvBackColor(R.color.backIcon)
                    showError()
                    binding.emptyTv.text = msg
                    binding.emptyTv.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this@UserDetailActivity, R.drawable.invalidUser),
                        null,
                        null
                    )
                } else {
                    showError()
                }
            }
        }

        //心动消息
        LiveEventBus.get<String>("USER_HEART").observe(this) {
            // The event carries a uid, and a match marks the loaded user as greeted in place.
            // refreshBottomBar runs either way and returns early while no data is loaded.
            val user = userViewModel.userDetail.value?.data
            if (user?.uid == it) {
                userViewModel.userDetail.value?.data?.isGreet = 1
            }
            refreshBottomBar()
        }

        // 删除动态
        LiveEventBus.get<Boolean>("FEED_DELETE").observe(this) {
            //动态长度
            if (userViewModel.isSelf() && tabTitles.size > 1) {
                val data = userViewModel.userDetail.value
                if (data != null && data.data != null) {
                    // Drops the title at index 1 and appends a new one with the current feedCount.
                    // With exactly two titles such as A and 动态(5), this yields A and 动态(4) when
                    // the count is 4.
                    tabTitles.removeAt(1)
                    tabTitles.add("动态(${userViewModel.feedCount})")
                }
            }
        }

        //加入和退出黑名单
        relationViewModel.addBlackList.observeState(this) {
            onSuccess {
                AppToast.show(this@UserDetailActivity.getString(R.string.blackListAdded))
                // Updates the cached data directly, with no reload.
                userViewModel.userDetail.value?.data?.inMyBlackList = 1
            }
        }
        relationViewModel.removeBlackList.observeState(this) {
            onSuccess {
                AppToast.show(this@UserDetailActivity.getString(R.string.blackListRemoved))
                userViewModel.userDetail.value?.data?.inMyBlackList = 0
            }
        }

        //语音暂停
        LiveEventBus.get<Boolean>("FEED_SHOW_IMAGE").observe(this) {
            // true stops any audio and pauses the banner, and any other value resumes the banner.
            // The banner is skipped when it is absent or empty.
            if (it == true) {
                //暂停播放音乐
                AudioPlayUtil.instance.stop()
                if (banner != null && banner?.isEmpty() != true) banner?.pause()
            } else {
                if (banner != null && banner?.isEmpty() != true) banner?.resume()
            }
        }

        //备注倾听
        LiveEventBus.get<Remark>("USER_SET_REMARK").observe(this) {
            // Only a remark for the user shown here applies. A cancel stores an empty string, so
            // bindNameInfo falls back to the nickname.
            if (it.targetUid == infoKey) {
                val data = userViewModel.userDetail.value?.data
                if (data != null) {
                    data.remark = if (it.isCancelRemark) "" else it.remark
                    bindNameInfo(data)
                }
            }
        }
    }

    /**
     * Replaces the page with the empty message under a solid white bar with black icons, hiding
     * the content, the pager, the edit entries and the bottom bar.
     */
    private fun showError() {
        val titleBar = binding.titleBar
        titleBar.tvTitleBar?.alpha = 1f
        titleBar.setBackgroundColor(Color.WHITE)
        titleBar.ivBackBar?.setColorFilter(Color.BLACK)
        titleBar.ivRightMoreBar?.isVisible = false

        binding.layoutTop.isVisible = false
        binding.vpType.isVisible = false
        binding.flEditInfo.isVisible = false
        binding.tvEditInfo.isVisible = false
        binding.layoutBottom.isVisible = false
        binding.emptyTv.isVisible = true
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).navigationBarColor(R.color.navigationBar)
            .navigationBarDarkIcon(true).init()
    }

    /**
     * Returns without change while no data is loaded or when viewing the viewer's own profile.
     */
    private fun refreshBottomBar() {
        val data = userViewModel.userDetail.value ?: return
        val user = data.data ?: return
        if (user.isSelfFlag()) return

        binding.layoutBottom.isVisible = true
        // callButton 2 shows the voice call label and price, 1 shows the video call label and
        // price, and any other value hides the action layout. The price text is hidden when its
        // string is empty.
        if (user.callButton == 2) {
            binding.levelIcon.setImageResource(R.drawable.callVoice)
            binding.countOne.setText("发起语音")
            binding.tvPrice.apply {
                text = user.voiceCallPrice
                isVisible = user.voiceCallPrice.isNotEmpty()
            }
        }
        if (user.callButton == 1) {
            binding.levelIcon.setImageResource(R.drawable.callVideo)
            binding.countOne.setText("发起视频")
            binding.tvPrice.apply {
                text = user.videoCallPrice
                isVisible = user.videoCallPrice.isNotEmpty()
            }
        }
        if (user.callButton != 2 && user.callButton != 1) binding.layoutUserAction.isVisible = false
    }

    override fun createBinding() = HomePageBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Reloads each time the page returns to the foreground, which leads to a rebind on
        // success.
        userViewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Playback continues in the background only for privileged accounts.
        if (!UserManager.getInstance().isPrivileged()) {
            AudioPlayUtil.instance.stop()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.navigationBar).navigationBarDarkIcon(true).init()
    }

    /**
     * Fills every profile widget from one successful result, then rebuilds the pager pages and the
     * bottom bar.
     */
    private fun bindUser(data: UserDetailBean) {
        userViewModel.loadUser(data.uid)

        bindNameInfo(data)

        binding.title.isSelected = data.isMale

        binding.title.text = data.age.toString()

        // Level and VIP badges are shown only for male users, and the real-portrait and goddess
        // badges only for non-male users.
        binding.levelIv.isVisible = data.nobilityLevelIcon.isNotEmpty() && data.isMale

        binding.levelIv.loadImage(data.nobilityLevelIcon)

        binding.vipIv.isVisible = data.isVip && data.isMale

        binding.realPortraitTv.isVisible = data.isRealPortrait && data.isMale.not()

        binding.goddessLevelIv.isVisible = data.goddessLevelIcon.isNotEmpty() && data.isMale.not()

        binding.goddessLevelIv.loadImage(data.goddessLevelIcon)

        // The callback supplies the image view that the popup opens from.
        binding.avatar.setAvatar(data.isActive, data.avatar) { imageView ->
            binding.avatar.setOnClickListener { _ ->
                ImagePopup.show(this, imageView, data.avatar)
            }
        }

        // For example, an audioLength of 12 shows 12s, while 0 or less hides the voice layout.
        if (data.audioLength > 0) {
            binding.voiceSignLayout.isVisible = true
            binding.noteCount.text = "${data.audioLength}s"
        } else {
            binding.voiceSignLayout.isVisible = false
        }

        binding.vipIcon.setImageResource(if (data.isMale) R.drawable.bgMale else R.drawable.bgFemale)

        binding.tvFollowMale.isVisible = data.isSelfFlag().not() && data.isMale

        binding.tvFollowFemale.isVisible = data.isSelfFlag().not() && data.isMale.not()

        // Both follow buttons get the same binding, but only one is visible based on gender. A
        // true result triggers a full refresh.
        binding.tvFollowMale.bindPlainStyle(data.uid.orEmpty(), data.followStatus) {
            if (it) {
                userViewModel.refresh()
            }
        }

        binding.tvFollowFemale.bindPlainStyle(data.uid.orEmpty(), data.followStatus) {
            if (it) {
                userViewModel.refresh()
            }
        }

        binding.idTv.text = "ID: ${data.ttno}"

        val decoration = data.decoration

        // The plain ID line shows only when there is no pretty number; numberView receives the
        // pretty number and its picture.
        binding.idTv.isVisible = decoration?.prettyNumber.isNullOrBlank()

        binding.tvUserSite.text = data.nowCity

        binding.tvUserSite.isVisible = !data.nowCity.isNullOrEmpty()

        binding.numberView.bind(
            decoration?.prettyNumberPic,
            decoration?.prettyNumber
        )

        binding.honorIv.isVisible = !decoration?.title?.icon.isNullOrEmpty()

        binding.honorIv.loadImage(decoration?.title?.icon)

        binding.pendantIv.isVisible = !decoration?.pendant.isNullOrBlank()

        binding.pendantIv.loadImage(decoration?.pendant)

        // Leaves exactly one page, for this uid, and notifies the adapter so ViewPager2 rebuilds
        // it.
        fragmentFactories.clear()
        fragmentFactories += { UserDetailFragment.newInstance(data.uid) }
        binding.vpType.adapter?.notifyDataSetChanged()

        refreshBottomBar()

        // Animates the bottom bar when refreshBottomBar changes what it shows.
        binding.layoutBottom.layoutTransition = LayoutTransition() //布局变化过渡

        binding.tabTwo.text = "粉丝: ${data.fansNum}"

        binding.divider.setOnClickListener { }
    }

    /**
     * A non-empty remark becomes the title and sign text, with the nickname shown in parentheses
     * in the decoration colour. Otherwise the nickname is used and the parenthesised line is
     * hidden.
     */
    private fun bindNameInfo(data: UserDetailBean) {
        binding.signText.isSelected = data.isMale
        if (data.remark.isNullOrEmpty().not()) {
            binding.titleBar.setTitle(data.remark)
            binding.signText.text = data.remark

            binding.tvRawName.isVisible = true
            val formatName = "(${data.nickname})"
            binding.tvRawName.setColoredText(formatName, data.decoration?.colorNickname)
        } else {
            binding.titleBar.setTitle(data.nickname)
            binding.tvRawName.isVisible = false
            binding.signText.text = data.nickname
        }
    }

    /**
     * Shows a counter starting at 1/N, and turns auto-looping off when the first banner has a
     * video.
     */
    private fun applyBanners(data: UserDetailBean) {
        //banner数据加载
        val banners = data.topBannerBean
        val firstBanner = banners.firstOrNull()
        val isVideo = firstBanner?.bgVideo?.isNotEmpty() == true
        binding.locationText.text = "1/${banners.size}"
        binding.banner.isAutoLoop(!isVideo)
        binding.banner.setIndicator(CircleIndicator(this))
        // The old DetailBanner is removed as a lifecycle observer before the new one is added, so
        // only the latest one gets lifecycle events. The view's own lifecycle observer is attached
        // only on the first bind.
        val firstBind = banner == null
        banner?.let { lifecycle.removeObserver(it) }
        banner = DetailBanner(this, banners)
        lifecycle.addObserver(banner!!)
        (if (firstBind) binding.banner.addBannerLifecycleObserver(this) else binding.banner).setAdapter(banner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps the counter, the list and the banner on the same page. For example, index
                // 2 of 3 shows 3/3.
                override fun onPageSelected(position: Int) {
                    binding.locationText.text = "${position + 1}/${banners.size}"
                    "test2".debug("$position")
                    // 同步滚动列表到当前位置
                    binding.list.smoothScrollToPosition(position)
                    banner?.scrollTo(position, true)
                }

                override fun onPageScrollStateChanged(state: Int) {}

            })
    }
}
