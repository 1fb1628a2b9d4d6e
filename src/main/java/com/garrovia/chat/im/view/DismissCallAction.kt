/*
 * A no-argument callback whose single effect is calling VideoManager.reportVideo, exactly like the
 * call-status action.
 */
package com.garrovia.chat.im.view

import app.message.VideoManager

internal object DismissCallAction : () -> Unit {
    override fun invoke() {
        runDismissCall()
    }

    private fun runDismissCall() {
        VideoManager.reportVideo()
    }
}
