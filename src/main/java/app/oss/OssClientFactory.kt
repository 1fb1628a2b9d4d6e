/*
 * Builds an Aliyun OSS client bound to the application context from an endpoint and STS
 * credentials. It returns null when the endpoint, key id or key secret is null or empty.
 */
package app.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.garrovia.chat.common.base.BaseApplication

/** Builds an Aliyun OSS client from the short-lived (STS) credentials the backend hands out. */
class OssClientFactory {

    fun create(endpoint: String?, accessKeyId: String?, accessKeySecret: String?, securityToken: String?): OSS? {
        // Only these three values are required. A null securityToken does not stop creation; it is
        // passed on as an empty string.
        if (endpoint.isNullOrEmpty() || accessKeyId.isNullOrEmpty() || accessKeySecret.isNullOrEmpty()) return null
        return OSSClient(
            BaseApplication.instance,
            endpoint,
            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken ?: ""),
            ClientConfiguration()
        )
    }

    companion object {
        val instance by lazy { OssClientFactory() }
    }
}
