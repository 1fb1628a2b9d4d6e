/*
 * Turns user actions on feed posts (saving an image, sharing, changing visibility, commenting,
 * deleting, pinning, liking and joining hot or love events) into calls on a LifeRepo, mostly run
 * through ApiRequest in one shared coroutine scope. On success, each handler writes the server's
 * new values back into the entity object it was given, so screens holding that object see the
 * change, and it posts a LiveEventBus event so other screens can refresh. Handlers that change
 * others' view of a post are wrapped in UserManager.runIfNotRestricted. Image saving is a separate
 * path: a storage permission step below Android Q, then a background download streamed into
 * MediaStore.
 */
package app.feed

import android.Manifest
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.domain.R
import app.net.HttpClientManager
import com.hjq.permissions.XXPermissions
import app.storage.StoragePath
import app.ui.ApiRequest
import app.ui.PermissionRequester
import app.user.ActivityStackManager
import app.user.AppDialogs
import app.user.UserManager
import util.FileUtils as FileUtil
import app.util.PermissionUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.FeedComment
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.ShareBean
import com.garrovia.chat.common.util.AppToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import feed2.LifeRepo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Request
import okio.sink

/**
 * Used as a process-wide singleton, so the repository and the coroutine scope below are shared by
 * every caller.
 */
class FeedManager {

    companion object {
        /**
         * The property would otherwise compile to a static getInstance() that clashes with the
         * explicit function below, so its JVM getter is renamed.
         */
        @get:JvmName("instanceValue")
        val instance by lazy { FeedManager() }
        fun getInstance() = instance
    }

    /**
     * One main-thread scope for all requests; because the manager is a singleton, these requests
     * are not tied to any screen's lifecycle.
     */
    private val scope = MainScope()

    private val feedService by lazy { LifeRepo() }

