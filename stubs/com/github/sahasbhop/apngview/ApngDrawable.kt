// Stand-in for apng-view's ApngDrawable (com.github.sahasbhop.apngview), which no registry here
// serves: an APNG shown as its default image (the first frame a PNG decoder reads); start and stop
// only switch its running state, as there are no further frames to play.
package com.github.sahasbhop.apngview

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable

class ApngDrawable(resources: Resources, bitmap: Bitmap) : BitmapDrawable(resources, bitmap), Animatable {

    private var running = false

    override fun start() {
        running = true
    }

    override fun stop() {
        running = false
    }

    override fun isRunning(): Boolean = running
}
