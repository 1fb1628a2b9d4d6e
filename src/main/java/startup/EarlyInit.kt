package startup

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * What starts before the user's consent and needs none: the app's event bus, quiet, with unused
 * channels cleared.
 */
object EarlyInit {
    fun init() {
        LiveEventBus.config().autoClear(true).enableLogger(false)
    }
}
