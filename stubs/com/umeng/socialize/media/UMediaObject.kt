// Stand-in for Umeng share (com.umeng.socialize.media.UMediaObject), which no registry here serves:
// the shared content, with an optional thumbnail.
package com.umeng.socialize.media

abstract class UMediaObject {
    private var thumbImage: UMImage? = null

    fun setThumb(image: UMImage) {
        thumbImage = image
    }
}
