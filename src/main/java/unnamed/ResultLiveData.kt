package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garrovia.chat.common.http.entity.ApiResponse

/**
 * Holds the latest answer of a request; observeState hands it to the callbacks that match it.
 */
class ResultLiveData<T> : MutableLiveData<ApiResponse<T>>() {

    fun observeState(owner: LifecycleOwner, callbacks: ResultCallbacks<T>.() -> Unit) {
        val result = ResultCallbacks<T>().apply(callbacks)
        observe(owner) { result.dispatch(it) }
    }
}

/**
 * The callbacks of one observer: onSuccess gets the payload of a successful answer, onFailed and
 * onError(code, msg) the backend's code and message, onError(response) any unsuccessful answer,
 * onException the exception of a call that got no answer; onResponse and onComplete run after
 * every answer.
 */
class ResultCallbacks<T> {
    private var success: ((T) -> Unit)? = null
    private var failed: ((Int, String) -> Unit)? = null
    private var error: ((Int, String) -> Unit)? = null
    private var errorResponse: ((ApiResponse<T>) -> Unit)? = null
    private var exception: ((Throwable) -> Unit)? = null
    private var response: ((ApiResponse<T>) -> Unit)? = null
    private var complete: (() -> Unit)? = null

    fun onSuccess(block: (T) -> Unit) { success = block }
    /** The success callback as a property, for `onSuccess = { ... }`. */
    var onSuccess: ((T) -> Unit)?
        get() = success
        set(value) { success = value }

    /** Same as onSuccess: block gets the payload of a successful answer. */
    fun handle(block: (T) -> Unit) = onSuccess(block)
    fun onFailed(block: (Int, String) -> Unit) { failed = block }
    /** Same as onFailed. */
    fun onFail(block: (Int, String) -> Unit) = onFailed(block)
    fun onError(block: (Int, String) -> Unit) { error = block }
    fun onError(block: (ApiResponse<T>) -> Unit) { errorResponse = block }
    fun onException(block: (Throwable) -> Unit) { exception = block }
    fun onResponse(block: (ApiResponse<T>) -> Unit) { response = block }
    fun onComplete(block: () -> Unit) { complete = block }

    @Suppress("UNCHECKED_CAST")
    fun dispatch(result: ApiResponse<T>) {
        val thrown = result.error
        when {
            result.isSuccess -> success?.invoke(result.data as T)
            thrown != null -> exception?.invoke(thrown)
            else -> {
                failed?.invoke(result.code, result.msg)
                error?.invoke(result.code, result.msg)
            }
        }
        if (!result.isSuccess) errorResponse?.invoke(result)
        response?.invoke(result)
        complete?.invoke()
    }
}
