/*
 * Uploads local files to OSS with temporary credentials fetched from the backend, and hands back
 * each stored object key. uploadFilesWithCallback runs in the activity's lifecycleScope. It
 * optionally shows a loading dialog and resolves the first path if it is a video. It then fetches
 * and decrypts the token, builds an OSS client and uploads the paths one after another through
 * uploadToOss. A failure at any stage reaches the listener as an empty string. The single-file and
 * suspending entry points delegate to it, and uploadToOss turns the SDK's async callback into a
 * suspend call.
 */
package app.user

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.config.PictureMimeType
import com.garrovia.chat.common.dialog.DialogLoading
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AliToken
import com.garrovia.chat.common.net.entity.UploadTokenAliResponse
import com.garrovia.chat.common.util.AppToast
import app.log.AnalyticsTracker
import app.api.ApiProvider
import kotlinx.coroutines.launch
import app.util.AesDecryptor
import app.util.BitmapUtil
import app.util.HashUtils
import app.util.JsonMapper
import app.util.MediaPathResolver
import app.util.ReflectionHelper
import app.oss.OssClientFactory
import base.BaseRepository
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

object OssUploader {

    /**
     * Fetches the encrypted STS token through BaseRepository.request, which wraps the API call in
     * an ApiResponse.
     */
    class StsRepo : BaseRepository() {
        suspend fun requestAliUploadToken(): ApiResponse<AliToken> {
            return request {
                ApiProvider.miscApi.getAliToken()
            }
        }
    }

    /**
     * Created on first upload and then shared by every call.
     */
    val stsRepo by lazy {
        StsRepo()
    }

    /**
     * Resumes with the listener's value: the object key on success, or an empty string on failure.
     * A single path means the listener fires once, so the continuation is resumed only once.
     */
    suspend fun uploadFileAndAwait(
        activity: FragmentActivity,
        fileType: String,
        filePath: String,
        isShowLoading: Boolean = false
    ): String = suspendCoroutine { continuation ->
        uploadFileWithCallback(
            activity = activity,
            fileType = fileType,
            filePath = filePath,
            isShowLoading = isShowLoading,
            onUploadListener = {
                continuation.resume(it)
            }
        )
    }

    fun uploadFileWithCallback(
        activity: FragmentActivity,
        fileType: String,
        filePath: String,
        isShowLoading: Boolean = false,
        onUploadListener: (String) -> Unit
    ) {
        uploadFilesWithCallback(
            activity = activity,
            fileType = fileType,
            filePath = listOf(filePath),
            isShowLoading = isShowLoading,
            onUploadListener = onUploadListener
        )
    }

    fun uploadImage(activity: FragmentActivity, fileType: String, filePath: String, onUploadListener: (String) -> Unit) =
        uploadFileWithCallback(activity, fileType, filePath, onUploadListener = onUploadListener)

