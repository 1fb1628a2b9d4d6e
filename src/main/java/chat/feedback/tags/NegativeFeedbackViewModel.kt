/*
 * Sends a user report with optional images: each local image path is uploaded first, the returned
 * URLs are collected, and only then is the report sent through ReportRepository. The image and
 * no-image paths end the same way, with a success dialog whose callback closes the calling
 * activity. The activity passed in serves as the upload context, the dialog host and the screen
 * that gets finished.
 */
package chat.feedback.tags

import androidx.lifecycle.viewModelScope
import app.user.OssUploader
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.message.view.FeedbackSuccessDialog
import com.garrovia.chat.message.view.NegativeFeedbackActivity
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

class NegativeFeedbackViewModel : BaseViewModel() {
    /**
     * Built on first use and then reused for every submission from this view model.
     */
    val submitter by lazy {
        chat.feedback.tags.ReportRepository()
    }

    fun submitFeedback(
        activity: NegativeFeedbackActivity,
        scoreId: String,
        reason: String,
        content: String,
        imgs: List<String>
    ) {
        viewModelScope.launch {
            // Each call collects into its own list, so URLs from an earlier submission stay out
            // of this report.
            val images = arrayListOf<String>()
            if (imgs.isNotEmpty()) {
                imgs.forEach {
                    // Callbacks append URLs in the order they arrive. With imgs of three paths,
                    // the report is sent from whichever callback brings images.size to 3, so it
                    // goes out once.
                    OssUploader.uploadFileWithCallback(activity, "report", it) {
                        images.add(it)
                        // Submit only once every image has been uploaded
                        if (images.size == imgs.size) {
                            // In this two-lambda launch, the first lambda performs the report
                            // request and the second receives its response.
                            launch({
                                submitter.reportUser(scoreId, reason, content, images)
                            }, {
                                // A failed response shows nothing and leaves the activity open.
                                if (it.isSuccess) {
                                    XPopup.Builder(activity)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(
                                            FeedbackSuccessDialog(
                                                activity,
                                                it.data
                                            ) {
                                                activity.finish()
                                            }
                                        )
                                        .show()
                                }
                            })
                        }
                    }
                }
            } else
                launch({
                    // With no images, the empty list is sent.
                    submitter.reportUser(scoreId, reason, content, images)
                }, {
                    if (it.isSuccess) {
                        XPopup.Builder(activity)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                FeedbackSuccessDialog(
                                    activity,
                                    it.data
                                ) {
                                    activity.finish()
                                }
                            )
                            .show()
                    }
                })
        }
    }
}
