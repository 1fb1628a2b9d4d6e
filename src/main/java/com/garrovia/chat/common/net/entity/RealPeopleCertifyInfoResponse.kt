package com.garrovia.chat.common.net.entity

/**
 * Parameters handed to the face-verify SDK.
 */
data class RealPeopleCertifyInfoResponse(
    val faceId: String? = null,
    val agreementNo: String? = null,
    val openApiAppId: String? = null,
    val openApiAppVersion: String? = null,
    val openApiNonce: String? = null,
    val openApiUserId: String? = null,
    val openApiSign: String? = null,
    val keyLicence: String? = null
)
