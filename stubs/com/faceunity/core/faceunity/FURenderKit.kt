// Stand-in for the FaceUnity Nama SDK (com.faceunity), a native beauty/effects engine that no Maven registry here serves and that cannot run on the JVM.
package com.faceunity.core.faceunity

import com.faceunity.core.entity.FURenderInputData
import com.faceunity.core.entity.FURenderOutputData

class FURenderKit private constructor() {
    companion object {
        private val kit by lazy { FURenderKit() }

        @JvmStatic
        fun getInstance(): FURenderKit = kit
    }

    var released = false
        private set
    var renderedFrames = 0
        private set
    var lastInput: FURenderInputData? = null
        private set

    /** No effect can be drawn without the native engine, so the input texture comes back unchanged. */
    fun renderWithInput(input: FURenderInputData): FURenderOutputData {
        released = false
        renderedFrames++
        lastInput = input
        return FURenderOutputData(input.texture?.let { FURenderOutputData.FUTexture(it.texId, input.width, input.height) })
    }

    fun release() {
        released = true
        lastInput = null
    }

    fun releaseSafe() {
        release()
    }
}
