package chat.feedback.tags

import androidx.lifecycle.viewModelScope
import app.user.OssUploader
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.message.view.FeedbackSuccessDialog
import com.garrovia.chat.message.view.NegativeFeedbackActivity
import kotlinx.coroutines.launch
import ok.c_2

class NegativeFeedbackViewModel : BaseViewModel() {
    val submitter by lazy {
        chat.feedback.tags.ReportRepository()
    }

    private val images by lazy {
        arrayListOf<String>()
    }

    fun submitFeedback(
        activity: NegativeFeedbackActivity,
        scoreId: String,
        reason: String,
        content: String,
        imgs: List<String>
    ) {
        viewModelScope.launch {
            // The list is shared across calls, so it is cleared first to keep URLs from an earlier
            // submission out of this report.
            images.clear()
            if (imgs.isNotEmpty()) {
                imgs.forEach {
                    // Each completed upload appends one result, so the list follows callback order
                    // rather than the order of imgs.
                    OssUploader.uploadFileWithCallback(activity, "report", it) {
                        images.add(it)
                        // Submit only once every image has been uploaded
                        if (images.size == imgs.size) {
                            // With 3 images, the report is sent from the third callback, when the
                            // list size reaches 3.
                            launch({
                                submitter.reportUser(scoreId, reason, content, images)
                            }, {
                                if (it.isSuccess) {
                                    // Only a successful report shows the dialog, and the activity
                                    // closes from the dialog's callback; on failure the screen
                                    // stays open.
                                    c_2.b_2(activity)
                                        .M(false)
                                        .r(
                                            FeedbackSuccessDialog(
                                                activity,
                                                it.data
                                            ) {
                                                activity.finish()
                                            }
                                        )
                                        .J()
                                }
                            })
                        }
                    }
                }
            } else
                launch({
                    // With no images, the just-cleared empty list is sent.
                    submitter.reportUser(scoreId, reason, content, images)
                }, {
                    if (it.isSuccess) {
                        c_2.b_2(activity)
                            .M(false)
                            .r(
                                FeedbackSuccessDialog(
                                    activity,
                                    it.data
                                ) {
                                    activity.finish()
                                }
                            )
                            .J()
                    }
                })
        }
    }
}
