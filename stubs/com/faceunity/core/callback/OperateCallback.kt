// Stand-in for the FaceUnity Nama SDK (com.faceunity), a native beauty/effects engine that no Maven registry here serves and that cannot run on the JVM.
package com.faceunity.core.callback

interface OperateCallback {
    fun onSuccess(code: Int, msg: String)

    fun onFail(errCode: Int, errMsg: String)
}
