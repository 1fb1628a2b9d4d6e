package viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.DeleteCommonWordRequest
import com.garrovia.chat.common.net.entity.TopicP2PFemaleResponse
import unnamed.ResultLiveData

/**
 * The common words (常用语) page: the list with its maximum count, and deleting one entry.
 */
class CommonWordsViewModel : BaseViewModel() {

    private val repository = object : BaseRepository() {}

    val topicsState = ResultLiveData<TopicP2PFemaleResponse>()

    /** Gets the id of each word the backend deleted. */
    val deleteResult = MutableLiveData<Int>()

    fun loadTopics() {
        launch({ repository.execute { ApiProvider.miscApi.getCommonWords() } }, topicsState)
    }

    fun deleteTopic(id: Int) {
        launch({ repository.request { ApiProvider.miscApi.deleteCommonWord(DeleteCommonWordRequest(id)) } }, {
            if (it.isSuccess) deleteResult.value = id
        })
    }
}
