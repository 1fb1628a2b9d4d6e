// Stand-in for ByteDance's Hume channel reader (com.bytedance.hume.readapk), which no registry
// here serves: it reads a channel written into a signed APK, and this build writes none.
package com.bytedance.hume.readapk

import android.content.Context

object HumeSDK {
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
