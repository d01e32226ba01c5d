/*
 * Gathers device, locale, network and location details, sends them to the server encrypted, then
 * applies the returned app configuration and merges its news and video channel lists into the Room
 * tables. reportDevice starts the path. collectAndUploadDevice fills a DeviceActiveBean, turns it
 * to JSON, AES-encrypts it and Base64-encodes it, and uploadDevice posts the result. On success,
 * handleChannelInfo runs the table merge on a new IO coroutine, so the upload returns before the
 * tables change. saveChannelInfo keeps channel JSON in shared preferences, and loadChannelCache
 * reads it into in-memory SparseArrays; the caches stay empty until that load runs.
 */
package com.me.mvvm.viewmodel.request

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import androidx.core.content.ContextCompat
import com.me.common.bean.DeviceActiveBean
import com.me.common.util.AesUtil
import com.me.common.util.DeviceIdFallback
import com.me.common.util.SharedPrefs
import com.me.module.other.launcher.bean.NorvanoInitBean
import com.me.module.other.news.bean.ChannelInfoBean
import com.me.mvvm.app.network.getApiService
import com.me.mvvm.data.model.bean.ApiResponse
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.viewmodel.room.NorvanoDatabase
import com.me.mvvm.viewmodel.room.entity.AppInitBean
import com.me.mvvm.viewmodel.room.entity.VideoChannelBean
import app.config2.AppConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale
import utils.JsonUtils
import utils.LogUtils
import ads.AdvertisingIdUtils

object DeviceMgrNew {

    /**
     * 收集 设备信息, 上报参数给服务器
     */
    suspend fun reportDevice(context: Context?, location: Location? = null) {
        // A null context only works when a location is given; otherwise collectAndUploadDevice
        // hits its !! on context and throws.
        collectAndUploadDevice(context, location)
    }

    /**
     * Both caches are keyed by channelId, and a later entry with the same id replaces the earlier
     * one. Only loadChannelCache fills them, so saveChannelInfo alone does not change them.
     */
    private val newsChannelCache = SparseArray<ChannelInfoBean.DataBean>()
    private val videoChannelCache = SparseArray<ChannelInfoBean.DataBean>()

    /**
     * Hands out the live SparseArray itself, so callers see later loads and any change they make
     * affects the cache.
     */
    fun getNewsChannelCache(): SparseArray<ChannelInfoBean.DataBean> = newsChannelCache

