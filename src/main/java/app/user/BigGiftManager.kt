package app.user

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.view.GiftView
import java.util.WeakHashMap

/**
 * Plays the animation of a big gift received in IM over whichever screen is current. Each screen
 * gets one gift layer, made on its first big gift.
 */
class BigGiftManager private constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private val giftViews = WeakHashMap<FragmentActivity, GiftView>()

    /** May be called from any thread; a gift without an animation shows nothing. */
    fun showBigGift(fromUser: String?, bean: CustomBean) {
        val svga = bean.svga
        if (svga.isNullOrEmpty()) return
        handler.post {
            val activity = ActivityStackManager.getInstance().getCurrentActivity() ?: return@post
            val view = giftViews.getOrPut(activity) {
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) giftViews.remove(activity)
                })
                GiftManager.getInstance().createGiftView(activity, null, activity)
            }
            GiftManager.getInstance().playSvga(view, svga, bean.svgaLevel)
        }
    }

    companion object {
        private val sharedInstance by lazy { BigGiftManager() }

        fun getInstance(): BigGiftManager = sharedInstance
    }
}
