/*
 * A factory function that creates a new VideoChatRepository on every call.
 */
package com.garrovia.chat.im.view

import app.topup.VideoChatRepository

object NewInstanceFactory : () -> VideoChatRepository {
    override fun invoke(): VideoChatRepository {
        return VideoChatRepository();
    }
}
