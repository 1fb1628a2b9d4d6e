/*
 * Immutable holder for payment and product fields; only some fields have defaults, so callers must
 * supply every other field when building one.
 */
package com.garrovia.chat.common.net.entity

data class PayInfoBean(
    val sn: String,
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String,
    val wxpackage: String,
    val order: String,
    val payState: Int = 0,
    val useLLP: Int = 0,
    val userName: String? = null,
    val path: String? = null,
    val payChannel: Int = 1,
    val payUrl: String? = null,
    val productType: Int = 1,
    val productId: String,
    val price: Long = 1,
    val productName: String,
    val productDesc: String,
    val developerPayload: String,
    val needSandboxTest: String,
    val grabStatus: Int = -1
) {
    /**
     * Only payState 1 counts as success; the default 0 and every other value read as false.
     */
    val isPaySuccess get() = payState == 1
}
