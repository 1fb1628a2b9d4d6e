// Stand-in for the FaceUnity Nama SDK (com.faceunity), a native beauty/effects engine that no Maven registry here serves and that cannot run on the JVM.
package com.faceunity.core.faceunity

import com.faceunity.core.utils.FULogger

object FURenderManager {
    var kitLogLevel: FULogger.LogLevel? = null
        private set
    var coreLogLevel: FULogger.LogLevel? = null
        private set

    @JvmStatic
    fun setKitDebug(level: FULogger.LogLevel) {
        kitLogLevel = level
    }

    @JvmStatic
    fun setCoreDebug(level: FULogger.LogLevel) {
        coreLogLevel = level
    }
}
