// Stand-in for OPPO/HeyTap Push (com.heytap.msp.push.callback.ICallBackResultService), which no
// registry here serves: told the result of registering, 0 and the registerID on success.
package com.heytap.msp.push.callback

interface ICallBackResultService {
    fun onRegister(responseCode: Int, registerID: String?)
}
