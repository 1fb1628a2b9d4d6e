/*
 * Bridges FaceUnity beauty rendering into Zego's custom video processing. The companion sets up
 * the SDK once per app, holds the shared flags `isEffects` and `isFURenderKitRelease`, and zips
 * and uploads the SDK log folder. An instance is used in this order: `initFaceUnityManager`, then
 * `initZegoEngine`, `initView` and `startPreview`. Once the camera permission is granted, the
 * handler receives each captured camera texture, renders it through `FURenderKit` and sends the
 * result back to the engine. `release` queues teardown work that runs after the next processed
 * frame, or when `releaseOnUiThread` is called.
 */
package com.garrovia.chat.common.manager.zego

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.domain.R
import app.user.ActivityStackManager
import app.user.OssUploader
import app.user.UserManager
import app.ui.requestPermissions as request
import app.util.PermissionUtil
import util.ZipUtil
import com.faceunity.nama.ui.FaceUnityEffectsView
import com.faceunity.wrapper.faceunity
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.util.AppToast
import com.faceunity.nama.FURenderer
import com.faceunity.core.entity.FURenderInputData
import ai.fu.model.FuAdmFlag
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.faceunity.FURenderManager
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoVideoConfig
import com.faceunity.core.callback.OperateCallback
import app.log.LogUtil
import com.faceunity.nama.data.FaceUnityDataFactory
import app.log.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.faceunity.core.utils.FULogger
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext

class FaceunityManager {
    var mFURenderKit: FURenderKit = FURenderKit.getInstance()
    /**
     * Read once when the instance is built, so every later log line shows this same value rather
     * than a fresh error state.
     */
    val fuGetSystemError = faceunity.fuGetSystemError()

    /**
     * Replaced by each `initFaceUnityManager` call, so `initView` has to run after it to bind the
     * new factory.
     */
    var mFaceUnityDataFactory = FaceUnityDataFactory(0)
    /**
     * Holds the time of the last per-frame log line, so that line is written at most once every
     * 60000 ms.
     */
    var lastLogTime: Long = 0
    /**
     * Queue of deferred teardown work, drained first-in first-out by `dealTask`.
     */
    val tasks = mutableListOf<Runnable>()
    val startTime = System.currentTimeMillis()

    var engine: ZegoExpressEngine? = null

