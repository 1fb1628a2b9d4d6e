/*
 * Starts the anti-fraud SDK once with the application: it fills an option object with
 * organization, app id, public key, a set of data categories the SDK must not collect, and a
 * device-id callback, then hands it to the SDK. A successful server device id is logged and moves
 * the app's launch stage to AUTHORIZE; an error is only logged. getDeviceId later asks the SDK for
 * the current id.
 */
package app.util

import android.app.Application
import android.util.Log
import app.user.CommonConfigManager
import com.ishumei.smantifraud.SmAntiFraud
import java.util.HashSet

object AntiFraudInit {
    fun init(application: Application) {
        val smOption = SmAntiFraud.SmOption()
        // Category names the SDK is told not to collect; the set is assigned to the option before
        // creation.
        val notCollect = HashSet<String>().apply {
            add("apps")
            add("sensor")
            add("sensorsData")
        }

// 机构标识
        smOption.organization = "YOUR_ORGANIZATION_CODE"

        smOption.appId = "default"

        smOption.publicKey =
            "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjQxMjAyMDkwMDE5WhcNNDQxMTI3MDkwMDE5WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDFmG4h2dqkVTY31eIAqn7VgIwtqs+gfEO8Y/ifw+Sr+N09/U+yWAmSi8VLT0/UlkN/Ej3vTxvprysz9w28luof+Z0E5ldgd0ktrAl39QGviZCtb+lDt2lKg0nldnxmjtFJo/7vd2Xppt5nndxGEACzFdSgoRguPFqViPXBWFdOhYzJZIjR03q/aW7nDssbj8FXQxSyJxyLjK6wgu3nc8rzFUFfWeUBUTb+cvgti6VL8fR/hRpaRQgwQEfjdfTKFO96OKTxhZiUKVKG/JHv0Kx+rOQclaDVwEdqk3KzXvYaVRByeLwXgcWbcuOiY8ghFXpIhwxsrvG7TfnsFiDWj21RAgMBAAGjUDBOMB0GA1UdDgQWBBQGL1nA2+c6nCcO5iyodvBfflft4DAfBgNVHSMEGDAWgBQGL1nA2+c6nCcO5iyodvBfflft4DAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQDBgwnV4EF/+hDpaUqSknykxTdsEN0IxirIojAeMZhlnYx8DJ3CUbI3Y45ND7uKBFt033fqPfmyPTW2RTJ65JcRarQBe9SRcxQKkye/7yyvKvfrDVAFqA4KoqUveQPrRKzdE679INgd/KTiyxkeV0PKK8R4vdKj8MyOBIyySeIMoDeoNrHQsmTuYxH0sHnZrMWnvMin5WaQ1YYE4Q/axye9R/J3UkNBP9zaPjMSLVSf6Mq3sBuGRsLIUJ8/aJl7/d/SXEABdab4639iPtXBaB/g3NkceSE7DWOrHOtWAo0ryeerC4yevJBJsrFbPQPJdXFmrMTqSZI8dUVcRAJgH7T5"

// 配置不采集的黑名单
        smOption.notCollect = notCollect
        smOption.serverIdCallback = object : SmAntiFraud.IServerSmidCallback {
            override fun onSuccess(deviceId: String?) {
                Log.i("shumei", "success ${deviceId}")
                // Only the success path notifies the launch stage; onError leaves it unchanged.
                CommonConfigManager.notifyLaunchStage(CommonConfigManager.LaunchStage.AUTHORIZE)
            }
            override fun onError(errCode: Int) {
                Log.e("shumei", "error $errCode")
            }
        }
        // Every option field, the callback included, must be set before this call because the
        // option is passed at creation.
        SmAntiFraud.create(application, smOption)
    }

    /**
     * Nullable; returns whatever the SDK currently holds.
     */
    fun getDeviceId(): String? {
        return SmAntiFraud.getDeviceId()
    }
}
