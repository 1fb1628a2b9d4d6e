package com.garrovia.chat.wallet.ui

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.widget.BaseTitleBar

/**
 * Base of the wallet pages: a page names its title bar, its scrolling content and its list, and
 * sets up its listeners in initListener.
 */
abstract class BaseWalletActivity<T : ViewBinding> : BaseActivity<T>() {

    abstract fun getTitleBar(): BaseTitleBar
    abstract fun getScrollView(): NestedScrollView
    abstract fun createRecyclerView(): RecyclerView

    /** Which wallet page this is (1: withdraw). */
    abstract fun getPageType(): Int

    abstract fun initListener()

    override fun initView() {}

    override fun initListeners() {
        initListener()
    }
}
