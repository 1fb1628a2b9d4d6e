/*
 * Shows one feed moment followed by its comments in a single list, with an input bar that switches
 * between the soft keyboard and an emoji panel. The moment id comes from the intent, is handed to
 * FeedCommentVM in initView, and is reused for the pin, delete and permission actions. The view
 * model's lists back both adapters, and observers on momentState, commentState and selectedIndex
 * refresh the adapters, the title bar action and the input hint. Event-bus messages update the
 * current moment in place and redraw header item 0 with a FeedRefresh payload. Video pauses in
 * onPause, resumes in onResume, and a visible video starts one second after the moment loads.
 */
package com.garrovia.chat.feed

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.view.panel.PanelView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.ShareBean
import com.garrovia.chat.feed.adapter.FeedDetailCommentAdapter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.ui.databinding.FeedDetailBinding
import chat.media.EmojiPanelAdapter
import app.binding.EmotionPanelBinding
import app.ui.dp2px
import feed.LifeMomentAdapter2
import app.user.AppDialogs
import app.user.UserManager as UserSession
import app.log.LogUtil
import app.feed.FeedManager
import app.route.LifeRoutes
import app.route.Router
import feed2.FeedCommentVM

/**
 * Registered with ARouter under /life/detail; callers pass the moment id as a string extra named
 * INFO_KEY.
 */
@Route(path = "/life/detail")
class FeedDetailActivity : BaseFeedActivity<FeedDetailBinding>(), View.OnClickListener {

    /**
     * Bound only when panelEmotion already has a child view; otherwise it stays null, and the
     * delete key and the emoji grid are never wired.
     */
    private var emotionPanel: EmotionPanelBinding? = null
    /**
     * Built once in initPanel and reset when a comment event for this moment arrives.
     */
    private var panelSwitchHelper: PanelSwitchHelper? = null
    /**
     * Parsed from a string extra: "42" gives 42, while a missing or non-numeric value such as
     * "abc" gives -1. It is lazy so the intent is read only after the activity has one.
     */
    private val feedIndex : Int by lazy {
        intent.getStringExtra("INFO_KEY")?.toIntOrNull() ?: -1
    }

    val viewModel:FeedCommentVM by viewModels()

