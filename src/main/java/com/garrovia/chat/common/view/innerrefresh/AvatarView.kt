/*
 * Frame layout that rebuilds all of its children on every call, stacking an optional animated APNG
 * ring, a decorative frame and the avatar image, each centered and each inset by a larger margin
 * than the one below. bind and its aliases choose the ring size by type and make a tap on the
 * avatar open the user detail route. setAvatarWithCallback uses a fixed ring and hands the avatar
 * ImageView back instead of setting a click. setCallAvatarState builds a larger call layout in
 * which the ring always shows.
 */
package com.garrovia.chat.common.view.innerrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.garrovia.chat.common.extension.loadImage
import common.R
import com.github.sahasbhop.apngview.ApngDrawable
import com.github.sahasbhop.apngview.ApngImageLoader
import app.user.UserManager
import app.route.Router
import app.ui.dp2px

class AvatarView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    // 目标用户 id
    var targetUid = ""
    var aniDrawable: ApngDrawable? = null

    companion object {
        /**
         * 头像点击跳转用户详情，点击自己的头像不跳转。
         */
        private fun onAvatarClick(uid: String, view: View) {
            // If the cached user info is null, selfUid is null, no uid matches it, and every tap
            // navigates.
            val selfUid = UserManager.instance.getUserInfo()?.uid;
            if (uid == selfUid) {
                return;
            }
            // Opens the user detail route with the tapped uid as its string argument.
            Router.navigateWithString("/home/userDetail", uid)
        }
    }

    /** Same as bind. */
    fun bindAvatar(uid: String, isActive: Int?, avatar: String?, type: Int = -1) = bind(uid, isActive, avatar, type)

    /**
     * Another alias of bind.
     */
    fun setAvatar(uid: String, isActive: Int?, avatar: String?, type: Int = -1) = bind(uid, isActive, avatar, type)

    /**
     * Forwards to setAvatarWithCallback.
     */
    fun setAvatar(isActive: Int?, avatar: String?, callback: (ImageView) -> Unit) =
        setAvatarWithCallback(isActive, avatar, callback)

    /**
     * 绑定头像信息和状态。
     * 头像绑定入口，统一处理头像框动画与点击事件。
     */
    fun bind(uid: String, isActive: Int?, avatar: String?, type: Int = -1) {
        // Clears earlier children so a rebind replaces the layers instead of stacking new ones on
        // top.
        removeAllViews()
        // 按类型选择头像动画框的资源和尺寸
        var r = 84.dp2px()
        // Ring size and asset go together: type 0 gives 66dp, type 1 gives 58dp, and any other
        // value, including the default -1, keeps 84dp with the normal asset.
        val path = when (type) {
            0 -> {
                r = 66.dp2px()
                ("assets://apng/ic_avatar_back_anim_normal_66.png")
            }

            1 -> {
                r = 58.dp2px()
                ("assets://apng/ic_avatar_back_anim_normal_58.png")
            }

            else -> {
                "assets://apng/ic_avatar_back_anim_normal.png"
            }
        }

        // Only active states 1 and 2 get the ring and frame; null or any other value shows just
        // the avatar.
        if (isActive == 1 || isActive == 2) {
            val backgroundImage = ImageView(context).apply {
                layoutParams = LayoutParams(r, r).apply {
                    gravity = Gravity.CENTER
                }
            }
            addView(backgroundImage)
            ApngImageLoader.getInstance().displayApng(path, backgroundImage, ApngImageLoader.ApngConfig(Int.MAX_VALUE, true))

            // The frame fills the view with a 3dp inset; the avatar added next has a 5dp inset, so
            // 2dp of the frame shows around it.
            View(context).apply {
                layoutParams = LayoutParams(-1, -1).apply {
                    gravity = Gravity.CENTER
                    val margin = 3.dp2px()
                    setMargins(margin, margin, margin, margin)
                }
                addView(this)
                background = context.getDrawable(R.drawable.av_alive9bg)
            }
        }
        val avatarView = ImageView(context)
        avatarView.apply {
            layoutParams = LayoutParams(-1, -1).apply {
                gravity = Gravity.CENTER
                val margin = 5.dp2px()
                setMargins(margin, margin, margin, margin)
            }
            addView(this)
            // The image is requested at 100dp whatever the view's own size.
            loadImage(avatar, 100.dp2px())
        }

        // The click is set on the avatar image only, not on the ring or the whole view.
        avatarView.setOnClickListener {
            onAvatarClick(uid, it)
        }
    }

    /**
     * 显示头像，并通过回调返回头像 ImageView。
     */
    fun setAvatarWithCallback(isActive: Int?, avatar: String?, callback: (ImageView) -> Unit) {
        // Unlike bind, the ring here is always 84dp with the normal asset, the av_normal6bg frame
        // is added in every state, and no click handler is set.
        removeAllViews()
        val r = 84.dp2px()

        if (isActive == 1 || isActive == 2) {
            val backgroundImage = ImageView(context).apply {
                layoutParams = LayoutParams(r, r).apply {
                    gravity = Gravity.CENTER
                }
            }
            addView(backgroundImage)
            ApngImageLoader.getInstance().displayApng("assets://apng/ic_avatar_back_anim_normal.png", backgroundImage, ApngImageLoader.ApngConfig(Int.MAX_VALUE, true))
        }
        val mainFrameView = View(context)
        mainFrameView.apply {
            layoutParams = LayoutParams(-1, -1).apply {
                gravity = Gravity.CENTER
                val margin = 5.dp2px()
                setMargins(margin, margin, margin, margin)
            }
            addView(this)
            background = context.getDrawable(R.drawable.av_normal6bg)
        }

        // The avatar is inset 7dp inside the frame's 5dp inset, leaving a 2dp border.
        val avatarView = ImageView(context)
        avatarView.apply {
            layoutParams = LayoutParams(-1, -1).apply {
                gravity = Gravity.CENTER
                val margin = 7.dp2px()
                setMargins(margin, margin, margin, margin)
            }
            addView(this)
            loadImage(avatar, 100.dp2px())
        }
        // The callback gets the avatar after it has been added and its load requested, so callers
        // can attach their own click.
        callback(avatarView)
    }

    /**
     * 通话状态下头像布局。
     * 通话状态头像使用外层装饰 + 头像的层级布局。
     */
    fun setCallAvatarState(s: String?) {
        // Call layout: the ring is a fixed 120dp and always shows, the frame is inset 17dp and the
        // avatar 20dp, so a 3dp frame border surrounds the avatar. No click is set.
        removeAllViews()

        val backgroundImage = ImageView(context).apply {
            layoutParams = LayoutParams(120.dp2px(), 120.dp2px()).apply {
                gravity = Gravity.CENTER
            }
        }
        addView(backgroundImage)
        ApngImageLoader.getInstance().displayApng("assets://apng/ic_avatar_back_anim_normal_call.png", backgroundImage, ApngImageLoader.ApngConfig(Int.MAX_VALUE, true))

        View(context).apply {
            layoutParams = LayoutParams(-1, -1).apply {
                gravity = Gravity.CENTER
                val margin = 17.dp2px()
                setMargins(margin, margin, margin, margin)
            }
            addView(this)
            background = context.getDrawable(R.drawable.av_alive9bg)
        }

        val avatarView = ImageView(context)
        avatarView.apply {
            layoutParams = LayoutParams(-1, -1).apply {
                gravity = Gravity.CENTER
                val margin = 20.dp2px()
                setMargins(margin, margin, margin, margin)
            }
            addView(this)
            loadImage(s, 100.dp2px())
        }
    }

}