    /**
     * 保存照片
     */
    fun downloadPicture(url: String) {
        // With no activity on top there is nothing to ask permission from or save with, so the
        // call does nothing.
        val activity = ActivityStackManager.getInstance().getTopActivity() ?: return
        // From Q on, the download is inserted into MediaStore, which needs no storage permission,
        // so the permission step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadPic2Phone(activity as FragmentActivity, url)
        } else {
            val permissionList = XXPermissions.with(activity)
            .permission(
                Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // If the user grants the permission the download starts; if not, a dialog explains
            // that storage access was refused.
            PermissionRequester.request(permissionList, callback = { names, granted ->
                if (granted) {
                    downloadPic2Phone(activity as FragmentActivity, url)
                } else {
                    BasePermissionRefusedDialog.show(activity, R.string.storage_permission_denied, R.drawable.ic_permission_storage)
                }
            })
            // Runs right after the request is started, with the same two permissions.
            PermissionUtil.showPermissionTips(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * 分享 图文
     */
    fun shareMoment(moment: LifeMoment?) {
        // A null moment, or a null field, becomes an empty string, so the ShareBean is always
        // built.
        val shareTitle = moment?.shareTitle ?: ""
        val shareSubtitle = moment?.sharedSubtitle ?: ""
        val sharePic = moment?.sharePic ?: ""
        val shareUrl = moment?.shareUrl ?: ""
        val shareBean = ShareBean(shareTitle, shareSubtitle, sharePic, shareUrl)
        UserManager.getInstance().runIfNotRestricted {
            val topActivity = ActivityStackManager.getInstance().getTopActivity() ?: return@runIfNotRestricted

            // 分享内容
            val web = UMWeb(shareBean.shareUrl).also {
                it.title = shareBean.shareTitle
                it.description = shareBean.sharedSubtitle
                // The thumbnail is loaded from the share picture URL.
                it.setThumb(UMImage(topActivity, shareBean.sharePic))
            }
            // Shares to WeChat only, as a web link carrying the title, subtitle and thumbnail.
            ShareAction(topActivity).also {
                it.withMedia(web)
            }.setPlatform(SHARE_MEDIA.WEIXIN).share()
        }
    }

    /**
     * 修改个人生活的可见性
     * @param data：要修改的个人生活的数据
     */
    fun updateFeedSee(data: LifeMoment) {
        // The new visibility is the flip of the current one: isAllowOtherSee 0 sends isPrivate 1;
        // any other value, for example 1 or 2, sends 0.
        val isPrivate = if (data.isAllowOtherSee == 0) { 1 } else { 0 }
        ApiRequest.request(scope
            , block = { feedService.updateFeedSee(feedId = data.id, isPrivate = isPrivate) }
            , success = {
                if (it.isSuccess) {
                    // The sent value is stored back only after the server accepts it, so a failed
                    // request leaves the object unchanged.
                    data.isAllowOtherSee = isPrivate

                    //发送更改状态通知
                    LiveEventBus.get<LifeMoment>("FEED_PRIVATE").post(data)
                }
            })
    }

    /**
     * 评论
     */
    class CommentEvent(val feedId: Int, val commentNum: Int)
    /**
     * A null feedComment posts a top-level comment; a non-null one posts a reply, with its id as
     * the parent comment id.
     */
    fun comment(data: LifeMoment, commentContent: String, feedComment: FeedComment? = null, callback: (() -> Unit)? = null) {
        UserManager.getInstance().runIfNotRestricted {
            ApiRequest.request(scope
                , block = { feedService.postComment(commentContent = commentContent, feedId = data.id, fatherCommentId = feedComment?.id) }
                , success = {
                    if (it.isSuccess) {
                        AppToast.show("评论成功")
                        // The count is updated only when the response carries one; otherwise the
                        // old count is kept and sent in the event.
                        it.data?.commentNum?.let { commentNum -> data.commentNum = commentNum }

                        // The tips flag is cleared on the feed for a top-level comment, or on the
                        // parent comment for a reply.
                        if (feedComment == null) {
                            data.isShowTips = 0
                        } else {
                            feedComment.showTips = 0
                        }

                        //发送更改评论数量的通知
                        LiveEventBus.get<CommentEvent>("FEED_COMMENT").post(CommentEvent(data.id, data.commentNum))

                        // The callback runs only on success, after the object and event are
                        // updated.
                        callback?.invoke()
                    } else if (it.code == HttpError.VIEW_NEED_REAL_NAME.code) {
                        ActivityStackManager.getInstance().getCurrentActivity()?.let { activity ->
                            AppDialogs.showCompletedVerifyDialog(activity, it.msg)
                        }
                    }
                }
            )
        }
    }

    /**
     * 删除评论
     */
    fun deleteComment(data: LifeMoment, feedComment: FeedComment) {
        // The comment count is copied from the response whenever it is present, before isSuccess
        // is checked; the toast and event follow only on success.
        ApiRequest.request(scope
            , block = { feedService.deleteComment(feedComment.id) }
            , success = {
                it.data?.commentNum?.let { commentNum -> data.commentNum = commentNum }
                if (it.isSuccess) {
                    AppToast.show("删除评论成功")
                    LiveEventBus.get<CommentEvent>("FEED_COMMENT").post(CommentEvent(data.id, data.commentNum))
                }
            })
    }

    /**
     * 删除个人的生活feed
     */
    fun deleteFeed(feedId: Int) {
        ApiRequest.request(scope
            , block = { feedService.feedDelete(feedId) }
            , success = {
                if (it.isSuccess) {
                    // Two events go out: a general refresh of feed info, and the deleted feed id,
                    // so screens showing that feed can react.
                    LiveEventBus.get<Boolean>("REFRESH_FEED_INFO_MSG").post(true)
                    LiveEventBus.get<Int>("FEED_BE_DELETE_FINISH_MSG").post(feedId)
                    AppToast.show("删除成功")
                }
            })
    }

    private fun downloadPic2Phone(activity: FragmentActivity, url: String) {
        // Runs on the IO dispatcher because the HTTP call below blocks.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                //生成文件去处路径path，生成file
                val downloadFile = File(StoragePath.getDownloadDir())
                if (!File(downloadFile.absolutePath).exists()) {
                    FileUtil.createDir(downloadFile.absolutePath)
                }
                // The name is "tata_" plus the current time in milliseconds plus ".jpg", e.g.
                // tata_1700000000000.jpg, so each save gets a fresh name.
                val path = downloadFile.absolutePath + File.separator + "tata_" + System.currentTimeMillis() + ".jpg"
                // 下载
                val request: Request = Request.Builder().url(url).build()
                // execute() is synchronous and returns the full response on this background
                // thread.
                val response = HttpClientManager.getInstance().getOkHttpClient().newCall(request).execute()
                // A missing body ends the coroutine with no toast.
                val resBody = response.body ?: return@launch
                // use closes the response body when the block ends, including on exceptions.
                resBody.use {
                    val file = File(path)
                    val values = ContentValues().apply {
                        put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.name)
                        put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                        // From Q on, MediaStore refuses a given _data path (it places the file by RELATIVE_PATH).
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) put(MediaStore.Images.ImageColumns.DATA, path)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/tata")
                            // IS_PENDING 1 hides the entry from other apps until the bytes are
                            // written.
                            put(MediaStore.Images.Media.IS_PENDING, 1)
                        }
                    }
                    val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val resolver = activity.contentResolver
                    // A null Uri means MediaStore refused the insert, which is reported as a
                    // failed save.
                    val insertUri = resolver.insert(collection, values)
                    if (insertUri != null) {
                        resolver.openOutputStream(insertUri)?.sink()?.use {
                            // Streams the whole response body into the MediaStore entry through an
                            // okio sink, which use then closes.
                            resBody.source().readAll(it)
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Q and later the values are replaced with only IS_PENDING 0, which
                            // publishes the finished image; below Q the update rewrites the
                            // original columns.
                            values.clear()
                            values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        }
                        resolver.update(insertUri, values,null, null)
                        AppToast.show(activity.getString(R.string.save_success))
                        // Asks the media scanner to index the download-directory path with the
                        // JPEG MIME type.
                        MediaScannerConnection.scanFile(activity, arrayOf(file.path), arrayOf("image/jpeg"), null)
                    } else {
                        AppToast.show(activity.getString(R.string.save_failed))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppToast.show(activity.getString(R.string.save_failed))
            }
        }
    }

