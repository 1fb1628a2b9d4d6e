/*
 * A no-argument callback whose only effect, when invoked, is calling VideoManager.reportVideo.
 */
package com.garrovia.chat.im.view

import app.message.VideoManager

internal object CallStatusAction : () -> Unit {
    override fun invoke() {
        runCallStatus()
    }

    private fun runCallStatus() {
        VideoManager.reportVideo()
    }
}
