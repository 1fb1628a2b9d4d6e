/*
 * Holds string keys for the teller bind type, tip and card-maximum values.
 */
package shop.ui

internal object TellerBindConfig {
    const val BIND_TYPE_KEY = "teller_bind_type"
    const val BIND_TIP_KEY = "teller_bind_tip"
    const val BIND_CARD_MAX_KEY = "TELLER_BIND_CARD_MAX"
}
