// Stand-in for Tencent Cloud face verification
// (com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError), which no registry here serves:
// an error with its domain, code, description and reason.
package com.tencent.cloud.huiyansdkface.facelight.api.result

class WbFaceError(val domain: String?, val code: String?, val desc: String?, val reason: String?)
