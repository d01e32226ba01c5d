/*
 * Error callback for the channel info request that discards every AppException.
 */
package com.me.mvvm.viewmodel.state

import me.norvano.jetpackmvvm.network.AppException

object ChannelInfoError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Errors are ignored
    }
}
