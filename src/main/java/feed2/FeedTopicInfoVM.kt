/*
 * Loads one feed topic by id; each response is published to topicResult, and only a successful one
 * replaces the cached topic.
 */
package feed2

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.FeedTopic
import unnamed.ResultLiveData

class FeedTopicInfoVM : BaseViewModel() {
    private val service by lazy { LifeRepo() }
    var topic:FeedTopic? = null

    val topicResult = ResultLiveData<FeedTopic>()//获取话题信息

    fun getInfo(topicId: Int) {
        launch({
            service.getTopicInfo(topicId)
        }, {
            topicResult.value = it
            if(it.isSuccess())
                topic = it.data
        })
    }
}
