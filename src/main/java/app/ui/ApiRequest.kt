package app.ui

import com.garrovia.chat.common.http.entity.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a request in a scope that no screen owns and hands its answer to success.
 */
object ApiRequest {

    fun <T> request(
        scope: CoroutineScope,
        block: suspend () -> ApiResponse<T>,
        success: (ApiResponse<T>) -> Unit,
    ): Job = RequestLauncher.launch(scope, block, success)
}
