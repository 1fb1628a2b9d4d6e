/*
 * Fetches a list of strings for a given type through TagRepository and publishes the result into
 * tags for observers.
 */
package app.mine.tags

import androidx.lifecycle.viewModelScope
import app.repository.TagRepository
import app.ui.launchRequest
import com.garrovia.chat.common.base.BaseViewModel
import unnamed.ResultLiveData

class SelectTagVM : BaseViewModel() {

    private val repository: TagRepository by lazy { TagRepository() }

    val tags: ResultLiveData<List<String>> = ResultLiveData()

    fun getListBodyPart(type: Int) {
        // The request runs in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launchRequest({ repository.fetchBodyParts(type) }, { tags.value = it })
    }
}
