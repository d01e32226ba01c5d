/*
 * Adapter for a news or article detail list that mixes web content, recommendations, comments,
 * replies and native ads. It registers one provider per row kind, and getItemType maps each node
 * to one of the companion type constants. Screen callbacks sit in mutable fields that the
 * providers reach through forwarding lambdas wired in addItemProvider, so the setters can be
 * called at any time. Native ads are shared with the ad provider through mImpressionAdMap; they
 * are paused or resumed in bulk, paused when their row is recycled, and destroyed in onDestroy.
 */
package com.me.mvvm.ui.adapter

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.NativeAd
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.me.mvvm.data.model.bean.AtUserInfo
import com.me.mvvm.data.model.bean.NewsCommentBean
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.ReCommentBean
import com.me.mvvm.data.model.bean.RecommendTopicData
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.data.model.enums.NewsDetailType
import com.me.mvvm.ui.adapter.deatil.BlankNodeProvider
import com.me.mvvm.ui.adapter.deatil.NewsCommentTitleProvider
import com.me.mvvm.ui.adapter.deatil.NewsDetailAdProvider
import com.me.mvvm.ui.adapter.deatil.NewsDetailCommentsProvider
import com.me.mvvm.ui.adapter.deatil.NewsDetailReCommentsProvider
import com.me.mvvm.ui.adapter.deatil.NewsDetailWebViewProvider
import com.me.mvvm.ui.adapter.deatil.NewsOnePicProvider
import com.me.mvvm.ui.adapter.deatil.NoDataNodeProvider
import com.me.mvvm.ui.adapter.deatil.RecommendTopicProvider
import java.util.concurrent.ConcurrentHashMap
import utils.LogUtils

