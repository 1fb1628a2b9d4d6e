/*
 * Holds a status code plus nullable bucket, endpoint, temporary access credentials, security token
 * and expiration.
 */
package com.garrovia.chat.common.net.entity

data class UploadTokenAliResponse(
    val StatusCode: Int,
    val Bucket: String?,
    val Endpoint: String?,
    val AccessKeyId: String?,
    val AccessKeySecret: String?,
    val Expiration: String?,
    val SecurityToken: String?,
)
