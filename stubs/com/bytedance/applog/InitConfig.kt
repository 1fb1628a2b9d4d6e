// Stand-in for ByteDance's AppLog analytics SDK (com.bytedance.applog): its start settings.
package com.bytedance.applog

class InitConfig(val appId: String, val channel: String) {
    var uriConfig = 0
        private set
    var imeiEnable = false
        private set
    var autoTrackEnabled = false
        private set
    var logEnable = false
        private set
    var enablePlay = false
        private set

    fun setUriConfig(config: Int) { uriConfig = config }
    fun setImeiEnable(enable: Boolean) { imeiEnable = enable }
    fun setAutoTrackEnabled(enable: Boolean) { autoTrackEnabled = enable }
    fun setLogEnable(enable: Boolean) { logEnable = enable }
    fun setEnablePlay(enable: Boolean) { enablePlay = enable }
}
