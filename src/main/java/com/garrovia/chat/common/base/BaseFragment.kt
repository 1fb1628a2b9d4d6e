package com.garrovia.chat.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import viewkit.ViewBinder

/**
 * Fragment的基类
 */
abstract class BaseFragment<T : ViewBinder>: Fragment() {

    private var binding: T? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    open fun onPostCreate() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before the init hooks, which may call getBinding.
        binding = createBinding(inflater, container)

        // Hooks run in order: views, then data, then listeners.
        initView()
        initData()
        initListener()

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not kept alive by the fragment.
        binding = null
    }

    fun getBinding(): T {
        return binding!!
    }

    fun setClickListeners(click: View.OnClickListener, vararg views: View) {
        // With no views passed, nothing happens.
        views.forEach { it.setOnClickListener(click) }
    }
}
