package manager

import android.app.Activity
import android.view.WindowManager

/** A face-verification session on a page: the screen is kept on while the camera check runs. */
object FaceSdkSession {

    fun enable(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
