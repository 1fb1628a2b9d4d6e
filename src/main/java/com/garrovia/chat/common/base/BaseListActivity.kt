/*
 * Activity base using a ListBinding inflated from its layoutInflater, with empty init hooks for
 * subclasses.
 */
package com.garrovia.chat.common.base

import binding.ListBinding

open class BaseListActivity: BaseActivity<ListBinding>() {
    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListeners() {

    }

    override fun createBinding(): ListBinding {
        return ListBinding.inflate(layoutInflater)
    }
}
