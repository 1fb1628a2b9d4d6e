package app.user

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.chat.ui.UserFilter
import app.chat.ui.showBottomList
import app.chat.ui.showHomeFilterPopup
import app.domain.R
import app.feed.FeedManager
import app.route.Router
import app.util.PermissionSettings
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.PunishData
import com.lxj.xpopup.XPopup

/**
 * 全局弹窗管理器
 */
class AppDialogs private constructor() {

    /**
     * Only the withdraw-limit dialog's onClose writes this, setting it back to false on the single
     * shared instance.
     */
    var shown = false

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so the private constructor runs once, on the
         * first getInstance call, even if several threads ask for it at the same time.
         */
        private val lazyInstance = lazy { AppDialogs() }

        fun getInstance(): AppDialogs = lazyInstance.value

        /** 真人认证结果请求码 */
        const val REAL_NAME_REQUEST_CODE = 1001

        /** 显示真人认证提示弹窗 */
        fun showRealNameVerifyDialog(context: Context, content: String? = null) {
            // A null content falls back to the string resource, and confirming opens the
            // "/user/realHeader" route.
            BaseDialog.show(
                context = context,
                title = "真人认证提示",
                content = content ?: context.getString(R.string.filter_edit_verify_content),
                cancel = context.getString(R.string.cancel),
                confirm = context.getString(R.string.go_verify),
                onConfirm = { Router.navigate("/user/realHeader") }
            )
        }

        fun showBindPhoneDialog(content: String?, canCancel: Boolean) {
            // The dialog is attached to whatever activity is on top of the stack; if there is
            // none, the call returns and nothing is shown.
            val context = ActivityStackManager.getInstance().getCurrentActivity() ?: return
            // Touching outside is allowed, but whether back or outside taps dismiss the dialog at
            // all follows canCancel.
            BaseDialog.show(
                context = context,
                title = "提示",
                content = content ?: HttpError.MUST_BIND_PHONE.errorMsg,
                confirm = "前往绑定手机号",
                cancelOnTouchOutside = true,
                canCancel = canCancel,
                onConfirm = { Router.navigateWithSiteId("/login/phoneVerify", 3) }
            )
        }

        fun showPriceFilterDialog(
            context: Context,
            priceFilter: UserFilter,
            selectListener: (UserFilter) -> Unit
        ) {
            XPopup.Builder(context)
                .showHomeFilterPopup(context, priceFilter, selectListener)
                .show()
        }

        fun showOptionListDialog(
            context: Context,
            data: List<String>,
            onSelect: ((Int) -> Unit)?
        ) {
            // onSelect receives the tapped entry's position in data, so callers map the index back
            // to their own list order.
            XPopup.Builder(context)
                .showBottomList(context, data, onSelect)
                .show()
        }

        fun showMomentMenu(
            context: Context,
            feedMoment: LifeMoment,
            onDelete: (() -> Unit)? = null,
            onFirstAction: (() -> Unit)? = null
        ) {
            // A non-empty pinned_time marks a pinned moment and yields three entries (0 share, 1
            // unpin, 2 delete); any index other than 0 or 1 falls through to the delete branch.
            if (!feedMoment.pinned_time.isNullOrEmpty()) {
                showOptionListDialog(context, listOf("分享到微信", "取消置顶", "删除")) { idx ->
                    if (idx == 0) {
                        // The share action is left entirely to the caller; with a null
                        // onFirstAction the tap does nothing.
                        onFirstAction?.invoke()
                    } else if (idx == 1) {
                        // The unpin entry goes straight to FeedManager with no confirmation step.
                        FeedManager.instance.feedIsPinTop(feedMoment.id, "0")
                    } else {
                        // Deletion asks once more, and onDelete runs only if that second prompt is
                        // confirmed.
                        BaseDialog.show(
                            context = context,
                            content = "删除该条动态？",
                            confirm = "删除",
                            onConfirm = { onDelete?.invoke() }
                        )
                    }
                }
            } else {
                // The live state from FollowManager wins; only when it returns null does the
                // moment's own isFollowed == 1 flag decide.
                val isFollowed = FollowManager.getInstance().isFollowed(feedMoment.uid)
                    ?: (feedMoment.isFollowed == 1)
                // The label and the action come from the same isFollowed value, so they always
                // agree. For example, if isFollowed is true, the entry reads as unfollow and
                // tapping it calls follow(uid, false).
                showOptionListDialog(
                    context,
                    listOf(if (isFollowed) "取消关注" else "关注", "举报")
                ) { idx ->
                    if (idx == 0) {
                        FollowManager.getInstance().follow(feedMoment.uid, !isFollowed)
                    } else {
                        // Index 1, and any other index, reports the moment, with its id converted
                        // to a string.
                        ReportHelper.report(feedMoment.id.toString(), ReportHelper.ReportType.Feed)
                    }
                }
            }
        }

