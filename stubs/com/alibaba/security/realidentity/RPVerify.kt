// Stand-in for Alibaba real-person identity (com.alibaba.security.realidentity.RPVerify), which no
// registry here serves and which needs native code, the camera and Alibaba's servers: only the
// setup the app calls; no verification can run here.
package com.alibaba.security.realidentity

import android.content.Context

object RPVerify {
    @JvmStatic
    fun init(context: Context) {
    }
}
