// Stand-in for Umeng share (com.umeng.socialize.ShareAction), which no registry here serves and
// whose sharing goes through the platform apps' own SDKs and Umeng's cloud: share() never
// succeeds; it tells the listener that the platform's app is not installed, or that sharing is not
// available in this build. What it was handed is kept in ShareAction.shared.
package com.umeng.socialize

import android.app.Activity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject

class ShareAction(private val activity: Activity) {

    private var platform: SHARE_MEDIA? = null
    private var media: UMediaObject? = null
    private var callback: UMShareListener? = null

    fun withMedia(web: UMWeb): ShareAction {
        media = web
        return this
    }

    fun withMedia(image: UMImage): ShareAction {
        media = image
        return this
    }

    fun setPlatform(platform: SHARE_MEDIA): ShareAction {
        this.platform = platform
        return this
    }

    fun setCallback(listener: UMShareListener?): ShareAction {
        callback = listener
        return this
    }

    fun share() {
        val target = platform ?: return
        shared.add(target to media)
        val error = if (!UMShareAPI.get(activity).isInstall(activity, target)) {
            IllegalStateException("${target.name}: app not installed")
        } else {
            UnsupportedOperationException("${target.name}: sharing is not available in this build")
        }
        callback?.onError(target, error)
    }

    companion object {
        /** What was handed to each platform's app to share (platform, media), oldest first. */
        @JvmField
        val shared = ArrayList<Pair<SHARE_MEDIA, UMediaObject?>>()
    }
}
