/*
 * Declares the endpoints the app calls as Retrofit suspend functions, so each one is awaited from
 * a coroutine. Retrofit builds the implementation through NetworkApi.createService, reached via
 * the lazy apiService. Every annotated path is an absolute URL, which Retrofit uses instead of the
 * base URL, so each method chooses its own host. The base URL only matters for a relative address
 * passed to getSignOrOpenBox. Requests go through HeaderInterceptor and NetErrorInterceptor. Gson
 * decodes each reply into the declared type, and that includes the ErrorBean JSON those
 * interceptors put in place of a failed call.
 */
package com.me.mvvm.app.network

import com.me.common.bean.AdPicResponseBean
import com.me.module.main.profile.balance.bean.UserFunctionsBean
import com.me.module.other.news.bean.ChannelInfoBean
import com.me.mvvm.data.model.bean.ApiResponse
import com.me.mvvm.data.model.bean.NewListRequest
import com.me.mvvm.data.model.bean.NewsCommentBean
import com.me.mvvm.data.model.bean.NewsDetailRequestBean
import com.me.mvvm.data.model.bean.NewsDetailResponseBean
import com.me.mvvm.data.model.bean.NewsListResponse
import com.me.mvvm.data.model.bean.PointRuleBean
import com.me.mvvm.data.model.bean.ReCommentBean
import com.me.mvvm.data.model.bean.ReportContentData
import com.me.mvvm.data.model.bean.SearchHotResponse
import com.me.mvvm.data.model.bean.SearchResultBean
import com.me.mvvm.data.model.bean.SelectedVideoListResponse
import com.me.mvvm.data.model.bean.SignResponse
import com.me.mvvm.data.model.bean.TaskCenterBean
import com.me.mvvm.viewmodel.room.entity.AppInitBean
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 全局的 API 接口服务对象
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * channelType goes in the query string and there is no body parameter, so Retrofit sends this
     * POST with an empty body. The reply is read as ApiResponse wrapping a list of the Room entity
     * NewsChannelBean.
     */
    @POST("https://ai2.newsapp.example/v2/channel/all3")
    suspend fun getChannelInfo(@Query("channelType") type: Int): ApiResponse<List<NewsChannelBean>>

    /**
     * This uses the same endpoint and query as getChannelInfo, but Gson maps the whole reply
     * straight onto ChannelInfoBean with no ApiResponse wrapper. The two methods differ only in
     * how the same JSON is read.
     */
    @POST("https://ai2.newsapp.example/v2/channel/all3")
    suspend fun getChannelInfoOld(@Query("channelType") type: Int): ChannelInfoBean

    @FormUrlEncoded
    @POST("https://ai2.newsapp.example/v2/channel/video/best/list")
    suspend fun getBestVideoList(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<SelectedVideoListResponse>

    /**
     * The Gson converter serializes the whole NewListRequest object to JSON and sends it as the
     * body.
     */
    @POST("https://ai2.newsapp.example/v2/news/getNewsList2")
    suspend fun getNewsList(@Body newListRequest: NewListRequest): ApiResponse<NewsListResponse>

    /**
     * APP入口参数设置
     */
    @POST("https://ai2.newsapp.example/v2/statics/deviceactive2")
    suspend fun uploadDeviceInfo(
        @Body uploadDeviceParams: String
    ): ApiResponse<AppInitBean>

    /**
     * 搜索结果获取
     */
    @FormUrlEncoded
    @POST("https://ai.newsapp.example/News/newssearch")
    suspend fun getSearchResult(
        @Field("pagesize") pagesize: Int,
        @Field("pageindex") currentPage: Int,
        @Field("keywords") keywords: String
    ): SearchResultBean

    /**
     * 用户的发现页数据
     */
    @POST("https://ai2.newsapp.example/v2/user/discovery")
    suspend fun getDiscoverList(
        @Body params: Map<Any, Any>
    ): ApiResponse<NewsListResponse>

    /**
     * userFollow and mediaFollow take a free-form map that Gson writes as a JSON object. Nothing
     * here checks its keys, so callers must build them to suit the server. The ApiResponse<Any>
     * payload is whatever Gson makes of untyped JSON.
     */
    @POST("https://ai2.newsapp.example/v2/user/follow")
    suspend fun userFollow(@Body params: Map<Any, Any>): ApiResponse<Any>

    @POST("https://ai2.newsapp.example/v2/media/follow")
    suspend fun mediaFollow(@Body params: Map<Any, Any>): ApiResponse<Any>

    @POST("https://ai2.newsapp.example/v2/news/exposure")
    suspend fun newsContentExposure(@Body page: List<ReportContentData>): ApiResponse<Any>

    /**
     * Progress is reported for one ReportContentData at a time, sent as a single JSON object
     * rather than an array.
     */
    @POST("https://ai2.newsapp.example/v2/news/report/progress")
    suspend fun newsContentProgress(@Body page: ReportContentData): ApiResponse<Any>

    /**
     * count is sent in the query string of a GET, not in a body.
     */
    @GET("https://ai.newsapp.example/v2/news/search/keywords")
    suspend fun getHotWord(@Query("count") count: Int): ApiResponse<SearchHotResponse>

    /**
     * 游客登录
     */
    @POST("https://ai2.newsapp.example/v2/user/login/visitor")
    suspend fun visitorLogin(): ApiResponse<AdPicResponseBean>

    /**
     * 优质新闻列表获取
     */
    @POST("https://ai2.newsapp.example/v2/news/selected/more")
    suspend fun getHighQualityNewsList(@Body params: Map<Any, Any>): ApiResponse<NewsListResponse>

    /**
     * 文章详情获取
     */
    @POST("https://ai2.newsapp.example/v2/news/comments/v3")
    suspend fun getNewsDetail(@Body params: NewsDetailRequestBean): ApiResponse<NewsDetailResponseBean>


    /**
     * This form-encoded call sends only the numeric videoListId. Any user identity comes from the
     * headers HeaderInterceptor adds.
     */
    @FormUrlEncoded
    @POST("https://ai.newsapp.example/Video/addBrowseCount")
    suspend fun reportVideoPlay(@Field("videoListId") videoListId: Int): ApiResponse<Any>

    /**
     * 表情包获取
     */
    @GET("https://ai2.newsapp.example/v2/config/expression")
    suspend fun getEmotionPic(): ApiResponse<ArrayList<String>>

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("https://ai.newsapp.example/News/collectnews")
    suspend fun newsCollect(@Field("newsId") newsId: Int, @Field("type") type: Int): ApiResponse<Any>

    /**
     * 文章点赞 or 踩
     */
    @FormUrlEncoded
    @POST("https://ai.newsapp.example/Record/up")
    suspend fun newsUp(
        @Field("mainid") newsId: Int,
        @Field("operationtype") opType: Int,
        @Field("articleType") artType: Int,
        @Field("type") type: Int
    ): ApiResponse<Any>

    /**
     * 发布评论
     */
    @POST("https://ai2.newsapp.example/v2/comment/addComment")
    suspend fun commitComment(@Body params: Map<Any, Any>): ApiResponse<NewsCommentBean>

    /**
     * 发布回复
     */
    @POST("https://ai2.newsapp.example/v2/comment/addReComment")
    suspend fun commitReComment(@Body params: Map<Any, Any>): ApiResponse<ReCommentBean>


    /**
     * 点赞 评论
     */
    @POST("https://ai2.newsapp.example/v2/Record/addupcomment")
    suspend fun upComment(@Body params: Map<Any, Any>): ApiResponse<Any>

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("https://ai.newsapp.example/News/deletecomment")
    suspend fun deleteComment(@Field("commentid") commentId: Int): ApiResponse<Any>

    /**
     * 删除回复
     */
    @FormUrlEncoded
    @POST("https://ai.newsapp.example/News/deleterecomment")
    suspend fun deleteReComment(@Field("recommentid") commentId: Int): ApiResponse<Any>

    /**
     * 提交投票
     */
    @POST("https://ai2.newsapp.example/v2/Record/addpollrecord")
    suspend fun vote(@Body params: Map<Any, Any>): ApiResponse<Any>


    //************************ 上传文件 ************************//
    @Multipart
    @POST("https://ai.newsapp.example/Start/uploadpics")
    suspend fun uploadFiles(
        @Part("imageType") description: RequestBody, @Part files: Array<MultipartBody.Part>
    ): Any

    /**
     * 签到或开宝箱，地址由调用方传入
     */
    @GET
    suspend fun getSignOrOpenBox(@Url baseUrl:String): ApiResponse<SignResponse>

    /**
     * This is a GET with no parameters, so the server can tell users apart only by the headers
     * HeaderInterceptor adds, such as Cookie and Authorization.
     */
    @GET("https://ai2.newsapp.example/v2/user/coinTask")
    suspend fun getTask(): ApiResponse<TaskCenterBean>

    /**
     * This POST has no body or parameters. The reply is decoded straight into UserFunctionsBean,
     * without the ApiResponse wrapper most calls use.
     */
    @POST("https://ai2.newsapp.example/v2/user/functions")
    suspend fun getFunctions(): UserFunctionsBean

    /**
     * The map body is written as a JSON object, and the reply payload is left untyped.
     */
    @POST("https://ai2.newsapp.example/v2/user/remind")
    suspend fun signRemind(@Body params: Map<Any, Any>): ApiResponse<Any>

    /**
     * 获取金币规则
     */
    @GET("https://ai2.newsapp.example/v2/rule/list")
    suspend fun getProfilePointRule(): ApiResponse<PointRuleBean>

}