    companion object {
        const val TAG = "FaceunityManager"
        /**
         * Set to false when SDK setup fails, or when setup reports a code of 10000 or more; the
         * frame handler renders only while this is true.
         */
        var isEffects: Boolean = true
        @Volatile
        var isFURenderKitRelease: Boolean = true
        var zipPath = ""
        var logDir = ""
        /**
         * Stays non-null while an upload is running, so a second `uploadLog` call does nothing
         * until the upload callback clears it.
         */
        var zipCoroutineScope: CoroutineScope? = null

        fun initFaceunity(applicationContext: Context) {
            FURenderer.getInstance().authData = FaceunityKey.auth
            FURenderer.getInstance().setup(applicationContext, object : OperateCallback {
                override fun onFail(code: Int, errMsg: String) {
                    isEffects = false
                    track("faceunityonFail", "onFail-->code: $code, msg: $errMsg")
                    LogUtil.d(TAG, "track eventonFail-->code: $code, msg: $errMsg")
                }

                override fun onSuccess(code: Int, msg: String) {
                    // Codes below 10000 turn effects on. For example, 0 gives true and 10000 gives
                    // false.
                    isEffects = code < 10000
                    track("faceunityonSuccess", "onSuccess-->code: $code, msg: $msg")
                    LogUtil.d(TAG, "track eventonSuccess-->code: $code, msg: $msg")
                    val cacheFile = applicationContext.getExternalFilesDir("")
                    if (cacheFile != null){
                        val cacheDirPath = cacheFile.absolutePath
                        if (cacheDirPath != null){
                            zipPath = "$cacheDirPath/faceunity.zip"
                            logDir = "$cacheDirPath/facefunity"
                            // Caps the log file at 10 × 1024 × 1024 = 10485760 bytes.
                            faceunity.fuOpenFileLog(FaceunityManager.logDir + "/log.txt", 10 * 1024 * 1024, 10)
                            FURenderManager.setKitDebug(FULogger.LogLevel.DEBUG)
                            FURenderManager.setCoreDebug(FULogger.LogLevel.DEBUG)
                        }
                    }
                }

            })
        }

        fun uploadLog() {
            // Shown before any checks, so it appears even when nothing is uploaded.
            AppToast.show("异常反馈成功")
            val activity = ActivityStackManager.getInstance().currentActivity
            if (activity != null){
                if (zipCoroutineScope == null){
                    val srcDir = File(logDir)
                    // Keeps only non-empty files, because earlier uploads leave their files
                    // truncated to zero length.
                    val listFiles = srcDir.listFiles()?.let {
                            listFiles -> listFiles.mapNotNull { file -> if (file.length() > 0) file else null }
                    }
                    if ((listFiles?.size ?: 0) > 0){
                        val token = UserManager.getInstance().userInfo?.uid
                        // If there is no user info, the uid is null and the string becomes
                        // "faceunity_log_null".
                        val fileType = "faceunity_log_$token"
                        zipCoroutineScope = CoroutineScope(EmptyCoroutineContext)
                        // Zipping runs on the IO dispatcher. The uploader is then called from the
                        // main dispatcher with the activity captured earlier.
                        zipCoroutineScope?.launch(Dispatchers.IO){
                            ZipUtil.zipFolder(logDir, zipPath)
                                withContext(Dispatchers.Main){
                                    OssUploader.uploadFileWithCallback(activity, fileType, zipPath) { url ->
                                        if (!url.isBlank()) {
                                            LogUtil.d("uploadLog", url)
                                            // After a non-blank URL, each log file is emptied but
                                            // kept, so the next upload only carries newer entries.
                                            srcDir.listFiles()?.map { file ->
                                                file.writeText("")
                                            }
                                        }
                                        // Cleared whatever the result, so a blank URL still allows
                                        // another try.
                                        zipCoroutineScope = null
                                    }
                                 }
                        }
                    }
                }
            }
        }

        fun track(name: String, content: String) {
            AnalyticsTracker.onEvent(name)
        }
    }

    @Synchronized
    private fun dealTask(){
        if (tasks.size > 0){
            tasks.removeAt(0).run()
            dealTask()
        }
    }

    @Synchronized
    fun initFaceUnityManager(){
        // Frees a kit that is still marked live before reuse, then marks it live so the frame
        // handler starts rendering.
        if (isFURenderKitRelease.not()){
            mFURenderKit.release()
        }
        isFURenderKitRelease = false
        mFaceUnityDataFactory = FaceUnityDataFactory(0)
        // Drops any pending release tasks, so a queued teardown from an earlier session cannot
        // free the new one.
        tasks.clear()
    }

    fun initView(faceUnityEffectsView: FaceUnityEffectsView) {
        faceUnityEffectsView.bindDataFactory(mFaceUnityDataFactory)
        track("faceunityinitView", "initView-->fuGetSystemError: $fuGetSystemError")
        LogUtil.d(TAG, "initView-->fuGetSystemError: $fuGetSystemError")
    }

    fun initZegoEngine(engine: ZegoExpressEngine? = null){
        // With no engine passed in, a video engine is created.
        this.engine = engine ?: ZegoEngineManager.createVideoZegoEngine()
    }