    /**
     * 置顶feed
     * @param feedId feed的id
     */
    fun feedIsPinTop(feedId: Int, isPinned: String) {
        ApiRequest.request(scope
            , block = {
                feedService.lifePinned(BaseRequest(
                    isPinned = isPinned,
                    feedId = feedId
                ))
            }
            , success = {
                if (it.isSuccess) {
                    // "0" means unpin; any other string is treated as pin, and FEED_IS_PIN_TOP_MSG
                    // carries the new state as false or true.
                    if ("0" == isPinned) {
                        AppToast.show("取消置顶成功")
                        LiveEventBus.get<Boolean>("FEED_IS_PIN_TOP_MSG").post(false)
                    } else {
                        AppToast.show("置顶成功")
                        LiveEventBus.get<Boolean>("FEED_IS_PIN_TOP_MSG").post(true)
                    }
                    LiveEventBus.get<Boolean>("REFRESH_FEED_INFO_MSG").post(true)
                }
            })
    }

    /**
     * 点赞
     */
    class FeedPraiseEvent(val feedId: Int, val praiseState: Int, val praiseCount: Int)
    fun feedPraise(data: LifeMoment, callback: (() -> Unit)? = null) {
        UserManager.getInstance().runIfNotRestricted {
            // The requested state is the flip of the current one: praiseState 1 sends 0; any other
            // value sends 1.
            var lastPraiseState = 1
            if (data.praiseState == 1) {
                lastPraiseState = 0
            }
            ApiRequest.request(scope
                , block = { feedService.feedPraise(data.id, lastPraiseState) }
                , success = {
                    if (it.isSuccess) {
                        data.praiseState = lastPraiseState
                        // The count is worked out from the server's praiseNum: with praiseNum 5, a
                        // new state of 1 gives 6 and a new state of 0 gives 4; with state 0 and
                        // praiseNum 0 or missing, the count stays unchanged.
                        if (data.praiseState == 0 && it.data?.praiseNum?:0 > 0) {
                            data.praiseCount = (it.data?.praiseNum?:0) - 1
                        } else if (data.praiseState == 1) {
                            data.praiseCount = (it.data?.praiseNum?:0) + 1
                        }

                        // The event carries the updated id, state and count so other lists can
                        // match the change.
                        LiveEventBus.get<FeedPraiseEvent>("FEED_PRAISE").post(FeedPraiseEvent(data.id, data.praiseState, data.praiseCount))

                        callback?.invoke()
                    }
                })
        }
    }

    /**
     * 参与个人的热话
     */
    fun hotBless(hot: FeedHot) {
        UserManager.getInstance().runIfNotRestricted {
            ApiRequest.request(scope
                , block = { feedService.hotBless(hot.hotId) }
                , success = {
                    if (it.isSuccess) {
                        // With no data in a successful response, nothing is updated and no event
                        // is posted.
                        it.data?.run {
                            // The joined status and hot count are copied from the server so the
                            // caller's FeedHot matches it.
                            hot.haveAddHot = this.status
                            hot.hotCount = this.hotCount

                            // The whole response object is posted, not the FeedHot.
                            LiveEventBus.get<HotBlessData>("FEED_HOT_BLESS").post(this)
                        }
                    }
                })
        }
    }

    /**
     * 参与个人的热恋
     */
    fun loveBless(loveData: FeedLove) {
        UserManager.getInstance().runIfNotRestricted {
            ApiRequest.request(scope
                , block = { feedService.loveBless(loveData.loveId) }
                , success = {
                    if (it.isSuccess) {
                        // Same pattern as hotBless: the bless status and love hot count from the
                        // server go into loveData, then the response is posted as the event.
                        it.data?.run {
                            loveData.bless = this.status
                            loveData.loveHotNum = this.loveHotNum

                            LiveEventBus.get<LoveBlessData>("FEED_LOVE_BLESS").post(this)
                        }
                    }
                })
        }
    }
}
