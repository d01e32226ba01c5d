package com.me.mvvm.viewmodel.state

import androidx.lifecycle.MutableLiveData
import app.userprofile.UserSession
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.me.mvvm.R
import com.me.mvvm.app.network.getApiService
import com.me.mvvm.data.model.bean.CardBean
import com.me.mvvm.data.model.bean.DiscoverTopBean
import com.me.mvvm.data.model.bean.NewListRequest
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.NewsListResponse
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem
import com.me.mvvm.viewmodel.MmkvHelper
import com.me.mvvm.viewmodel.room.NorvanoDatabase
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import utils.JsonUtils
import utils.LogUtils
import utils.ResourceUtils
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import me.norvano.jetpackmvvm.ext.request
import uistate.FollowUiState
import uistate.ListUiState

/**
 * Holds the list, banner, card and follow state for the news, discover and video screens; each
 * request reports success or failure as a new LiveData value instead of throwing.
 */
open class NewsListViewModel : BaseViewModel() {
    var mNewsDetailNewsList: MutableLiveData<ListUiState<NewsDetailBean>> = MutableLiveData()
    var mTopList: MutableLiveData<List<NewsDetailBean>> = MutableLiveData()
    var mCardBean: MutableLiveData<CardBean> = MutableLiveData()
    var mDiscoverList: MutableLiveData<List<DiscoverTopBean>> = MutableLiveData()
    val mediaFollowUiState = MutableLiveData<FollowUiState>()
    val userFollowUiState = MutableLiveData<FollowUiState>()
    /**
     * Stays true until a response brings a non-empty top list, so the banner is only taken from
     * the server once; after that, refreshes clear it instead.
     */
    var isFirstLoad = true
    /**
     * True only when a cached home list was parsed and shown; any missing, empty or unreadable
     * cache gives false.
     */
    val loadHomeLocalData: MutableLiveData<Boolean> = MutableLiveData()

    var mSelectedVideoList: MutableLiveData<ListUiState<SelectedVideoBeanItem>> = MutableLiveData()
    /**
     * Page 1 counts as a refresh; any other page counts as load-more.
     */
    fun getBestVideoList( pageNum: Int,pageSize:Int = 10) {
        request({
            val result = getApiService().getBestVideoList(pageNum,pageSize)
            result

        }, {
            // An empty page keeps the previous state's isEmpty, or true if there was none, so an
            // empty page 3 after full pages does not mark the list as empty.
            val state = ListUiState(
                isSuccess = true,
                isRefresh = pageNum == 1,
                isEmpty = if (it.isEmpty()) mSelectedVideoList.value?.isEmpty ?: true else false,
                showEmpty = if (pageNum == 1 && it.isEmpty()) mSelectedVideoList.value?.isEmpty
                    ?: true else false,
                showSuccess = true,
                isLoadMore = pageNum != 1,
                data = if (it.isEmpty()) ArrayList() else it
            )
            mSelectedVideoList.value = state
        }, {
            // A failure still sends an empty list, so observers must read isSuccess before
            // replacing their data.
            val state = ListUiState<SelectedVideoBeanItem>(
                isSuccess = false,
                errorMessage = it.errorMsg,
                isRefresh = pageNum == 1,
                data = ArrayList()
            )
            mSelectedVideoList.value = state
        })
    }

