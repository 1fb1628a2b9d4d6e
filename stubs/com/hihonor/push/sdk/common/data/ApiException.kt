// Stand-in for Honor Push (com.hihonor.push.sdk.common.data.ApiException), which no registry here
// serves: the exception its calls throw, with an error code.
package com.hihonor.push.sdk.common.data

class ApiException(val errorCode: Int, message: String?) : Exception(message)
