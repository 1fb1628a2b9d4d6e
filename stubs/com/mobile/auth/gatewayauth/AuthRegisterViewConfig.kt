// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth.AuthRegisterViewConfig), which no
// registry here serves: a custom view to add to the auth page.
package com.mobile.auth.gatewayauth

import android.view.View

class AuthRegisterViewConfig private constructor(val view: View?, val rootViewId: Int) {

    class Builder {
        private var view: View? = null
        private var rootViewId = 0

        fun setView(view: View): Builder {
            this.view = view
            return this
        }

        fun setRootViewId(id: Int): Builder {
            rootViewId = id
            return this
        }

        fun build(): AuthRegisterViewConfig = AuthRegisterViewConfig(view, rootViewId)
    }
}
