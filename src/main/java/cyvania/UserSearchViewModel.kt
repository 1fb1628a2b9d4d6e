package cyvania

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.net.entity.ListBean
import home.commend.model.CyvaNiaRepo
import unnamed.ResultLiveData

final class UserSearchViewModel : BaseViewModel() {

    var page: Int? = null
    var refreshing: Boolean = false
    val repository by lazy { CyvaNiaRepo() }
    val userList = ResultLiveData<ListBean<HomeListBean>>()


    fun searchUsers(keyWord: String, isRefresh: Boolean) {
        refreshing = isRefresh
        // Clearing page makes isFirstPage true for this refresh.
        if (isRefresh) page = null
        launch({
            repository.getHomeSearch(keyWord)
        }) {
            userList.value = it
        }
    }

    /**
     * Both null and 0 count as the first page.
     */
    fun isFirstPage() = page == null || page == 0

    /** The names UserSearchActivity reads. */
    val searchResult get() = userList
    val isRefresh get() = refreshing

    /** The search answers with one list and no paging cursor, so page never moves past the first. */
    val isLastPage get() = isFirstPage()
}
