package manager

import android.app.Activity
import com.alipay.face.api.ZIMFacade

/** Makes sure the face-verification SDK is set up before a verification starts. */
object FaceVerifyGuard {

    fun prepareVerify(activity: Activity) {
        ZIMFacade.install(activity.applicationContext)
    }
}
