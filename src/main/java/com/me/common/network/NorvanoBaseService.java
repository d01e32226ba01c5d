package com.me.common.network;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app's generic Retrofit service: every call names its full URL and gets the JSON reply.
 */
public interface NorvanoBaseService {

    @GET
    Observable<JSONObject> getJson(@Url String url);

    @GET
    Observable<JSONObject> getJson(@Url String url, @QueryMap Map<String, ?> query);

    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, ?> fields);

    @POST
    Observable<JSONObject> postApplicationJson(@Url String url, @Body Map<String, ?> body);

    @POST
    Observable<JSONObject> postJson(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<JSONObject> postJson(@Url String url, @FieldMap Map<String, ?> fields);

    @Multipart
    @POST
    Observable<JSONObject> postJson(@Url String url, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part... files);

    @POST
    Observable<JSONObject> postQueryJson(@Url String url, @QueryMap Map<String, ?> query);
}
