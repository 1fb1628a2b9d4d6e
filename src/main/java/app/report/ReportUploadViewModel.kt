/*
 * Submits a user report in one coroutine on the view model's scope. It first reads the message
 * list and uploads it as a chat log on the IO dispatcher, then uploads any attached images. It
 * then sends everything through the repository. A successful response notifies observers, closes
 * the activity and shows a toast; any other response only dismisses the optional popup.
 */
package app.report

import androidx.lifecycle.viewModelScope
import app.domain.R
import app.user.ImReportManager
import app.user.OssUploader
import chat.feedback.tags.ReportRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.activity.report.ReportActivity
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.util.AppToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportUploadViewModel : BaseViewModel() {
    /**
     * Created on first use, so a view model that never submits builds no repository.
     */
    val repository by lazy { ReportRepository() }

    fun submitReport(
        activity: ReportActivity,
        targetUid: String,
        extraInfo: String?, type: Int, reason: String, content: String, phone: String, imgs: List<String>,view:BasePopupView?
    ) {
        viewModelScope.launch {
            val msgList = withContext(Dispatchers.IO) {
                ImReportManager.getInstance().getMsgList()
            }
            // Runs only after the message list has been read, because the chat log is built from
            // it.
            val chatLog = withContext(Dispatchers.IO) { ImReportManager.getInstance().uploadReport(activity, msgList) }
            // Each call collects into its own list, so URLs from an earlier submission stay out
            // of this report.
            val imageUrls = mutableListOf<String>()
            if (imgs.isNotEmpty()) {
                imgs.forEach {
                    // Each URL is added when its callback fires, so the order in imageUrls follows
                    // callback order, not the order of imgs.
                    OssUploader.uploadFileWithCallback(
                        activity, "report", it
                    ) { url ->
                        imageUrls.add(url)
                        // Submit once every image has been uploaded
                        if (imageUrls.size == imgs.size) {
                            // With three images, the first two callbacks only add URLs and the
                            // third sends the report.
                            launch(request = { repository.report(targetUid,type, extraInfo,reason, content, phone, imageUrls,chatLog) },  onSuccess = { response ->
                                    if(response.isSuccess()){
                                        // Posts true under the REPORT_SUCCESS key for observers
                                        // elsewhere in the app.
                                        LiveEventBus.get<Boolean>("REPORT_SUCCESS").post(true)
                                        activity.finish()
                                        AppToast.show(R.string.REPORT_SUCCESS)
                                    }else{
                                        view?.dismiss()
                                    }
                            })
                        }
                    }
                }
            } else {
                // With no images the report is sent at once with an empty URL list.
                launch(request = { repository.report(targetUid,type, extraInfo,reason, content, phone, imageUrls,chatLog) },  onSuccess = { response ->
                    if(response.isSuccess()){
                        LiveEventBus.get<Boolean>("REPORT_SUCCESS").post(true)
                        activity.finish()
                        AppToast.show(R.string.REPORT_SUCCESS)
                    }else{
                        view?.dismiss()
                    }
                })

            }
        }
    }

}
