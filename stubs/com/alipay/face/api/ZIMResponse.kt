// Stand-in for Alipay face verification (com.alipay.face.api.ZIMResponse), which no registry here
// serves: the result code of a verification (1000 = passed) and its reason.
package com.alipay.face.api

class ZIMResponse(@JvmField val code: Int, @JvmField val reason: String?)
