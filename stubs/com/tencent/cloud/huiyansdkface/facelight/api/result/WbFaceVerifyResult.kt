// Stand-in for Tencent Cloud face verification
// (com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult), which no registry here
// serves: whether the face check passed, and the error when it did not.
package com.tencent.cloud.huiyansdkface.facelight.api.result

class WbFaceVerifyResult(val isSuccess: Boolean, val error: WbFaceError?)
