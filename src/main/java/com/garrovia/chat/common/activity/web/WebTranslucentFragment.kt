/*
 * Shows a web page inside a fragment. newInstance stores the URL in the arguments under URL_KEY.
 * initView resolves that URL with the fragment's own WebHelper, binds the error and progress
 * views, then loads it. A missing argument becomes an empty string before resolution.
 */
package com.garrovia.chat.common.activity.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentWebTranslucentBinding
import app.web.WebHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseFragment

@Route(path = "/common/webviewFragment")
class WebTranslucentFragment : BaseFragment<FragmentWebTranslucentBinding>() {

    /**
     * Each fragment creates its own helper instance when it is constructed.
     */
    val webHelper: WebHelper =  WebHelper()
    val url by lazy { arguments?.getString(URL_KEY) ?: "" }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebTranslucentBinding {
        return FragmentWebTranslucentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val actualUrl = webHelper.resolveUrl(url)
        // Binding happens before loadUrl so the error and progress views track this load.
        webHelper.bind(binding.webView, binding.errorContainer.errorLayout, binding.progressBar)
        webHelper.loadUrl(binding.webView, actualUrl)
    }

    override fun initData() {}

    override fun initListener() {}

    companion object {
        const val URL_KEY = "WEB_URL_KEY"
        /**
         * JvmStatic lets Java callers use WebTranslucentFragment.newInstance directly.
         */
        @JvmStatic
        fun newInstance(url: String): WebTranslucentFragment {
            val fragment = WebTranslucentFragment()
            val args = Bundle()
            args.putString(URL_KEY, url)
            fragment.setArguments(args)
            return fragment
        }
    }
}
