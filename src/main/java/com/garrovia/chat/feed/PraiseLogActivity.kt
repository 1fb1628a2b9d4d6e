/*
 * Shows praise logs in a single-tab pager holding one PraiseLogFragment, built for the page type
 * taken from the intent. Type 0 titles the page as the user's likes. Any other type titles it as
 * messages and adds a clear action. That action checks the current fragment's list, asks for
 * confirmation and calls deletePraiseLog. When deleteResult succeeds, a toast is shown and the
 * visible fragment reloads its page.
 */
package com.garrovia.chat.feed

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.extension.bindIndicatorWithActivity
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.feed.fragment.PraiseLogFragment
import feed2.PraiseLogVM
import app.ui.databinding.TabPagerBinding

@Route(path = "/life/praise")
class PraiseLogActivity : BaseActivity<TabPagerBinding>() {
    private val fragmentProviders = mutableListOf<() -> PraiseLogFragment>()
    private val tabTitles = listOf("喜欢")
    private val viewModel by viewModels<PraiseLogVM>()

    /**
     * The value is read from the "INFO_KEY" extra and defaults to 0, the likes mode, when the
     * extra is missing.
     */
    private val pageType by lazy { intent.getIntExtra("INFO_KEY", 0) }

    override fun initView() {
        binding.titleBar.tvTitleBar?.text= if (pageType == 0) "我的点赞" else "消息"
        if (pageType == 0) {
            binding.titleBar.tvTitleBar?.text = "我的点赞"
        }else {
            binding.titleBar.tvTitleBar?.text = "消息"
            binding.titleBar.setRightText("清空")
            binding.titleBar.setRightTvClick {
                // ViewPager2 tags its page fragments as "f" + position
                val supportFragments = supportFragmentManager.findFragmentByTag("f" + binding.vp.currentItem)
                // If the lookup finds nothing or a different type, praiseLogs is null. Then
                // isEmpty()==true is false, so the confirm dialog is still shown.
                val praiseFragment = supportFragments as? PraiseLogFragment
                val praiseLogs = praiseFragment?.praiseLogViewModel()?.praiseLogs
                if (praiseLogs?.isEmpty()==true){
                    AppToast.show("当前没有互动消息")
                }else {
                    BaseDialog.show(this, content = "确定清空所有消息?", onConfirm = { viewModel.deletePraiseLog() })
                }
            }
        }
        // The fragment is stored as a factory. There is one provider matching the single entry in
        // tabTitles, both handed to bindIndicatorWithActivity.
        fragmentProviders.add {
            PraiseLogFragment.newInstance(type = pageType)
        }

        binding.magicIndicator.bindIndicatorWithActivity(
            this, binding.vp, fragmentProviders, tabTitles
        )
    }

    override fun createBinding(): TabPagerBinding = TabPagerBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun observeData() {
        viewModel.deleteResult.observeState(this) {
            onSuccess {
                onDeleteSuccess(it)
            }
        }
    }

    /**
     * The argument is not used. A success only triggers a toast and a reload.
     */
    private fun onDeleteSuccess(any: Any) {
        AppToast.show("删除成功")
        // The page is found again with the same "f" + position tag. If no PraiseLogFragment
        // matches, nothing is reloaded.
        val supportFragments = supportFragmentManager.findFragmentByTag("f" + binding.vp.currentItem)
        val praiseFragment = supportFragments as? PraiseLogFragment
        praiseFragment?.loadPage(true)
    }
}
