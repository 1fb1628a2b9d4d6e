// Stand-in for the FaceUnity Nama SDK (com.faceunity), a native beauty/effects engine that no Maven registry here serves and that cannot run on the JVM.
package com.faceunity.nama

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.faceunity.core.callback.OperateCallback
import com.faceunity.wrapper.faceunity

/** Licence registration: always refused, as there is no licence server here. */
class FURenderer private constructor() {
    companion object {
        private const val CODE_AUTH_REFUSED = 1
        private val renderer by lazy { FURenderer() }

        @JvmStatic
        fun getInstance(): FURenderer = renderer
    }

    var authData: ByteArray? = null
    var isSetup = false
        private set

    fun setup(context: Context, callback: OperateCallback?) {
        isSetup = false
        faceunity.systemError = CODE_AUTH_REFUSED
        Handler(Looper.getMainLooper()).post { callback?.onFail(CODE_AUTH_REFUSED, "auth refused") }
    }
}
