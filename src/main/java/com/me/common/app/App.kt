package com.me.common.app

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.Configuration
import app.config2.AppConfigManager
import app.net.RequestConfig
import app.userprofile.UserSession
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.me.module.other.ad.AdMgr
import com.me.mvvm.app.event.EventViewModel
import com.me.mvvm.app.weight.loadCallBack.EmptyCallback
import com.me.mvvm.app.weight.loadCallBack.ErrorCallback
import com.me.mvvm.app.weight.loadCallBack.LoadingCallback
import com.me.mvvm.viewmodel.request.DeviceMgrNew
import com.me.mvvm.viewmodel.room.NorvanoDatabase
import com.me.mvvm.viewmodel.state.AppViewModel
import com.tencent.mmkv.MMKV
import config.SdkConfig
import data.DaoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.norvano.cpframe.ui.BaseApplication
import me.norvano.jetpackmvvm.base.Ktx
import net.youmi.overseas.offers.YoumiOffersSdk
import storage.NewsCache

/** The app-wide AppViewModel, shared by every screen. */
val appViewModel: AppViewModel by lazy { App.appViewModelInstance }

/** The app-wide EventViewModel, shared by every screen. */
val eventViewModel: EventViewModel by lazy { App.eventViewModelInstance }

/**
 * The application: sets up the stores, SDKs and app-scoped ViewModels the screens rely on, and
 * registers the device with the server.
 */
class App : BaseApplication(), ViewModelStoreOwner, Configuration.Provider {

    private val mAppViewModelStore = ViewModelStore()

    /** WorkManager starts on its first use (the offer wall's background work, enqueued in onCreate). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun getViewModelStore(): ViewModelStore = mAppViewModelStore

    companion object {
        private const val YOUMI_AD_APP_ID = "YOUR_YOUMI_AD_APP_ID"

        private lateinit var instance: App

        /** Emoticon picture urls, filled by MainViewModel.getEmotionIcon. */
        @JvmField
        var pics: MutableList<String> = ArrayList()

        /** Set once the task center has asked a guest to log in. */
        var mTaskLoginDialogShow = false

        lateinit var appViewModelInstance: AppViewModel

        lateinit var eventViewModelInstance: EventViewModel

        @JvmStatic
        fun getApplicationInstance(): App = instance

        fun getAppContext(): Context? = instance.applicationContext

        fun getContext(): Context = instance.applicationContext

        val context: Context
            @JvmName("context") get() = instance.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Ktx.init(this)
        try {
            MMKV.initialize(this)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        UserSession.getInstance().init(this)
        RequestConfig.getInstance().refresh()
        SdkConfig.init(this, cacheDir.absolutePath)
        DaoManager.getDaoSession(this)
        NewsCache.getInstance().init(this)
        NorvanoDatabase.getInstance()

        val provider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        appViewModelInstance = provider.get(AppViewModel::class.java)
        eventViewModelInstance = provider.get(EventViewModel::class.java)

        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver)

        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()

        AdMgr.getInstance().initialize(this)
        YoumiOffersSdk.getInstance().init(this, YOUMI_AD_APP_ID)

        AppConfigManager.getInstance().loadConfig(this)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            DeviceMgrNew.reportDevice(this@App)
        }
    }
}
