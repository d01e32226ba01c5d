/*
 * Failure callback for sign-in or box opening that shows a network error toast.
 */
package com.me.mvvm.viewmodel.state

import com.me.common.util.ToastUtils
import com.me.mvvm.R
import me.norvano.jetpackmvvm.network.AppException

val SignInOrOpenBoxError: (AppException) -> Unit = {
    ToastUtils.postToast(R.string.network_error)
}
