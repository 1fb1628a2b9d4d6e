// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the popup base. It
// inflates the subclass's layout, shows itself full screen in a Dialog over the activity (its own
// transparent one, or the Dialog a subclass put in `dialog`), animates the content in and out,
// closes on back / outside touch as configured, and reports to the popup callback and to its own
// lifecycle.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import com.lxj.xpopup.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.util.XPopupUtils

/**
 * Moves the popup through popupStatus Dismiss, Showing, Show, Dismissing and back to Dismiss, and
 * its own lifecycle follows those steps. show() hosts the popup full screen in a Dialog and plays
 * one of four built-in animations or the custom animator. Unlike the library, this stub does no
 * soft-keyboard handling.
 */
abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner, LifecycleObserver {
    /** Set by XPopup.Builder.asCustom; show() uses defaults when it is still null. */
    @JvmField var popupInfo: PopupInfo? = null
    @JvmField var popupStatus: PopupStatus = PopupStatus.Dismiss
    /** Whether the popup was moved up for the soft keyboard; this stand-in never moves it. */
    @JvmField var hasMoveUp = false
    /** The window the popup is shown in; show() makes one when none was set. */
    @JvmField var dialog: Dialog? = null

    lateinit var popupImplView: View
        protected set
    var popupContentView: View? = null
        protected set

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val handler = Handler(Looper.getMainLooper())
    private var isCreated = false
    private var dismissWithRunnable: Runnable? = null

    /** The animation used when popupInfo names none. */
    internal open val defaultPopupAnimation: PopupAnimation
        get() = PopupAnimation.ScaleAlphaFromCenter

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    protected open fun getImplLayoutId(): Int = 0

    /** Caps the content width when positive (getPopupWidth wins over it). */
    protected open fun getMaxWidth(): Int = 0

    /** Fixes the content width when positive. */
    protected open fun getPopupWidth(): Int = 0

    protected open fun getShadowBgColor(): Int = 0x7F000000

    protected open fun getStatusBarBgColor(): Int = popupInfo?.statusBarBgColor ?: 0

    /**
     * Unless the custom animator sets its own duration, this stub always uses 300 ms, or 0 for
     * NoAnimation. The library instead uses an app-wide duration set with
     * XPopup.setAnimationDuration.
     */
    open fun getAnimationDuration(): Int {
        popupInfo?.customAnimator?.let { if (it.animationDuration > 0) return it.animationDuration }
        return if (currentAnimation() == PopupAnimation.NoAnimation) 0 else 300
    }

    /** Inflates getImplLayoutId() as the content, centred; subclasses place it otherwise. */
    protected open fun initPopupContent() {
        val impl = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        (impl.layoutParams as LayoutParams).gravity = Gravity.CENTER
        addView(impl)
        popupImplView = impl
        popupContentView = impl
    }

    protected open fun onCreate() {}

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    fun isShow(): Boolean = popupStatus != PopupStatus.Dismiss

    fun isDismiss(): Boolean = popupStatus == PopupStatus.Dismiss

    open fun show(): BasePopupView {
        val activity = XPopupUtils.context2Activity(this)
        if (activity != null && activity.isFinishing) return this
        if (popupStatus != PopupStatus.Dismiss) return this
        val info = popupInfo ?: PopupInfo().also { popupInfo = it }
        popupStatus = PopupStatus.Showing
        if (!isCreated) {
            isCreated = true
            initPopupContent()
            onCreate()
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            info.xPopupCallback?.onCreated(this)
            info.customAnimator?.let {
                it.targetView = popupContentView
                it.initAnimator()
            }
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
        }
        info.xPopupCallback?.beforeShow(this)
        attachToHost(info)
        handler.post {
            if (popupStatus != PopupStatus.Showing) return@post
            setBackgroundColor(if (info.hasShadowBg) getShadowBgColor() else Color.TRANSPARENT)
            doShowAnimation()
            handler.postDelayed({ doAfterShow() }, getAnimationDuration().toLong())
        }
        return this
    }

    /** The window the popup is shown in; made now (with the popup in it) if show() has not yet. */
    val hostWindow: Window get() = hostDialog(popupInfo ?: PopupInfo().also { popupInfo = it }).window!!

    private fun hostDialog(info: PopupInfo): Dialog =
        dialog ?: Dialog(context, R.style._XPopup_TransparentDialog).also { d ->
            (parent as? ViewGroup)?.removeView(this)
            d.setContentView(this)
            d.window?.let { styleWindow(it, info) }
            dialog = d
        }

    private fun attachToHost(info: PopupInfo) {
        val host = hostDialog(info)
        host.setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
            if (event.action == KeyEvent.ACTION_UP && !event.isCanceled && popupStatus == PopupStatus.Show) {
                val handled = info.xPopupCallback?.onBackPressed(this) == true
                if (!handled && info.isDismissOnBackPressed) dismiss()
            }
            true
        }
        host.show()
    }

    private fun styleWindow(window: Window, info: PopupInfo) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val navColor = if (info.navigationBarColor != 0) info.navigationBarColor else XPopup.navigationBarColor
        if (navColor != 0) window.navigationBarColor = navColor
        if (getStatusBarBgColor() != 0) window.statusBarColor = getStatusBarBgColor()
        val decor = window.decorView
        var flags = decor.systemUiVisibility
        val lightStatus = if (info.isLightStatusBar != 0) info.isLightStatusBar else XPopup.isLightStatusBar
        if (lightStatus > 0) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (lightStatus < 0) flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        val lightNav = if (info.isLightNavigationBar != 0) info.isLightNavigationBar else XPopup.isLightNavigationBar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (lightNav > 0) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            if (lightNav < 0) flags = flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        decor.systemUiVisibility = flags
    }

    private fun doAfterShow() {
        if (popupStatus != PopupStatus.Showing) return
        popupStatus = PopupStatus.Show
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onShow()
        popupInfo?.xPopupCallback?.onShow(this)
    }

    open fun dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return
        popupStatus = PopupStatus.Dismissing
        popupInfo?.xPopupCallback?.beforeDismiss(this)
        setBackgroundColor(Color.TRANSPARENT)
        doDismissAnimation()
        handler.postDelayed({ doAfterDismiss() }, getAnimationDuration().toLong())
    }

    /** Dismisses and runs runnable once the popup is gone. */
    fun dismissWith(runnable: Runnable?) {
        dismissWithRunnable = runnable
        dismiss()
    }

    private fun doAfterDismiss() {
        if (popupStatus != PopupStatus.Dismissing) return
        popupStatus = PopupStatus.Dismiss
        dialog?.dismiss()
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        onDismiss()
        popupInfo?.xPopupCallback?.onDismiss(this)
        dismissWithRunnable?.let { dismissWithRunnable = null; it.run() }
        if (popupInfo?.isDestroyOnDismiss == true) destroy()
    }

    fun destroy() {
        onDestroy()
    }

    /** Also runs when the hosting activity is destroyed. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        popupStatus = PopupStatus.Dismiss
        dialog?.dismiss()
        (parent as? ViewGroup)?.removeView(this)
        (XPopupUtils.context2Activity(this) as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }

    private fun currentAnimation(): PopupAnimation = popupInfo?.popupAnimation ?: defaultPopupAnimation

    private fun travel(): Float = (if (height > 0) height else resources.displayMetrics.heightPixels).toFloat()

    open fun doShowAnimation() {
        val content = popupContentView ?: return
        popupInfo?.customAnimator?.let { it.animateShow(); return }
        val duration = getAnimationDuration().toLong()
        content.animate().cancel()
        when (currentAnimation()) {
            PopupAnimation.NoAnimation -> {
                content.alpha = 1f
                content.scaleX = 1f
                content.scaleY = 1f
                content.translationY = 0f
            }
            PopupAnimation.ScaleAlphaFromCenter -> {
                content.alpha = 0f
                content.scaleX = 0.85f
                content.scaleY = 0.85f
                content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration).start()
            }
            PopupAnimation.TranslateFromTop -> {
                content.translationY = -travel()
                content.animate().translationY(0f).setDuration(duration).start()
            }
            PopupAnimation.TranslateFromBottom -> {
                content.translationY = travel()
                content.animate().translationY(0f).setDuration(duration).start()
            }
        }
    }

    open fun doDismissAnimation() {
        val content = popupContentView ?: return
        popupInfo?.customAnimator?.let { it.animateDismiss(); return }
        val duration = getAnimationDuration().toLong()
        content.animate().cancel()
        when (currentAnimation()) {
            PopupAnimation.NoAnimation -> {}
            PopupAnimation.ScaleAlphaFromCenter ->
                content.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f).setDuration(duration).start()
            PopupAnimation.TranslateFromTop ->
                content.animate().translationY(-travel()).setDuration(duration).start()
            PopupAnimation.TranslateFromBottom ->
                content.animate().translationY(travel()).setDuration(duration).start()
        }
    }

    /** Left edge of the activity's content on screen, to line the popup up with it. */
    fun getActivityContentLeft(): Int {
        val content = XPopupUtils.context2Activity(this)?.window?.decorView
            ?.findViewById<View>(android.R.id.content) ?: return 0
        val location = IntArray(2)
        content.getLocationOnScreen(location)
        return location[0]
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val impl = popupContentView
        val popupWidth = getPopupWidth()
        if (impl != null && popupWidth > 0) impl.layoutParams.width = popupWidth
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val maxWidth = getMaxWidth()
        if (impl != null && popupWidth <= 0 && maxWidth > 0 && impl.measuredWidth > maxWidth) {
            impl.measure(
                MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, impl.layoutParams.height),
            )
        }
    }

    /** A tap outside the content closes the popup when dismissOnTouchOutside is on. */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP && popupStatus == PopupStatus.Show) {
            val rect = Rect()
            popupContentView?.getHitRect(rect)
            if (!rect.contains(event.x.toInt(), event.y.toInt()) && popupInfo?.isDismissOnTouchOutside != false) {
                dismiss()
            }
        }
        return true
    }
}
