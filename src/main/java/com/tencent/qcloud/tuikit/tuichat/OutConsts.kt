/*
 * Exposes the AppCodes object in this package through the single property imConst.
 */
package com.tencent.qcloud.tuikit.tuichat

import app.constants.AppCodes

object OutConsts {

    val imConst = AppCodes
}
