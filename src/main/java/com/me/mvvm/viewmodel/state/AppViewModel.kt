/*
 * Holds app-wide UI state as LiveData: the dark-mode flag, news and video channel lists, hot
 * search words, sign-in and points results, and a buffer of news exposure reports. Channel lists
 * go one way: getNewsChannel or getVideoChannel reads checked and unchecked rows from Room on
 * ioThread and seeds a built-in list when no checked rows exist; getChannelInfo writes server
 * channels and reads back; the save methods write the lists edited in the UI. LiveData set from
 * background work is either switched to Dispatchers.Main before setValue or sent with postValue.
 * Exposure records pile up under reportLock and go out as one batch once eight are held.
 */
package com.me.mvvm.viewmodel.state

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.me.common.entity.UserPointBean
import com.me.common.util.NewsViewCache
import com.me.mvvm.app.network.getApiService
import com.me.mvvm.app.util.HeadUtils
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.NotificationSubscribeBean
import com.me.mvvm.data.model.bean.ReportContentData
import com.me.mvvm.data.model.bean.SearchHotEntity
import com.me.mvvm.data.model.bean.SignResponse
import com.me.mvvm.data.model.enums.ReportFromPageType
import com.me.mvvm.viewmodel.MmkvHelper
import com.me.mvvm.viewmodel.room.NorvanoDatabase
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean
import com.me.mvvm.viewmodel.room.entity.VideoChannelBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import utils.JsonUtils
import utils.LogUtils
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import me.norvano.jetpackmvvm.callback.livedata.event.EventLiveData
import me.norvano.jetpackmvvm.ext.request
import app.data.dao.NewsChannelDao
import app.data.dao.VideoChannelDao
import app.config2.AppConfigManager
import app.userprofile.UserSession
import java.util.concurrent.locks.ReentrantLock

/**
 * init runs initModel, so loading the dark-mode flag starts as soon as the model is built.
 */
class AppViewModel : BaseViewModel() {

    var mOpenBoxDataHome = MutableLiveData<Int>()
    var mOpenBoxDataVideo = MutableLiveData<Int>()
    var mOpenBoxDataNgo = MutableLiveData<Int>()

    /**
     * Set only by getChannelNameByChannelId, and only when a matching checked channel is found.
     */
    var mHighQualityChannelName = MutableLiveData<String>()

    /**
     * Bundles passed between fragments by key; a second set under the same key replaces the first.
     */
    var mFragmentBundle = mutableMapOf<String, Bundle>()

    /**
     * Filled by getHotWordData from the server reply or, when the request fails, from the cached
     * JSON.
     */
    val keyWordData = MutableLiveData<List<SearchHotEntity>>()

    var mUserPointBean = MutableLiveData<UserPointBean>()
    var mSignResponse = MutableLiveData<SignResponse>()
    /**
     * Set before the points-record check in signInOrOpenBox, so it can change even when
     * mSignResponse does not.
     */
    var mSignOrOpenBoxType = MutableLiveData<Int>()  //签到 成功 0  开宝箱成功 1

    /**
     * Only the server path in getChannelInfo sets this; the two lists below split rows by
     * checkStatus true or false.
     */
    var mNewsChannelInfo = MutableLiveData<List<NewsChannelBean>>()
    val mNewsSelectedChannel = MutableLiveData<List<NewsChannelBean>>()
    val mNewsUnSelectedChannel = MutableLiveData<List<NewsChannelBean>>()

    var mVideoChannelInfo = MutableLiveData<List<VideoChannelBean>>()
    val mVideoSelectedChannel = MutableLiveData<List<VideoChannelBean>>()
    val mVideoUnSelectedChannel = MutableLiveData<List<VideoChannelBean>>()
    /**
     * Exposure records waiting to be sent; every change to this list is made while reportLock is
     * held.
     */
    val reportNewsContentList: MutableList<ReportContentData> = mutableListOf()
    private val reportLock = ReentrantLock()

