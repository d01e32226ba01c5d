package com.me.common.util

import android.content.Context
import com.me.mvvm.viewmodel.request.DeviceMgrNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends the device's last known position (latitude and longitude) to the server.
 */
object LocationUtils {

    /** Reports the device, with its last known location, on a background job. */
    @JvmStatic
    fun fetchLngAndLat(context: Context?) {
        val appContext = context?.applicationContext ?: return
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            DeviceMgrNew.reportDevice(appContext, null)
        }
    }
}
