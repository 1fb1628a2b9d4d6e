/*
 * Carries temporary session credentials, bucket, region and domain; only expiredTime and startTime
 * are non-nullable.
 */
package com.garrovia.chat.common.net.entity

data class UploadTokenResponse(
    val sessionToken: String?,
    val tmpSecretId: String?,
    val tmpSecretKey: String?,
    val expiredTime: String,
    val startTime: String,
    val bucket: String?,
    val region: String?,
    val domain: String?,
)
