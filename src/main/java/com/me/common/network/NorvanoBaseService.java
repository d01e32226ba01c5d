package com.me.common.network;

import com.alibaba.fastjson.JSONObject;
import com.me.common.bean.BaseBean;
import com.me.common.bean.DataResponse;
import com.me.common.bean.NewsNotifyResponse;
import com.me.module.main.profile.balance.bean.SignRecordBean;
import com.me.module.other.comment.bean.CommentResponseBean;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.news.bean.NewsListRequestBean;
import com.me.module.other.news.bean.NewsListResponseBean;
import com.me.module.other.news.bean.PageRequestBean;
import com.me.module.other.news.bean.VoteResultBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app's Retrofit service: generic JSON calls to any address, form and multipart uploads,
 * and the news, comment, vote, user and push-token endpoints.
 */
public interface NorvanoBaseService {

    @GET
    Observable<JSONObject> getJson(@Url String url);

    @GET
    Observable<JSONObject> getJson(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    Observable<JSONObject> postApplicationJson(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<JSONObject> postJson(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<JSONObject> postJson(@Url String url, @FieldMap Map<String, String> params);

    @POST
    Observable<JSONObject> postQueryJson(@Url String url, @QueryMap Map<String, Object> params);

    @Multipart
    @POST
    Observable<JSONObject> postJson(@Url String url, @PartMap Map<String, RequestBody> params,
                                    @Part MultipartBody.Part part1);

    @Multipart
    @POST
    Observable<JSONObject> postJson(@Url String url, @PartMap Map<String, RequestBody> params,
                                    @Part MultipartBody.Part part1, @Part MultipartBody.Part part2);

    @Multipart
    @POST
    Observable<JSONObject> postJson(@Url String url, @PartMap Map<String, RequestBody> params,
                                    @Part MultipartBody.Part part1, @Part MultipartBody.Part part2,
                                    @Part MultipartBody.Part part3);

    @Multipart
    @POST
    Observable<JSONObject> postJson(@Url String url, @PartMap Map<String, RequestBody> params,
                                    @Part MultipartBody.Part part1, @Part MultipartBody.Part part2,
                                    @Part MultipartBody.Part part3, @Part MultipartBody.Part part4);

    @Multipart
    @POST
    Observable<JSONObject> postJson(@Url String url, @PartMap Map<String, RequestBody> params,
                                    @Part MultipartBody.Part part1, @Part MultipartBody.Part part2,
                                    @Part MultipartBody.Part part3, @Part MultipartBody.Part part4,
                                    @Part MultipartBody.Part part5);

    @Multipart
    @POST
    Observable<JSONObject> postJson(@Url String url, @PartMap Map<String, RequestBody> params,
                                    @Part MultipartBody.Part part1, @Part MultipartBody.Part part2,
                                    @Part MultipartBody.Part part3, @Part MultipartBody.Part part4,
                                    @Part MultipartBody.Part part5, @Part MultipartBody.Part part6);

    @Multipart
    @POST
    Observable<JSONObject> postJson(@Url String url, @PartMap Map<String, RequestBody> params,
                                    @Part MultipartBody.Part part1, @Part MultipartBody.Part part2,
                                    @Part MultipartBody.Part part3, @Part MultipartBody.Part part4,
                                    @Part MultipartBody.Part part5, @Part MultipartBody.Part part6,
                                    @Part MultipartBody.Part part7);

    @Multipart
    @POST
    Observable<JSONObject> postJson(@Url String url, @PartMap Map<String, RequestBody> params,
                                    @Part MultipartBody.Part part1, @Part MultipartBody.Part part2,
                                    @Part MultipartBody.Part part3, @Part MultipartBody.Part part4,
                                    @Part MultipartBody.Part part5, @Part MultipartBody.Part part6,
                                    @Part MultipartBody.Part part7, @Part MultipartBody.Part part8);

    @Multipart
    @POST
    Observable<JSONObject> postJson(@Url String url, @PartMap Map<String, RequestBody> params,
                                    @Part MultipartBody.Part part1, @Part MultipartBody.Part part2,
                                    @Part MultipartBody.Part part3, @Part MultipartBody.Part part4,
                                    @Part MultipartBody.Part part5, @Part MultipartBody.Part part6,
                                    @Part MultipartBody.Part part7, @Part MultipartBody.Part part8,
                                    @Part MultipartBody.Part part9);

    @POST
    Observable<DataResponse<NewsListResponseBean>> getAllNewsList(@Url String url, @Body NewsListRequestBean body);

    @POST
    Observable<DataResponse<CommentResponseBean>> getCommentResponse(@Url String url, @Body PageRequestBean body);

    @POST
    Observable<DataResponse<NewsNotifyResponse>> getNewsNotify(@Url String url, @Body Map<String, Object> body);

    @POST("https://api2.newsapp.example/v2/comment/reComments")
    Observable<DataResponse<List<NewsReCommentBean>>> getRecomment(@Body Map<String, Object> body);

    @POST("https://api2.newsapp.example/v2/comment/addComment")
    Observable<DataResponse<NewsCommentBean>> addComment(@Body Map<String, Object> body);

    @POST("https://api2.newsapp.example/v2/comment/addReComment")
    Observable<DataResponse<NewsReCommentBean>> addReComment(@Body Map<String, Object> body);

    @POST("https://api2.newsapp.example/v2/Record/addpollrecord")
    Observable<DataResponse<VoteResultBean>> addVote(@Body Map<String, Object> body);

    @POST("https://api2.newsapp.example/v2/news/hot")
    Observable<DataResponse<NewsListResponseBean>> getHotNews(@Body Map<String, Object> body);

    @GET("https://api2.newsapp.example/v2/user/sign/record")
    Observable<DataResponse<SignRecordBean>> getUserSign();

    @POST("https://api2.newsapp.example/v2/user/center")
    Observable<String> getUserCenterData(@Body Map<String, Object> body);

    @POST("https://api2.newsapp.example/v2/user/follow")
    Observable<String> getUserFollow(@Body Map<String, Object> body);

    @FormUrlEncoded
    @POST("https://api2.newsapp.example/v2/fcm/register")
    Observable<BaseBean<String>> registerFcmToken(@HeaderMap Map<String, String> headers,
                                                  @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("https://api2.newsapp.example/v2/fcm/unregister")
    Observable<BaseBean<String>> deleteFcmToken(@HeaderMap Map<String, String> headers,
                                                @FieldMap Map<String, String> params);
}
