/*
 * Lets the user pick images or videos from the gallery or take a photo with the camera, and
 * publishes the picked files through resultLiveData. Each public entry point first stores the pick
 * settings and outputPath, and then requests the camera or storage permission. Once the permission
 * is granted, it opens the picker with request code 909. onActivityResult accepts a reply only for
 * that code, and only while waitingResult is set. The settings live on the instance, so a second
 * launch made before the first result arrives overwrites the data, action and crop values that the
 * first result will report.
 */
package app.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.PermissionUtil
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.xpopup.XPopup
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.ProtraitPicDialog
import com.garrovia.chat.common.dialog.UploadVideoDialog
import app.image.ImageEngineProvider
import livedata.EventLiveData
import permission.requestPermission
import audio.AudioPlayUtil as AccessPolicy

class MediaPicker {

    fun startFromActivity(
        activity: FragmentActivity,
        isBackground: Boolean = false,
        data: Any? = null,
        maxNum: Int = 1,
        isHeadIcon: Boolean = false,
        isChooseAll: Boolean = false,
        action: Int = 0
    ) {
        // These fields are read later, when the chosen picker opens after the dialog and
        // permission callbacks, so they must be set before showSelectDialog.
        this.action = action
        this.data = data
        this.cropEnabled = isBackground
        this.maxSelectNum = maxNum
        outputPath = BaseApplication.instance.externalCacheDir?.absolutePath.orEmpty()

        // The picker opens only after a permission is granted, so without a request object no
        // dialog is shown.
        val permissions = createPermissionRequest(activity = activity) ?: return
        val selector = createPictureSelector(activity = activity)
        showSelectDialog(activity, permissions, selector, isHeadIcon, isChooseAll)
    }

    /**
     * [mediaType]: 0 picks images and videos, 1 picks images only, any other value picks videos.
     */
    fun pickWithPermission(
        activity: FragmentActivity,
        useCamera: Boolean,
        mediaType: Int,
        cancelAction: () -> Unit
    ) {
        // cropEnabled, maxSelectNum, action and data are not reset here, so they keep the values
        // from the previous launch on this instance.
        outputPath = BaseApplication.instance.externalCacheDir?.absolutePath.orEmpty()
        val permissions = createPermissionRequest(activity = activity)
        val selector = createPictureSelector(activity = activity)

        if (useCamera) {
            // cancelAction runs when the camera permission is refused; a granted request opens the
            // camera whatever mediaType is.
            permissions?.let { requestCameraPermission(activity, it, selector, cancelAction) }
            return
        }
        permissions?.let {
            requestStoragePermission(
                activity,
                it,
                onGranted = {
                    if (mediaType == 0) {
                        // mediaType 0 opens the all-media gallery, with video bounds from 0 to
                        // 214748.
                        openGalleryImage(selector, true, 0, 214748)
                    } else if (mediaType == 1) {
                        // mediaType 1 opens an images-only gallery, with the same 5 to 15 second
                        // video bounds as the selection dialog.
                        openGalleryImage(selector, false, 5, 15)
                    } else {
                        openGalleryVideo(selector, 0, 214748)
                    }
                },
                onDenied = cancelAction
            )
        }
    }


    fun startFromFragment(
        fragment: Fragment,
        isBackground: Boolean = false,
        data: Any? = null,
        maxNum: Int = 1,
        isHeadIcon: Boolean = false,
        isChooseAll: Boolean = false,
        action: Int = 0
    ) {
        this.action = action
        this.data = data
        this.cropEnabled = isBackground
        this.maxSelectNum = maxNum
        outputPath = BaseApplication.instance.externalCacheDir?.absolutePath.orEmpty()

        // The state above is already stored even when the fragment has no context and nothing
        // opens.
        val context = fragment.context ?: return
        val permissions = createPermissionRequest(fragment = fragment) ?: return
        val selector = createPictureSelector(fragment = fragment)
        showSelectDialog(context, permissions, selector, isHeadIcon, isChooseAll)
    }

    fun showUploadDialog(activity: FragmentActivity) {
        // Unlike the other entry points, this path takes the output path from the activity's cache
        // directory instead of the application's.
        outputPath = activity.externalCacheDir?.absolutePath.orEmpty()
        // The permission request and the video gallery wait for the dialog's callback, so nothing
        // happens if the dialog is dismissed without it.
        UploadVideoDialog.show(activity) {
            val permissions = createPermissionRequest(activity = activity) ?: return@show
            requestStoragePermission(
                activity,
                permissions,
                onGranted = {
                    val selector = createPictureSelector(activity = activity)
                    openGalleryVideo(selector, 5, 15)
                }
            )
        }
    }


