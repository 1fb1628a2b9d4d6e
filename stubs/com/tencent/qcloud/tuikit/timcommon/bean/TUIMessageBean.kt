// Stand-in for TUIKit (Tencent's chat UI kit, com.tencent.qcloud), which no registry here serves and which
// runs on the Tencent IM SDK (itself a stand-in here, com.tencent.imsdk.v2).
package com.tencent.qcloud.tuikit.timcommon.bean

import com.tencent.imsdk.v2.V2TIMMessage

/** A chat message as the UI shows it, over the IM message it came from. */
abstract class TUIMessageBean {
    lateinit var v2TIMMessage: V2TIMMessage

    abstract fun onGetDisplayString(): String

    abstract fun onProcessMessage(message: V2TIMMessage?)
}
