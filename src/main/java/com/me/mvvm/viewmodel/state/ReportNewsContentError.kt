/*
 * Failure callback for content reporting that ignores the AppException entirely.
 */
package com.me.mvvm.viewmodel.state

import me.norvano.jetpackmvvm.network.AppException

val ReportNewsContentError: (AppException) -> Unit = {

}
