package app.ui

import com.garrovia.chat.common.http.entity.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a request in a scope and hands its answer, successful or not, to onSuccess on the scope's
 * thread; start runs before the request, complete after the answer.
 */
object RequestLauncher {

    fun <T> launch(
        scope: CoroutineScope,
        block: suspend () -> ApiResponse<T>?,
        onSuccess: (ApiResponse<T>) -> Unit,
        start: () -> Unit = {},
        complete: () -> Unit = {},
    ): Job = scope.launch {
        start()
        try {
            block()?.let(onSuccess)
        } finally {
            complete()
        }
    }
}

fun <T> CoroutineScope.launchRequest(
    block: suspend () -> ApiResponse<T>?,
    onSuccess: (ApiResponse<T>) -> Unit,
): Job = RequestLauncher.launch(this, block, onSuccess)
