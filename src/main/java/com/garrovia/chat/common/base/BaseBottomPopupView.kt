/*
 * Bottom popup base that, while the inherited dialog is still null, builds a PopupDialog holding
 * itself as a panel window, and calls initViews right after the inherited onCreate.
 */
package com.garrovia.chat.common.base

import android.content.Context
import android.view.WindowManager
import com.lxj.xpopup.core.BottomPopupView
import popup.PopupDialog

/**
 * 底部弹窗基类
 */
open class BaseBottomPopupView(context: Context) : BottomPopupView(context) {
    init {
        // 尚未创建对话框时，预先创建并设置窗口类型
        if (dialog == null) {
            val popupDialog = PopupDialog(context).setPopupView(this)
            dialog = popupDialog
            // The ?. skips setting the type when the dialog has no window.
            popupDialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        }
    }

    /** Sets up the popup's views, once, when it is first created. */
    open fun initViews() {}

    override fun onCreate() {
        super.onCreate()
        initViews()
    }
}