    /**
     * Zego calls this for each captured frame when custom processing is enabled with a GL texture
     * buffer.
     */
    private val zegoVideoProcessHandler = object : IZegoCustomVideoProcessHandler() {
        override fun onCapturedUnprocessedTextureData(
            textureID: Int,
            width: Int,
            height: Int,
            referenceTimeMillisecond: Long,
            channel: ZegoPublishChannel?
        ) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastLogTime > 60 * 1000){
                lastLogTime = currentTime
                track("faceunityonTextureData", "onCapturedUnprocessedTextureData-->fuGetSystemError: $fuGetSystemError,duracion:${currentTime - startTime}")
                LogUtil.d(TAG, "onCapturedUnprocessedTextureData-->fuGetSystemError: $fuGetSystemError,duracion:${currentTime - startTime}")
            }
            val inputData = textureID
            var outputData  = inputData
            // If either check fails, the original texture goes out unchanged.
            if (isEffects && isFURenderKitRelease.not()){
                val input = FURenderInputData(width, height).apply {
                    texture = FURenderInputData.FUTexture(FuAdmFlag.FU_ADM_FLAG_COMMON_TEXTURE, inputData)
                    renderConfig = FURenderInputData.FURenderConfig()
                    renderConfig.outputMatrix = com.faceunity.core.enumeration.FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
                }
                val fuOutput = mFURenderKit.renderWithInput(input)
                // Falls back to the camera texture when the kit returns no output texture.
                outputData = fuOutput.texture?.texId ?: textureID
            }

            engine?.sendCustomVideoProcessedTextureData(
                outputData,
                width,
                height,
                referenceTimeMillisecond
            )
            // Queued release work runs here, after the frame has been sent, on the same callback
            // thread that called `renderWithInput`.
            dealTask()
        }
    }

    private fun doPreview(view: Any) {
        // Processing is configured before the preview starts, so the first captured frames already
        // go through the handler.
        initZegoProcessing()
        val canvas = ZegoCanvas(view)
        canvas.viewMode = ZegoViewMode.ASPECT_FILL
        engine?.startPreview(canvas)
    }
    
    private fun doTipsPermission(context: Context) {
        BasePermissionRefusedDialog.show(
            context = context,
            textRes = R.string.CAMERA_PERMISSION,
            iconRes = R.mipmap.ic_permission_camera
        )
    }

    fun initZegoProcessing() {
        track("faceunityinitZegoProcessing", "initZegoProcessing-->fuGetSystemError: $fuGetSystemError")
        LogUtil.d(TAG, "initZegoProcessing-->fuGetSystemError: $fuGetSystemError")
        val config: ZegoCustomVideoProcessConfig = ZegoCustomVideoProcessConfig()
        // Texture buffers match the texture ID that `onCapturedUnprocessedTextureData` receives.
        config.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        engine?.enableCustomVideoProcessing(true, config, ZegoPublishChannel.MAIN)
        engine?.setCustomVideoProcessHandler(zegoVideoProcessHandler)
        engine?.setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode.POST)
        val config2 = ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_720P)
        engine?.setVideoConfig(config2)
    }

    /**
     * Drains the queue directly, for cases where no more frames will arrive to trigger it.
     */
    fun releaseOnUiThread() {
        dealTask()
    }

    @Synchronized
    fun release(onReleased:() -> Unit = {}) {
        track("faceunityonDestroy", "onDestroy-->fuGetSystemError: $fuGetSystemError")
        LogUtil.d(TAG, "onDestroy-->fuGetSystemError: $fuGetSystemError")
        mFaceUnityDataFactory.release()
        // Runs on the next processed frame, or when releaseOnUiThread() is called
        tasks.add(Runnable {
            this.mFURenderKit.releaseSafe()
            engine?.stopPreview()
            track("faceunityonRelease", "faceunityonRelease-->fuGetSystemError: $fuGetSystemError")
            LogUtil.d(TAG, "faceunityonRelease-->fuGetSystemError: $fuGetSystemError")
            isFURenderKitRelease = true
            onReleased()
        })
    }

    fun startPreview(activity: FragmentActivity, view: Any) {
        track("faceunitystartPreview", "startPreview-->fuGetSystemError: $fuGetSystemError")
        LogUtil.d(TAG, "startPreview-->fuGetSystemError: $fuGetSystemError")
        // The preview starts only when the request callback reports the permission granted;
        // otherwise the refusal dialog is shown.
        com.hjq.permissions.XXPermissions.with(activity).permission("android.permission.CAMERA").request { _, granted ->
            val hasPermission = granted
            if (hasPermission) {
                doPreview(view)
            } else {
                doTipsPermission(activity)
            }
        }
        // Called right after the request is made, without waiting for its callback.
        PermissionUtil.showPermissionTips(activity, "android.permission.CAMERA")
    }
}