    /**
     * Defaults to the first page, which is treated as a refresh.
     */
    fun getDiscoverNewsList( page: Int = 1) {
        request({
            val params = mutableMapOf<Any, Any>()
            params["pageNo"] = page
            val result = getApiService().getDiscoverList(params)
            result
        }, {

            // Discover items arrive with their values in the d-prefixed fields; they are copied
            // onto the fields the shared list UI reads.
            if (!it.list.isNullOrEmpty()) {
                it.list?.forEach { newsDetail ->
                    if (newsDetail.dPic2 != null) {
                        // pic2 and pic3 are replaced only when the d-field is set, keeping any
                        // existing value; the fields below are overwritten even when the d-field
                        // holds null or zero.
                        newsDetail.pic2 = newsDetail.dPic2!!
                    }
                    if (newsDetail.dPic3 != null) {
                        newsDetail.pic3 = newsDetail.dPic3!!
                    }
                    newsDetail.isUp = newsDetail.dIsUp
                    newsDetail.isDown = newsDetail.dIsDown
                    newsDetail.articleType = newsDetail.dArticleType
                    newsDetail.newsId = newsDetail.dNewsId
                    newsDetail.videoTime = newsDetail.dVideoTime
                    newsDetail.commentCount = newsDetail.dCommentCount
                    newsDetail.browseCount = newsDetail.dBrowseCount
                    newsDetail.upCount = newsDetail.dUpCount
                    newsDetail.voteCount = newsDetail.dVoteCount
                    newsDetail.slotId = newsDetail.dSlotId
                }
            }

            // showEmpty can only be true on page 1; a later empty page keeps isEmpty from the
            // previous state but never asks for the empty view.
            val state = ListUiState(
                isSuccess = true,
                isRefresh = page == 1,
                isEmpty = if (!it.list.isNullOrEmpty()) false else mNewsDetailNewsList.value?.isEmpty
                    ?: true,
                showEmpty = if (page == 1) {
                    if (!it.list.isNullOrEmpty()) false else mNewsDetailNewsList.value?.isEmpty
                        ?: true
                } else false,
                showSuccess = true,
                isLoadMore = page != 1,
                data = it.list ?: ArrayList()
            )
            mNewsDetailNewsList.value = state
            // The header is added at index 0 before the filter runs, so it stays only if its own
            // slotId is null or empty.
            if (!it.recommendList.isNullOrEmpty()) {
                val discoverTopBean = DiscoverTopBean().apply {
                    nickName = ResourceUtils.getString(R.string.find_hot_topic)
                }
                it.recommendList!!.add(0, discoverTopBean)
                // entries carrying an ad slot are dropped from the list
                it.recommendList!!.removeAll { !it.slotId.isNullOrEmpty() }
                // Posted rather than set, so observers get this after the list state set just
                // above.
                mDiscoverList.postValue(it.recommendList)
            }

        }, {
            // The discover list shares mNewsDetailNewsList with the other news feeds, so an error
            // here replaces whichever feed was showing.
            val state = ListUiState<NewsDetailBean>(
                isSuccess = false,
                errorMessage = it.errorMsg,
                isRefresh = page == 1,
                data = ArrayList()
            )
            mNewsDetailNewsList.value = state
        })
    }

    /**
     * Same paging rules as the discover list: page 1 refreshes, any other page loads more;
     * channelId is sent along with the page number.
     */
    fun getHighQualityNewsList(page: Int = 1, channelId: Int) {
        request({
            val params = mutableMapOf<Any, Any>()
            params["pageNo"] = page
            params["channelId"] = channelId
            val result = getApiService().getHighQualityNewsList(params)
            result
        }, {
            val state = ListUiState(
                isSuccess = true,
                isRefresh = page == 1,
                isEmpty = if (!it.list.isNullOrEmpty()) false else mNewsDetailNewsList.value?.isEmpty
                    ?: true,
                showEmpty = if (page == 1) {
                    if (!it.list.isNullOrEmpty()) false else mNewsDetailNewsList.value?.isEmpty
                        ?: true
                } else false,
                showSuccess = true,
                isLoadMore = page != 1,
                data = it.list ?: ArrayList()
            )
            mNewsDetailNewsList.value = state
        }, {
            val state = ListUiState<NewsDetailBean>(
                isSuccess = false,
                errorMessage = it.errorMsg,
                isRefresh = page == 1,
                data = ArrayList()
            )
            mNewsDetailNewsList.value = state
        })
    }

