package app.user

/**
 * Whether the display effect is on; it is switched off when the app goes to the background.
 */
object DisplayEffectManager {

    var isEnabled = true
        private set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
