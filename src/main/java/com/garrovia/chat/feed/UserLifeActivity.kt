/*
 * Hosts one of two feeds in feedContainer, chosen by the "PageType" extra: 0 is a user's life
 * feed, and any other value is that user's pinned-top feed. "INFO_KEY" names the user, and
 * "Nickname" is used in the pinned page title. Only the life feed of one's own profile keeps the
 * praise icon. That icon opens the praise page with 1, and it carries a badge fed by the sticky
 * "NEW_FEED" event.
 */
package com.garrovia.chat.feed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import app.user.UserManager as UserSession
import res.R
import app.route.LifeRoutes as FragmentRouter
import app.route.Router
import format.formatBadgeText
import app.ui.statusBarHeight
import app.ui.databinding.PageWithTitleBinding

@Route(path = "/life/user")
class UserLifeActivity : BaseActivity<PageWithTitleBinding>() {
    private var currentFragment: Fragment? = null
    private val infoKey by lazy { intent.getStringExtra("INFO_KEY") }

    private val pageType by lazy { intent.getIntExtra("PageType", 0) }

    private val nickname by lazy { intent.getStringExtra("Nickname") }

    /**
     * A missing INFO_KEY counts as the own profile, the same as a key equal to the session's
     * userId.
     */
    private fun isOwnProfile() = infoKey == null || infoKey == UserSession.instance.userId

    override fun initView() {
        isOwnProfile()
        binding.ivPraise.setOnClickListener {
            //消息
            Router.navigateWithInt("/life/praise", 1)
        }
        // Only pageType 0 gets the life feed with the back button. Every other value takes the
        // pinned-top branch.
        if (pageType == 0) {
            binding.titleBar.isVisible = false
            binding.ivBack.isVisible = true
            binding.ivPraise.isVisible = true
            // If the router returns null, no transaction is made and the container stays empty.
            val fragment = FragmentRouter.createUserFragment(infoKey, false)
            currentFragment = fragment
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.feedContainer, fragment, "UserLifeFragment")
                    .commit()
            }
        } else {
            binding.ivBack.isVisible = false
            // The title bar's top margin is set to the status bar height, so the bar sits below
            // it.
            val layoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = statusBarHeight()
            binding.titleBar.layoutParams = layoutParams
            binding.titleBar.isVisible = true
            // If no "Nickname" extra was passed, the template puts the text "null" in the title.
            binding.titleBar.setTitle("${nickname}的置顶")
            val fragment = FragmentRouter.createPinTopLifeFragment(infoKey, false)
            currentFragment = fragment
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.feedContainer, fragment, "UserTopPinLifeFragment")
                    .commit()
            }
        }
        binding.ivBack.setOnClickListener { finish() }
        // This decides the final visibility of ivPraise. For another user's profile, the praise
        // icon shown in the pageType 0 branch is hidden again here.
        if (pageType == 0 && isOwnProfile()) {
            binding.ivPraise.isVisible = true
            // The sticky observer receives the last posted count right away, and later counts as
            // they are posted.
            LiveEventBus.get<Int>("NEW_FEED").observeSticky(
                this
            ) { integer: Int ->
                binding.tvLikeMsg.visibility =
                    if (integer > 0) View.VISIBLE else View.GONE
                binding.tvLikeMsg.text = formatBadgeText(integer)
            }
        } else {
            binding.ivPraise.isVisible = false
        }
    }

    override fun initData() {
    }

    override fun observeData() {
    }

    override fun initImmersionBar() {
        // Sets dark status bar text, the navigationBarBg colour and dark navigation bar icons for
        // this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.navigationBarBg).navigationBarDarkIcon(true).init()
    }

    override fun createBinding(): PageWithTitleBinding = PageWithTitleBinding.inflate(layoutInflater)
}
