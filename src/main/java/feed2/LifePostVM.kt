/*
 * Uploads a post's images and then publishes the post, and separately loads the topic list to pick
 * a topic from. Callers set topic and singleImage beforehand, because doUploadImg reads them only
 * when it builds the post request after the last upload returns.
 */
package feed2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.user.OssUploader
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.FeedTopic
import kotlinx.coroutines.launch
import unnamed.ResultLiveData

class LifePostVM : BaseViewModel() {
    val service by lazy { LifeRepo() }

    var topic: FeedTopic? = null //所属话题
    var singleImage = false //是否是一张图组成的动态
    /**
     * Holds URLs from the current upload batch only, because doUploadImg clears it first.
     */
    private val imageUrls = ArrayList<String>()

    val uploadResult = ResultLiveData<Any>()//发送动态
    var topicsResult = ResultLiveData<List<FeedTopic>>() //加载话题列表

    // 上传图片后发表动态
    fun doUploadImg(activity: FragmentActivity, content: String, imgs: List<String>,allowedViewType: String) {
        viewModelScope.launch{
            imageUrls.clear()
            if (imgs.isNotEmpty()) {
                OssUploader.uploadFilesWithCallback(
                    activity,
                    "feed",
                    imgs,
                    true,
                ){
                    // Empty URLs are never added, so with three images the post goes out only on
                    // the third non-empty callback.
                    if(it.isNotEmpty()){
                        imageUrls.add(it)
                        // 全部图片上传完成后再发表
                        if(imageUrls.size == imgs.size){
                            launch({
                                // With singleImage on, the first collected URL goes in the
                                // single-image argument and the list argument is null; otherwise
                                // the full list is sent.
                                service.feedPost(
                                    content,
                                    if (singleImage) null else imageUrls,
                                    if (singleImage) imageUrls[0] else null,
                                    topic?.id,
                                    allowedViewType)
                            },{
                                uploadResult.value = it
                            })
                        }
                    }
                }
            }
        }
    }

    // The forms the publisher sets these in.
    val isSingleImage: Boolean get() = singleImage

    /**
     * JvmName keeps this from clashing with the JVM setter generated for the singleImage var.
     */
    @JvmName("assignSingleImage")
    fun setSingleImage(value: Boolean) { singleImage = value }

    @JvmName("assignTopic")
    fun setTopic(value: FeedTopic?) { topic = value }

    // 加载话题
    fun getTopic(){
        launch({
            service.getFeedTopics(0)
        },{
            topicsResult.value = it
        })
    }
}