class NewsDetailAdapter(
    lifecycleOwner: LifecycleOwner,
    articleType: Int = ArticleType.News.type,
    imageUrlList: MutableList<String>,
    sourceType: Int,
    nativeAdHandler: ATNative,
) :
    BaseNodeAdapter(), LifecycleObserver {

    /**
     * Filled by NewsDetailAdProvider, which receives this same instance in init. onViewRecycled
     * removes entries keyed by the ad's hashCode string, and onPause/onResume walk its values.
     */
    private val mImpressionAdMap: ConcurrentHashMap<String, NativeAd> by lazy {
        ConcurrentHashMap()
    }

    /**
     * Passed to the ad provider and never read in this class.
     */
    private val adLoadedMap = HashMap<Int, Boolean>()

    /**
     * addNodeProvider routes through the overridden addItemProvider, so callbacks are wired during
     * this block. That runs before the callback fields further down are initialized, but the
     * forwarding lambdas read those fields only when a click happens. Registration order should
     * not matter here, since providers are looked up by their item type.
     */
    init {
        addNodeProvider(NewsDetailWebViewProvider(imageUrlList))
        addNodeProvider(NewsOnePicProvider())
        addNodeProvider(RecommendTopicProvider())
        addNodeProvider(NewsDetailCommentsProvider(articleType, sourceType))
        addNodeProvider(NewsDetailReCommentsProvider(articleType))
        // Shares both maps with the ad provider, so its writes are what onPause, onResume and
        // onViewRecycled later see.
        addNodeProvider(NewsDetailAdProvider(adLoadedMap, mImpressionAdMap, nativeAdHandler))
        addNodeProvider(BlankNodeProvider())
        addNodeProvider(NewsCommentTitleProvider())
        addNodeProvider(NoDataNodeProvider())
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Each provider's item type must equal one of these values. CONTENT_AD_TYPE is shared by ad
     * slots in comment beans and in recommended news beans, so one ad provider draws both.
     */
    companion object {
        const val CONTENT_EMPTY = 0
        const val CONTENT_WEB_VIEW_TYPE = 1

        //推荐新闻
        const val CONTENT_RECOMMEND_NEWS_TYPE = 2

        //推荐专题
        const val CONTENT_RECOMMEND_TOPIC_TYPE = 3

        //评论类型
        const val CONTENT_COMMENT_TYPE = 4

        //回复评论类型
        const val CONTENT_RE_COMMENT_TYPE = 5

        //评论标题
        const val CONTENT_TITLE = 6

        //无评论
        const val CONTENT_NO_DATA = 7

        //广告
        const val CONTENT_AD_TYPE = 10
    }


    /**
     * Defaults are no-ops, so a click before the screen sets a callback does nothing instead of
     * failing.
     */
    private var followAction: () -> Unit = {}
    private var mediaAction: (NewsDetailBean) -> Unit = { _ -> }

    private var webViewInitAction: (Int) -> Unit = {}

    private var screenDeleteComment: (Boolean, Int) -> Unit = { _, _ -> }
    private var screenUpComment: (Boolean, Int) -> Unit = { _, _ -> }
    private var screenFirstLevelCommentReply: (Int, Int, String) -> Unit = { _, _, _ -> }
    private var screenReCommentReply:
        (Int, Int, String, MutableList<AtUserInfo>) -> Unit =
        { _, _, _, _ -> }

    /**
     * Providers get lambdas that call the current field value instead of the callback itself.
     * Later set...Click calls therefore take effect without re-registering providers.
     */
    override fun addItemProvider(provider: BaseItemProvider<BaseNode>) {
        super.addItemProvider(provider)
        if (provider is NewsDetailWebViewProvider) {
            provider.setFollowAction { followAction.invoke() }
            provider.setMediaAction { mediaAction.invoke(it) }
            provider.setWebViewInitAction { position -> webViewInitAction.invoke(position) }
        } else if (provider is NewsDetailCommentsProvider) {
            // Comment providers resolve this adapter's callback at click time, so they use
            // whichever one was set most recently on this instance.
            provider.setFirstCommentAction { id, followed, authorName ->
                screenFirstLevelCommentReply.invoke(id, followed, authorName)
            }
            provider.setUpCommentAction { upValue, commentId ->
                screenUpComment
                    .invoke(upValue, commentId)
            }

            provider.setDeleteCommentAction { isMainComment, commentId ->
                screenDeleteComment
                    .invoke(isMainComment, commentId)
            }
        } else if (provider is NewsDetailReCommentsProvider) {
            // A null mention list becomes an empty mutable list, so the screen callback always
            // gets a non-null list.
            provider.reCommentAction = { id, followed, authorName, atUserInfo ->
                screenReCommentReply.invoke(id, followed, authorName, atUserInfo.orEmpty().toMutableList())
            }
            provider.deleteAction = { isMainComment, commentId ->
                screenDeleteComment
                    .invoke(isMainComment, commentId)
            }

            provider.upCommentAction = { upValue, commentId ->
                screenUpComment
                    .invoke(upValue, commentId)
            }
        }
    }


    /**
     * A NewsCommentBean with a non-empty slotId returns 10 even if isHeadTitle is true, because
     * the ad check wins. A NewsDetailBean whose content type is neither web view nor recommend
     * falls through to CONTENT_EMPTY.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // An out-of-range position yields CONTENT_EMPTY instead of throwing.
        if (data.size <= position) return CONTENT_EMPTY
        val item = data[position]
        if (item is NewsCommentBean) {
            return when {
                //没有广告位时按标题、无评论或评论区分
                item.slotId.isNullOrEmpty() -> {
                    // Title is checked before the no-data flag, so a bean marked as both is shown
                    // as a title.
                    if (item.isHeadTitle) {
                        CONTENT_TITLE
                    } else if (item.isNoDataView) {
                        CONTENT_NO_DATA
                    } else {
                        CONTENT_COMMENT_TYPE
                    }
                }

                else -> CONTENT_AD_TYPE
            }
        } else if (item is ReCommentBean) {
            return CONTENT_RE_COMMENT_TYPE
        } else if (item is NewsDetailBean) {
            val bean = item
            if (bean.newsDetailContentType == NewsDetailType.NewsDetailWebView.type) {
                //新闻详情
                return CONTENT_WEB_VIEW_TYPE
            }
            if (bean.newsDetailContentType == NewsDetailType.NewsDetailRecommend.type) {
                //推荐新闻详情
                return if (bean.slotId.isNullOrEmpty()) {
                    CONTENT_RECOMMEND_NEWS_TYPE
                } else {
                    CONTENT_AD_TYPE
                }
            }
        } else if (item is RecommendTopicData) {
            //专题
            return CONTENT_RECOMMEND_TOPIC_TYPE
        }
        return CONTENT_EMPTY
    }


    /**
     * The web view provider is torn down first, then every native ad held by a comment or detail
     * bean is destroyed. After that the list is emptied, so this instance should not be shown
     * again.
     */
    fun onDestroy() {
        (getItemProvider(CONTENT_WEB_VIEW_TYPE) as? NewsDetailWebViewProvider)?.onDestroy()
        if (this.data != null) {
            LogUtils.log("Recycle Destory:${this.data.size}")
            for (iNode in this.data) {
                if (iNode is NewsCommentBean) {
                    if (iNode.nativeAd != null) {
                        iNode.nativeAd?.destory();
                    }
                } else if (iNode is NewsDetailBean) {
                    if (iNode.nativeAd != null) {
                        iNode.nativeAd?.destory();
                    }
                }
            }
            this.data.clear()
        }
    }

    /**
     * Only ads recorded in mImpressionAdMap are paused, not every ad bean in the list.
     */
    fun onPause(){
        for (nativeAd in mImpressionAdMap.values) {
            nativeAd.onPause();
            LogUtils.log("Ad View onPause:$nativeAd")
        }
    }

    fun onResume(){
        for (nativeAd in mImpressionAdMap.values) {
            nativeAd.onResume();
            LogUtils.log("Ad View onResume:$nativeAd");
        }
    }

    /**
     * Each setter only replaces the stored callback; the forwarding lambdas pick up the new value
     * on the next click.
     */
    fun setAttentionClick(inputVote: () -> Unit) {
        this.followAction = inputVote
    }

    fun setDeleteCommentClick(delete: (Boolean, Int) -> Unit) {
        this.screenDeleteComment = delete
    }

    fun setFirstCommentClick(firstComment: (Int, Int, String) -> Unit) {
        this.screenFirstLevelCommentReply = firstComment
    }

    fun setMediaClick(inputVote: (NewsDetailBean) -> Unit) {
        this.mediaAction = inputVote
    }

    fun setReCommentClick(
        reComment:
            (Int, Int, String, MutableList<AtUserInfo>) -> Unit
    ) {
        this.screenReCommentReply = reComment
    }

    fun setUpCommentClick(upCommentAction: (Boolean, Int) -> Unit) {
        this.screenUpComment = upCommentAction
    }

    fun setWebViewInitAction(webViewInit: (Int) -> Unit) {
        this.webViewInitAction = webViewInit
    }

    /**
     * Only ad rows at an in-range position are handled; other view types are passed to the base
     * class only.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder);
        if (holder.adapterPosition < data.size && holder.adapterPosition >= 0
            && holder.itemViewType == CONTENT_AD_TYPE) {
            val iNode = data[holder.adapterPosition];
            var nativeAd: NativeAd? = null;
            if (iNode is NewsCommentBean) {
                nativeAd = iNode.nativeAd;
            } else if (iNode is NewsDetailBean) {
                nativeAd = iNode.nativeAd;
            }
            if (nativeAd == null) return;
            // The two-argument remove drops the entry only if it still maps to this same ad, so a
            // different ad stored under that key stays. Once removed, onResume no longer wakes
            // this ad.
            mImpressionAdMap.remove(nativeAd.hashCode().toString(), nativeAd);
            if (holder.adapterPosition == -1) {
                nativeAd.destory();
                data.remove(iNode);
            } else {
                // A recycled ad is paused rather than destroyed, so it can be shown again if its
                // row comes back.
                nativeAd.onPause();
            }
        }
    }

}
