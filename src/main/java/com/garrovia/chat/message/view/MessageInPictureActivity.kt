/*
 * A test screen with three buttons: the first puts the activity into picture-in-picture, the
 * second routes to the test chat, and the third does nothing. The stop and destroy callbacks log
 * and toast so each lifecycle step can be watched. The mode-change callback finishes the activity
 * once picture-in-picture ends after the activity has stopped.
 */
package com.garrovia.chat.message.view

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.util.Rational
import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding2.ThreeButtonBinding
import app.route.Router
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.util.AppToast

@Route(path = "/message/test_in_picture")
class MessageInPictureActivity : BaseActivity<ThreeButtonBinding>() {
    override fun initListeners() {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).navigationBarDarkIcon(true).statusBarDarkFont(true, 0f).init()
    }

    override fun createBinding(): ThreeButtonBinding {
        return ThreeButtonBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.firstButton.setOnClickListener { v: View -> onEnterPipClick(v) }
        binding.secondButton.setOnClickListener { v: View -> onChatButtonClick(v) }
        binding.thirdButton.setOnClickListener { v: View -> onPlaceholderClick(v) }
    }

    private fun onPlaceholderClick(v: View) {

    }

    private fun onEnterPipClick(v: View) {
        enterPictureInPicture()
    }

    private fun onChatButtonClick(v: View) {
        // Navigation goes through the route path rather than a class reference.
        Router.navigate("/message/test_chat")
    }

    override fun initData() {

    }

    override fun onStop() {
        AppToast.show("!!!! onStop")
        Log.i("!!!!!", "!!!!!onStop")
        super.onStop()
    }


    override fun onDestroy() {
        AppToast.show("!!!! onDestroy")
        Log.i("!!!!!", "!!!!!onDestroy")
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        Log.i("!!!!!", "!!!!!onPictureInPictureModeChanged  $isInPictureInPictureMode  ${lifecycle.currentState}  ${Lifecycle.State.STARTED}")
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        AppToast.show("!!!! $isInPictureInPictureMode  ${lifecycle.currentState}")
        // When picture-in-picture ends while the state is below STARTED, such as CREATED after
        // onStop when the small window is dismissed, the activity finishes. Ending while STARTED
        // or RESUMED, as when the window is expanded back to full screen, keeps it open.
        if (!isInPictureInPictureMode && lifecycle.currentState < Lifecycle.State.STARTED) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 进入画中画模式
     */
    fun enterPictureInPicture() {
        // PictureInPictureParams needs API 26; older devices finish the activity instead of
        // entering picture-in-picture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val params = PictureInPictureParams.Builder()
            // Width to height is 4:5, so the window is slightly taller than wide.
            params.setAspectRatio(Rational(4, 5))
            enterPictureInPictureMode(params.build())
        } else {
            finish()
        }
    }
}
