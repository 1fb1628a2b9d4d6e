// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
package com.tencent.imsdk.v2

class V2TIMCustomElem internal constructor(private val data: ByteArray, private val description: String) {
    fun getData(): ByteArray = data

    fun getDescription(): String = description
}
