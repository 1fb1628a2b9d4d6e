package testing

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Handler
import android.os.Looper
import app.api.ApiProvider
import app.domain.DomainConfig
import app.domain.AppPrefs
import app.user.ActivityStackManager
import app.user.LoginManager
import app.user.UserManager
import app.util.MmkvUtil
import app.util.ThrottleUtil
import backend.BackendServer
import com.garrovia.chat.common.net.entity.BaseRequest
import com.example.chatapp.wxapi.WXEntryActivity
import com.example.chatapp.wxapi.WXPayEntryActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A test's backend: the stand-in server on loopback with the app's API host pointed at it (a JUnit
 * rule), and a user signed in the way the app signs in: SMS code, phone login, LoginManager.login.
 * Each test starts as a fresh install, with no consent and no session (the app's stores outlive a test).
 */
class Backend : ExternalResource() {
    val server = BackendServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /** The main screen that the last [signIn]'s login flow opened. */
    var home: Intent? = null

    override fun before() {
        DomainConfig.apiUrl = server.start()
        DomainConfig.socketUrl = DomainConfig.apiUrl.trimEnd('/')
        DomainConfig.h5Url = DomainConfig.apiUrl
        // ARouter keeps the Application of the first test of the JVM; routes start from this test's
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
        // the app drops a tap within 600 ms (wall clock) of the last one, also one of the test before
        ThrottleUtil::class.java.getDeclaredField("lastActionTime").apply { isAccessible = true }.setLong(ThrottleUtil, 0L)
        // Screens of earlier tests' Applications are no screens of this one.
        ActivityStackManager.getInstance().drainActivities()
        // A new process: no call page of an earlier test left this user marked as in a call.
        UserManager.getInstance().setHost(false)
    }

    override fun after() {
        if (LoginManager.isLoggedIn()) LoginManager.logout(true)
        V2TIMManager.getInstance().logout(null) // nor an IM login (the IM stand-in outlives a test)
        MmkvUtil.putString("LOGIN_TOKEN", "")
        MmkvUtil.putString("IM_SIG", "")
        AppPrefs.setAgreeProtocol(false)
        server.shutdown()
    }

    /**
     * Registers a user with this phone on the server, signs it in on the app (protocol agreed), waits for the IM sig
     * and for the main screen the login flow opens ([home]), and forgets that start; returns its uid.
     */
    fun signIn(nickname: String = "tester", sex: Int = 1, diamonds: Long = 0, phone: String = "139" + (10000000..99999999).random()): String {
        AppPrefs.setAgreeProtocol(true)
        server.addUser(nickname, sex, "1995-05-05", phone, diamonds = diamonds)
        val login = runBlocking(Dispatchers.IO) {
            ApiProvider.miscApi.sendSmsNoLogin(mapOf("phone" to phone))
            ApiProvider.loginApi.phoneLogin(BaseRequest(phone = phone, code = server.smsCodeFor(phone)))
        }
        LoginManager.login(RuntimeEnvironment.getApplication(), login)
        check(idleUntil { LoginManager.isLoggedIn() }) { "no IM sig after login" }
        val started = shadowOf(app)
        check(idleUntil {
            generateSequence { started.nextStartedActivity }.firstOrNull { it.component?.className?.endsWith(".HomeActivity") == true }
                ?.also { home = it } != null
        }) { "login opened no main screen" }
        started.clearNextStartedActivities()
        return login.uid!!
    }

    companion object {
        /** Runs the main looper (requests finish on other threads) until [done] or about 3 s. */
        fun idleUntil(done: () -> Boolean): Boolean {
            repeat(300) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                if (done()) return true
                Thread.sleep(10)
            }
            return false
        }

        /** The next screen the program starts, waiting for it as [idleUntil] does. */
        fun nextStarted(): Intent? {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var intent: Intent? = null
            idleUntil { app.nextStartedActivity?.also { intent = it } != null }
            return intent
        }

        /**
         * WeChat installed as the WeChat SDK checks it: its package, signed with the certificate the SDK
         * expects of WeChat (read from the SDK), and the pay entry that WeChat's manifest names.
         */
        fun wechatInstalled() {
            val sdk = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").let { it.getResourceAsStream(it.simpleName + ".class")!!.readBytes() }
            val certificate = Regex("308202eb[0-9a-f]+").find(String(sdk, Charsets.ISO_8859_1))!!.value
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
                packageName = "com.tencent.mm"
                signatures = arrayOf(Signature(certificate))
                applicationInfo = ApplicationInfo().apply {
                    packageName = "com.tencent.mm"
                    metaData = android.os.Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry") }
                }
            })
        }

        /** WeChat's answer to the app's auth request (the user agreed; code), sent to the app's callback page as the WeChat app sends it. */
        fun wechatAnswers(code: String) = wechatCallsBack(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = 0; this.code = code })

        /** WeChat's answer to the app's pay request ([errCode] 0 paid, -2 cancelled), sent to the app's pay callback page. */
        fun wechatPays(errCode: Int) = wechatCallsBack(WXPayEntryActivity::class.java, PayResp().also { it.errCode = errCode })

        private fun wechatCallsBack(page: Class<out Activity>, answer: BaseResp) {
            val resp = android.os.Bundle().also { answer.toBundle(it) }
            val intent = Intent(RuntimeEnvironment.getApplication(), page).putExtras(resp)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, 0, "com.tencent.mm"))
            Robolectric.buildActivity(page, intent).setup()
        }
    }
}
