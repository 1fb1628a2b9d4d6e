// Stand-in for Alipay face verification (com.alipay.face.api.ZIMFacadeBuilder), which no registry
// here serves: makes the facade for a context.
package com.alipay.face.api

import android.content.Context

object ZIMFacadeBuilder {
    @JvmStatic
    fun create(context: Context): ZIMFacade = ZIMFacade(context)
}
