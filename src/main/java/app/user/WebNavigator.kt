package app.user

import android.net.Uri
import app.domain.H5Routes
import app.route.CommonRoutes
import app.route.Router

/**
 * Opens the app's H5 pages in the web container (/common/webTranslucent): the page url goes
 * under INFO_KEY; a page shown without the navigation bar is immersive.
 */
object WebNavigator {

    fun openWebPage(url: String, navigationBar: Boolean = true) {
        if (url.isEmpty()) return
        Router.navigate(CommonRoutes.webTranslucentPath) {
            it.withString("INFO_KEY", url).withBoolean("isImmersive", !navigationBar)
        }
    }

    /** The customer-service page, filled with the user it is about (numid, nickname, avatar). */
    fun openCustomerService(userId: String = "", nickname: String = "", avatar: String = "") {
        val user = UserManager.instance.userInfo
        openWebPage(
            String.format(
                H5Routes.getKefuUrl(),
                Uri.encode(userId.ifEmpty { user?.uid ?: "" }),
                Uri.encode(nickname.ifEmpty { user?.nickname ?: "" }),
                Uri.encode(avatar.ifEmpty { user?.avatar ?: "" })
            )
        )
    }

    fun openServiceAgreement() = openWebPage(H5Routes.getUserServicesUrl())

    fun openUserAgreement() = openWebPage(H5Routes.getUserServicesAgreementUrl())

    fun openHelp() = openWebPage(H5Routes.getHelpCenterUrl())

    fun openChildPolicy() = openWebPage(H5Routes.getPrivacyPolicyUrl())

    /** The third-party information-sharing list (the SDKs the app carries). */
    fun openSdkContent() = openWebPage(H5Routes.getSdkContentUrl())

    fun openTeller() = Router.navigate("/wallet/teller")

    /** The user recharge agreement, linked from the top-up pages. */
    fun openAbout() = openWebPage(H5Routes.getRechargeAgreementUrl())
}
