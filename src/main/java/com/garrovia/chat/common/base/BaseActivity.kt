package com.garrovia.chat.common.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.garrovia.chat.common.dialog.DialogLoading
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Activity的基类: shows the binding's views, then runs the hooks in order: status bar, views,
 * data, listeners, observers. While a request posts "loading_state" true, a loading dialog shows.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    lateinit var binding: T

    private var loading: DialogLoading? = null

    /** The loading dialog now showing, if any. */
    fun loadingPopup(): DialogLoading? = loading

    abstract fun createBinding(): T
    abstract fun initView()
    abstract fun initData()
    open fun initListeners() {}
    open fun observeData() {}

    open fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
    }

    /** A page's own resource id; the base class does not use it. */
    open fun getLayoutId(): Int = 0

    fun setClickListeners(click: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(click) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        initImmersionBar()
        initView()
        initData()
        initListeners()
        observeData()
        LiveEventBus.get<Boolean>("loading_state").observe(this) { show ->
            if (show) {
                if (loading == null) loading = DialogLoading(this).apply { showLoading() }
            } else {
                loading?.dismiss()
                loading = null
            }
        }
    }
}