    fun getNewsList(
        size: Int = 10,//获取文章个数
        localLaunch: Int = 0,//是否为上拉
        channelId: Int,//频道id
        localUpdateTime: Long = 0,
        pageNum: Int,
        trendingTime: Long = 0,
        articleType: Int = 1,
        refresh: Boolean = false,
        loadLocal: Boolean = false
    ) {
        val isUpQuery = localLaunch
        val isRefresh = refresh
        val isHomeFirstPage = loadLocal

        // parses a bundled sample response and logs it
        LogUtils.log("解析成功------->" + JsonUtils.toJson(
            JsonUtils.fromJson(
                "{\n" +
                        "\"recommendList\":[],\n" +
                        "\"topList\":[],\n" +
                        "\n" +
                        "  \"list\": [\n" +
                        "    {\n" +
                        "      \"action_coin\": 0,\n" +
                        "      \"action_max_times\": 4,\n" +
                        "      \"comment\": \"Reward poin dari membuka bonus\",\n" +
                        "      \"detail\": \"Poin acak, max 20 poin\",\n" +
                        "      \"id\": 2,\n" +
                        "      \"invite_active_min_coin\": 0,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"open_chests\",\n" +
                        "      \"random_coin\": \"2,20\",\n" +
                        "      \"random_max_times\": 8,\n" +
                        "      \"random_min_interval_time\": 180,\n" +
                        "      \"title\": \"Bonus\",\n" +
                        "      \"type\": 2\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"action_coin\": 20,\n" +
                        "      \"action_max_times\": 40,\n" +
                        "      \"comment\": \"Reward poin dari membaca artikel\",\n" +
                        "      \"detail\": \"20 poin, max 40 kali/hari\",\n" +
                        "      \"id\": 3,\n" +
                        "      \"invite_active_min_coin\": 0,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"browse_news\",\n" +
                        "      \"random_max_times\": 0,\n" +
                        "      \"random_min_interval_time\": 0,\n" +
                        "      \"title\": \"Baca berita\",\n" +
                        "      \"type\": 3\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"action_coin\": 20,\n" +
                        "      \"action_max_times\": 20,\n" +
                        "      \"comment\": \"Reward poin dari menonton video\",\n" +
                        "      \"detail\": \"20 poin, max 20 kali/hari\",\n" +
                        "      \"id\": 4,\n" +
                        "      \"invite_active_min_coin\": 0,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"watch_video\",\n" +
                        "      \"random_max_times\": 0,\n" +
                        "      \"random_min_interval_time\": 0,\n" +
                        "      \"title\": \"Nonton video\",\n" +
                        "      \"type\": 3\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"action_coin\": 600,\n" +
                        "      \"action_max_times\": 5,\n" +
                        "      \"comment\": \"Reward poin dari memasukan kode undangan\",\n" +
                        "      \"daily_str\": \"100,200,300,400,500,600,900\",\n" +
                        "      \"detail\": \"600 poin/pengguna baru, max 5 pengguna baru/hari\\r\\n\",\n" +
                        "      \"id\": 5,\n" +
                        "      \"invite_active_min_coin\": 60,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"invite_friend\",\n" +
                        "      \"random_max_times\": 0,\n" +
                        "      \"random_min_interval_time\": 0,\n" +
                        "      \"title\": \"Undang teman\",\n" +
                        "      \"type\": 4\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"action_coin\": 0,\n" +
                        "      \"action_max_times\": 1,\n" +
                        "      \"comment\": \"Reward poin dari check-in harian\",\n" +
                        "      \"detail\": \"10 poin sampai 70 poin\",\n" +
                        "      \"id\": 6,\n" +
                        "      \"invite_active_min_coin\": 0,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"sign\",\n" +
                        "      \"random_max_times\": 0,\n" +
                        "      \"random_min_interval_time\": 0,\n" +
                        "      \"sign_in_coin\": \"10,20,30,40,50,60,70\",\n" +
                        "      \"title\": \"Absen Harian\",\n" +
                        "      \"type\": 1\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"action_coin\": 5,\n" +
                        "      \"action_max_times\": 5,\n" +
                        "      \"comment\": \"Reward poin dari membagikan konten\",\n" +
                        "      \"detail\": \"5 poin, max 5 kali/hari\",\n" +
                        "      \"id\": 10,\n" +
                        "      \"invite_active_min_coin\": 0,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"share_content\",\n" +
                        "      \"random_max_times\": 1,\n" +
                        "      \"random_min_interval_time\": 1,\n" +
                        "      \"title\": \"Bagikan Berita/Video\",\n" +
                        "      \"type\": 6\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"action_coin\": 5,\n" +
                        "      \"action_max_times\": 40,\n" +
                        "      \"comment\": \"Reward poin dari membuka Notifikasi\",\n" +
                        "      \"detail\": \"5 poin, max 40 kali/hari\",\n" +
                        "      \"id\": 11,\n" +
                        "      \"invite_active_min_coin\": 0,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"click_push\",\n" +
                        "      \"random_max_times\": 1,\n" +
                        "      \"random_min_interval_time\": 1,\n" +
                        "      \"title\": \"Buka notifikasi\",\n" +
                        "      \"type\": 6\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"action_coin\": 2000,\n" +
                        "      \"action_max_times\": 1,\n" +
                        "      \"comment\": \"Reward poin dari new user\",\n" +
                        "      \"detail\": \"Apabila kamu pengguna baru Newsly, setelah kamu berhasil masuk di log in pertamamu, kamu akan mendapatkan Tabungan Newsly Rp 2.000.\",\n" +
                        "      \"id\": 20,\n" +
                        "      \"invite_active_min_coin\": 0,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"new_user_register\",\n" +
                        "      \"random_max_times\": 1,\n" +
                        "      \"random_min_interval_time\": 1,\n" +
                        "      \"title\": \"Bonus Log In (Pengguna Baru)\",\n" +
                        "      \"type\": 8\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"action_coin\": 2,\n" +
                        "      \"action_max_times\": 50,\n" +
                        "      \"comment\": \"Reward poin dari menyukai konten\",\n" +
                        "      \"detail\": \"2 poin, max 50 kali/hari\",\n" +
                        "      \"id\": 24,\n" +
                        "      \"invite_active_min_coin\": 0,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"comment_up\",\n" +
                        "      \"random_max_times\": 1,\n" +
                        "      \"random_min_interval_time\": 1,\n" +
                        "      \"title\": \"Suka komentar\",\n" +
                        "      \"type\": 3\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"action_coin\": 2,\n" +
                        "      \"action_max_times\": 50,\n" +
                        "      \"comment\": \"Reward poin dari konten disukai\",\n" +
                        "      \"detail\": \"2 poin, max 50 kali/hari\",\n" +
                        "      \"id\": 26,\n" +
                        "      \"invite_active_min_coin\": 0,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"disukai\",\n" +
                        "      \"random_max_times\": 1,\n" +
                        "      \"random_min_interval_time\": 1,\n" +
                        "      \"title\": \"Disukai Newslyers\",\n" +
                        "      \"type\": 3\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"action_coin\": 10,\n" +
                        "      \"action_max_times\": 100,\n" +
                        "      \"comment\": \"Poin Extra\",\n" +
                        "      \"detail\": \"Poin acak, max 600 poin/kali  Anda tidak bisa dapat poin jika video iklan tidak selesai ditonton.\",\n" +
                        "      \"id\": 30,\n" +
                        "      \"invite_active_min_coin\": 0,\n" +
                        "      \"invite_coin\": 0,\n" +
                        "      \"invite_give_coin_daily\": 0,\n" +
                        "      \"is_showing_mobile\": 1,\n" +
                        "      \"key\": \"incentive_advert\",\n" +
                        "      \"random_max_times\": 1,\n" +
                        "      \"random_min_interval_time\": 1,\n" +
                        "      \"title\": \"Nonton Video ads\",\n" +
                        "      \"type\": 3\n" +
                        "    }\n" +
                        "  ]\n" +
                        "}", NewsListResponse::class.java
            )
        ))

        val newListRequest = NewListRequest(
            count = size,
            isUpQuery = isUpQuery,
            channelId = channelId,
            publishdate = localUpdateTime,
            page = pageNum,
            lastId = trendingTime,
            articleType = articleType
        )
        request({
            val result = getApiService().getNewsList(newListRequest)
            result
        }, {
            // The state's isRefresh comes from isUpQuery == 1, while showEmpty follows the
            // isRefresh argument; the two are set independently by the caller.
            val state = ListUiState(
                isSuccess = true,
                isRefresh = isUpQuery == 1,
                isEmpty = if (!it.list.isNullOrEmpty()) false else mNewsDetailNewsList.value?.isEmpty
                    ?: true,
                showEmpty = if (isRefresh) {
                    if (!it.list.isNullOrEmpty()) false else mNewsDetailNewsList.value?.isEmpty
                        ?: true
                } else false,
                showSuccess = true,
                isLoadMore = isUpQuery != 1,
                data = it.list ?: ArrayList()
            )

            // Only a refreshed first home page is cached, so the offline list always starts from
            // the top; the whole state, flags included, is stored as JSON.
            if (isRefresh && isHomeFirstPage) {
                MmkvHelper.encodeString("home_data", JsonUtils.toJson(state))
            }
            mNewsDetailNewsList.value = state
            // The banner is only offered while isFirstLoad is true; a first response with no top
            // list leaves the flag set so a later one can still fill it.
            if (isFirstLoad) {
                if (it.topList != null && it.topList.isNotEmpty()) {
                    // Only the first top-list group is shown; others are ignored.
                    val topList = it.topList[0].contentDetailList
                    if (!topList.isNullOrEmpty()) {
                        mTopList.postValue(topList)
                        isFirstLoad = false
                        if (isHomeFirstPage) {
                            MmkvHelper.encodeString("home_banner", JsonUtils.toJson(topList))
                        }
                    }
                }
            } else {
                // Once the banner has loaded, each refresh posts an empty list, so the banner does
                // not show again after the first load.
                if (isRefresh) {
                    mTopList.postValue(ArrayList())
                }
            }
            val cardInfo = it.cardInfo
            // Writing an empty string clears the cached card; loadHomeLocalData skips empty
            // values, so a stale card is not shown again.
            if (cardInfo == null) {
                if (isHomeFirstPage) {
                    MmkvHelper.encodeString("home_epidemic", "")
                }
            } else {
                // Set rather than posted, unlike the banner, so this runs on the main thread with
                // the rest of the callback.
                mCardBean.value = cardInfo
                if (isHomeFirstPage) {
                    MmkvHelper.encodeString("home_epidemic", JsonUtils.toJson(cardInfo))
                }
            }

        }, {
            // The error state takes isRefresh from the argument, not from isUpQuery as the success
            // state does.
            val state = ListUiState<NewsDetailBean>(
                isSuccess = false,
                errorMessage = it.errorMsg,
                isRefresh = isRefresh,
                data = ArrayList()
            )
            mNewsDetailNewsList.value = state
        })
    }


