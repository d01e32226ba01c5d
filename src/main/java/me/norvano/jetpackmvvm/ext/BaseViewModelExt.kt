package me.norvano.jetpackmvvm.ext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import me.norvano.jetpackmvvm.network.AppException
import api.ApiResponse2

/**
 * Runs [block] in the ViewModel's scope. A response whose isSuccess() is true hands its data to
 * [success]; a failed response (its code and message) or a failed call goes to [error].
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse2<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    return viewModelScope.launch {
        if (isShowDialog) loadingChange.showDialog.value = loadingMessage
        val response = try {
            block()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            loadingChange.dismissDialog.value = false
            e.printStackTrace()
            error(e.toAppException())
            return@launch
        }
        loadingChange.dismissDialog.value = false
        if (response.isSuccess()) {
            try {
                success(response.getResponseData())
            } catch (e: Throwable) {
                e.printStackTrace()
                error(e.toAppException())
            }
        } else {
            error(AppException(response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg()))
        }
    }
}

/**
 * Like [request] for calls whose result is not wrapped in a response: the result goes to
 * [success] as it is.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    return viewModelScope.launch {
        if (isShowDialog) loadingChange.showDialog.value = loadingMessage
        val result = try {
            block()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            loadingChange.dismissDialog.value = false
            e.printStackTrace()
            error(e.toAppException())
            return@launch
        }
        loadingChange.dismissDialog.value = false
        try {
            success(result)
        } catch (e: Throwable) {
            e.printStackTrace()
            error(e.toAppException())
        }
    }
}

private fun Throwable.toAppException(): AppException =
    this as? AppException ?: AppException(this)
