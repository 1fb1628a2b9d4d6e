/*
 * Shows a centered task red-packet popup, built on XPopup, that is filled from a SocketDataBean
 * with its amount and unit, an icon and a title. Tapping imageLeft opens it, and a tap on nameText
 * is passed on to imageLeft, so the opened flag guards both. Opening removes the data from
 * RedPacketPopupManager and posts the taskId on the "REPORT_OPEN_RED" LiveEventBus channel. Once
 * the dismissal finishes, it asks the manager to show a red-packet dialog on the current top
 * activity. The companion builds the popup so that back presses and outside taps do not close it.
 */
package com.garrovia.chat.common.view.redpacket

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import app.binding.AvatarListBinding
import app.domain.R
import app.user.ActivityStackManager
import app.user.RedPacketPopupManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.SocketDataBean

/**
 * 任务红包弹窗
 */
class TaskRedPacketDialog(context: Context,   val data: SocketDataBean? = null) : CenterPopupView(context) {
    private var binding: AvatarListBinding? = null
    /**
     * Set on the first open click, so repeated taps, including ones passed on from nameText, don't
     * remove the data, post the event or dismiss a second time.
     */
    private var opened = false
    override fun getImplLayoutId(): Int = R.layout.dialogTaskRedPacket
    override fun onCreate() {
        super.onCreate()

        binding = AvatarListBinding.bind(popupImplView)
        binding?.run {
            // With amount 5 and unit "g", this shows "x5g".
            statusText.text = "x${data?.amount}${data?.unit}"
            imageCenter.loadImage(data?.icon)
            detailText.text = data?.title

            nameText.setOnClickListener { triggerOpenClick(this, it) }
            this.imageLeft.setOnClickListener { onOpenClick(this@TaskRedPacketDialog, it) }
        }
    }

    /**
     * 翻转红包
     */
    fun playFlipAnimation() {
        // Rotates around the Y axis in two linear 250 ms halves, 500 ms in all. The camera
        // distance scales with screen density, so at a density of 3 it is 30000.
        binding?.let {
            // 设置相机距离，确保3D效果更平滑
            // 提高值可以减少透视变形
            popupImplView.cameraDistance = 10000 * context.resources.displayMetrics.density

            // 第一阶段动画（正面到侧面）
            val firstPhase = ObjectAnimator.ofFloat(
                popupImplView,
                "rotationY",
                0f,
                -90f
            ).apply {
                duration = 250L
                interpolator = LinearInterpolator()
            }

            // 第二阶段动画（侧面到背面）
            val secondPhase = ObjectAnimator.ofFloat(
                popupImplView,
                "rotationY",
                90f,
                0f
            ).apply {
                duration = 250L
                interpolator = LinearInterpolator()
            }
            // 连接两个阶段
            val animatorSet = firstPhase.apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The second half starts at 90 degrees, not -90, so the view turns back in
                        // from the other edge and ends face-on at 0.
                        secondPhase.start()
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            animatorSet.start()
        }
    }


    /**
     * 点击了打开
     */
    private fun onOpenClick(dialog: TaskRedPacketDialog, it: View) {
        if (dialog.opened) return
        dialog.opened = true
        RedPacketPopupManager.getInstance().removeSocketData(dialog.data)
        // The event is posted only when a taskId is present, while the removal above happens
        // either way.
        dialog.data?.taskId?.let {
            LiveEventBus.get<Any>("REPORT_OPEN_RED").post(it)
        }
        // openRedPacket runs in the dismiss callback, so the manager is asked for a dialog only
        // after this one has gone.
        dialog.dismissWith {
            openRedPacket()
        }
    }

    /**
     * 转发点击到打开按钮
     */
    private fun triggerOpenClick(b: AvatarListBinding, it: View?) {
        b.imageLeft.performClick()
    }


    /**
     * 打开红包
     */
    private fun openRedPacket() {
        // 根据需要调用RedPacketPopupManager的方法
        val topActivity = ActivityStackManager.instance.currentActivity
        // With no current activity, nothing more is shown.
        if (topActivity != null) {
            RedPacketPopupManager.getInstance().showRedPacketDialogIfNeeded(topActivity)
        }
    }

    companion object {
        /**
         * 显示任务红包的弹窗
         */
        fun show(context: Context, data: SocketDataBean? = null): BasePopupView {
            // Each call builds a new dialog instance, so its opened flag starts false; create
            // returns the same result by calling this.
            return   XPopup.Builder(context)
                .dismissOnBackPressed(false)  // 按返回键不可关闭
                .dismissOnTouchOutside(false) // 点击外部不可关闭
                .isDestroyOnDismiss(true)
                .asCustom(TaskRedPacketDialog(context, data))
                .show()
        }

        /** Same as show. */
        fun create(context: Context, data: SocketDataBean? = null): BasePopupView = show(context, data)
    }
}