    private val emojiAdapter :EmojiPanelAdapter by lazy { EmojiPanelAdapter(this) }
    /**
     * Reads viewModel.commentList directly, so it shows changes only after the
     * notifyDataSetChanged in the commentState observer. A tap stores the position in
     * selectedIndex and focuses the input, which makes the selectedIndex observer set the reply
     * hint.
     */
    private val commentAdapter : FeedDetailCommentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FeedDetailCommentAdapter(viewModel.commentList){ position: Int ->
            viewModel.selectedIndex.value = position
            binding.etText.requestFocus()
        }.also { adapter ->
            adapter.setOnItemClick (viewModel::replyToComment)
        }
    }
    /**
     * Header adapter over momentList. Observers refresh it at position 0 with FeedRefresh
     * payloads, so the moment must stay the first item of the ConcatAdapter.
     */
    private val topAdapter : LifeMomentAdapter2 by lazy(LazyThreadSafetyMode.NONE) {
        LifeMomentAdapter2(viewModel.momentList).also { adapter ->
            adapter.setOnHeaderClick {
                viewModel.onHeaderClick()
            }
            adapter.setOnItemClick { position ->
                val decorView = window.decorView as ViewGroup
                // Passes the decor view together with the uid and id of the tapped item.
                UserSession.instance.sendHeart(this, decorView, adapter.data[position].uid, 1,
                    adapter.data[position].id, BuyDiamondViewFrontPage.DYNAMIC_GO.frontPage)
            }
            adapter.setOnCommentClick {
                // Resetting the selection makes the next comment target the moment rather than a
                // reply.
                viewModel.clearSelection()
                binding.etText.requestFocus()
            }
            adapter.setOnShareClick {
                // Asks for confirmation first; only confirming calls feedIsPinTop with "0" for
                // feedIndex.
                BaseDialog.showDialog(this,
                    content = "取消置顶此朋友圈",
                    cancelText = "保留置顶",
                    confirmText = "取消置顶",
                    onConfirm = { FeedManager.instance.feedIsPinTop(feedIndex,"0") })
            }
            adapter.setOnFooterClick {
                // Uses request code 1001, the same value as permissionRequestCode, so
                // onActivityResult picks up the answer. If no moment has loaded yet,
                // allowedViewType falls back to 1.
                Router.navigateForResult("/life/lifeUserPermission", this, 1001) { with(it) {
                    withInt("PERMISSION_RESULT", viewModel.currentMoment?.allowedViewType ?: 1)
                    withInt("FEED_ID", feedIndex)
                    withInt("PERMISSION_TYPE", 2)
                } }
            }
            // Deletes only after confirmation. A later FEED_BE_DELETE_FINISH_MSG carrying this
            // moment's id closes the screen.
            adapter.setOnDeleteCallback {
                BaseDialog.showDialog(this,
                    content = "删除该条动态？",
                    confirmText = "删除",
                    onConfirm = { FeedManager.instance.deleteFeed(feedIndex) })
            }
        }
    }

    /**
     * Must equal every request code passed to navigateForResult; the footer click passes a literal
     * 1001.
     */
    private val permissionRequestCode = 1001
    /**
     * Last visibility value returned by the permission screen; it starts at 1.
     */
    var permissionResult = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == permissionRequestCode) {
            // resultCode is not inspected, and missing data or a missing extra both yield 1.
            permissionResult = data?.getIntExtra("PERMISSION_RESULT", 1) ?: 1
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivDelete -> {
                // 模拟退格键删除一个字符
                val keyEventDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                val keyEventUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                // Sending a matching down and up event pair makes the EditText handle DEL as a
                // backspace key press.
                binding.etText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown)
                binding.etText.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp)
            }
            R.id.tvSend -> {
                viewModel.sendComment(binding.etText.text.toString())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback while the screen is not in the foreground.
        videoPlayer().pause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the moment on every resume, so changes made on other screens show up.
        viewModel.loadFeedInfo()

        // Resumes only when playState reports 3; any other state leaves the player alone.
        if (videoPlayer().playState() == 3) {
            videoPlayer().resume()
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Must run before any load, so the view model knows which moment to fetch.
        viewModel.setCurrentPosition(feedIndex)
        with(binding){

            contentLayout.setupRefresh()
            contentLayout.setupLoadMore()
            contentLayout.contentBinding.recyclerView.run {
                // The moment header, then its comments.
                adapter = ConcatAdapter(topAdapter, commentAdapter)
                // Lets items scroll through the list's padding instead of being clipped at it.
                clipToPadding =false
                layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL, false)
                initVideoScroll(this)
            }

            contentLayout.setOnReload {
                viewModel.loadFeedInfo()
            }
            contentLayout.emptyView?.findViewById<TextView>(R.id.tv_empty_action)?.setOnClickListener {
                // The empty view's action button opens the post screen.
                showFeedPost()
            }
            // Initial handler; the commentState observer replaces it once the owner check can be
            // made.
            titleBar.ivRightMoreBar?.setOnClickListener { showMoreMenu() }

            // Runs last, because it needs the views set up above.
            initPanel()
        }
    }

    override fun initObserver() {
        // 评论加载完成
        viewModel.commentState.observeState(this) {
            // On each comment response, redraws the header's comment part and the list. It then
            // shows the share icon to other users and the more menu to the owner, replacing the
            // click listener each time.
            onResponse {
                topAdapter.notifyItemChanged(0, FeedRefresh.Comment)
                commentAdapter.notifyDataSetChanged()
                if (!viewModel.isOwner()) {
                    binding.titleBar.setRightImageView(R.drawable.ic_title_share)
                    binding.titleBar.ivRightMoreBar?.setOnClickListener { shareMoment(viewModel.currentMoment) }
                } else {
                    binding.titleBar.setRightImageView(R.drawable.ic_title_more)
                    binding.titleBar.ivRightMoreBar?.setOnClickListener { showMoreMenu() }
                }
            }
        }
        // Only the moment on screen reacts; events for other ids are ignored.
        LiveEventBus.get<LifeMoment>("FEED_PRIVATE").observe(this) { feedLifeBean ->
            if (viewModel.currentMoment != null && (feedLifeBean.id == viewModel.currentMoment!!.id)) {
                // 当前朋友圈，更新子项
                viewModel.updatePrivacy(feedLifeBean)
                topAdapter.notifyItemChanged(0, FeedRefresh.Private)
            }
        }

        viewModel.commentState.observeState(this) {
            onResponse {
                topAdapter.notifyItemChanged(0, FeedRefresh.Comment)
                commentAdapter.notifyDataSetChanged()
            }
        }
        viewModel.momentState.observeState(this){
            onSuccess {
                // The more button appears only after the moment has loaded.
                binding.titleBar.ivRightMoreBar?.visibility = View.VISIBLE
                topAdapter.notifyDataSetChanged()
                // Resets the reply target, so the hint and tip reflect the moment.
                viewModel.clearSelection()

                val recyclerView = binding.contentLayout.contentBinding.recyclerView
                // Delayed one second so the visibility check runs after the list has laid out its
                // children; 0 is passed as the index for bindVideoLayout.
                recyclerView.postDelayed({
                    playVisibleVideo(recyclerView, 0)
                }, 1000)
            }
            onError { code, _ ->
                if (code == HttpError.FEED_NOT_FOUND.code) {
                    binding.contentLayout.showEmpty(R.mipmap.ic_feed_not_found)
                    binding.contentLayout.emptyView?.visibility = View.VISIBLE
                }
            }
        }

        //评论选中 评论TIP
        viewModel.selectedIndex.observe(this){
            // The catch covers a selectedIndex that points past the end of commentList, for
            // example after a reload shrinks the list.
            try {
                // -1 means no comment is selected and the reply goes to the moment itself.
                if (it != -1) {
                    binding.tvCommentTip.visibility =
                        if (viewModel.commentList[it!!].showTips == 1) View.VISIBLE else View.GONE
                    binding.etText.hint = "回复" + viewModel.commentList[it].nickname
                } else {
                    // Skips the tip check until a moment has loaded.
                    if (viewModel.momentList.isNotEmpty()) {
                        binding.tvCommentTip.visibility =
                            if (viewModel.currentMoment?.isShowTips == 1) View.VISIBLE else View.GONE
                    }
                    binding.etText.setHint(R.string.feed_comment_hint)
                }
                // Clears the input on every selection change, so switching the reply target
                // discards a draft.
                binding.etText.setText("")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        LiveEventBus.get<FeedManager.FeedPraiseEvent>("FEED_PRAISE").observe(this) { b ->
            val bean = viewModel.currentMoment

            if (bean != null) {
                // Counts are copied only when the ids match, but the header is redrawn whenever
                // any moment is loaded.
                if(bean.id == b.feedId){
                    bean.praiseState = b.praiseState
                    bean.praiseCount = b.praiseCount
                }
                topAdapter.notifyItemChanged(0 , FeedRefresh.Praise)
            }
        }

        LiveEventBus.get<FeedManager.CommentEvent>("FEED_COMMENT").observe(this) { event ->
            val bean = viewModel.currentMoment
            if (bean != null && bean.id == event.feedId) {
                bean.commentNum = event.commentNum
                // After a comment on this moment, collapses the keyboard or panel, then reloads
                // the comments.
                panelSwitchHelper?.resetState()
                topAdapter.notifyItemChanged(0,FeedRefresh.Comment)
                viewModel.loadComments()
            }
        }
        LiveEventBus.get<String>("USER_HEART").observe(this) { uid ->
            val bean = viewModel.currentMoment
            if (bean != null && bean.uid == uid) {
                // Marks the author as greeted, so the header can redraw its heart state.
                bean.isGreet = 1
                topAdapter.notifyItemChanged(0,FeedRefresh.Heart)
            }
        }
        LiveEventBus.get<Int>("FEED_BE_DELETE_FINISH_MSG").observe(this) { id ->
            if (viewModel.currentMoment?.id == id) {
                finish()
            }
        }
        // The Boolean payload is ignored; any message reloads the moment.
        LiveEventBus.get<Boolean>("REFRESH_FEED_INFO_MSG").observe(this) { _ ->
            viewModel.loadFeedInfo()
        }
    }

    override fun inflateBinding(): FeedDetailBinding {
        return FeedDetailBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_detail
    }

    /**
     * Scans the attached children for moment holders whose item has a video. A player counts as
     * fully visible only when its local visible rect runs from 0 to dp2px(300). For example, a
     * player scrolled up by 40px reports top 40 and is skipped. The first fully visible player
     * that is not already the playing currentPlayer is bound with index i, and the scan stops
     * there. runCatching swallows any exception thrown during the scan.
     */
    override fun playVisibleVideo(recyclerView: RecyclerView, i: Int) {
        runCatching {
            val childCount = recyclerView.childCount
            val scrollBounds = Rect()
            for (j in 0 until childCount) {
                val childAt = recyclerView[j]
                // Holders are found through the child's tag; children tagged with anything else
                // are skipped.
                if (childAt.tag is LifeMomentAdapter2.MomentViewHolder) {
                    val viewHolder = childAt.tag as LifeMomentAdapter2.MomentViewHolder
                    LogUtil.d("test", "mPosition_" + viewHolder.bindingAdapterPosition)
                    // bindingAdapterPosition is relative to topAdapter inside the ConcatAdapter,
                    // so it indexes momentList directly.
                    val quality = viewModel.momentList[viewHolder.bindingAdapterPosition].video
                    if (quality != null) {
                        viewHolder.binding.layoutVideo.playerView.getLocalVisibleRect(scrollBounds)
                        if (scrollBounds.top != 0 || scrollBounds.bottom != dp2px( 300)) {
                            LogUtil.d("test", scrollBounds.top.toString() + "_" + scrollBounds.bottom)
                        } else {
                            // A player that is already current and playing is left running.
                            if ((currentPlayer == viewHolder.binding.layoutVideo.playerView) && (viewHolder.binding.layoutVideo.playerView.player?.isPlaying == true)) {
                                continue
                            }
                            bindVideoLayout(viewHolder.binding.layoutVideo,quality, i)
                            return
                        }
                    }
                }
            }
        }
    }


    /**
     * Wires the delete key, send-button visibility and emoji grid, then builds the panel helper
     * once and hands it to contentLayout.
     */
    private fun initPanel(){
        with(binding) {
            if (this.panelEmotion.childCount >0) {
                emotionPanel = EmotionPanelBinding.bind(this.panelEmotion[0])
                emotionPanel?.ivDelete?.setOnClickListener(this@FeedDetailActivity)
            }

            etText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Text made only of whitespace counts as blank and keeps Send hidden.
                    tvSend.visibility = if (editable?.isNotBlank()==true) View.VISIBLE else View.GONE
                }
            })
            tvSend.setOnClickListener(this@FeedDetailActivity)
            emotionPanel?.rvEmoji?.run {
                // Eight emoji per row.
                layoutManager = GridLayoutManager(context, 8)
                emojiAdapter.setOnEmojiClick(object : EmojiPanelAdapter.OnEmojiClickListener {
                    override fun onEmojiClick(emoji: String) {
                        val spannableString = SpannableString(emoji)
                        // Inserts the emoji at the cursor position, not at the end of the text.
                        etText.editableText.insert(etText.selectionStart , spannableString)
                    }
                })
                this.adapter = emojiAdapter
            }
        }

        // Prevents a second helper when initPanel runs again.
        if(panelSwitchHelper == null){
            panelSwitchHelper = PanelSwitchHelper.Builder(window, binding.root)
                .addPanelChangeListener {
                    onKeyboard {
                        binding.ivEmoji.isSelected = false
                    }
                    onNone {
                        binding.ivEmoji.isSelected = false
                        // Closing both the keyboard and the panel also drops the reply target.
                        viewModel.clearSelection()
                    }
                    onPanel { panel ->
                        if (panel is PanelView) {
                            // The emoji icon is selected only while panelEmotion is the open panel.
                            binding.ivEmoji.isSelected = panel.id == R.id.panelEmotion
                        }
                    }
                }
                .addContentScrollMeasurer {
                    // Tells the helper which view to scroll when the keyboard or panel opens.
                    getScrollViewId { R.id.recycler_view }
                }
                .logTrack(false)
                .build()
        }


        binding.contentLayout.setPanelSwitchHelper(panelSwitchHelper)
    }
    /**
     * A null bean produces empty strings for every share field. The share runs only inside
     * runIfNotRestricted, and it sends a web link with a thumbnail to WeChat through the Umeng
     * ShareAction.
     */
    fun  shareMoment(bean: LifeMoment?){
        val shareBean = ShareBean(bean?.shareTitle ?: "",bean?.sharedSubtitle?:"",bean?.sharePic?:"",bean?.shareUrl?:"")
        UserSession.instance.runIfNotRestricted {
            val web = UMWeb(shareBean.shareUrl)
            web.title = shareBean.shareTitle
            web.description = shareBean.sharedSubtitle
            val image = UMImage(this, shareBean.sharePic)
            web.setThumb(image)
            ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
        }
    }

    fun showMoreMenu(){

        // Does nothing until a moment has loaded.
        val moment = viewModel.currentMoment ?: return
        val data = if(viewModel.isOwner()){
            // The option order must match the when branches below: 0 share, 1 pin or unpin, 2
            // visibility, 3 delete. A null or empty pinned_time counts as unpinned.
            listOf("分享到微信",if (moment.pinned_time?.isNotEmpty()==true) "取消置顶" else "置顶","修改可见范围" ,"删除")

        }else{
            listOf("分享到微信")
        }

        AppDialogs.showOptionListDialog(this, data) {
            if(viewModel.isOwner()){
                when(it){
                    0 -> shareMoment(moment)
                    1 -> {
                        // Unpinning asks for confirmation and sends "0"; pinning sends "1"
                        // immediately.
                        if(moment.pinned_time?.isNotEmpty()==true){
                            BaseDialog.showDialog(this,
                                content = "取消置顶此朋友圈",
                                cancelText = "保留置顶",
                                confirmText = "取消置顶",
                                onConfirm = { FeedManager.instance.feedIsPinTop(feedIndex,"0") })
                        }else{
                            FeedManager.instance.feedIsPinTop(feedIndex,"1")
                        }
                    }
                    // Passes moment.id as FEED_ID, whereas the footer callback passes feedIndex.
                    2 -> Router.navigateForResult(
                        "/life/lifeUserPermission",
                        this, permissionRequestCode) { with(it) {
                        withInt("PERMISSION_RESULT", moment.allowedViewType)
                        withInt("FEED_ID", moment.id)
                        withInt("PERMISSION_TYPE", 2)
                    } }
                    // Deletes by moment.id, whereas the header's delete callback uses feedIndex.
                    3 -> BaseDialog.showDialog(this,
                        content = "删除该条动态？",
                        confirmText = "删除",
                        onConfirm = { FeedManager.instance.deleteFeed(moment.id) })
                }
            }else{
                when(it){
                    0 -> shareMoment(moment)
                }
            }
        }
    }

    fun showFeedPost(){
        LifeRoutes.showFeedPost(supportFragmentManager)
    }

    /**
     * Looks up R.id.player_view inside the given view and returns null when it is absent.
     */
    override fun findPlayerView(view: View): StyledPlayerView? {
        return view.findViewById(R.id.player_view)
    }
}
