/*
 * Adapter for a mixed news feed that registers a set of item providers, picks a view type for each
 * item from the adapter's content type and the item's fields, and relays provider callbacks to
 * lambdas the host sets through the setter methods. Ad items share two maps with AdProvider:
 * adLoadedMap and mImpressionAdMap. The adapter pauses and resumes the tracked ads with the host
 * lifecycle, untracks or destroys them as their views are recycled, and destroys every item's
 * native ad in onDestroy. The relaying wrappers read the lambda fields at call time, so the host
 * may set callbacks at any point after construction.
 */
package com.me.mvvm.ui.adapter.provider

import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.NativeAd
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.data.model.enums.NewsContentType
import com.me.mvvm.ui.activity.MainActivity
import com.me.mvvm.ui.adapter.base.NorvanoBaseProviderMultiAdapter
import java.util.concurrent.ConcurrentHashMap
import utils.LogUtils
import me.norvano.cpframe.ui.ActivityTracker

/**
 * mContentType chooses which branch of getItemType applies, videoMode is handed only to
 * VideoProvider, and nativeAdHandler is handed only to AdProvider.
 */
class ProviderMultiAdapter(
    lifecycleOwner: LifecycleOwner,
    private val mContentType: Int = NewsContentType.News.type,
    videoMode: Int = 2,
    nativeAdHandler: ATNative
) :
    NorvanoBaseProviderMultiAdapter() {

    /**
     * Ad views currently counted as shown, held by AdProvider and this adapter. It is created when
     * init passes it to AdProvider. onViewRecycled removes entries under the ad's hashCode as a
     * string. The concurrent map lets the recycle scan remove entries while iterating.
     */
    private val mImpressionAdMap: ConcurrentHashMap<String, NativeAd> by lazy { ConcurrentHashMap<String, NativeAd>() }
    /**
     * Passed to AdProvider only; nothing in this adapter reads or clears it.
     */
    private val adLoadedMap: HashMap<Int, Boolean> = HashMap<Int, Boolean>()
    /**
     * Running total of clicks from every NorvanoBaseItemProvider, shared across all of them.
     */
    var mClickCount = 0
    var mLifecycleOwner: LifecycleOwner = lifecycleOwner
    /**
     * Defaults are no-ops, so a provider event before the host sets a callback is silently
     * dropped.
     */
    private var voteAction: (pos: Int, voteId: Int) -> Unit =
        { _: Int, _: Int -> }
    var followAction: (pos: Int, follow: Boolean) -> Unit =
        { _: Int, _: Boolean -> }
    var mediaFollowAction: (pos: Int, follow: Boolean) -> Unit =
        { _: Int, _: Boolean -> }
    var playPauseAction: (pos: Int, postId: String, pageCenter: Int) -> Unit =
        { _: Int, _: String, _: Int -> }
    var videoPlayAction: (pos: Int) -> Unit =
        {}

    var videoFullScreenAction: (state: Boolean) -> Unit =
        { }

    /**
     * Each call goes through the overridden addItemProvider below, so callbacks are wired as
     * providers register. VideoProvider receives the LifecycleOwner held at this moment, so later
     * reassigning mLifecycleOwner does not reach it.
     */
    init {
        addItemProvider(EmptyItemProvider())
        addItemProvider(WebViewProvider())
        addItemProvider(OnePicNewsProvider())
        addItemProvider(TopicOnePicProvider())
        addItemProvider(ThreePicNewsProvider())
        addItemProvider(VideoProvider(mLifecycleOwner, videoMode))
        addItemProvider(RecommendMediaProvider())
        addItemProvider(RecommendTagsProvider())
        addItemProvider(DiscoverMediaNewsProvider())
        addItemProvider(DiscoverUserNewsProvider())
        addItemProvider(DiscussProvider())
        addItemProvider(TrendingNewsProvider())
        addItemProvider(AdProvider(adLoadedMap, mImpressionAdMap, nativeAdHandler))
        addItemProvider(PictureNewsProvider())
        addItemProvider(HotNewsProvider())
    }

    /**
     * The type checks form an else-if chain, so each provider gets only its own callbacks. Both
     * RecommendMediaProvider and DiscoverMediaNewsProvider feed mediaFollowAction, while
     * DiscoverUserNewsProvider feeds followAction.
     */
    override fun addItemProvider(provider: BaseItemProvider<NewsDetailBean>) {
        super.addItemProvider(provider)
        // Checked separately from the chain below, so a provider can get both the click counter
        // and its type-specific callbacks.
        if (provider is NorvanoBaseItemProvider) {
            // Every click from any NorvanoBaseItemProvider bumps one shared counter and returns the
            // new total.
            provider.setItemClickAction {
                mClickCount = mClickCount + 1
                mClickCount
            }
        }
        if (provider is DiscussProvider) {
            // The wrapper calls voteAction when a vote happens rather than capturing its current
            // value, so a later setVoteClick still takes effect.
            provider.setOnVoteListener(
                inputVote = { pos, voteId ->
                    voteAction(pos, voteId)
                }
            )
        } else if (provider is RecommendMediaProvider) {
            provider.setFollowAction(
                inputFollow = { pos, follow ->
                    mediaFollowAction(pos, follow)
                }
            )
        } else if (provider is VideoProvider) {
            provider.setPlayPauseAction(
                inputPlayPause = { pos, postId, pageCenter ->
                    playPauseAction(pos, postId, pageCenter)
                }
            )
            provider.setVideoPlayAction(
                inputVideoPlay = { pos ->
                    videoPlayAction(pos)
                }
            )
            provider.setVideoFullScreenAction(
                inputVideoFullScreen = { state ->
                    videoFullScreenAction(state)
                }
            )
        } else if (provider is DiscoverUserNewsProvider) {
            provider.setFollowAction(inputFollow = { pos, follow ->
                followAction(pos, follow)
            })
        } else if (provider is DiscoverMediaNewsProvider) {
            provider.setFollowAction(inputFollow = { pos, follow ->
                mediaFollowAction(pos, follow)
            })
        }
    }

    // Picks the view type from the adapter's content type and the item's article type
    override fun getItemType(data: List<NewsDetailBean>, position: Int): Int {
        // Any position outside the list, or any unmatched combination, yields 999.
        return when {
            data.size > position -> {
                if (position < 0) {
                    999
                } else when {
                    mContentType == NewsContentType.TopicNews.type ||
                            mContentType == NewsContentType.News.type ||
                            mContentType == NewsContentType.HighQualityNews.type -> {
                        when (data[position].articleType) {
                            ArticleType.News.type -> {
                                // Example: pic1 set, isLargePic false and pic3 blank gives 0.
                                // Adding a pic3, flagging large, or having no pic1 all give 1.
                                if (data[position].pic1.isNullOrBlank() || data[position].isLargePic
                                    || !data[position].pic3.isNullOrBlank()
                                ) {
                                    1
                                } else {
                                    0
                                }
                            }
                            ArticleType.HotNews.type -> {
                                2
                            }
                            ArticleType.Video.type -> {
                                // Topic feeds show videos with the single-picture layout (0)
                                // instead of the video layout (4).
                                if (mContentType == NewsContentType.TopicNews.type) {
                                    0
                                } else {
                                    4
                                }
                            }
                            ArticleType.ImageNews.type -> {
                                7
                            }
                            ArticleType.Trending.type -> {
                                // The result depends on which activity is on top when the type is
                                // asked for. The same trending item gives 998 with visualStyle 1
                                // under MainActivity and 5 anywhere else.
                                val topActivity =
                                    ActivityTracker.getInstance().getLiveTopActivity()
                                val visualStyle = data[position].visualStyle
                                if (visualStyle != null && visualStyle == 1 && topActivity is MainActivity) 998 else 5
                            }
                            ArticleType.THIRD_ADV.type -> {
                                8
                            }
                            ArticleType.Ngobrol.type -> {
                                6
                            }
                            ArticleType.RecommendMedia.type -> {
                                14
                            }
                            ArticleType.RecommendTag.type -> {
                                15
                            }
                            ArticleType.NewsWebView.type -> {
                                16
                            }

                            else -> {
                                999
                            }
                        }
                    }
                    // Discover feeds keep ads (8) and tags (15). Other items are split by their
                    // own type field, using the companion constants.
                    mContentType == NewsContentType.Discover.type -> {
                        when (data[position].articleType) {
                            ArticleType.THIRD_ADV.type -> {
                                8
                            }
                            ArticleType.RecommendTag.type -> {
                                15
                            }
                            else -> {
                                when (data[position].type) {
                                    DISCOVER_MEDIA_NEWS -> {// 媒体
                                        111
                                    }
                                    DISCOVER_USER_NEWS -> {// 普通用户
                                        112
                                    }
                                    else -> {
                                        999
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        999
                    }
                }
            }
            else -> {
                999
            }
        }
    }

    /**
     * Destroys each item's native ad before clearing the list, so no ad outlives its item here.
     */
    fun onDestroy() {
        if (null != data) {
            LogUtils.log("Recycle Destory:${data.size}")
            for (data in this.data) {
                if (null != data.nativeAd) {
                    data.nativeAd?.destory()
                }
            }
            data.clear()
        }
    }

    /**
     * Host is expected to call this and onResume from its own lifecycle; only ads still in
     * mImpressionAdMap are affected.
     */
    fun onPause() {
        for (view in mImpressionAdMap.values) {
            view.onPause()
            LogUtils.log("Ad View onPause:${view}")
        }
    }

    fun onResume() {
        for (view in mImpressionAdMap.values) {
            view.onResume()
            LogUtils.log("Ad View onResume:${view}")
        }
    }

    /**
     * These setters swap the lambdas the provider wrappers call, so they work whether called
     * before or after providers fire.
     */
    fun setFollowClick(inputFollow: (pos: Int, follow: Boolean) -> Unit) {
        this.followAction = inputFollow
    }

    fun setMediaFollowClick(inputFollow: (pos: Int, follow: Boolean) -> Unit) {
        this.mediaFollowAction = inputFollow
    }

    fun setPlayPauseEvent(inputPlayPause: (pos: Int, postId: String, pageCenter: Int) -> Unit) {
        this.playPauseAction = inputPlayPause
    }

    fun setVideoFullScreen(inputVideoFullScreen: (state: Boolean) -> Unit) {
        this.videoFullScreenAction = inputVideoFullScreen
    }

    fun setVideoPlayClick(inputVideoPlay: (pos: Int) -> Unit) {
        this.videoPlayAction = inputVideoPlay
    }

    fun setVoteClick(inputVote: (pos: Int, id: Int) -> Unit) {
        this.voteAction = inputVote
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Type 8 is the ad view. Position -1 means the holder is no longer bound to a list
        // position, so its item cannot be looked up directly.
        if (holder.adapterPosition == -1 && holder.itemViewType == 8) {
            // The item is already gone from the list, so release any tracked ad it no longer holds.
            for ((key, ad) in mImpressionAdMap) {
                // Identity comparison: an ad is released only when no remaining item holds that
                // exact instance.
                if (data.none { it.nativeAd === ad }) {
                    // The two-argument remove deletes only while the key still maps to this ad.
                    mImpressionAdMap.remove(key, ad)
                    ad.destory()
                }
            }
            return
        }
        // The ad item is still in the list, so its ad is only untracked and paused, not destroyed.
        // Destruction is left to onDestroy.
        if (holder.adapterPosition < data.size && holder.adapterPosition >= 0 && holder.itemViewType == 8) {
            val adData = data[holder.adapterPosition]
            if (adData.nativeAd == null) {
                return
            }
            mImpressionAdMap.remove((adData.nativeAd?.hashCode() ?: 0).toString(), adData.nativeAd)

            adData.nativeAd?.onPause()
        }
    }

    companion object {
        /**
         * Values of NewsDetailBean.type that getItemType maps to 111 and 112 in Discover feeds.
         */
        const val DISCOVER_MEDIA_NEWS = 1
        const val DISCOVER_USER_NEWS = 2
    }
}
