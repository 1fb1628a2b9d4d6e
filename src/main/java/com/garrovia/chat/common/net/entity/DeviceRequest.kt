package com.garrovia.chat.common.net.entity

/**
 * Device report body. It is built empty and every field is then set one by one; unset fields stay
 * null.
 */
class DeviceRequest {
    var type: Int? = null
    var deviceToken: String? = null
    var oaid: String? = null
    var device2: String? = null
    var device3: String? = null
    var model: String? = null
    var fingerprint: String? = null
    var ua: String? = null
    var yidun_token: String? = null
    var androidId: String? = null
    var imei: String? = null
    var shumeiDevice: String? = null
}
