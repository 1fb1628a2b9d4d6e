/*
 * Fragment base that builds a ViewBinding in onCreateView. It then calls initView, initData and
 * initListener in that order, all with the binding already set. The binding is released in
 * onDestroyView. onPostCreate is an open hook that is never called here.
 */
package com.garrovia.chat.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment的基类
 */
abstract class BaseFragment<T : ViewBinding>: Fragment() {

    private var viewBinding: T? = null

    /** The view's binding; only between onCreateView and onDestroyView. */
    @get:JvmName("bindingValue")
    val binding: T get() = getBinding()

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
        viewBinding = createBinding(inflater, container)

        initView()
        initData()
        initListener()

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    fun getBinding(): T {
        // !! throws outside the onCreateView to onDestroyView window.
        return viewBinding!!
    }

    fun setClickListeners(click: View.OnClickListener, vararg views: View) {
        // Every view gets the same listener. With no views given, nothing happens.
        views.forEach { it.setOnClickListener(click) }
    }
}
