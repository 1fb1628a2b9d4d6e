package app.user

import android.content.Context
import app.domain.AppPrefs
import com.umeng.commonsdk.UMConfigure

/**
 * The setup that waits for the user's consent: the Umeng common SDK, with the app's channel.
 */
object AppSetup {
    fun init(context: Context) {
        UMConfigure.init(context, null, AppPrefs.getMarketChannel(), UMConfigure.DEVICE_TYPE_PHONE, null)
    }
}