    /**
     * Restores the cached home list, banner and card. The banner and card are restored only if the
     * list itself parses, so a broken list cache shows nothing at all.
     */
    fun loadHomeLocalData() {
        try {
            val homeNewsDataJson = MmkvHelper.decodeString("home_data")
            if (!homeNewsDataJson.isNullOrEmpty()) {
                // A parse failure becomes null and goes down the same path as a missing cache.
                val homeNewsData = try {
                    Gson().fromJson<ListUiState<NewsDetailBean>>(
                        homeNewsDataJson,
                        ListStateTypeToken().type
                    )
                } catch (e: Exception) {
                    null
                }

                if (homeNewsData != null) {
                    // Set directly, so this must be called on the main thread; the other fields
                    // are posted.
                    mNewsDetailNewsList.value = homeNewsData
                    val localBanner = MmkvHelper.decodeString("home_banner")
                    if (!localBanner.isNullOrEmpty()) {
                        val topList = try {
                            Gson().fromJson<List<NewsDetailBean>>(
                                localBanner,
                                NewsDetailListTypeToken().type
                            )
                        } catch (e: Exception) {
                            null
                        }
                        if (!topList.isNullOrEmpty()) {
                            mTopList.postValue(topList)
                        }
                    }

                    val localEpidemic = MmkvHelper.decodeString("home_epidemic")
                    if (!localEpidemic.isNullOrEmpty()) {
                        val cardBean = try {
                            Gson().fromJson<CardBean>(
                                localEpidemic,
                                CardBeanTypeToken().type
                            )
                        } catch (e: Exception) {
                            null
                        }
                        if (cardBean != null) {
                            mCardBean.postValue(cardBean)
                        }
                    }
                    // Posted after the banner and card, so an observer of this flag sees them
                    // queued first.
                    loadHomeLocalData.postValue(true)
                } else {
                    loadHomeLocalData.postValue(false)
                }
            } else {
                loadHomeLocalData.postValue(false)
            }
        } catch (e: Exception) {
            loadHomeLocalData.postValue(false)
        }
    }

