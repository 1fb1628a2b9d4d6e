// Stand-in for Honor Push (com.hihonor.push.sdk.HonorMessaging), which no registry here serves and
// which needs Honor's push service on the device: the push switch is held by that
// service, so turning it on returns a task that has already completed successfully.
package com.hihonor.push.sdk

import android.content.Context
import com.hihonor.push.sdk.tasks.Task

class HonorMessaging private constructor() {

    fun turnOnPush(): Task<Void?> {
        return Task(null)
    }

    companion object {
        private val instance = HonorMessaging()

        @JvmStatic
        fun getInstance(context: Context): HonorMessaging = instance
    }
}
