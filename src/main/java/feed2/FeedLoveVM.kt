/*
 * Loads the love feed one page at a time using a cursor. A first load resets the cursor to 0 and
 * replaces the list, and each later load continues from the lastId of the last successful
 * response. updateBless changes one entry in place and returns its index, or -1 if no entry
 * matches.
 */
package feed2

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.PageFeedLoveBean
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import kotlinx.coroutines.Job
import unnamed.ResultLiveData

class FeedLoveVM : BaseViewModel() {
    /**
     * Stays null until a response arrives, so a non-first load before then requests with null.
     */
    var pageCursor: Int? = null

    private val repo by lazy {
        LifeRepo()
    }

    var loadJob: Job? = null

    val feedPage = ResultLiveData<PageFeedLoveBean<FeedLove>>()

    val loves = mutableListOf<FeedLove>()


    fun loadFeed(isFirst: Boolean) {
        if(isFirst){
            pageCursor = 0
        }
        // The earlier request is cancelled, so only the newest call updates the list and the
        // cursor.
        loadJob?.cancel()
        loadJob = launch({
            repo.getLoveList(pageCursor)
        }, {
            // The cursor moves forward only on success, so a retry asks for the same page again.
            if(it is ApiSuccessResponse){
                pageCursor = it.response.lastId
            }
            if(isFirst){
                // The list is cleared only after the response arrives, so old entries stay until
                // then.
                loves.clear()
            }
            it.data?.let {
                it.list?.let { list ->
                    loves.addAll(list)
                }
            }
            feedPage.value = it
        })
    }


    fun updateBless(data: LoveBlessData): Int {
        val index = loves.indexOfFirst { it.loveId == data.loveId }
        if (index != -1) {
            loves[index].bless = data.status
            loves[index].loveHotNum = data.loveHotNum
        }
        return index
    }

}
