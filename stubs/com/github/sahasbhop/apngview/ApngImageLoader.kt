// Stand-in for apng-view's ApngImageLoader (com.github.sahasbhop.apngview), which no registry here
// serves: loads an APNG from "assets://" or a file path into an ImageView as an ApngDrawable of its
// default image, started when the config asks for auto play.
package com.github.sahasbhop.apngview

import android.graphics.BitmapFactory
import android.widget.ImageView

class ApngImageLoader private constructor() {

    class ApngConfig(val numPlays: Int, val autoPlay: Boolean)

    fun displayApng(uri: String, imageView: ImageView, config: ApngConfig) {
        val bitmap = runCatching {
            if (uri.startsWith(ASSETS)) {
                imageView.context.assets.open(uri.removePrefix(ASSETS)).use { BitmapFactory.decodeStream(it) }
            } else {
                BitmapFactory.decodeFile(uri.removePrefix("file://"))
            }
        }.getOrNull() ?: return
        val drawable = ApngDrawable(imageView.resources, bitmap)
        imageView.setImageDrawable(drawable)
        if (config.autoPlay && config.numPlays != 0) drawable.start()
    }

    companion object {
        private const val ASSETS = "assets://"
        private val loader by lazy { ApngImageLoader() }

        @JvmStatic
        fun getInstance(): ApngImageLoader = loader
    }
}
