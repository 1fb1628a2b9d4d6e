package com.garrovia.chat.home.ui.home.view

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.constants.NavKeys
import app.route.LifeRoutes
import app.route.MessageRoutes
import app.ui.databinding.MainActivityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.bindIndicatorWithActivity
import com.garrovia.chat.home.ui.commend.HomeCommendFragment
import com.garrovia.chat.mine.ui.MineFragment
import home.vm.HomeViewModel

/**
 * 首页: the main screen. Its tabs are the recommended users, the moments (/life/home), the
 * message list (/message/message_contact) and "mine" (MineFragment). The int extra HOME_PAGE_KEY picks the tab:
 * 11 (the default) home, 1 moments, 3 messages, 2 mine. A tab whose fragment has no route yet
 * stays empty.
 */
@Route(path = "/home/homePage")
class HomeActivity : BaseActivity<MainActivityBinding>() {

    private val viewModel by viewModels<HomeViewModel>()

    /** HOME_PAGE_KEY value of each tab, in tab order. */
    private val tabKeys = listOf(11, 1, 3, 2)
    private val tabTitles = listOf("首页", "动态", "消息", "我的")
    private val tabFragments: List<() -> Fragment> = listOf(
        { HomeCommendFragment.newInstance() },
        { routeFragment(LifeRoutes.lifeHomePath) },
        { routeFragment(MessageRoutes.messageContactPath) },
        { MineFragment() }
    )

    override fun createBinding() = MainActivityBinding.inflate(layoutInflater)

    override fun initView() {
        // Tabs change only through the tab bar, so the pages' own horizontal lists keep their swipes.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = tabFragments.size
        binding.pager.bindIndicatorWithActivity(this, binding.viewPager, tabFragments, tabTitles)
        selectTab(intent)
    }

    override fun initData() {
        viewModel.init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // RouterManager.openHome reuses this screen (CLEAR_TOP | SINGLE_TOP) with a new tab key.
        setIntent(intent)
        selectTab(intent)
    }

    private fun selectTab(intent: Intent?) {
        val index = tabKeys.indexOf(intent?.getIntExtra(NavKeys.HOME_PAGE_KEY, 11) ?: 11)
        if (index >= 0) binding.viewPager.setCurrentItem(index, false)
    }

    /** The fragment registered under path, or an empty one while that route has no class. */
    private fun routeFragment(path: String): Fragment =
        ARouter.getInstance().build(path).navigation() as? Fragment ?: Fragment()
}
