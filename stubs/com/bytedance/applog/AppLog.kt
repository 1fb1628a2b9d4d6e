// Stand-in for ByteDance's AppLog analytics SDK (com.bytedance.applog), which no registry here
// serves and which reports to ByteDance's cloud: it keeps its settings and sends nothing.
package com.bytedance.applog

import android.content.Context

object AppLog {
    var encryptAndCompress = false
        private set
    var config: InitConfig? = null
        private set

    @JvmStatic
    fun setEncryptAndCompress(enable: Boolean) {
        encryptAndCompress = enable
    }

    @JvmStatic
    fun getInstance(): AppLog = this

    @JvmStatic
    fun init(context: Context, config: InitConfig) {
        this.config = config
    }
}
