/*
 * Runs the gift requests on a main-thread coroutine scope and hands each result to a callback, so
 * the callbacks run on the main thread. sendGift also posts any returned balance to the shared
 * AppEvents balance bus, which balanceLiveData exposes. The gift panel dialog is shown only after
 * its panel gifts load, on a scope the caller supplies. createGiftView, playSvga and release
 * manage a full-size GiftView layer, and BigGiftManager uses them for the current activity.
 */
package app.user

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.Gift
import com.garrovia.chat.common.net.entity.PanelGifts
import com.garrovia.chat.common.view.GiftView
import com.garrovia.chat.common.view.gift.NewGiftDialog
import com.jeremyliao.liveeventbus.core.Observable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import manager.AppEvents

/**
 * The gift panel's data (panel, tab and bag lists, sending, the balance) and the big-gift layer of
 * the call pages. Each callback gets the list, or null when the request failed.
 */
class GiftManager private constructor() {

    private val repository = GiftRepository.instance
    /**
     * MainScope dispatches to the main thread, so every callback in this class runs there.
     */
    private val scope = MainScope()

    fun loadGifts(uid: String, callback: (PanelGifts?) -> Unit) {
        // data is nullable, so callback receives null when the response carries no panel.
        scope.launch { callback(repository.fetchPanelGifts(uid).data) }
    }

    fun loadTabGifts(uid: String, type: Int, subtype: Int, callback: (PanelGifts?) -> Unit) {
        scope.launch { callback(repository.fetchTabGifts(uid, type, subtype).data) }
    }

    /** The bag's gifts. */
    fun fetchPanelGifts(callback: (PanelGifts?) -> Unit) {
        scope.launch { callback(repository.fetchBagGifts().data) }
    }

    /**
     * Sends num of gift to uid, from the bag when fromBag. A success posts the new balance and
     * gives true.
     */
    fun sendGift(context: Context, uid: String, gift: Gift, num: Int, fromBag: Boolean, callback: (Boolean) -> Unit) {
        scope.launch {
            // Bag gifts are sent by bagId and other gifts by id, matching the two repository
            // calls.
            val response = if (fromBag) repository.sendBagGift(uid, gift.bagId, num)
            else repository.sendGift(uid, gift.id, num)
            // The balance is posted whenever the response carries data, independently of
            // isSuccess. Only isSuccess decides the value passed to the callback.
            response.data?.let { AppEvents.instance.balance.post(it) }
            callback(response.isSuccess)
        }
    }

    fun balanceLiveData(): Observable<BalanceBean> = AppEvents.instance.balance

    /** Loads userId's panel gifts and shows the gift panel on activity. */
    fun showBuyDiamondDialog(
        activity: Activity,
        scope: CoroutineScope,
        userId: String,
        page: String,
        type: String,
        fragmentActivity: FragmentActivity,
        onDismiss: (() -> Unit)?
    ) {
        scope.launch {
            // Runs on the caller's scope, so cancelling that scope stops the load. When no panel
            // data comes back, nothing is shown and onDismiss is never called.
            val panelGifts = repository.fetchPanelGifts(userId).data ?: return@launch
            XPopup.Builder(activity)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        onDismiss?.invoke()
                    }
                })
                .asCustom(NewGiftDialog(activity, panelGifts, userId, page, type, fragmentActivity))
                .show()
        }
    }

    fun showRechargeDialog(
        activity: Activity,
        scope: CoroutineScope,
        userId: String,
        page: String,
        type: String,
        fragmentActivity: FragmentActivity,
        onDismiss: (() -> Unit)?
    ) = showBuyDiamondDialog(activity, scope, userId, page, type, fragmentActivity, onDismiss)

    /** Adds a big-gift layer over parent, or over the activity's content when parent is null. */
    fun createGiftView(activity: Activity, parent: ViewGroup?, owner: LifecycleOwner): GiftView {
        // The layer is added last, so it is drawn above the parent's existing children. With a
        // null parent it goes into the activity's android.R.id.content container at match_parent
        // size.
        val giftView = GiftView(activity)
        (parent ?: activity.findViewById(android.R.id.content)).addView(
            giftView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return giftView
    }

    fun playSvga(giftView: GiftView?, svga: String?, level: Int?) {
        // A null view does nothing, so callers may pass a layer that was never created.
        giftView?.play(svga, level)
    }

    fun playGiftSvga(giftView: GiftView?, svga: String?, level: Int?) = playSvga(giftView, svga, level)

    fun release(activity: Activity, giftView: GiftView) {
        // Releases the view before detaching it. The as? cast makes removal a no-op when the view
        // has no parent.
        giftView.release()
        (giftView.parent as? ViewGroup)?.removeView(giftView)
    }

    fun releaseGiftView(activity: Activity, giftView: GiftView) = release(activity, giftView)

    companion object {
        // by lazy is synchronized by default, so threads calling any of the three accessors share
        // one instance.
        private val shared: GiftManager by lazy { GiftManager() }

        fun getInstance(): GiftManager = shared

        fun get(): GiftManager = shared

        fun instance(): GiftManager = shared
    }
}
