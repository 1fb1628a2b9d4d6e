// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
package com.tencent.imsdk.v2

class V2TIMSDKConfig {
    var logLevel: Int = 0
}
