package app.user

import com.garrovia.chat.common.dialog.VideoCardDialog
import eo.HomeRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Socket push 1019 (HomeViewModel): a video card was granted. request() receives it
 * (GET /backpack/videoCard/receive) and shows the cards in VideoCardDialog over the current
 * screen. Not a view binding, despite the name.
 */
class VideoLayoutBinding {

    private val repository by lazy { HomeRepository() }

    fun request() {
        MainScope().launch {
            val result = repository.getVideoCard()
            if (!result.isSuccess || result.data?.list.isNullOrEmpty()) return@launch
            val activity = ActivityStackManager.getInstance().getCurrentActivity() ?: return@launch
            VideoCardDialog.show(activity, result.data)
        }
    }
}
