// Stand-in for the Zego Express SDK (im.zego.zegoexpress), a native RTC engine that no Maven registry here serves and that cannot run on the JVM.
package im.zego.zegoexpress.entity

import android.app.Application
import im.zego.zegoexpress.constants.ZegoScenario

class ZegoEngineProfile {
    @JvmField var appID: Long = 0
    @JvmField var appSign: String? = null
    @JvmField var scenario: ZegoScenario? = null
    @JvmField var application: Application? = null
}
