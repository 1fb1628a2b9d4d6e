/*
 * Loads the blacklist through a lazily created repository and posts each fetched result to
 * blackListState for observers.
 */
package blacklist

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BlackBean
import unnamed.ResultLiveData

class BlackViewModel : BaseViewModel() {
    private val repository: BlackRepository by lazy { BlackRepository() }


    val blackListState = ResultLiveData<List<BlackBean>>()


    fun loadBlackList() {
        launch({ repository.fetchBlackList() }, {
            blackListState.value = it
        })
    }

}
