// Stand-in for TUIKit (Tencent's chat UI kit, com.tencent.qcloud), which no registry here serves and which
// runs on the Tencent IM SDK (itself a stand-in here, com.tencent.imsdk.v2).
package com.tencent.qcloud.tuicore.interfaces

abstract class TUICallback {
    abstract fun onSuccess()

    abstract fun onError(errorCode: Int, errorMessage: String?)
}
