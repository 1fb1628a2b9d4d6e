/*
 * A suspending step that writes the given text into the activity's tip TextView.
 */
package com.garrovia.chat.im.view

internal class ShowTextCoroutine(
    private val activity: VideoChatActivity,
    private val text: String
) {
    suspend fun invokeSuspend() {
        activity.binding.tvTip.text = text
    }
}
