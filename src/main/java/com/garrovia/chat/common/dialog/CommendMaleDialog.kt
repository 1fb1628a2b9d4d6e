/*
 * A centered popup that lists RewardBean items in a two-column grid. Its two buttons act on the
 * adapter's selectedReward: one sends a heart through UserManager, and the other checks login
 * before executing a RewardRequest. The running flag blocks overlapping taps. It is reset on every
 * failure path, and success dismisses the popup, which fires onDialogDismiss through onDismiss.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ui.RewardListAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.net.entity.RewardBean
import databinding.CommendMaleBinding
import res.R
import app.ui.dp2px
import app.ui.screenWidth
import app.ui.setClickListener
import app.user.ActivityStackManager
import user.LoginGuard
import user.RewardRequest
import app.user.UserManager
import java.lang.ref.WeakReference

class  CommendMaleDialog : CenterPopupView {
    constructor(
        context: Context,
        list: List<RewardBean>,
        onDialogDismiss: () -> Unit
    ) : super(context) {
        this.list = list
        this.onDialogDismiss = onDialogDismiss
        this.adapter = RewardListAdapter(list)
    }

    val list: List<RewardBean>
    val adapter: RewardListAdapter
    val onDialogDismiss: () -> Unit

    /**
     * Set by either button while a request is in flight and cleared only when that request fails,
     * so the two buttons exclude each other.
     */
    var running = false

    companion object {
        /**
         * Holds the most recently shown popup; show replaces it without dismissing any earlier
         * one.
         */
        var instance: WeakReference<CommendMaleDialog>? = null
        fun show(
            context: Context,
            list: List<RewardBean>,
            onDialogDismiss: () -> Unit
        ) {
            val dialog = CommendMaleDialog(context, list, onDialogDismiss)
            instance = WeakReference(dialog)
            com.lxj.xpopup.XPopup.Builder(context).asCustom(dialog).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.commend_male
    }

    override fun onCreate() {
        super.onCreate()

        val binding = CommendMaleBinding.bind(popupImplView)
        val animator = binding.recyclerView.itemAnimator
        if (animator != null) {
            // With a zero change duration, notified item changes redraw at once without the change
            // animation.
            animator.changeDuration = 0L
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        binding.btnConfirm.setClickListener {
            if (!running) {
                running = true
                val activity = ActivityStackManager.getInstance().currentActivity
                if (activity != null) {
                    // The activity's content root is passed as the parent view for the heart send.
                    val parent = activity.findViewById<ViewGroup>(android.R.id.content)
                    UserManager.instance.sendHeartWithListener(
                        activity,
                        parent,
                        adapter.selectedReward.userId
                    ) { success ->
                        if (success) {
                            dismiss()
                        } else {
                            running = false
                        }
                    }
                }
            }
        }
        binding.btnReward.setClickListener {
            if (!running) {
                running = true
                val activity = ActivityStackManager.getInstance().currentActivity
                if (activity != null) {
                    // A failed login check, a failed reward request and a failed heart send each
                    // reset running so the user can try again.
                    LoginGuard.check(activity) { success ->
                        if (success) {
                            RewardRequest(
                                activity, adapter.selectedReward.getCallBean()
                            ).execute {
                                if (it) {
                                    dismiss()
                                } else {
                                    running = false
                                }
                            }
                        } else {
                            running = false
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss() {
        // Runs for every dismissal, including those after a successful heart or reward.
        super.onDismiss()
        // Called after super.onDismiss(), so the base handling completes before the callback runs.
        onDialogDismiss()
    }

    override fun getMaxWidth(): Int {
        // Keeps 16dp free on each side. For example, a 1080px-wide screen at density 3 gives 1080
        // − 96 = 984px.
        return context.screenWidth() - dp2px(32)
    }
}
