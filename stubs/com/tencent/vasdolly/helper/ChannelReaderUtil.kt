// Stand-in for VasDolly (com.tencent.vasdolly.helper.ChannelReaderUtil), which no registry here
// serves: its channel is written into the APK by VasDolly's packaging tool, which this build does
// not run, so no APK built here carries one and getChannel answers null.
package com.tencent.vasdolly.helper

import android.content.Context

object ChannelReaderUtil {
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
