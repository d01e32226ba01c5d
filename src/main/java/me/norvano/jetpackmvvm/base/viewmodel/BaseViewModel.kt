package me.norvano.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import me.norvano.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * Base of the app's ViewModels. request/requestNoCheck (me.norvano.jetpackmvvm.ext) post to
 * [loadingChange] when a call asks for the loading dialog; the hosting screen shows and hides it.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * For work off the main thread (Room, files): runs on Dispatchers.IO and is cancelled with
     * the ViewModel, like viewModelScope.
     */
    val ioThread: CoroutineScope by lazy { CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO) }

    inner class UiLoadingChange {
        /** The message of the loading dialog to show. */
        val showDialog by lazy { EventLiveData<String>() }

        /** Hide the loading dialog. */
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
