/*
 * Failure callback for visitor login that ignores the AppException entirely.
 */
package com.me.mvvm.viewmodel.state

import me.norvano.jetpackmvvm.network.AppException

val VisitorLoginError: (AppException) -> Unit = {

}