    /**
     * Entries are added or replaced but never cleared, so channels missing from newer JSON stay in
     * memory. An empty preference is skipped, and a parse failure skips only that one list.
     */
    fun loadChannelCache() {
        val channelJsonNews = SharedPrefs.getPref("sp_news_channel_info", "") as String
        if (!TextUtils.isEmpty(channelJsonNews)) {
            try {
                val data = JsonUtils.fromJson(channelJsonNews, ChannelInfoBean::class.java)
                if (data != null) {
                    data.data.forEach { dataBean ->
                        newsChannelCache.put(dataBean.channelId, dataBean)
                    }
                    LogUtils.log("初始化新闻频道信息")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val channelInfoVideo =
            SharedPrefs.getPref("sp_video_channel_info", "") as String
        if (!TextUtils.isEmpty(channelInfoVideo)) {
            try {
                val data = JsonUtils.fromJson(channelInfoVideo, ChannelInfoBean::class.java)
                if (data != null) {
                    data.data.forEach { dataBean ->
                        videoChannelCache.put(dataBean.channelId, dataBean)
                    }
                    LogUtils.log("初始化视频 频道信息")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * articleType picks the news or video key. Any other type, a null bean or blank JSON stores
     * nothing, and the in-memory caches are not touched.
     */
    fun saveChannelInfo(articleType: Int, channelInfo: ChannelInfoBean?) {
        if (channelInfo == null) return
        val json = JsonUtils.toJson(channelInfo)
        if (json.isNullOrBlank()) {
            return
        }
        if (ArticleType.News.type == articleType) {
            SharedPrefs.putPref("sp_news_channel_info", json)
        } else if (ArticleType.Video.type == articleType) {
            SharedPrefs.putPref("sp_video_channel_info", json)
        }
    }

    /**
     * Returns the active network's type name, such as WIFI or MOBILE. Returns null for a null
     * context, when no network is active, or when the active one is not available.
     */
    private fun getNetworkTypeName(context: Context?): String? {
        //获取手机的连接服务管理器，这里是连接管理器类
        var netName: String? = null
        if (context != null) {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val ni = cm.activeNetworkInfo
            if (ni != null && ni.isAvailable) {
                netName = ni.typeName
            }
        }
        return netName
    }

    /**
     * 设备信息注册成功后，return 的信息 （注册区域频道）
     */
    private fun handleChannelInfo(initBean: ApiResponse<AppInitBean>?) {
        if (initBean == null) return
        val newsChannelList = initBean.data.newsChannelList
        val videoChannelList = initBean.data.videoChannelList

        // Each call makes its own scope with a SupervisorJob and keeps no reference to it, so the
        // merge cannot be cancelled from here and runs after the caller moves on.
        CoroutineScope(
            Dispatchers.IO.plus(
                SupervisorJob()
            )
        ).launch {
            // An absent or empty news list leaves the stored news channels untouched.
            if (newsChannelList != null && !newsChannelList.isEmpty()) {
                val newsChannelDao = NorvanoDatabase.getDatabase().newsChannelDao()
                val dbFavChannelList = newsChannelDao.allChannels
                // A count of zero from countChecked(true) selects the first-run branch; any other
                // count selects the merge.
                val countChecked = newsChannelDao.countChecked(
                    true
                )
                //检查新返回的列表是否和原来一致
                //如果第一次，存入初始公共频道
                if (countChecked == 0) {
                    // First run: every server channel is marked checked and inserted as it came.
                    for (channelBean in newsChannelList) {
                        channelBean.checkStatus = true
                    }
                    newsChannelDao.insertAll(newsChannelList)
                } else {

                    //先检查已经被删除的频道
                    for (i in dbFavChannelList.indices.reversed()) {
                        // The loop walks backwards, so removing index i does not shift entries
                        // still to be visited. A stored channel whose name, ignoring case, is
                        // missing from the server list is deleted from the table and the list.
                        // Stored entries with an empty name are kept.
                        val oldChannelName = dbFavChannelList[i].channelName
                        if (!oldChannelName.isNullOrEmpty()) {
                            val find = newsChannelList.firstOrNull {
                                it.channelName.equals(oldChannelName, ignoreCase = true)
                            }
                            if (find == null) {
                                newsChannelDao.deleteChannel(dbFavChannelList[i])
                                dbFavChannelList.remove(dbFavChannelList[i])
                            }
                        }
                    }

                    //检查新加入的频道
                    for (channelBean in newsChannelList) {
                        // Server channels with names not already stored are marked checked and
                        // appended, while stored ones keep their own checkStatus. Example: stored
                        // [Sport, Tech] and server [tech, Music] deletes Sport, keeps the stored
                        // Tech and appends Music.
                        val newChannelName = channelBean.channelName
                        if (!newChannelName.isNullOrEmpty()) {
                            val find = dbFavChannelList.firstOrNull {
                                it.channelName.equals(newChannelName, ignoreCase = true)
                            }
                            if (find == null) {
                                channelBean.checkStatus = true
                                dbFavChannelList.add(channelBean)
                            }
                        }
                    }
                    // Deletions were already done one by one above; this writes the kept and new
                    // channels in one call.
                    newsChannelDao.insertAll(dbFavChannelList)
                }
            }

            if (videoChannelList != null && !videoChannelList.isEmpty()) {
                val videoChannelDao = NorvanoDatabase.getDatabase().videoChannelDao()
                val checkedChannelList = videoChannelDao.allChannels
                val countChecked = videoChannelDao.countChecked(
                    true
                )
                //检查新返回的列表是否和原来一致
                //如果第一次，存入初始公共频道
                if (countChecked == 0) {
                    // Sort numbers the server channels from 1 in list order and leaves 0 for Hot
                    // at the front. Example: three server channels get 1, 2 and 3, and the table
                    // receives Hot followed by them.
                    var i = 0
                    for (videoChannelBean in videoChannelList) {
                        videoChannelBean.Sort = ++i
                        videoChannelBean.checkStatus = true
                    }
                    val videoChannelBean = VideoChannelBean(
                        0,
                        "Hot",
                        Sort = 0,
                        checkStatus = true
                    )
                    // Hot is added to the response's own list, so that list object now holds it
                    // too.
                    videoChannelList.add(0, videoChannelBean)
                    videoChannelDao.insertAll(videoChannelList)
                } else {
                    //先检查已经被删除的频道
                    for (i in checkedChannelList.indices.reversed()) {
                        // Same backward deletion as the news branch, except that a stored channel
                        // named Hot, in any case, is always kept, because the server list need not
                        // contain it.
                        val videoChannelName = checkedChannelList[i].channelName
                        if (!videoChannelName.isNullOrEmpty() && !videoChannelName.equals(
                                "Hot",
                                ignoreCase = true
                            )
                        ) {
                            val find = videoChannelList.firstOrNull {
                                it.channelName.equals(videoChannelName, ignoreCase = true)
                            }
                            if (find == null) {
                                videoChannelDao.deleteChannel(checkedChannelList[i])
                                checkedChannelList.remove(checkedChannelList[i])
                            }
                        }
                    }

                    //检查新加入的频道
                    for (videoChannelBean in videoChannelList) {
                        // Newly appended video channels get no Sort value here, so they keep
                        // whatever Sort the server bean carries.
                        val newChannelName = videoChannelBean.channelName
                        if (!newChannelName.isNullOrEmpty()) {
                            val find = checkedChannelList.firstOrNull {
                                it.channelName.equals(newChannelName, ignoreCase = true)
                            }
                            if (find == null) {
                                videoChannelBean.checkStatus = true
                                checkedChannelList.add(videoChannelBean)
                            }
                        }
                    }
                    videoChannelDao.insertAll(checkedChannelList)
                }
            }
        }
    }

    /**
     * Uses GPS if it is enabled, otherwise the network provider, and returns that provider's
     * cached fix without asking for a new one. Returns null when neither provider is enabled, when
     * either the fine or the coarse permission is missing, or when no cached fix exists.
     */
    private fun getLastKnownLocation(context: Context): Location? {
        val locationManager = context.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager
        val provider: String?
        val providers: List<String> = locationManager.getProviders(true)
        // The GPS provider is used when enabled, otherwise the network provider
        provider = if (providers.contains(LocationManager.GPS_PROVIDER)) {
            LocationManager.GPS_PROVIDER
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.NETWORK_PROVIDER
        } else {
            return null
        }
        if (provider != null && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            @SuppressLint("MissingPermission") var lastKnownLocation =
                locationManager.getLastKnownLocation(provider)
            return lastKnownLocation
        }
        return null
    }

    /**
     * 收集 设备信息, 上报参数给服务器
     */
    suspend fun collectAndUploadDevice(context: Context?, location: Location?) {

        //收集设备信息
        val bean = DeviceActiveBean()

        // androidId is sent empty and mac is a constant set below. versionCode and version are
        // fixed literals, not read from the installed package.
        bean.androidId = ""
        bean.brand = Build.BRAND
        bean.model = Build.MODEL
        bean.osversion = Build.VERSION.RELEASE
        bean.osversioncode = Build.VERSION.SDK_INT
        bean.versionCode = 306L
        bean.version = "5.4.8"

        bean.imei = DeviceIdFallback.getImei()

        // A passed-in location takes priority. Without one, the last known fix is used, which
        // needs a non-null context.
        var currentLocation: Location? = location
        if (currentLocation == null) {
            currentLocation = getLastKnownLocation(context!!)
        }
        var countryName = ""
        if (currentLocation != null) {
            bean.latitude = currentLocation.latitude
            bean.longitude = currentLocation.longitude

            // Without a geocoder backend, only latitude and longitude come from the fix, and the
            // city falls back to the previously saved preference.
            if (Geocoder.isPresent()) {
                val geocoder = Geocoder(context)
                try {
                    // Up to 5 addresses are requested. Each address in turn overwrites countryName
                    // and the saved preference, so the last one that yields a name wins. An
                    // exception on any address ends the loop.
                    val addresses = geocoder.getFromLocation(
                        currentLocation.latitude, currentLocation.longitude, 5
                    )
                    //handle the result
                    if (addresses != null && addresses.size > 0) {
                        for (address in addresses) {
                            try {
                                LogUtils.log("getCountryName: $address")

                                // countryName starts as the country, but for Indonesia it becomes
                                // the locality. If it is still empty, it falls back in order to
                                // subLocality, featureName, adminArea and subAdminArea. Example:
                                // country Indonesia with a null locality and a non-empty
                                // subLocality yields the subLocality.
                                countryName = address.countryName ?: ""
                                bean.country = address.countryName
                                if (!TextUtils.isEmpty(countryName)
                                    && "Indonesia" == countryName
                                ) {
                                    countryName = address.locality ?: ""
                                    bean.city = address.locality
                                }

                                if (TextUtils.isEmpty(countryName)) {
                                    countryName = address.subLocality ?: ""
                                }
                                if (TextUtils.isEmpty(countryName)) {
                                    countryName = address.featureName ?: ""
                                }

                                if (TextUtils.isEmpty(countryName)) {
                                    countryName = address.adminArea ?: ""
                                }

                                if (TextUtils.isEmpty(countryName)) {
                                    countryName = address.subAdminArea ?: ""
                                }

                                if (!TextUtils.isEmpty(countryName)) {
                                    SharedPrefs.putPref("norvano_user_location_city", countryName)
                                    LogUtils.log("getCountryName:countryName== $countryName")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                break
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // city is read back from preferences, which replaces the locality set above with whatever
        // the loop saved last. If geocoding gave nothing, it keeps an older saved value or "".
        bean.city = SharedPrefs.getPrefFrom(context, "norvano_user_location_city", "").toString()
        // This overrides the country set in the loop with the resolved name, which for Indonesia
        // is a locality. It is empty when there was no fix or no geocoder result.
        bean.country = countryName
        bean.language = Locale.getDefault().language
        bean.networktype = getNetworkTypeName(context)

        // If the advertising ID cannot be read, the error is printed, gAdvId stays unset and the
        // upload still goes ahead.
        try {
            bean.gAdvId = AdvertisingIdUtils.getAdvertisingId(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bean.mac = "02:00:00:00:00:00"

        // The JSON is encrypted with the given hex key string, and the Base64 text without line
        // breaks becomes the request body. A null from toJson throws at the !!.
        val bdJson = JsonUtils.toJson(bean)

        bdJson!!.let {
            val jsonBytes = it.toByteArray(charset = Charsets.UTF_8)
            val encrypt = AesUtil.encrypt(jsonBytes, "YOUR_AES_KEY_HEX")
            val encode = Base64.encode(encrypt, Base64.NO_WRAP)
            uploadDevice(encode.toString(Charsets.UTF_8))
        }
    }

    /**
     * A null or unsuccessful response does nothing, and any exception is swallowed without
     * logging, so the caller cannot tell whether the upload or the configuration update happened.
     */
    private suspend fun uploadDevice(bdJson: String) {
        try {
            val api = getApiService()
            val responseBean: ApiResponse<AppInitBean>? = api.uploadDeviceInfo(bdJson)
            if (responseBean != null && responseBean.isSuccess) {
                // Round-tripping through JSON converts the response data into NorvanoInitBean by
                // matching field names.
                val initBeanJson = JsonUtils.toJson(responseBean.data)
                val norvanoInitBean = JsonUtils.fromJson(initBeanJson, NorvanoInitBean::class.java)
                // The configuration is applied before the channel merge is started, and the merge
                // itself finishes later on its own coroutine.
                AppConfigManager.getInstance().applyInitBean(norvanoInitBean)
                handleChannelInfo(responseBean)
            }

        } catch (e: Exception) {

        }

    }

}
