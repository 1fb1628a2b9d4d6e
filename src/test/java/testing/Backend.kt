package testing

import android.content.Intent
import app.api.ApiProvider
import app.domain.DomainConfig
import app.user.LoginManager
import backend.BackendServer
import com.garrovia.chat.common.net.entity.BaseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A test's backend: the stand-in server on loopback with the app's API host pointed at it (a JUnit
 * rule), and a user signed in the way the app signs in: SMS code, phone login, LoginManager.login.
 */
class Backend : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        DomainConfig.apiUrl = server.start()
        DomainConfig.socketUrl = DomainConfig.apiUrl.trimEnd('/')
        DomainConfig.h5Url = DomainConfig.apiUrl
    }

    override fun after() = server.shutdown()

    /** Registers a user with this phone on the server, signs it in on the app and waits for the IM sig; returns its uid. */
    fun signIn(nickname: String = "tester", sex: Int = 1, diamonds: Long = 0, phone: String = "139" + (10000000..99999999).random()): String {
        server.addUser(nickname, sex, "1995-05-05", phone, diamonds = diamonds)
        val login = runBlocking(Dispatchers.IO) {
            ApiProvider.miscApi.sendSmsNoLogin(mapOf("phone" to phone))
            ApiProvider.loginApi.phoneLogin(BaseRequest(phone = phone, code = server.smsCodeFor(phone)))
        }
        LoginManager.login(RuntimeEnvironment.getApplication(), login)
        check(idleUntil { LoginManager.isLoggedIn() }) { "no IM sig after login" }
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
    }
}
