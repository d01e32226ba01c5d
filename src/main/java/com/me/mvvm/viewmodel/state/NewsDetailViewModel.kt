/*
 * Backs a news detail screen: it loads an article with its recommended news, topics and hot and
 * latest comments into one flat list of nodes, and sends comments, replies, deletes, follows,
 * collects and likes through the API service. Results reach observers through MutableLiveData
 * fields. The article lives in mNewsDetailBean, which getNewsDetails or preLoadWebViewData must
 * fill first: commitComment dereferences it with !!, and mediaFollow, newsCollect and newsUp do
 * nothing while it is null. Follow, collect and like flip the article's flags in place before the
 * request and flip them back in the error callback. A comment with an image first uploads the
 * image, then sends the comment with the returned URL.
 */
package com.me.mvvm.viewmodel.state

import androidx.lifecycle.MutableLiveData
import app.file.MimeUtils
import app.userprofile.UserSession
import com.chad.library.adapter.base.entity.node.BaseNode
import com.me.common.util.ImagePickerUtils
import com.me.mvvm.app.network.getApiService
import com.me.mvvm.data.model.bean.NewsCommentBean
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.NewsDetailRequestBean
import com.me.mvvm.data.model.bean.NewsDetailResponseBean
import com.me.mvvm.data.model.bean.RecommendTopicData
import com.me.mvvm.data.model.bean.UploadPicResponse
import com.me.mvvm.data.model.enums.NewsDetailType
import utils.JsonUtils
import utils.LogUtils
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import me.norvano.jetpackmvvm.ext.request
import me.norvano.jetpackmvvm.ext.requestNoCheck
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import uistate.ActionUiState
import uistate.CollectUiState
import uistate.CommentResult
import uistate.FollowUiState
import uistate.ListUiState
import java.io.File

class NewsDetailViewModel : BaseViewModel() {
    /**
     * Set only by preLoadWebViewData. Once true, getNewsDetails leaves the article node out of
     * page 1 and flags that page as load-more instead of refresh, because the preloaded list
     * already holds the article.
     */
    var havePreLoad: Boolean = false

    /**
     * Flat list of mixed node types shown by the screen: the article, recommended news, topic
     * header, section titles, comments and an empty placeholder.
     */
    val mListBaseNode = MutableLiveData<ListUiState<BaseNode>>()
    val mediaFollowUiState = MutableLiveData<FollowUiState>()
    val newCollectUiState = MutableLiveData<CollectUiState>()
    val newUpUiState = MutableLiveData<ActionUiState>()
    val newsDeleteCommentUiState = MutableLiveData<ActionUiState>()
    /**
     * Current article. Follow, collect, like and comment-count updates change this same object in
     * place, so reading value right after an apply already shows the new state, before postValue
     * delivers it.
     */
    val mNewsDetailBean = MutableLiveData<NewsDetailBean>()


    var currentCommentContent: MutableLiveData<String> = MutableLiveData()
    /**
     * Receives the outcome of every comment or reply submission, including a failed image upload.
     * parentCommentId and commentType let the observer find where the result belongs.
     */
    var commentResultUi: MutableLiveData<CommentResult> = MutableLiveData()

