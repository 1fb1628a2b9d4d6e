/*
 * A follow button for another user that shows the current follow relation as text and turns clicks
 * into follow requests. Each of the three bind methods sets a background (and, for the bold style,
 * centring, bold type and a state colour), then subscribes to follow-status events on the
 * LiveEventBus channel and finally calls applyState. applyState records targetUid, which the event
 * handlers compare against each event so that only changes for this user re-apply the state. The
 * view must be created with a context that is a LifecycleOwner, because every bind method casts it
 * to one.
 */
package com.garrovia.chat.common.view.innerrefresh

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.FollowStatusChangeBean
import app.domain.R
import app.user.FollowManager
import app.user.UserManager as UserSession

class FollowTextView(
    context: Context, attributeSet: AttributeSet?
) : AppCompatTextView(context, attributeSet) {
    /**
     * Written only by applyState; the bus handlers use it to ignore events about other users.
     */
    var targetUid = ""

    fun bindPlainStyle(uid: String, state: Int?, callback: ((Boolean) -> Unit)? = null) {
        // Hides the button when the target is the signed-in user, so nobody is offered a follow of
        // themselves.
        if (uid == UserSession.instance.userId) visibility = GONE
        background = context.getDrawable(R.drawable.followPlainBackground)
        LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED")
            .observe(context as LifecycleOwner, Observer { handleFollowChange(it) })
        applyState(uid, state, callback)
    }

    fun bindBoldStyle(uid: String, state: Int?, callback: ((Boolean) -> Unit)? = null) {
        if (uid == UserSession.instance.userId) visibility = GONE
        background = context.getDrawable(R.drawable.followBoldBackground)
        gravity = Gravity.CENTER
        typeface = Typeface.DEFAULT_BOLD
        // States 1 and 2 get the unfollowed colour and 3 and 4 the followed colour; null or any
        // other value leaves the current colour.
        when (state) {
            1, 2 -> setTextColor(context.getColor(R.color.unfollowedTextColor))
            3, 4 -> setTextColor(
                context.getColor(
                    R.color.followedTextColor
                )
            )
        }
        LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED")
            .observe(context as LifecycleOwner, Observer { handleFollowChangeWithColor(it) })
        applyState(uid, state, callback)
    }

    fun bindOutlineStyle(uid: String, state: Int?, callback: ((Boolean) -> Unit)? = null) {
        if (uid == UserSession.instance.userId) visibility = GONE
        background = context.getDrawable(R.drawable.followOutlineBackground)
        LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED")
            .observe(context as LifecycleOwner, Observer { handleFollowChangeText(it) })
        applyState(uid, state, callback)
    }

    // state: 1 follow back, 2 not followed, 3 mutual, 4 followed
    fun applyState(uid: String, state: Int?, callback: ((Boolean) -> Unit)? = null) {
        targetUid = uid
        when (state) {
            1 -> {
                text = "回关"
                isEnabled = true
                // The listener captures this call's callback. Updates from the bus call applyState
                // without one, so after such an update a click passes no callback.
                setOnClickListener {
                    onFollowBackClick(uid, callback, it)
                }
            }

            2 -> {
                text = "+ 关注"
                isEnabled = true
                setOnClickListener {
                    onFollowClick(uid, callback, it)
                }
            }

            3 -> {
                text = "互关"
                isEnabled = false
            }

            4 -> {
                text = "已关注"
                isEnabled = false
            }
        }
    }

    private fun onFollowClick(
        uid: String,
        callback: ((Boolean) -> Unit)?,
        it: View
    ) {
        // Both click paths make the same call and hand the callback on to FollowManager.
        FollowManager.getInstance().follow(uid, true, callback)
    }

    private fun onFollowBackClick(
        uid: String,
        callback: ((Boolean) -> Unit)?,
        it: View
    ) {
        FollowManager.getInstance().follow(uid, true, callback)
    }

    private fun handleFollowChange(it: FollowStatusChangeBean) {
        if (targetUid == it.uid) {
            applyState(it.uid, it.followStatus)
        }
    }

    private fun handleFollowChangeText(it: FollowStatusChangeBean) {
        if (targetUid == it.uid) {
            applyState(it.uid, it.followStatus)
        }
    }

    private fun handleFollowChangeWithColor(it: FollowStatusChangeBean) {
        if (targetUid == it.uid) {
            // applyState changes only text and enabled state, so this handler sets the colour
            // first.
            when (it.followStatus) {
                1, 2 -> setTextColor(
                    context.getColor(
                        R.color.unfollowedTextColor
                    )
                )

                3, 4 -> setTextColor(
                    context.getColor(
                        R.color.followedTextColor
                    )
                )
            }
            applyState(it.uid, it.followStatus)
        }
    }
}