    /**
     * followStats is the state before the call: true logs the unsubscribe event, false logs the
     * follow event. The uid comes from the current session.
     */
    fun mediaFollow(media_id: Int, followStats: Boolean) {
        val map = mutableMapOf<Any, Any>()

        map["uid"] = UserSession.getInstance().userIdAsInt
        map["media_id"] = media_id

        request({
            getApiService().mediaFollow(map)
        }, {
            val followUiState = FollowUiState(
                isSuccess = true,
                followStats = followStats,
                to_user = media_id
            )
            mediaFollowUiState.value = followUiState
            if (followStats) {
                AnalyticsTracker.getInstance().logEvent("Discover Unsubscribe Media")
            } else {
                AnalyticsTracker.getInstance().logEvent("Discover Attention Media")
            }
        }, {
            val followUiState = FollowUiState(
                isSuccess = false,
                followStats = followStats,
                to_user = media_id,
                errorMessage = it.errorMsg
            )
            mediaFollowUiState.value = followUiState
        })
    }

    /**
     * status is sent as the inverse of follow, and on success followStats reports that new value;
     * on failure it reports follow unchanged, so the UI can roll back.
     */
    fun userFollow(userId: Int, follow: Boolean) {
        val map = mutableMapOf<Any, Any>()
        map["to_user"] = userId
        map["status"] = !follow
        request({
            getApiService().userFollow(map)
        }, {
            val followUiState = FollowUiState(
                isSuccess = true,
                followStats = !follow,
                to_user = userId
            )
            userFollowUiState.value = followUiState
            // Logged on every success, whichever direction was sent.
            AnalyticsTracker.getInstance().logEvent("Discover Attention User")
        }, {
            val followUiState = FollowUiState(
                isSuccess = false,
                followStats = follow,
                to_user = userId,
                errorMessage = it.errorMsg
            )
            userFollowUiState.value = followUiState
        })
    }

