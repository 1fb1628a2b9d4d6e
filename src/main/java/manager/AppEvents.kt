package manager

import com.garrovia.chat.common.net.entity.BalanceBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * App-wide events on the event bus.
 */
class AppEvents private constructor() {

    /** The user's balance; post a new BalanceBean here whenever a request returns one. */
    val balance: Observable<BalanceBean> = LiveEventBus.get(BALANCE_CHANGED, BalanceBean::class.java)

    companion object {
        const val BALANCE_CHANGED = "BALANCE_CHANGED"

        val instance: AppEvents by lazy { AppEvents() }
    }
}