    /**
     * commentType 0 is a comment on the article, and 1 or 2 is a reply to commentId. A non-blank
     * imagePath takes priority over emotion: the image's uploaded URL replaces emotion as the pics
     * value.
     */
    fun commitComment(
        commentId: Int,
        toUserId: Int,
        atUserIds: String,
        commentType: Int = 0,
        content: String,
        articleType: Int,
        imagePath: String?,
        emotion: String?
    ) {
        if (!imagePath.isNullOrBlank()) {
            //先上传图片，再提交评论
            val file = File(imagePath)
            // The compressed bytes are uploaded, not the raw file, and the !! throws if
            // compression returns null. The file is still used for its MIME type and its name.
            val compressedImageBytes = ImagePickerUtils.loadCompressedImageBytes(imagePath)
            val mediaType =
                MediaType.parse(MimeUtils.getMimeType(file))
            val fileBody = RequestBody.create(mediaType, compressedImageBytes!!)
            // The file name serves as both the form field name and the file name of the multipart
            // part.
            val multipart = MultipartBody.Part.createFormData(file.name, file.name, fileBody)


            val requestBodyMap = mutableMapOf<String, RequestBody>()
            requestBodyMap["imageType"] = RequestBody.create(null, "4")
            val dd = RequestBody.create(null, "4")
            requestNoCheck({
                getApiService().uploadFiles(

                    dd!!, arrayOf(multipart)
                )
            }, {
                try {
                    // The upload result is serialized to JSON and parsed back so it can be read as
                    // UploadPicResponse, whatever type the API declares.
                    val responseJson = JsonUtils.toJson(it)
                    if (!responseJson.isNullOrEmpty()) {
                        val response =
                            JsonUtils.fromJson(responseJson, UploadPicResponse::class.java)
                        // On success the server returns the image URL in Message, and Result must
                        // equal "success". In any other case only a debug log is written and
                        // commentResultUi gets no value.
                        if (!response.Message.isNullOrEmpty() && response.Result.isNullOrEmpty()
                                .not() && response.Result == "success"
                        ) {
                            val url =
                                response.Message

                            commitContent(
                                commentId,
                                toUserId,
                                atUserIds,
                                commentType,
                                content,
                                this.mNewsDetailBean.value!!.newsId,
                                articleType,
                                url
                            )
                        } else {
                            LogUtils.debug("upload pic fail")
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // A parse or commit failure here is only printed, so the observer gets no
                    // CommentResult for it.
                    e.printStackTrace()
                }

            }, {
                // Only a failed upload request reaches this callback, and it is reported as a
                // failed comment.
                commentResultUi.postValue(CommentResult(false, it.errorMsg))
            })

        } else {
            LogUtils.debug("--------------commitContent")
            commitContent(
                commentId,
                toUserId,
                atUserIds,
                commentType,
                content,
                this.mNewsDetailBean.value!!.newsId,
                articleType,
                emotion
            )
        }
    }


    /**
     * Builds the body and picks the endpoint by commentType. For a top-level comment (0),
     * beCommentId is the news id. For replies (1 or 2), it sends commentId, toUid and atUids. Any
     * other commentType sends nothing and posts no result.
     */
    private fun commitContent(
        commentId: Int,
        toUserId: Int,
        atUserIds: String,
        commentType: Int = 0,
        content: String,
        beCommentId: Int,
        articleType: Int,
        emotion: String?
    ) {
        when (commentType) {
            0 -> {
                val requestBodyMap = mutableMapOf<Any, Any>()
                requestBodyMap["content"] = content
                requestBodyMap["beCommentId"] = beCommentId
                requestBodyMap["articleType"] = articleType
                // pics is left out of the body entirely when there is no URL or emotion, rather
                // than sent empty.
                if (!emotion.isNullOrEmpty()) {
                    requestBodyMap["pics"] = emotion
                }

                request({
                    getApiService().commitComment(
                        requestBodyMap
                    )
                }, {
                    // A successful top-level comment fills newsCommentBean, while a reply fills
                    // reCommentBean. Both carry emotion so the new item can be shown without
                    // reloading.
                    commentResultUi.postValue(
                        CommentResult(
                            true,
                            "",
                            emotion = emotion,
                            newsCommentBean = it,
                            commentType = commentType,
                            parentCommentId = commentId
                        )
                    )
                }, {
                    commentResultUi.postValue(
                        CommentResult(
                            false,
                            it.errorMsg,
                            parentCommentId = commentId,
                            commentType = commentType
                        )
                    )
                })

            }

            1, 2 -> {
                val requestBodyMap = mutableMapOf<Any, Any>()
                requestBodyMap["content"] = content
                requestBodyMap["commentId"] = commentId
                requestBodyMap["toUid"] = toUserId
                requestBodyMap["articleType"] = articleType
                if (!emotion.isNullOrEmpty()) {
                    requestBodyMap["pics"] = emotion
                }
                // atUids is always sent for replies, even when it is empty.
                requestBodyMap["atUids"] = atUserIds

                request({
                    getApiService().commitReComment(
                        requestBodyMap
                    )
                }, {

                    commentResultUi.postValue(
                        CommentResult(
                            true,
                            "",
                            emotion = emotion,
                            reCommentBean = it,
                            commentType = commentType,
                            parentCommentId = commentId
                        )
                    )
                }, {
                    commentResultUi.postValue(
                        CommentResult(
                            false,
                            it.errorMsg,
                            parentCommentId = commentId,
                            commentType = commentType
                        )
                    )
                })
            }
        }
    }


    /**
     * Numbers the first two replies under each comment (0 and 1) and gives the second reply the
     * parent's total reply count. For example, a comment with three replies and reCommentCount 7
     * gets index 0 on the first, index 1 plus count 7 on the second, and nothing on the third.
     * Null reply entries are skipped. It requires data.list to be non-null.
     */
    internal fun rebuildCommentData(data: NewsDetailResponseBean) {
        data.list!!.forEach {
            if (it.reComment?.isEmpty() == false) {

                // With exactly one reply, only index 0 is set, and no reply carries the parent
                // count.
                if (it.reComment!!.size >= 2) {
                    it.reComment!![0]?.apply {
                        this.reCommentIndex = 0
                    }

                    it.reComment!![1]?.apply {
                        this.reCommentIndex = 1
                        this.parentCommentCount = it.reCommentCount
                    }
                } else {
                    it.reComment!![0]?.apply {
                        this.reCommentIndex = 0
                    }
                }
            }
        }
    }

    /**
     * Clears the draft by posting an empty string to currentCommentContent.
     */
    fun contentChanged() {
        currentCommentContent.postValue("")
    }

    /**
     * isReComment selects the reply-delete endpoint instead of the comment-delete endpoint. Both
     * outcomes echo the id and the kind, so the observer can find the item to remove or restore.
     */
    fun deleteComment(isReComment: Boolean = false, commentId: Int) {
        request({
            if (isReComment) {
                getApiService().deleteReComment(
                    commentId = commentId
                )
            } else {
                getApiService().deleteComment(
                    commentId = commentId
                )
            }

        }, {
            newsDeleteCommentUiState.postValue(
                ActionUiState(
                    true,
                    id = commentId,
                    isReply = isReComment
                )
            )
        }, {
            newsDeleteCommentUiState.postValue(
                ActionUiState(
                    false,
                    id = commentId,
                    isReply = isReComment
                )
            )
        })
    }

    /**
     * Page 1 builds the whole screen in this order: article (unless preloaded), recommended news,
     * topic header, hot title and hot comments, then the latest title with the latest comments or
     * an empty placeholder. Later pages add only latest comments. A newsId of 0 sends no request
     * at all.
     */
    fun getNewsDetails(
        newsId: Int,
        newsType: Int,
        pageNo: Int,
        pageSize: Int = 10,
        sortType: Int
    ) {
        if (newsId == 0) return
        val request = NewsDetailRequestBean(newsId, newsType, pageNo, pageSize, sortType)
        request({
            getApiService().getNewsDetail(request)
        }, {

            val dataList = arrayListOf<BaseNode>()
            if (pageNo == 1) {

                if (!havePreLoad) {
                    if (it.contentDetail != null) {
                        it.contentDetail!!.newsDetailContentType =
                            NewsDetailType.NewsDetailWebView.type
                        // The article becomes the shared mNewsDetailBean here only when it was not
                        // preloaded.
                        mNewsDetailBean.postValue(it.contentDetail!!)

                        dataList.add(it.contentDetail!!)
                    }
                }

                if (!it.rcmNews.isNullOrEmpty()) {

                    var isFirstAd = true
                    // The first recommended item with a non-blank slotId is left as is, and every
                    // later one gets newsDetailSecondAd. For example, slotIds null, "a", null,
                    // "b", "c" mark only "b" and "c".
                    for (item in it.rcmNews!!) {
                        if (!item.slotId.isNullOrBlank()) {
                            if (isFirstAd) {
                                isFirstAd = false
                            } else {
                                item.newsDetailSecondAd = true
                            }
                        }
                        item.newsDetailContentType = NewsDetailType.NewsDetailRecommend.type
                    }
                    dataList.addAll(it.rcmNews!!)
                }

                if (!it.recommendTopic.isNullOrEmpty()) {
                    val headerData = RecommendTopicData()
                    headerData.topicData = it.recommendTopic
                    dataList.add(headerData)
                }

                // Hot comments get the same reply numbering as rebuildCommentData, inline, and are
                // also flagged isHotList.
                if (!it.hottestList.isNullOrEmpty()) {
                    // 热门标题
                    dataList.add(NewsCommentBean(isHotList = true, isHeadTitle = true))



                    it.hottestList!!.forEach { item ->
                        item.isHotList = true
                        if (item.reComment?.isEmpty() == false) {

                            if (item.reComment!!.size >= 2) {
                                item.reComment!![0]?.apply {
                                    this.reCommentIndex = 0
                                }

                                item.reComment!![1]?.apply {
                                    this.reCommentIndex = 1
                                    this.parentCommentCount = item.reCommentCount
                                }
                            } else {
                                item.reComment!![0]?.apply {
                                    this.reCommentIndex = 0
                                }
                            }
                        }

                    }

                    dataList.addAll(it.hottestList!!)
                }

                // The latest-comments title is added on page 1 whether or not comments exist. An
                // empty list gets a no-data placeholder node under it, so page 1 always holds at
                // least two nodes.
                if (!it.list.isNullOrEmpty()) {

                    // 最新标题
                    dataList.add(NewsCommentBean(isHotList = false, isHeadTitle = true))




                    rebuildCommentData(it)

                    dataList.addAll(it.list!!)
                } else {
                    // 最新标题
                    dataList.add(NewsCommentBean(isHotList = false, isHeadTitle = true))

                    // 空数据
                    val emptyData = NewsCommentBean(isNoDataView = true)

                    dataList.add(emptyData)
                }
            } else {
                if (!it.list.isNullOrEmpty()) {
                    rebuildCommentData(it)
                    dataList.addAll(it.list!!)
                }
            }
            // Assigned with value, not postValue. After a preload, page 1 is flagged load-more
            // rather than refresh, and showEmpty can only be true on page 1.
            mListBaseNode.value = ListUiState(
                true, isRefresh = !havePreLoad && pageNo == 1,
                isEmpty = dataList.isEmpty(), isFirstEmpty = true,
                showEmpty = pageNo == 1 && dataList.isEmpty(), isLoadMore = havePreLoad || pageNo != 1,
                data = dataList
            )


        }, {
            // The failure state ignores havePreLoad and marks page 1 as a refresh with an empty
            // list.
            mListBaseNode.value =
                ListUiState(
                    false,
                    it.errorMsg,
                    isRefresh = pageNo == 1,
                    data = arrayListOf()
                )
        })
    }

    /**
     * The follow flag is flipped before the request, and the request only names the user and the
     * media source. On failure, isFollow reports the pre-toggle value, and the article's flag is
     * flipped back.
     */
    fun mediaFollow() {
        if (mNewsDetailBean.value != null) {
            val followData = mNewsDetailBean.value!!.apply {
                follow = !mNewsDetailBean.value!!.follow
            }
            mNewsDetailBean.postValue(followData)
            val requestBodyMap = mutableMapOf<Any, Any>()
            requestBodyMap["uid"] = UserSession.getInstance().getUserIdAsInt()
            requestBodyMap["media_id"] = mNewsDetailBean.value!!.newsSourceId

            request({
                getApiService().mediaFollow(
                    requestBodyMap
                )
            }, {
                mediaFollowUiState.value = FollowUiState(
                    true,
                    isFollow = mNewsDetailBean.value!!.follow,
                    userId = mNewsDetailBean.value!!.newsSourceId
                )
            }, {
                mediaFollowUiState.value = FollowUiState(
                    false,
                    isFollow = !mNewsDetailBean.value!!.follow,
                    userId = mNewsDetailBean.value!!.newsSourceId,
                    errorMsg = it.errorMsg
                )
                mNewsDetailBean.postValue(mNewsDetailBean.value!!.apply {
                    follow = !mNewsDetailBean.value!!.follow

                })
            })
        }
    }

    /**
     * A null isCollected is treated as false. The flag is flipped first, then the request sends 0
     * when the article is now collected and 1 when it is not. On failure the flag is flipped back
     * and reported. Success posts nothing to newCollectUiState.
     */
    fun newsCollect() {
        if (mNewsDetailBean.value != null) {
            if (mNewsDetailBean.value!!.isCollected == null) {
                mNewsDetailBean.value!!.isCollected = false
            }
            val collectData = mNewsDetailBean.value!!.apply {
                isCollected = !mNewsDetailBean.value!!.isCollected!!
            }

            mNewsDetailBean.postValue(collectData)
            request({
                getApiService().newsCollect(
                    mNewsDetailBean.value!!.newsId,
                    if (mNewsDetailBean.value!!.isCollected!!) 0 else 1
                )
            }, {}, {
                if (mNewsDetailBean.value != null) {
                    mNewsDetailBean.postValue(mNewsDetailBean.value!!.apply {
                        isCollected = !mNewsDetailBean.value!!.isCollected!!
                    })

                    newCollectUiState.value = CollectUiState(
                        false,
                        isCollect = mNewsDetailBean.value!!.isCollected!!,
                        newId = mNewsDetailBean.value!!.newsId,
                        errorMsg = it.errorMsg
                    )
                }
            })
        }
    }


    /**
     * The count moves before the flag flips. For example, isUp false and upCount 5 become upCount
     * 6 and isUp true, and the request sends 1 (2 when unliking). On failure, isUp true drops the
     * count back to 5, clears the flag and reports isUp false.
     */
    fun newsUp(articleType: Int) {
        if (mNewsDetailBean.value != null) {
            if (mNewsDetailBean.value!!.isUp) {
                mNewsDetailBean.value!!.upCount = mNewsDetailBean.value!!.upCount - 1
            } else {
                mNewsDetailBean.value!!.upCount = mNewsDetailBean.value!!.upCount + 1
            }
            mNewsDetailBean.postValue(mNewsDetailBean.value!!.apply {
                isUp = !mNewsDetailBean.value!!.isUp
            })

            request({
                getApiService().newsUp(
                    mNewsDetailBean.value!!.newsId, if (mNewsDetailBean.value!!.isUp) 1 else 2,
                    articleType,
                    type = 1,
                )
            }, {}, {
                if (mNewsDetailBean.value!!.isUp) {
                    mNewsDetailBean.value!!.upCount = mNewsDetailBean.value!!.upCount - 1
                } else {
                    mNewsDetailBean.value!!.upCount = mNewsDetailBean.value!!.upCount + 1
                }

                mNewsDetailBean.postValue(mNewsDetailBean.value!!.apply {
                    isUp = !mNewsDetailBean.value!!.isUp
                })

                newUpUiState.value = ActionUiState(
                    false,
                    isUp = mNewsDetailBean.value!!.isUp,
                    id = mNewsDetailBean.value!!.newsId,
                    errorMsg = it.errorMsg
                )
            })
        }
    }


    /**
     * Shows the article before the detail request returns. It marks havePreLoad so getNewsDetails
     * does not add the article a second time, and replaces the list with this single node as a
     * refresh.
     */
    fun preLoadWebViewData(data: NewsDetailBean) {
        havePreLoad = true
        data.newsDetailContentType = NewsDetailType.NewsDetailWebView.type
        mNewsDetailBean.postValue(data)

        val dataList = arrayListOf<BaseNode>()
        dataList.add(data)
        mListBaseNode.value = ListUiState(
            true, isRefresh = true,
            isEmpty = dataList.isEmpty(), isFirstEmpty = true,
            showEmpty = dataList.isEmpty(), isLoadMore = false,
            data = dataList
        )
    }

    /**
     * Likes a comment without any feedback, since both callbacks are empty and no UI state is
     * posted.
     */
    fun up(
        commentId: Int,
        articleType: Int
    ) {
        val requestBodyMap = mutableMapOf<Any, Any>()
        requestBodyMap["commentId"] = commentId
        requestBodyMap["articleType"] = articleType
        request({
            getApiService().upComment(
                requestBodyMap
            )
        }, {
        }, {

        })
    }

    /**
     * b true adds one to the article's comment count, and false subtracts one. The change is made
     * in place and then re-posted so observers see it.
     */
    fun updateCommentCount(
        b: Boolean
    ) {
        if (mNewsDetailBean.value != null) {
            mNewsDetailBean.value!!.commentCount =
                if (b) mNewsDetailBean.value!!.commentCount + 1 else mNewsDetailBean.value!!.commentCount - 1
            mNewsDetailBean.postValue(mNewsDetailBean.value)
        }

    }
}
