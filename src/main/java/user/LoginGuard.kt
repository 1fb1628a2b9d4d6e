package user

import android.app.Activity
import app.route.Router
import app.user.LoginManager

/**
 * Lets an action through only for a signed-in user; anyone else is sent to the login page.
 */
object LoginGuard {

    fun check(activity: Activity, onResult: (Boolean) -> Unit) {
        if (LoginManager.isLoggedIn()) {
            onResult(true)
            return
        }
        if (!activity.isFinishing) Router.navigate("/login/loginCover")
        onResult(false)
    }
}
