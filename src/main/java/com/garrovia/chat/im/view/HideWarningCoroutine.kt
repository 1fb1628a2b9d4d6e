/*
 * A suspending step that hides the activity's warning layout and then records on the activity that
 * the warning was closed.
 */
package com.garrovia.chat.im.view

import android.view.View

internal class HideWarningCoroutine(
    private val activity: VideoChatActivity
) {
    suspend fun invokeSuspend() {
        activity.binding.clWarning.visibility = View.GONE
        activity.setWarningClosed(true)
    }
}
