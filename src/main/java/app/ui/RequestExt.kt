package app.ui

import com.garrovia.chat.common.http.entity.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 在协程作用域内发起请求，data 收到请求的应答
 */
fun <T> CoroutineScope.request(
    block: suspend () -> ApiResponse<T>?,
    data: (ApiResponse<T>) -> Unit,
): Job = launchRequest(block, data)
