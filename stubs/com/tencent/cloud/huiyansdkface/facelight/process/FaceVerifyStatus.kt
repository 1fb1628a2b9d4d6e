// Stand-in for Tencent Cloud face verification
// (com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus), which no registry here
// serves: the verification modes the app asks for.
package com.tencent.cloud.huiyansdkface.facelight.process

class FaceVerifyStatus {
    enum class Mode { GRADE }
}