    /** Pick up to maxCount images; type (kept as the action) tells the result's receiver what for. */
    fun pickImage(activity: FragmentActivity, maxCount: Int = 1, type: Int = 0) =
        startFromActivity(activity, maxNum = maxCount, action = type)

    /** The album for up to max items, offering videos as well when videoFirst. */
    fun openAlbum(activity: FragmentActivity, max: Int, videoFirst: Boolean) =
        startFromActivity(activity, maxNum = max, isChooseAll = videoFirst)

    /** Pick one image (camera or gallery), cropped when isCrop; compression is the picker's own. */
    fun openGallery(activity: FragmentActivity, isCrop: Boolean, isCompress: Boolean = true) =
        startFromActivity(activity, isBackground = isCrop)

    /**
     * This delegates to onActivityResult and returns the same Boolean.
     */
    fun setActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        onActivityResult(requestCode, resultCode, data)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // A cancelled or foreign result leaves waitingResult set, so a later result with code 909
        // and RESULT_OK is still accepted.
        if (waitingResult && requestCode == 909 && resultCode == Activity.RESULT_OK) {
            waitingResult = false
            val list = PictureSelector.obtainMultipleResult(data)
            if (list?.isNotEmpty() == true) {
                val fileName = list[0].fileName
                if (fileName?.isNotEmpty() == true) {
                    // Only the first item's file name decides isVideo; for example, an image
                    // followed by a video gives isVideo false.
                    val hasVideo = PictureMimeType.isUrlHasVideo(list[0].fileName)
                    resultLiveData.value = PickPhotoBean(
                        pickType,
                        list,
                        this.data,
                        isVideo = hasVideo,
                        action = action
                    )
                    // true tells the caller that this result was consumed; an empty list or a
                    // blank first file name returns false even though waitingResult has been
                    // cleared.
                    return true
                }
            }
        }
        return false
    }

    private fun createPermissionRequest(
        activity: FragmentActivity? = null,
        fragment: Fragment? = null
    ): XXPermissions? = when {
        // When both are given, the activity takes precedence over the fragment.
        activity != null -> XXPermissions.with(activity)
        fragment != null -> XXPermissions.with(fragment)
        else -> null
    }

    private fun createPictureSelector(
        activity: FragmentActivity? = null,
        fragment: Fragment? = null
    ): PictureSelector = if (activity != null) {
        PictureSelector.create(activity)
    } else {
        PictureSelector.create(fragment)
    }

    private fun showSelectDialog(
        context: Context,
        permissions: XXPermissions,
        selector: PictureSelector,
        isHeadIcon: Boolean,
        isChooseAll: Boolean
    ) {
        if (isHeadIcon) {
            // The first callback is the camera entry and the second is the gallery entry.
            val dialog = ProtraitPicDialog(context, {
                // When AccessPolicy.instance.isRestricted() is true, a camera tap does nothing,
                // with no permission request and no message.
                if (AccessPolicy.instance.isRestricted()) return@ProtraitPicDialog
                requestCameraPermission(context, permissions, selector)
            }, {
                requestStoragePermission(
                    context,
                    permissions,
                    onGranted = { openGalleryImage(selector, isChooseAll, 5, 15) }
                )
            })
            // The portrait dialog is shown through XPopup as a custom popup, while the other
            // branch uses AppDialogs.
            XPopup.Builder(context)
                .asCustom(dialog)
                .show()
        } else {
            // 0 is the camera entry, any other index the gallery
            AppDialogs.showPickTypeDialog(context) { which ->
                if (which == 0) {
                    if (AccessPolicy.instance.isRestricted()) return@showPickTypeDialog
                    requestCameraPermission(context, permissions, selector)
                } else {
                    requestStoragePermission(
                        context,
                        permissions,
                        onGranted = { openGalleryImage(selector, isChooseAll, 5, 15) }
                    )
                }
            }
        }
    }

    private fun requestCameraPermission(
        context: Context,
        permissions: XXPermissions,
        selector: PictureSelector,
        onDenied: (() -> Unit)? = null
    ) {
        permissions.permission(Manifest.permission.CAMERA)
            .requestPermission { _, granted ->
                if (granted) {
                    // openCamera sets pickType and waitingResult before it launches, so the reply
                    // is recognised.
                    openCamera(selector)
                } else {
                    // onDenied runs before the refusal dialog is shown, so the caller can react to
                    // the denial first.
                    onDenied?.invoke()
                    BasePermissionRefusedDialog.show(
                        context,
                        com.garrovia.chat.common.R.string.permission_camera_refused,
                        com.garrovia.chat.common.R.mipmap.ic_permission_camera
                    )
                }
            }
        // This runs right after the request is started rather than in its callback, so the tips
        // are requested whether or not the permission is finally granted.
        PermissionUtil.showPermissionTips(
            context,
            Manifest.permission.CAMERA
        )
    }

    private fun requestStoragePermission(
        context: Context,
        permissions: XXPermissions,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null
    ) {
        // Both the read and the write storage permissions are asked for together, and granted is
        // true only when the request reports the set as granted.
        permissions.permission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .requestPermission { _, granted ->
                if (granted) {
                    onGranted?.invoke()
                } else {
                    onDenied?.invoke()
                    BasePermissionRefusedDialog.show(
                        context,
                        com.garrovia.chat.common.R.string.permission_storage_refused,
                        com.garrovia.chat.common.R.mipmap.ic_permission_storage
                    )
                }
            }
        PermissionUtil.showPermissionTips(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun openGalleryImage(
        selector: PictureSelector,
        isChooseAll: Boolean,
        minSecond: Int,
        maxSecond: Int
    ) {
        // Setting pickType and waitingResult before launching is what lets onActivityResult accept
        // the reply to forResult(909).
        pickType = 2
        waitingResult = true
        // With isChooseAll the gallery offers every media type; otherwise it offers images only.
        selector.openGallery(if (isChooseAll) PictureMimeType.ofAll() else PictureMimeType.ofImage())
            .isCamera(false)
            .theme(com.garrovia.chat.common.R.style.PicturesWindowStyle)
            .isEnableCrop(cropEnabled)
            .isGif(true)
            .setOutputCameraPath(outputPath)
            .rotateEnabled(false)
            .selectionMode(if (maxSelectNum == 1) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
            .isSingleDirectReturn(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .imageEngine(ImageEngineProvider.create())
            .maxSelectNum(maxSelectNum)
            .videoMinSecond(minSecond)
            .videoMaxSecond(maxSecond)
            .isShowAll(true)
            .forResult(909)
    }

    /**
     * This is the same gallery setup as openGalleryImage, except that it is limited to videos and
     * compression is turned on.
     */
    private fun openGalleryVideo(selector: PictureSelector, minSecond: Int, maxSecond: Int) {
        pickType = 2
        waitingResult = true
        selector.openGallery(PictureMimeType.ofVideo())
            .isCamera(false)
            .theme(com.garrovia.chat.common.R.style.PicturesWindowStyle)
            .isCompress(true)
            .compressQuality(90)
            .minimumCompressSize(500)
            .isEnableCrop(cropEnabled)
            .isGif(true)
            .setOutputCameraPath(outputPath)
            .rotateEnabled(false)
            .selectionMode(if (maxSelectNum == 1) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
            .isSingleDirectReturn(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .imageEngine(ImageEngineProvider.create())
            .maxSelectNum(maxSelectNum)
            .videoMinSecond(minSecond)
            .videoMaxSecond(maxSecond)
            .isShowAll(true)
            .forResult(909)
    }

    private fun openCamera(selector: PictureSelector) {
        // A pickType of 1 marks the result as coming from the camera, and the value is copied into
        // PickPhotoBean.type.
        pickType = 1
        waitingResult = true
        // The camera result is not compressed, unlike the video gallery.
        selector.openCamera(PictureMimeType.ofImage())
            .theme(com.garrovia.chat.common.R.style.PicturesWindowStyle)
            .isCompress(false)
            .isEnableCrop(cropEnabled)
            .rotateEnabled(false)
            .selectionMode(if (maxSelectNum == 1) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
            .isSingleDirectReturn(true)
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .imageEngine(ImageEngineProvider.create())
            .maxSelectNum(maxSelectNum)
            .forResult(909)
    }

    /**
     * This is set from isBackground by the start functions and decides whether the picker offers
     * 1:1 cropping.
     */
    var cropEnabled = false
    /**
     * This is true between a launch and the matching accepted result; when it is false,
     * onActivityResult ignores code 909.
     */
    var waitingResult = false
    /**
     * This is passed back unchanged in PickPhotoBean.data, so the receiver can tell which request
     * a result belongs to.
     */
    var data: Any? = null
    var action = 0
    /**
     * Each accepted result is posted here as a PickPhotoBean holding the full picked list.
     */
    val resultLiveData = EventLiveData<PickPhotoBean>()

    // 1 after opening the camera, 2 after opening the gallery
    var pickType = -1
    /**
     * This also picks single or multiple selection mode, which is single only when the value is
     * exactly 1.
     */
    var maxSelectNum = 1

    /**
     * It is assigned at the start of every launching entry point, before any open function reads
     * it in setOutputCameraPath.
     */
    private lateinit var outputPath: String
}

/**
 * Lets images and videos be picked together in an all-media gallery; the picker names this
 * isWithVideoImage.
 */
private fun PictureSelectionModel.isShowAll(showAll: Boolean): PictureSelectionModel = isWithVideoImage(showAll)
