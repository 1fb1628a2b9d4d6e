package config

import app.domain.H5Routes

/**
 * Web pages opened from the native screens.
 */
object UrlConfig {
    /** The web recharge page, used when the native top-up page is off. */
    fun rechargeUrl(): String = H5Routes.getRechargeUrl()
}
