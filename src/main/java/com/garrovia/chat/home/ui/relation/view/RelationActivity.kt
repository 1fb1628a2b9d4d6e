/*
 * Shows a RelationFragment in the content frame under a title bar. The type it passes is read once
 * from the "INFO_KEY" string extra, and that type also picks the title.
 */
package com.garrovia.chat.home.ui.relation.view

import androidx.activity.viewModels
import app.databinding.TitleBarContentBinding
import app.friends.FriendsFollowFansViewModel
import app.res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity

@Route(path = "/contact/relation")
class RelationActivity : BaseActivity<TitleBarContentBinding>() {

    /**
     * A missing or non-numeric extra falls back to 1. The lazy value is unsynchronized and is
     * computed on first access to type.
     */
    private val typeLazy = lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("INFO_KEY")?.toIntOrNull() ?: 1
    }

    val type: Int
        get() = typeLazy.value

    private var relationFragment: RelationFragment? = null

    val viewModel by viewModels<FriendsFollowFansViewModel>()

    private val tabTitles = listOf("关注", "粉丝")
    override fun initView() {

        // Only 1 gets the "my following" title, and any other value, such as 2 or 0, shows "my
        // fans".
        if (type == 1) {
            binding.titleBar.setTitle("我的关注")
        } else {
            binding.titleBar.setTitle("我的粉丝")
        }

        relationFragment = RelationFragment.newInstance(type)

        // replace swaps out whatever fragment is already in the frame rather than stacking a
        // second one on top.
        supportFragmentManager.beginTransaction()
            .replace(binding.contentFrame.id, relationFragment!!, "RelationFragment")
            .commit()

    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    override fun createBinding(): TitleBarContentBinding {
        return TitleBarContentBinding.inflate(layoutInflater)
    }
}
