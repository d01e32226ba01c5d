/*
 * Error callback for the point rule request; every AppException is discarded.
 */
package com.me.mvvm.viewmodel.state

import me.norvano.jetpackmvvm.network.AppException

object  PointRuleError :(AppException) -> Unit {
        override fun invoke(it: AppException) {
            // Errors are ignored
        }
    }
