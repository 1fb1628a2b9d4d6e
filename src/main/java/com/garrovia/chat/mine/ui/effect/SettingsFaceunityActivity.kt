/*
 * Shows a live camera preview with a face-effect panel while keeping the screen awake. In initView
 * the manager is set up in a fixed sequence: initialise it, attach the panel view, initialise the
 * engine, then start the preview on the texture view. The activity closes itself whenever
 * ImNotifier runs its listeners. onDestroy releases the manager and unregisters that listener.
 * Tapping the preview always hides the panel and shows the effect button, while the button toggles
 * between the two.
 */
package com.garrovia.chat.mine.ui.effect

import android.view.WindowManager
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.manager.zego.FaceunityManager
import app.user.Completion
import app.user.ImNotifier
import databinding.SettingsFaceunityBinding
import app.message.ProximityScreenManager
import app.message.VideoManager
import app.util.ScreenUtil.Companion.getStatusBarHeight

@Route(path = "/mine/effect")
class SettingsFaceunityActivity : BaseActivity<SettingsFaceunityBinding>() {

    /**
     * Lazy, so the manager is first created by the initView calls below.
     */
    val manager by lazy { FaceunityManager() }

    /**
     * Kept in a field so that onDestroy removes the same instance that initListeners added. A new
     * lambda would not match it.
     */
    val finishListener = Completion { finish() }

    override fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Move the title bar below the status bar
        val titleBar = binding.titleBar
        // Only the top padding changes, to the status bar height. The other three sides keep their
        // layout values.
        titleBar.setPadding(titleBar.paddingLeft, getStatusBarHeight(this), titleBar.paddingRight, titleBar.paddingBottom)
        manager.initFaceUnityManager()
        manager.initView(binding.faceUnityView)
        manager.initZegoEngine()
        manager.startPreview(this, binding.textureView)
        ProximityScreenManager.instance.setProximityEnabled(true)
        VideoManager.instance.setEnabled(true)
    }

    override fun initListeners() {
        ImNotifier.listeners += finishListener
        binding.textureView.setOnClickListener {
            binding.faceUnityView.isVisible = false
            binding.effectIv.isVisible = true
        }

        binding.effectIv.setOnClickListener {
            // Flipping both flags together keeps them opposite. After a preview tap (panel hidden,
            // button shown), this tap shows the panel and hides the button.
            binding.faceUnityView.isVisible = !binding.faceUnityView.isVisible
            binding.effectIv.isVisible = !binding.effectIv.isVisible
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the preview engine set up in initView once the activity is gone.
        manager.release()
        ImNotifier.listeners -= finishListener
    }

    override fun initData() {
    }

    override fun createBinding() = SettingsFaceunityBinding.inflate(layoutInflater)

}
