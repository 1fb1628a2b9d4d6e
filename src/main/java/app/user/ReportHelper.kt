/*
 * Sends a user report for a target after checking that the account is not frozen, then passes the
 * outcome to caller callbacks. The result observer is tied to the current activity and attached
 * before the request is sent.
 */
package app.user

import app.domain.R
import com.garrovia.chat.common.util.AppToast

object ReportHelper {

    /**
     * Each type carries the numeric code that is sent with the report.
     */
    enum class ReportType(private val code: Int) {
        Feed(2),
        Tips(3),
        Comment(4),
        ImTips(5);

        fun getCode(): Int {
            return code
        }
    }

    fun reportTips(
        targetId: String,
        onSuccess: () -> Unit = {},
        onFailed: () -> Unit = {},
    ) {
        report(targetId, ReportType.Tips, onSuccess, onFailed)
    }

    fun report(
        targetId: String,
        type: ReportType,
        onSuccess: () -> Unit = {},
        onFailed: () -> Unit = {},
    ) {
        // A frozen account may not send reports
        if (UserManager.getInstance().isFrozen()) {
            // The early return means neither callback runs for a frozen account.
            AppToast.show(R.string.frozenToast)
            return
        }

        val reportRequest = ReportRequest()
        // If there is no current activity, the method returns silently and neither callback runs.
        val activity = ActivityStackManager.getInstance().getCurrentActivity() ?: return
        reportRequest.getResults().observeState(activity) {
            onSuccess {
                AppToast.show(R.string.reportDone)
                onSuccess.invoke()
            }
            // The failure details are dropped, and no toast is shown.
            onFailed { _, _ ->
                onFailed.invoke()
            }
        }
        reportRequest.report(targetId, type.getCode())
    }

}