    /**
     * Sends the poll and option ids; the response and any error are ignored.
     */
    fun vote(
        newsDetailId:Int,
        voteDetailId: Int
    ) {
        val map = mutableMapOf<Any, Any>()
        map["pollId"] = newsDetailId
        map["optionId"] = voteDetailId

        request({
            getApiService().vote(map)
        }, {

        }, {
        })
    }

    fun videoPlayReport(newsId: Int) {
        // An id of 0 is skipped without a request.
        if (newsId != 0) {
            request({
                getApiService().reportVideoPlay(newsId)
            }, {
            }, {
            })
        }
    }

    fun reportPlayPause(channelId: Int, source: String?, duration: Int) {
        // The Room lookup runs on ioThread, since Room queries must not run on the main thread.
        ioThread.launch {
            val dataSingleCn = NorvanoDatabase.getInstance().videoChannelDao().getChannelNameById(channelId)
            // The event label is the channel name and source joined by "_"; a null source is
            // written as the text "null".
            AnalyticsTracker.getInstance().logEventWithParam("video_play_time", dataSingleCn + "_" + source, duration.toString())
        }
    }

    /**
     * These subclasses keep the generic arguments at runtime; Gson needs them to build
     * NewsDetailBean items instead of plain maps.
     */
    class ListStateTypeToken : TypeToken<ListUiState<NewsDetailBean>>()
    class NewsDetailListTypeToken : TypeToken<List<NewsDetailBean>>()
    class CardBeanTypeToken : TypeToken<CardBean>()
}
