/*
 * Fetches channel info for a channel type on the IO dispatcher and hands the response to
 * DeviceMgrNew to save it; failures are only logged.
 */
package com.me.mvvm.viewmodel.state

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.me.mvvm.app.network.getApiService
import com.me.mvvm.viewmodel.request.DeviceMgrNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel

class SplashViewModel : BaseViewModel() {


    fun getChannelInfo(channelType:Int) {
        viewModelScope.launch ( Dispatchers.IO ) {
            try {
               var response = getApiService().getChannelInfoOld(channelType)
               DeviceMgrNew.saveChannelInfo(channelType,response)
            } catch (e: Exception) {
                val message = e.message
                e.printStackTrace()
                Log.d("解析错误：",message + " \n" + Unit)
            }
        }


    }


}
