/*
 * Fragment created through Factory.newInstance, which puts the given address into its arguments
 * under "WebUrl". initView reads that address back into url, and showToast displays a fixed toast.
 * Its view is a plain RootOnlyBinding.
 */
package com.garrovia.chat.message.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.util.AppToast
import app.binding2.RootOnlyBinding

class TestFragment : BaseFragment<RootOnlyBinding>() {

    companion object Factory {
        @JvmStatic
        fun newInstance(webUrl: String): TestFragment {
            val bundle = Bundle()
            bundle.putString("WebUrl", webUrl)
            val fragment = TestFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var url: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RootOnlyBinding {
        return RootOnlyBinding.inflate(inflater)
    }

    override fun initListener() {
    }

    override fun initView() {
        // The key must match the one written in newInstance. Missing arguments or a missing key
        // both leave url as an empty string.
        url = arguments?.getString("WebUrl", "") ?: ""
    }

    fun showToast() {
        AppToast.show("aaa")
    }

    override fun initData() {
    }
}
