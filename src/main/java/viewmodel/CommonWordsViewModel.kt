package viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.DeleteCommonWordRequest
import com.garrovia.chat.common.net.entity.EditCommonWordsRequest
import com.garrovia.chat.common.net.entity.TopicP2PFemaleResponse
import unnamed.ResultLiveData

/**
 * The common words (常用语) page: the list with its maximum count, deleting one entry, and adding or
 * editing one (/redact/topic).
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

    /** Gets true once the backend saved a phrase. */
    val saveResult = MutableLiveData<Boolean>()

    /** Adds the phrase, or replaces the word with this id when the id is set (over 0). */
    fun saveTopic(id: Int, text: String) {
        launch({ repository.request { ApiProvider.miscApi.createCommonWord(EditCommonWordsRequest(id.takeIf { it > 0 }, text)) } }, {
            if (it.isSuccess) saveResult.value = true
        })
    }
}
