package base

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import app.api.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the API calls of a repository: the answer comes back as an ApiResponse, successful or
 * carrying the backend's code and message, or the exception of a call that got no answer.
 */
open class BaseRepository {

    suspend fun <T> request(
        showLoading: Boolean = true,
        showError: Boolean = true,
        block: suspend () -> T?
    ): ApiResponse<T> {
        if (showLoading) LiveEventBus.get<Boolean>("loading_state").post(true)
        val response: ApiResponse<T> = try {
            ApiSuccessResponse(block(), "")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            @Suppress("UNCHECKED_CAST")
            ApiResponse(e.data as T?, e.code, e.message, null)
        } catch (e: Exception) {
            ApiResponse(null, ApiResponse.NETWORK_ERROR_CODE, e.message, e)
        } finally {
            if (showLoading) LiveEventBus.get<Boolean>("loading_state").post(false)
        }
        if (showError && !response.isSuccess) {
            withContext(Dispatchers.Main) { AppToast.show(response.msg) }
        }
        return response
    }

    /** request with its defaults, under the names some repositories use. */
    suspend fun <T> call(showLoading: Boolean = true, block: suspend () -> T?): ApiResponse<T> =
        request(showLoading = showLoading, block = block)

    suspend fun <T> apiCall(block: suspend () -> T?): ApiResponse<T> = request(block = block)

    /** request without the loading state; like request, it shows the backend's message unless told false. */
    suspend fun <T> execute(showError: Boolean = true, block: suspend () -> T?): ApiResponse<T> =
        request(showLoading = false, showError = showError, block = block)
}