    fun uploadFilesWithCallback(
        activity: FragmentActivity,
        fileType: String,
        filePath: List<String>,
        isShowLoading: Boolean = false,
        onUploadListener: (String) -> Unit
    ) {
        activity.lifecycleScope.launch {
            var loadingDialog: DialogLoading? = null
            try {
                if (isShowLoading) {
                    loadingDialog = DialogLoading(activity)
                }
                loadingDialog?.showLoading()
                val realPaths = ArrayList<String>()
                realPaths.addAll(filePath)
                // Only the first entry is checked for video and possibly rewritten. An empty list
                // throws IndexOutOfBoundsException here, which the catch below turns into a toast
                // and an empty-string callback.
                if (PictureMimeType.isUrlHasVideo(realPaths[0])) {
                    ReflectionHelper.clearFlag()
                    val realPath = MediaPathResolver.resolve(realPaths[0])
                    if (realPath != null) {
                        realPaths[0] = realPath
                    }
                }
                // The token is requested on every call and is not cached, so each batch gets fresh
                // credentials.
                val response = stsRepo.requestAliUploadToken()
                if (response.isSuccess) {
                    val aliToken = response.data
                    if (aliToken != null) {
                        val encryptedData = aliToken.token
                        // The token field holds AES-encrypted JSON that is decrypted and then
                        // mapped onto UploadTokenAliResponse.
                        val jsonData = AesDecryptor.decrypt(encryptedData)
                        val token = JsonMapper.plainGson.fromJson(jsonData, UploadTokenAliResponse::class.java)

                        val oss = OssClientFactory.instance.create(
                            endpoint = token.endpoint,
                            accessKeyId = token.accessKeyId,
                            accessKeySecret = token.accessKeySecret,
                            securityToken = token.securityToken
                        )
                        if (oss != null) {
                            // uploadToOss suspends, so the files upload strictly in order and the
                            // listener fires once per file in list order. If one upload throws,
                            // the rest are skipped and the catch adds one further empty-string
                            // callback.
                            realPaths.forEach { path ->
                                uploadToOss(oss, token.bucket, fileType, path).also {
                                    onUploadListener(it)
                                }
                            }
                        } else {
                            AnalyticsTracker.log("OSS || oss 初始化失败 Endpoint ${token.endpoint} AccessKeyId ${token.accessKeyId}")
                            onUploadListener("")
                        }
                    } else {
                        onUploadListener("")
                    }
                } else {
                    AnalyticsTracker.log("OSS || token 获取失败 ${response.code} 失败信息 ${response.msg}")
                    onUploadListener("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AnalyticsTracker.log("OSS || oss 初始化异常")
                AppToast.show("上传失败")
                onUploadListener("")
            }
            // Placed after the try/catch so the dialog is dismissed on both success and failure.
            loadingDialog?.dismiss()
        }
    }

    private suspend fun uploadToOss(
        oss: OSS,
        bucketName: String,
        upFileType: String,
        filePath: String
    ): String = suspendCoroutine { continuation ->
        val localpath = File(filePath).toString()
        // Range 0..5 gives six digits, and nextInt(9) yields 0 to 8, so a value might be "305817".
        val rand = StringBuilder().apply {
            for (i in 0..5) {
                append(Random.nextInt(9))
            }
        }
        val random = rand.toString()
        // Seconds, not milliseconds, so the name hashed at the next step looks like
        // "1700000000_42_305817".
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val ttno = UserManager.instance.userInfo?.uid ?: 0
        // Uses the user's ttno for the key's folder and falls back to the uid, which itself falls
        // back to 0 when there is no user info.
        val ttno2 = UserManager.instance.userInfo?.ttno ?: ttno
        val handle = "${timestamp}_${ttno}_$random"
        val md5 = HashUtils.md5(handle)

        var fileKey: String
        //app/android/类型/ttno/aliyun-md5(当前时间戳_uid_随机字串).后缀
        // live 类型的 fileKey 多包含原始的宽和高   app/android/live/ttno/aliyun-md5(当前时间戳_uid_随机字串)_WIDTH_HEIGHT_.后缀
        try {
            // Example: type "live", ttno2 123, path "/x/a.jpg" and a 1080x1920 image give
            // "app/android/live/123/aliyun-<md5>_1080_1920_.jpg". The extension keeps its dot,
            // hence "_.jpg".
            if ("live" == upFileType) {
                val options = BitmapUtil.readImageBounds(localpath)
                val imgNewWidth = options.outWidth
                val imgNewHeight = options.outHeight
                val lastPos = filePath.substring(filePath.lastIndexOf("."))
                fileKey =
                    "app/android/$upFileType/$ttno2/aliyun-${md5}_${imgNewWidth}_${imgNewHeight}_$lastPos"
            } else {
                // Example: type "avatar" and path "/x/a.png" give
                // "app/android/avatar/123/aliyun-<md5>.png".
                fileKey = "app/android/$upFileType/$ttno2/aliyun-$md5${
                    filePath.substring(filePath.lastIndexOf("."))
                }"
            }
        } catch (e: Exception) {
            // A path without "." makes substring(-1) throw, so the key ends up empty and the
            // upload is abandoned below.
            fileKey = ""
            e.printStackTrace()
        }

        if (fileKey.isEmpty()) {
            // The exception propagates out of uploadToOss into the caller's catch, which reports
            // an empty string.
            continuation.resumeWithException(NullPointerException())
            return@suspendCoroutine
        }
        val md5Meta = ObjectMetadata()
        // If the MD5 cannot be computed, the request is still sent, only without a Content-MD5
        // header.
        try {
            val md5 = BinaryUtil.calculateBase64Md5(localpath)
            md5Meta.contentMD5 = md5

        } catch (e: Exception) {

        }
        val put = PutObjectRequest(bucketName, fileKey, localpath, md5Meta)
        // The progress logger is a shared singleton with no per-request state.
        put.progressCallback = ProgressLogger
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                AnalyticsTracker.log("OSS 上传成功 || 返回的地址$fileKey")
                Log.d("PutObject", "UploadSuccess")
                // The stored object key is returned rather than a full URL, and callers receive it
                // as is.
                continuation.resume(fileKey)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace()
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.errorCode)
                    Log.e("RequestId", serviceException.requestId)
                    Log.e("HostId", serviceException.hostId)
                    Log.e("RawMessage", serviceException.rawMessage)
                }

                AnalyticsTracker.log(
                    "OSS || request bucket ${request?.bucketName} " +
                            "uploadFilePath ${request?.uploadFilePath}" +
                            "||  clientExcepion  ${clientExcepion?.message} .. " +
                            "|| serviceException 失败  ErrorCode  ${serviceException?.errorCode} " +
                            "RawMessage ${serviceException?.rawMessage} requestId ${serviceException?.requestId}"

                )
                // A client error takes precedence over a service error. If both are null, an NPE
                // is used so the continuation is still resumed.
                val e = clientExcepion ?: serviceException ?: NullPointerException()
                continuation.resumeWithException(e)
            }
        })

    }

    object ProgressLogger : OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
            logProgress(request, currentSize, totalSize)
        }

        private fun logProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
            // Logs byte counts only. Nothing is forwarded to the UI.
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
        }
    }
}

// The STS token's fields under the names OssUploader reads them with.
private val UploadTokenAliResponse.endpoint get() = Endpoint
private val UploadTokenAliResponse.accessKeyId get() = AccessKeyId
private val UploadTokenAliResponse.accessKeySecret get() = AccessKeySecret
private val UploadTokenAliResponse.securityToken get() = SecurityToken
/**
 * A missing bucket becomes an empty string instead of null, so the PutObjectRequest is still
 * built.
 */
private val UploadTokenAliResponse.bucket get() = Bucket.orEmpty()