        fun showOwnMomentMenu(
            context: Context,
            feedMoment: LifeMoment,
            onDelete: (() -> Unit)? = null,
            onFirstAction: (() -> Unit)? = null
        ) {
            // A moment is treated as the user's own only when its uid equals the logged-in userId.
            // Otherwise the menu offers follow and report, as showMomentMenu does.
            if (feedMoment.uid == UserManager.getInstance().userId) {
                showOptionListDialog(
                    context,
                    listOf(
                        if (feedMoment.isAllowOtherSee != 1) "他人可见" else "仅自己可见",
                        "删除"
                    )
                ) { idx ->
                    if (idx == 0) {
                        onFirstAction?.invoke()
                    } else {
                        BaseDialog.show(
                            context = context,
                            content = "删除该条动态？",
                            confirm = "删除",
                            onConfirm = { onDelete?.invoke() }
                        )
                    }
                }
            } else {
                // The follow state is resolved in the same order as in showMomentMenu:
                // FollowManager first, then the moment's flag.
                val isFollowed = FollowManager.getInstance().isFollowed(feedMoment.uid)
                    ?: (feedMoment.isFollowed == 1)
                showOptionListDialog(
                    context,
                    listOf(if (isFollowed) "取消关注" else "关注", "举报")
                ) { idx ->
                    if (idx == 0) {
                        FollowManager.getInstance().follow(feedMoment.uid, !isFollowed)
                    } else {
                        ReportHelper.report(feedMoment.id.toString(), ReportHelper.ReportType.Feed)
                    }
                }
            }
        }

        /** A plain prompt with the content; onConfirm runs when it is confirmed. */
        fun show(context: Context, content: String, onConfirm: () -> Unit = {}) =
            BaseDialog.show(context, content = content, onConfirm = onConfirm)

        /** The notification permission prompt; onCancel runs when it is declined. */
        fun showPermissionDialog(activity: FragmentActivity, onCancel: () -> Unit) =
            showNotificationPermissionDialog(activity, onCancel)

        /**
         * This is an alias that delegates straight to the floating-window prompt.
         */
        fun showOverlayDialog(activity: FragmentActivity) = showFloatWindowPermissionDialog(activity)

        fun showFloatWindowPermissionDialog(activity: FragmentActivity) {
            // Confirming opens the system floating-window settings for this activity. There is no
            // cancel callback, so declining just closes the dialog.
            BaseDialog.show(
                context = activity,
                title = "悬浮窗权限",
                content = activity.getString(R.string.float_content),
                cancel = activity.getString(R.string.cancel),
                confirm = activity.getString(R.string.open_quick),
                onConfirm = {
                    PermissionSettings.openFloatWindowSettings(activity)
                }
            )
        }

        fun showNotificationPermissionDialog(activity: FragmentActivity, onCancel: () -> Unit) {
            // Unlike the floating-window prompt, this one forwards onCancel, so callers can react
            // when the user declines.
            BaseDialog.show(
                context = activity,
                title = "消息通知权限",
                content = activity.getString(R.string.notification_content),
                cancel = activity.getString(R.string.cancel),
                confirm = activity.getString(R.string.open_quick),
                onConfirm = {
                    PermissionSettings.openNotificationSettings(activity)
                },
                onCancel = onCancel
            )
        }

        fun showPunishDialog(context: Context, data: PunishData?) {
            // A null PunishData shows no dialog at all.
            data ?: return
            BaseDialog.show(
                context = context,
                title = data.title ?: "提示",
                content = data.content ?: "登录异常，请联系客服",
                cancel = "取消",
                confirm = "联系客服",
                onConfirm = {
                    WebNavigator.openCustomerService(data.userId ?: "", data.nickname ?: "", data.avatar ?: "")
                }
            )
        }


        fun showCompletedVerifyDialog(
            activity: FragmentActivity,
            content: String? = null,
            onDismiss: () -> Unit = {}
        ) {
            // Confirming starts the real-name route for a result with REAL_NAME_REQUEST_CODE
            // (1001), so the outcome comes back through that activity's result handling. onDismiss
            // runs however the dialog closes.
            BaseDialog.show(
                context = activity,
                content = content ?: activity.getString(R.string.completed_verify_use),
                cancel = activity.getString(R.string.filter_edit_cancel),
                confirm = activity.getString(R.string.go_verify),
                onConfirm = { Router.navigateForResult("/user/realName", activity, REAL_NAME_REQUEST_CODE) },
                onDismiss = onDismiss
            )
        }

        /** 选择拍照或相册 */
        fun showPhotoPickerDialog(context: Context, onSelect: ((Int) -> Unit)?) {
            // Entries follow list order: index 0 is take photo and index 1 is choose from album.
            showOptionListDialog(
                context,
                listOf(context.getString(R.string.take_photo_up), context.getString(R.string.album_select_up)),
                onSelect
            )
        }

        /** Same as showPhotoPickerDialog: 0 is the camera entry, 1 the gallery. */
        fun showPickTypeDialog(context: Context, onSelect: ((Int) -> Unit)?) = showPhotoPickerDialog(context, onSelect)

        /** 满足提现额度提示 */
        fun showWithdrawLimitDialog() {
            val context = ActivityStackManager.getInstance().getCurrentActivity() ?: return
            // Showing a window on a finishing or destroyed activity can throw, so the prompt is
            // skipped in those states.
            if (context.isFinishing || context.isDestroyed) return
            // Both back and outside taps are disabled, so the user leaves only through confirm or
            // close. Closing clears the singleton's shown flag.
            BaseDialog.show(
                context = context,
                title = "满足提现额度",
                content = "已经满足提现额度，提现秒到账哦",
                confirm = "去提现",
                cancelOnTouchOutside = false,
                canCancel = false,
                onConfirm = { WebNavigator.openTeller() },
                onClose = { getInstance().shown = false }
            )
        }
    }

}
