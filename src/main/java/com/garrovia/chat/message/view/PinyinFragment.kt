/*
 * Routed fragment at /message/pinyin_test that inflates a SideIndexRecyclerBinding as its view. It
 * declares an item list, a pinyin string list, a PinyinAdapter and a nullable layout manager, but
 * none of its init hooks reads or assigns them.
 */
package com.garrovia.chat.message.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseFragment
import app.binding2.SideIndexRecyclerBinding
import pinyin.PinyinItem
import recycler.PinyinAdapter

@Route(path = "/message/pinyin_test")
class PinyinFragment : BaseFragment<SideIndexRecyclerBinding>() {

    private val items: MutableList<PinyinItem> = mutableListOf()
    private var pinyins: List<String> = emptyList()
    private val adapter = PinyinAdapter()
    private var layoutManager: LinearLayoutManager? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SideIndexRecyclerBinding {
        return SideIndexRecyclerBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
