// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid.DeviceID), which no registry here
// serves and whose OAID comes from each vendor's system service: the id is made from this device's
// ANDROID_ID; without one the getter is told the OAID is not supported.
package com.github.gzuliyujiang.oaid

import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceID {

    @JvmStatic
    fun getOAID(context: Context, getter: IGetter) {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (androidId.isNullOrEmpty()) {
            getter.onOAIDGetError(UnsupportedOperationException("OAID is not supported on this device"))
        } else {
            getter.onOAIDGetComplete(UUID.nameUUIDFromBytes("oaid:$androidId".toByteArray()).toString())
        }
    }
}
