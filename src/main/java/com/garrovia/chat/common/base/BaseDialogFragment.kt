/*
 * Dialog fragment base that holds a ViewBinding from createBinding. initView runs once the binding
 * is set. The binding is cleared in onDestroyView, so getBinding throws a NullPointerException
 * outside that window.
 */
package com.garrovia.chat.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * 弹窗的基类
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    private var binding: T? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        initView()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun getBinding(): T {
        // !! throws if called before onCreateView or after onDestroyView.
        return binding!!
    }
}
