// Stand-in for Huawei HMS Push (com.huawei.hms.push.HmsMessaging), which no registry here serves
// and which needs HMS Core on the device: the push switch is held by that
// service, so turning it on or off returns a task that has already completed successfully.
package com.huawei.hms.push

import android.content.Context
import com.huawei.hmf.tasks.Task

class HmsMessaging private constructor() {

    fun turnOnPush(): Task<Void> {
        return Task(null)
    }

    fun turnOffPush(): Task<Void> {
        return Task(null)
    }

    companion object {
        private val instance = HmsMessaging()

        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = instance
    }
}
