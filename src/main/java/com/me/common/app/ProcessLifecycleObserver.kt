package com.me.common.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the process lifecycle (ProcessLifecycleOwner): [mForeground] is true while any of the
 * app's activities is started.
 */
object ProcessLifecycleObserver : LifecycleEventObserver {

    var mForeground = false
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> mForeground = true
            Lifecycle.Event.ON_STOP -> mForeground = false
            else -> {}
        }
    }
}
