// Stand-in for the FaceUnity Nama SDK (com.faceunity), a native beauty/effects engine that no Maven registry here serves and that cannot run on the JVM.
package com.faceunity.core.entity

import ai.fu.model.FuAdmFlag
import com.faceunity.core.enumeration.FUTransformMatrixEnum

class FURenderInputData(val width: Int, val height: Int) {
    var texture: FUTexture? = null
    var renderConfig: FURenderConfig = FURenderConfig()

    class FUTexture(val inputTextureType: FuAdmFlag, val texId: Int)

    class FURenderConfig {
        var outputMatrix: FUTransformMatrixEnum? = null
    }
}
