package com.garrovia.chat.home.ui.storeshare.view

import androidx.fragment.app.Fragment
import app.route.MessageRoutes
import app.ui.databinding.TabPagerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.extension.bindIndicatorWithActivity

/**
 * 商城分享: picks the contact a shop item (the StoreSendBean in INFO_KEY, read by the pages) is sent
 * to, from the recent chats, friends, follows or fans; a page closes this screen once it is sent.
 */
@Route(path = MessageRoutes.storeSharePath)
class StoreShareActivity : BaseActivity<TabPagerBinding>() {

    private val tabTitles = listOf("最近聊天", "好友", "关注", "粉丝")
    private val fragmentProviders: List<() -> Fragment> = listOf(
        { StoreRecentContactFragment.create() },
        { StoreRelationFragment.newInstance(0) },
        { StoreRelationFragment.newInstance(1) },
        { StoreRelationFragment.newInstance(2) }
    )

    override fun createBinding(): TabPagerBinding = TabPagerBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.tvTitleBar?.text = "选择好友"
        binding.magicIndicator.bindIndicatorWithActivity(this, binding.vp, fragmentProviders, tabTitles)
    }

    override fun initData() {
    }

    override fun initListeners() {
    }
}
