// Stand-in for ByteDance's ad-conversion SDK (com.bytedance.ads.convert), which no registry here
// serves and which reports to ByteDance's cloud: it records that it was started, nothing more.
package com.bytedance.ads.convert

import android.content.Context
import com.bytedance.applog.AppLog

class BDConvert private constructor() {
    var initialized = false
        private set

    fun init(context: Context, appLog: AppLog) {
        initialized = true
    }

    companion object {
        private val instance = BDConvert()

        @JvmStatic
        fun getInstance(): BDConvert = instance
    }
}
