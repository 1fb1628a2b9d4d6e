// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
package com.tencent.imsdk.v2

class V2TIMOfflinePushInfo {
    private var desc: String? = null
    private var ext: ByteArray = ByteArray(0)
    private var disabled = false

    fun getDesc(): String? = desc

    fun setDesc(desc: String?) {
        this.desc = desc
    }

    fun getExt(): ByteArray = ext

    fun setExt(ext: ByteArray) {
        this.ext = ext
    }

    fun isDisablePush(): Boolean = disabled

    fun disablePush(disable: Boolean) {
        disabled = disable
    }
}