    var appColor: EventLiveData<Int> = EventLiveData()

    /**
     * Loaded once from the MMKV key "dark_model", defaulting to false.
     */
    var isDarkModel = MutableLiveData<Boolean>()

    var notificationState = MutableLiveData<NotificationSubscribeBean>()

    init {
        initModel()
    }

    private fun initModel() {
        // The MMKV read runs off the main thread, and the result is moved to Main because
        // LiveData.setValue must run on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val mode = MmkvHelper.decodeBool(
                    "dark_model", false
            )
            viewModelScope.launch(Dispatchers.Main) {
                isDarkModel.value = mode
            }
        }


    }

    private fun visitorLogin() {
        request(
                { visitorLoginRequest() },
                VisitorLoginSuccess, VisitorLoginError
        )
    }

    /**
     * Runs on the caller's thread, which is the ioThread coroutine in getNewsChannel, because
     * insertAll writes to Room directly. Each of the 19 built-in channels is checked, and only the
     * selected list is published; the unselected list is left alone.
     */
    private fun getLocalNewsChannel(dao: NewsChannelDao) {

        val all = ArrayList<NewsChannelBean>()
        // Arguments are name, channelId and channelType: "Hot" gets id 0 and type 1. Most entries
        // use type 1; "Terbaru" uses 32 and "Trending" uses 8.
        all.add(buildChannelBean("Hot", 0, 1))
        all.add(buildChannelBean("Terbaru", 24, 32))
        all.add(buildChannelBean("WOW!", 8, 1))
        all.add(buildChannelBean("Showbiz", 2, 1))
        all.add(buildChannelBean("Indonesia", 12, 1))
        all.add(buildChannelBean("Trending", 21, 8))
        all.add(buildChannelBean("Sepak Bola", 22, 1))
        all.add(buildChannelBean("Politik", 13, 1))
        all.add(buildChannelBean("Dunia", 15, 1))
        all.add(buildChannelBean("Gaya Hidup", 4, 1))
        all.add(buildChannelBean("Cinta", 7, 1))
        all.add(buildChannelBean("Game", 20, 1))
        all.add(buildChannelBean("Tekno", 3, 1))
        all.add(buildChannelBean("Olahraga", 5, 1))
        all.add(buildChannelBean("Sehat", 11, 1))
        all.add(buildChannelBean("Piknik", 14, 1))
        all.add(buildChannelBean("Ekonomi", 16, 1))
        all.add(buildChannelBean("Otomotif", 19, 1))
        all.add(buildChannelBean("Sukses", 6, 1))

        // The query reads channels back by Sort: the list's order is kept.
        all.forEachIndexed { i, c -> c.Sort = i }
        // Writes the same objects that are published below, with their Sort values already set.
        dao.insertAll(all)
        GlobalScope.launch(Dispatchers.Main) {
            mNewsSelectedChannel.value = all
        }
    }

    /**
     * Video counterpart of getLocalVideoChannel's news list: 18 checked channels. Here the id
     * comes before the name, and entries without their own image share draw.
     */
    private fun getLocalVideoChannel(dao: VideoChannelDao) {

        val all = ArrayList<VideoChannelBean>()
        val draw =
                "http://cdnimage1.newsportal.example/video/20180509/4a/1352200183A1280A1280.jpg_160A120A0A100.jpg"

        all.add(buildVideoChannelBean(0, "Hot", draw))
        all.add(buildVideoChannelBean(19, "WOW", draw))
        all.add(buildVideoChannelBean(2, "Kocak",
                "http://cdnimage1.newsportal.example/video/20180509/5c/1353020189A1280A1280.jpg_160A120A0A100.jpg"))
        all.add(buildVideoChannelBean(22, "Viral", draw))
        all.add(buildVideoChannelBean(16, "Horor", draw))
        all.add(buildVideoChannelBean(17, "Cartoon", draw))
        all.add(buildVideoChannelBean(20, "Gosip", draw))
        all.add(buildVideoChannelBean(11, "Game",
                "http://cdnimage1.newsportal.example/video/20180509/cc/1351060181A1280A1280.jpg_160A120A0A100.jpg"))
        all.add(buildVideoChannelBean(10, "Musik",
                "http://cdnimage1.newsportal.example/video/20180509/af/1352052997A1280A1280.jpg_160A120A0A100.jpg"))
        all.add(buildVideoChannelBean(7, "Showbiz", draw))
        all.add(buildVideoChannelBean(8, "Berita",
                "http://cdnimage1.newsportal.example/video/20180509/9a/1353493005A1280A1280.jpg_160A120A0A100.jpg"))
        all.add(buildVideoChannelBean(9, "Vlog",
                "http://cdnimage1.newsportal.example/video/20180509/14/1353590194A1280A1280.jpg_160A120A0A100.jpg"))
        all.add(buildVideoChannelBean(14, "TV",
                "http://cdnimage1.newsportal.example/video/20180509/95/1349390174A1280A1280.jpg_160A120A0A100.jpg"))
        all.add(buildVideoChannelBean(4, "Tutorial",
                "http://cdnimage1.newsportal.example/video/20180509/d3/1353390192A1280A1280.jpg_160A120A0A100.jpg"))
        all.add(buildVideoChannelBean(5, "Wisata&Kuliner",
                "http://cdnimage1.newsportal.example/video/20180509/0a/1353263004A1280A1280.jpg_160A120A0A100.jpg"))

        all.add(buildVideoChannelBean(1, "Portal",
                "http://cdnimage1.newsportal.example/video/20180509/d3/1353160190A1280A1280.jpg_160A120A0A100.jpg"))


        all.add(buildVideoChannelBean(18, "Trailer", draw))
        all.add(buildVideoChannelBean(21, "Cinta", draw))




        // Sort follows list position, not channelId: "Hot" gets 0, "WOW" 1, and "Portal" (id 1)
        // gets 15.
        all.forEachIndexed { i, c -> c.Sort = i }
        dao.insertAll(all)
        GlobalScope.launch(Dispatchers.Main) {
            mVideoSelectedChannel.value = all
        }
    }

    /**
     * Fetches channels of the given type from the server. A null or empty reply leaves local data
     * untouched, and the empty failure handler means errors change nothing.
     */
    fun getChannelInfo(channelType: Int) {
        request(
                { getApiService().getChannelInfo(channelType) },
                { value ->
                    if (!value.isNullOrEmpty()) {
                        // The Room writes and reads run in ioThread, not in the reply callback
                        // itself.
                        ioThread.launch {
                            // Only channel types 1 (news) and 6 (video) are handled. Any other gets a
                            // successful reply but changes nothing.
                            when (channelType) {
                                1 -> {
                                    val dao = NorvanoDatabase.getDatabase().newsChannelDao()
                                    val channelValue = ArrayList<NewsChannelBean>()
                                    for (info in value) {
                                        val name = info.channelName ?: ""
                                        val channelId =
                                                info.channelId
                                        // The server id is passed as both channelId and
                                        // channelType. For example, channelId 13 gives a row with
                                        // id 13 and type 13.
                                        val channelItem = buildChannelBean(name, channelId, channelId)
                                        channelValue.add(channelItem)
                                    }
                                    dao.insertAll(channelValue)
                                    // Reading back after the insert means both lists hold the rows
                                    // just written and the rows already stored.
                                    val selectList = dao.getCheckedChannels(true)
                                    val unSelectList = dao.getCheckedChannels(false)
                                    GlobalScope.launch(Dispatchers.Main) {
                                        mNewsSelectedChannel.value = selectList
                                        mNewsUnSelectedChannel.value = unSelectList
                                        mNewsChannelInfo.postValue(selectList)
                                    }

                                }
                                6 -> {
                                    val dao = NorvanoDatabase.getDatabase().videoChannelDao()
                                    val channelValue = ArrayList<VideoChannelBean>()
                                    for (info in value) {
                                        // Name and icon are copied as given, without the
                                        // empty-string default the news branch uses.
                                        val name = info.channelName
                                        val channelId =
                                                info.channelId
                                        val imgUrl = info.icon
                                        val channelItem =
                                                VideoChannelBean()
                                        channelItem.channelName = name
                                        channelItem.channelId = channelId
                                        channelItem.imgUrl = imgUrl
                                        channelItem.checkStatus = true
                                        channelValue.add(channelItem)
                                    }
                                    dao.insertAll(channelValue)
                                    val selectList = dao.getCheckedChannels(true)
                                    val unSelectList = dao.getCheckedChannels(false)
                                    GlobalScope.launch(Dispatchers.Main) {
                                        mVideoSelectedChannel.value = selectList
                                        mVideoUnSelectedChannel.value = unSelectList
                                        mVideoChannelInfo.postValue(selectList)
                                    }

                                }
                            }

                        }

                    }

                },
                {}
        )

    }

    /**
     * Always searches the news table, whatever channelType is; channelType only filters rows. With
     * the built-in list, (1, 13) finds "Politik" and (32, 24) finds "Terbaru". If no checked row
     * matches, nothing is posted and observers keep the old name.
     */
    fun getChannelNameByChannelId(channelType: Int, channelId: Int) {
        ioThread.launch {
            val dao = NorvanoDatabase.getDatabase().newsChannelDao()
            val channel = dao.getCheckedChannels(true).firstOrNull {
                it.channelId == channelId && it.channelType == channelType
            }
            if (channel != null) {
                // postValue is used because this runs on ioThread.
                mHighQualityChannelName.postValue(channel.channelName)
            }
        }
    }

    /**
     * Builds one EXPOSURE record from the article, session and page, then appends it under the
     * lock. The eighth record held (size 8) triggers a flush.
     */
    fun addReportContent(data: NewsDetailBean, pageType: String = ReportFromPageType.NEWS_LIST.pageName) {
        val reportData = ReportContentData(
                UserSession.getInstance().userId, data.articleType,
                data.newsId.toString(), HeadUtils.sessionId, data.channelId,
                pageType, data.newsSource, data.recommendContent, actionType = "EXPOSURE"
        )
        // The flag is read inside the lock, so it reflects the size right after this add. The
        // flush then runs after unlocking, so the lock is never held during the request.
        val full: Boolean
        reportLock.lock()
        try {
            reportNewsContentList.add(reportData)
            full = reportNewsContentList.size >= 8
        } finally {
            reportLock.unlock()
        }
        if (full) {
            reportNewsContent()
        }
    }

    /**
     * Copies the whole buffer, removes those records while still locked, then sends the copy.
     * Called directly, it flushes a partial buffer; with nothing buffered it sends an empty list.
     */
    fun reportNewsContent() {
        val data = mutableListOf<ReportContentData>()
        reportLock.lock()
        data.addAll(reportNewsContentList)
        /**修改集合的所有操作都放到这里面**/
        try {
            reportNewsContentList.removeAll(data)
        } catch (e: Exception) {
        }
        reportLock.unlock()

        // The buffer is already cleared at this point, so a failed batch is handled only by
        // whatever ReportNewsContentError does.
        request(
                { newsContentExposureRequest(data) },
                ReportNewsContentSuccess, ReportNewsContentError
        )
    }

    /**
     * Publishes the checked rows, or seeds and publishes the built-in list when none are checked.
     * The unchecked list is only published when non-empty, so an empty result leaves the earlier
     * value in place.
     */
    fun getNewsChannel() {
        ioThread.launch {
            val dao = NorvanoDatabase.getDatabase().newsChannelDao()
            val selectList = dao.getCheckedChannels(true)
            val unSelectList = dao.getCheckedChannels(false)
            if (selectList.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    mNewsSelectedChannel.value = selectList
                }
            } else {
                getLocalNewsChannel(dao)
            }

            if (unSelectList.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    mNewsUnSelectedChannel.value = unSelectList
                }
            }

        }

    }

    /**
     * Reads the LiveData values on ioThread and writes them back to Room.
     */
    fun saveSelectedNewsChannel() {
        ioThread.launch {

            val dao = NorvanoDatabase.getDatabase().newsChannelDao()
            val selected = mNewsSelectedChannel.value
            // Empty lists are never written, so a list emptied in the UI leaves its earlier rows
            // in the database as they were. Sort keeps the order the user gave them.
            if (!selected.isNullOrEmpty()) {
                // For example, a channel the user dragged to the front gets Sort 0. Unselected
                // rows keep whatever Sort they already had.
                selected.forEachIndexed { i, c -> c.Sort = i }
                dao.insertAll(selected)
            }
            val unselected = mNewsUnSelectedChannel.value
            if (!unselected.isNullOrEmpty()) {
                dao.insertAll(unselected)
            }
        }
    }

    /**
     * thirdId defaults to 0, and every channel built here starts checked.
     */
    private fun buildChannelBean(
        name: String,
        channelId: Int,
        channelType: Int,
        thirdId: Int = 0,
    ): NewsChannelBean {
        val channelItem = NewsChannelBean()
        channelItem.thirdId = thirdId
        channelItem.channelName = name
        channelItem.channelId = channelId
        channelItem.channelType = channelType
        channelItem.checkStatus = true
        return channelItem
    }

    private fun buildVideoChannelBean(
        channelId: Int,
        name: String,
        imgUrl: String,
    ): VideoChannelBean {
        val channelItem = VideoChannelBean()
        channelItem.channelName = name
        channelItem.channelId = channelId
        channelItem.imgUrl = imgUrl
        channelItem.checkStatus = true
        return channelItem
    }


    /**
     * Same flow as getNewsChannel, using the video table and getLocalVideoChannel as the seed.
     */
    fun getVideoChannel() {
        ioThread.launch {


            val dao = NorvanoDatabase.getDatabase().videoChannelDao()
            val selectList = dao.getCheckedChannels(true)
            val unSelectList = dao.getCheckedChannels(false)
            if (selectList.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    mVideoSelectedChannel.value = selectList

                }
            } else {
                getLocalVideoChannel(dao)
            }

            if (unSelectList.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    mVideoUnSelectedChannel.value = unSelectList
                }

            }
        }

    }

    /**
     * Mirrors saveSelectedNewsChannel for the video lists, renumbering Sort only on the selected
     * list.
     */
    fun saveSelectedVideoChannel() {
        ioThread.launch {

            val dao = NorvanoDatabase.getDatabase().videoChannelDao()
            val selected = mVideoSelectedChannel.value
            if (!selected.isNullOrEmpty()) {
                selected.forEachIndexed { i, c -> c.Sort = i }
                dao.insertAll(selected)
            }
            val unselected = mVideoUnSelectedChannel.value
            if (!unselected.isNullOrEmpty()) {
                dao.insertAll(unselected)
            }
        }
    }


    /**
     * On success, publishes the keywords and caches them as JSON under "hot_key_word". An empty
     * keyword list leaves both the LiveData and the cache as they were.
     */
    fun getHotWordData(count: Int) {
        request(
                { hotWordRequest(count) },

                {

                    if (!it.keywords.isNullOrEmpty()) {
                        keyWordData.value = it.keywords
                        MmkvHelper.encodeString(
                                "hot_key_word",
                                JsonUtils.toJson(it.keywords)
                        )
                    }

                    // Logs even when no keywords came back.
                    LogUtils.log("-------------------->hot word" + JsonUtils.toJson(it.keywords))

                    val bannerAds = it.bannerAds
                    if (bannerAds != null && bannerAds.size > 0) {
                        // Only the first banner's slotId is stored; any further banners are
                        // ignored.
                        val slotId = bannerAds[0].slotId
                        MmkvHelper.encodeString("sp_search_banner_ad", slotId)
                    }


                }, {
            // fall back to the cached hot words
            val getString = MmkvHelper.decodeString("hot_key_word")
            LogUtils.log("-------------------->hot word" + JsonUtils.toJson(getString))
            try {
                // The element type comes from HotWordListType's type, which lets Gson build a
                // List<SearchHotEntity>.
                val listType = HotWordListType().type
                // If the cached text is missing or unreadable, the failure lands in the catch
                // below and keyWordData keeps its value.
                val data: List<SearchHotEntity> = Gson().fromJson(getString, listType)
                if (data.isNotEmpty()) {
                    keyWordData.value = data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        })
    }




    fun setFragmentBundle(key: String, bundle: Bundle) {
        mFragmentBundle[key] = bundle
    }

    /**
     * Returns the same result as mFragmentBundle[key], giving null when the key is absent. Reading
     * does not remove the bundle, so repeated calls return the same one.
     */
    fun getFragmentBundle(key: String): Bundle? {
        return if (mFragmentBundle.containsKey(key)) {
            mFragmentBundle[key]
        } else {
            null
        }


    }


    fun getPointRule() {
        request(
                { pointRuleRequest() },
                PointRuleSuccess, PointRuleError
        )
    }


    /**
     * Type 0 is a sign-in and any other type opens the box (see the comment on
     * mSignOrOpenBoxType). The server's total_coin replaces the stored total, while get_coin is
     * added to the day's count. For example, a day count of 30 with get_coin 10 becomes 40.
     */
    fun signInOrOpenBox(type: Int) {
        request(
                { signInOrOpenBoxRequest(type) },
                { it ->
                    mSignOrOpenBoxType.value = type
                    val userPointBean = UserSession.getInstance().userPoint
                    // The session gives a new points record when none is stored.
                    if (userPointBean != null) {
                        userPointBean.setTotal_coin(it.total_coin.toLong()) //总金币
                        userPointBean.setCoin(userPointBean.getCoin() + it.get_coin) //当天金币总数

                        UserSession.getInstance().setUserPoint(userPointBean)
                        mUserPointBean.value = userPointBean
                        if (type == 0) {
                            // Keys end with the user id, so each account on the device keeps its
                            // own last sign time and streak count.
                            MmkvHelper.encodeLong("last_sign_timestamp" + UserSession.getInstance().userId, System.currentTimeMillis())
                            MmkvHelper.encodeInt("continue_count" + UserSession.getInstance().userId, it.continue_count)
                            // 更新下一次自动开宝箱的时间
                            AppConfigManager.getInstance().nextOpenChest.next_timestamp = it.next_timestamp
                        } else {
                            // For the box path, the server's next_timestamp and the current time
                            // go to NewsViewCache instead of to the chest config.
                            NewsViewCache.lastUpdateTime = it.next_timestamp
                            NewsViewCache.lastRefreshTime = System.currentTimeMillis()
                        }
                        mSignResponse.value = it
                    }
                },
                SignInOrOpenBoxError
        )
    }

    /**
     * Sends a map with remindType and state, both defaulting to 1. The handlers get the same
     * values, and the success handler also gets this view model.
     */
    fun subscribeRemind(remindType: Int = 1, subscribe: Int = 1) {
        val data = mutableMapOf<Any, Any>()
        data["remindType"] = remindType
        data["state"] = subscribe
        request(
                { subscribeRemindRequest(data) },
                SubscribeRemindSuccess(remindType, subscribe, this),
                SubscribeRemindError(remindType, subscribe)
        )
    }
}
