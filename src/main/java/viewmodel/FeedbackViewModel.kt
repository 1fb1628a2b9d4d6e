package viewmodel

import androidx.fragment.app.FragmentActivity
import app.api.ApiProvider
import app.chat.binding.EditSearchBinding
import app.user.OssUploader
import base.BaseRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.mine.ui.feedback.FeedbackActivity

/**
 * The feedback page: text plus up to four pictures, sent to the backend once the pictures are
 * uploaded.
 */
class FeedbackViewModel : BaseViewModel() {

    private val repo = object : BaseRepository() {}

    /** Submitting is possible once there is some text or a picture. */
    fun refreshSubmitState(activity: FeedbackActivity, binding: EditSearchBinding) {
        binding.titleBar.isEnabled =
            binding.input.text?.isNotBlank() == true || activity.adapter.photos.isNotEmpty()
    }

    fun submitFeedback(activity: FragmentActivity, content: String, photos: List<String>) {
        if (content.isBlank()) {
            AppToast.show("请输入反馈内容")
            return
        }
        if (photos.isEmpty()) {
            send(activity, content, emptyList())
            return
        }
        val urls = ArrayList<String>()
        var answered = 0
        OssUploader.uploadFilesWithCallback(activity, "feedback", photos, true) { url ->
            answered++
            if (url.isNotEmpty()) urls.add(url)
            // Sent once every picture has answered; a failed upload has already been toasted.
            if (answered == photos.size && urls.size == photos.size) send(activity, content, urls)
        }
    }

    private fun send(activity: FragmentActivity, content: String, pics: List<String>) {
        launch({ repo.request { ApiProvider.miscApi.feedback(BaseRequest(content = content, pic = pics)) } }, {
            if (it.isSuccess) {
                AppToast.show("提交成功")
                activity.finish()
            }
        })
    }
}
