/*
 * Gives view models shared helpers that run API requests in viewModelScope, so the work is
 * cancelled when the view model is cleared. The launch overloads pass requests to RequestLauncher.
 * launchWithLoading runs the request itself and wraps it in a loading flag posted under the
 * "loading_state" event bus key.
 */
package com.garrovia.chat.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.http.entity.ApiResponse
import app.ui.RequestLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.ResultLiveData

abstract class BaseViewModel : ViewModel() {
    /**
     * Stores each response in stateLiveData by assigning its value, then hands off to the callback
     * overload below.
     */
    fun <T> launch(
        requestBlock: suspend () -> ApiResponse<T>,
        stateLiveData: ResultLiveData<T>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
    ): Job = launch(requestBlock, { stateLiveData.value = it }, start, complete)

    fun <T> launch(
        request: suspend () -> ApiResponse<T>?,
        onSuccess: (ApiResponse<T>) -> Unit,
        start: () -> Unit = {},
        complete: () -> Unit = {},
    ): Job =
        RequestLauncher.launch(viewModelScope, request, onSuccess, start, complete)

    /**
     * The launch with the callback written after the call, as in launch({ request }) { result }:
     * without this, that lambda would bind to complete.
     */
    fun <T> launch(
        block: suspend () -> ApiResponse<T>?,
        success: (ApiResponse<T>) -> Unit,
    ): Job = RequestLauncher.launch(viewModelScope, block, success)

    fun <T> launchWithLoading(
        requestBlock: suspend () -> ApiResponse<T>,
        resultCallback: (ApiResponse<T>) -> Unit,
        start: () -> Unit = {},
        complete: () -> Unit = {}
    ) {
        // The flow emits a single response, so resultCallback runs at most once per call.
        viewModelScope.launch {
            flow { emit(requestBlock()) }
                .onStart {
                    // start runs before the loading flag is raised, and both run before
                    // requestBlock is invoked.
                    start()
                    showLoadingV2()
                }
                .onCompletion {
                    // onCompletion runs when the request succeeds, throws or is cancelled, so the
                    // loading flag is cleared in each case.
                    complete()
                    stopLoadingV2()
                }
                .catch { it.printStackTrace() }
                .collect {
                    // When the request throws, catch only prints the error, so this callback is
                    // skipped.
                    resultCallback(it)
                }
        }
    }

    fun showLoadingV2() {
        // Observers of "loading_state" get true here and false from stopLoadingV2.
        LiveEventBus.get<Boolean>("loading_state").post(true)
    }

    fun stopLoadingV2() {
        LiveEventBus.get<Boolean>("loading_state").post(false)
    }
}
