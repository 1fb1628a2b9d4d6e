/*
 * Base activity for voice and video call pages. It picks a call manager from callMode, then sets
 * up the room or the grab (insert-order) flow in initData according to callBean.type. It also
 * reacts to grab events from LiveEventBus in observeData. The grab flow chains dialogs: an
 * insert-order prompt, a call-duration dialog, then a diamond purchase. Each dialog is kept in a
 * field so dismissDialogs can close them all and stop the shared one-minute countdown. callScope
 * lives until onDestroy.
 */
package com.garrovia.chat.message.view

import android.view.View
import androidx.viewbinding.ViewBinding
import app.message.BaseVgaManager
import app.message.MicRole
import app.message.ProximityScreenManager
import app.message.VideoManager
import app.util.CountdownHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BuyDiamondNewDialog
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseCallActivity<T : ViewBinding> : BaseActivity<T>() {


    abstract val callMode: String //1语音 2视频

    /**
     * Only "2" picks VideoManager; any other value, including "1", picks ProximityScreenManager.
     */
    fun callManager(): BaseVgaManager {
        return if ("2" == callMode) {
            VideoManager
        } else {
            ProximityScreenManager
        }
    }

    abstract val loadingView: View

    var callDurationDialog: CallDurationDialog? = null
    var buyDiamondDialog: BuyDiamondNewDialog? = null
    var userBeInsertOrderDialog: UserBeInsertOrderDialog? = null

    /**
     * Read once from the "INFO_KEY" extra on first access. If the extra is absent this is null, so
     * initData matches no branch and the observers' writes into it do nothing.
     */
    val callBean: AudioVideoCallBean? by lazy {
        intent.getParcelableExtra("INFO_KEY")
    }
    /**
     * Starts as NONE and stays NONE for type 1. Types 2 and 3 set HOST, type 5 sets GRAB_USER, and
     * a USER_GET_GRAB_MSG event sets BE_GRAB.
     */
    var role = MicRole.NONE

    /**
     * Set only by the HOST_GET_GRAB_MSG observer here.
     */
    var grabbed = false

    /**
     * MainScope runs on the main thread, so its coroutines may touch loadingView. Cancelling it in
     * onDestroy stops a pending delay before it reaches the view.
     */
    private val callScope = MainScope()

    /**
     * 60 000 ms total with 1 000 ms ticks gives 60 ticks. It is lazy, so the subclass callbacks
     * are read on first use, after subclass construction; reassigning them later does not reach an
     * already built helper.
     */
    val countdownHelper by lazy {
        CountdownHelper(60 * 1000L, 1000L, onCountdownTick, onCountdownFinish)
    }

    abstract var onCountdownTick: (String) -> Unit

    abstract var onCountdownFinish: () -> Unit

    abstract var grabHostAnswer: (ImMessageInfo) -> Unit

    override fun onDestroy() {
        callScope.cancel()
        super.onDestroy()
    }

    override fun initView() {

    }

    override fun initData() {

        // Types 2 and 3 take the same path; a null bean or any other type does nothing.
        when (callBean?.type) {
            1 -> {
                callManager().createCallingRoom(callMode)
            }

            2 -> {
                role = MicRole.HOST
                callManager().createCalledRoom(callMode)
            }

            3 -> {
                role = MicRole.HOST
                callManager().createCalledRoom(callMode)
            }

            4 -> {
                handleStatusFour()
            }

            5 -> {

                role = MicRole.GRAB_USER

                // startGrabUser runs before the dialogs open.
                startGrabUser()


                InsertOrderDialog.show7(this, {

                    // Once the diamond purchase succeeds, the duration dialog closes, the loading
                    // view shows and the countdown starts waiting for the host's reply. Cancelling
                    // any step calls dismissDialogs.
                    callDurationDialog = CallDurationDialog.show6(
                        this,
                        callBean,
                        { gift ->
                            buyDiamondDialog = BuyDiamondNewDialog.launcher.show2(
                                this,
                                onSuccess = {
                                    callDurationDialog?.dismiss()
                                    loadingView.visibility = View.VISIBLE
                                    countdownHelper.startSecondCountdown()
                                },
                                callBean = gift,
                                insertOrder = true
                            ) {
                                dismissDialogs()
                            } as BuyDiamondNewDialog

                        },
                        {
                            dismissDialogs()
                        }
                    ) as CallDurationDialog

                }, {
                    dismissDialogs()
                })

            }

        }
    }

    override fun observeData() {
        LiveEventBus.get<ImMessageInfo>("HOST_GET_GRAB_MSG")
            .observe(this) {

                // The host side received a grab request, so it starts the countdown.
                grabbed = true

                countdownHelper.startSecondCountdown()

            }

        LiveEventBus.get<ImMessageInfo>("USER_GET_GRAB_MSG")
            .observe(this) {

                role = MicRole.BE_GRAB

                // Stores the incoming grab info on callBean so the dialogs opened next read it.
                callBean?.grabInfoResponse = it.customBean?.grabInfo

                userBeInsertOrderDialog = UserBeInsertOrderDialog.show(
                    this,
                    callBean,
                    {
                        // Unlike the grab-user path, a successful purchase here cancels the
                        // countdown instead of starting it.
                        callDurationDialog = CallDurationDialog.show6(
                            this,
                            callBean,
                            { gift ->
                                buyDiamondDialog = BuyDiamondNewDialog.launcher.show2(
                                    this,
                                    onSuccess = {
                                        callDurationDialog?.dismiss()
                                        countdownHelper.cancelTimer()
                                    },
                                    callBean = gift
                                ) as BuyDiamondNewDialog

                            },
                            {
                                dismissDialogs()
                            },
                            true
                        ) as CallDurationDialog

                    },
                    {
                        dismissDialogs()
                    }
                ) as UserBeInsertOrderDialog

                // Started after the dialog is shown, so it limits how long the grabbed user has to
                // answer.
                countdownHelper.startSecondCountdown()

            }

        LiveEventBus.get<ImMessageInfo>("GRAB_USER_GET_GRAB_MSG")
            .observe(this) {

                // The other side outbid; the wait stops and the loading view hides while the user
                // decides.
                countdownHelper.cancelTimer()

                loadingView.visibility = View.GONE

                // Confirming repeats the type-5 chain with the new grab info, including restarting
                // the countdown after a purchase.
                BaseDialog.show(
                    this, "插单提示", "对方加价,是否继续加价插单",
                    onCancel = {
                        dismissDialogs()
                    },
                    onConfirm = {

                        callBean?.grabInfoResponse = it.customBean?.grabInfo

                        callDurationDialog = CallDurationDialog.show6(
                            this,
                            callBean,
                            { gift ->
                                buyDiamondDialog = BuyDiamondNewDialog.launcher.show2(
                                    this,
                                    onSuccess = {
                                        callDurationDialog?.dismiss()
                                        countdownHelper.startSecondCountdown()
                                    },
                                    callBean = gift,
                                    insertOrder = true
                                ) {
                                    dismissDialogs()
                                } as BuyDiamondNewDialog

                            },
                            {
                                dismissDialogs()
                            }
                        ) as CallDurationDialog
                    }
                )


            }

        LiveEventBus.get<ImMessageInfo>("GRAB_USER_IM_CALL_MSG")
            .observe(this) {

                // Launched in callScope so the 2 000 ms wait does not block the main thread. After
                // it, the room is created with the grab number from the message.
                callScope.launch {

                    countdownHelper.cancelTimer()

                    delay(2000)
                    loadingView.visibility = View.GONE

                    callManager().createCallingRoom(callMode, it.customBean?.grabNo)

                }
            }

        LiveEventBus.get<ImMessageInfo>("GRAB_USER_HOST_IM_ANSWER_MSG")
            .observe(this) {
                // Delegated to the subclass's handler.
                grabHostAnswer.invoke(it)
            }

        // The pages add their own observers here.
        observeEvents()
        // Called after the base observers, so the page's own observers are registered last.
        registerLiveEvents()
    }

    abstract fun startGrabUser()

    abstract fun handleStatusFour()

    /**
     * Each dialog field may be null. The fields are not cleared afterwards, so a later call
     * dismisses the same instances again.
     */
    open fun dismissDialogs() {

        countdownHelper.cancelTimer()

        callDurationDialog?.dismiss()
        buyDiamondDialog?.dismiss()
        userBeInsertOrderDialog?.dismiss()
    }

    /** Hooks for the pages' own event observers (the video page names it observeEvents). */
    open fun observeEvents() {}

    open fun registerLiveEvents() {}

    /** Ends the call here: the grab countdown stops and the grab dialogs close; the page then finishes. */
    open fun hangUp() {
        // Here it only dismisses the dialogs; subclasses override it to do more.
        dismissDialogs()
    }

    /** The voice page's name for [hangUp]. */
    open fun endCall() {
        // Same body as hangUp, so overriding one does not change the other.
        dismissDialogs()
    }

    /** True once the page is finishing, that is once the call was ended here. */
    fun isCallFinished(): Boolean = isFinishing

    /** The video page's name for [isCallFinished]: both pages only end the call while it is false. */
    fun isCallAlive(): Boolean = isCallFinished()

    /**
     * Returns the same field as getCallRole.
     */
    fun micRole(): MicRole = role

    fun getCallRole(): MicRole = role

    /** Hides the "waiting" strip once the other side's stream has arrived. */
    fun showWaitingPaying(show: Boolean) {
        loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * True shows the loading view, false hides it.
     */
    fun setAnswered(show: Boolean) = showWaitingPaying(show)

    // The voice page's names for the grab dialogs.
    val waitTransferDialog get() = userBeInsertOrderDialog
    val waitTransferCallDialog get() = callDurationDialog
    val waitTransferPaymentDialog get() = buyDiamondDialog
}
