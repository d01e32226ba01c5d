package repository;

import java.util.Map;

import api.OffersApiResponse;
import io.reactivex.Observable;
import net.youmi.overseas.offers.mvp.model.ConfigEntity;
import net.youmi.overseas.offers.mvp.model.ExchangeSkuListEntity;
import net.youmi.overseas.offers.mvp.model.ExchangeSpuListEntity;
import net.youmi.overseas.offers.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.offers.mvp.model.PointRecordListEntity;
import net.youmi.overseas.offers.mvp.model.SdkRegisterEntity;
import net.youmi.overseas.offers.mvp.model.TaskDetailEntity;
import net.youmi.overseas.offers.mvp.model.TaskListEntity;
import net.youmi.overseas.offers.mvp.model.TaskRecordListEntity;
import net.youmi.overseas.offers.mvp.model.UserPointEntity;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The offer wall's server: every request the presenters and the report tasks make, each a signed
 * parameter map (see app.util2.RequestSigner), each answered as {code, msg, data}.
 */
public class SdkRepository {

    public static final String BASE_URL = "https://api.example/";

    private static volatile SdkRepository instance;

    public static SdkRepository getInstance() {
        if (instance == null) {
            synchronized (SdkRepository.class) {
                if (instance == null) {
                    instance = new SdkRepository();
                }
            }
        }
        return instance;
    }

    /** The Retrofit description of the server's endpoints. */
    public interface OffersApi {
        @FormUrlEncoded
        @POST("v1/sdk/register")
        Observable<OffersApiResponse<SdkRegisterEntity>> registerSdk(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/sdk/config")
        Observable<OffersApiResponse<ConfigEntity>> getConfig(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/user/point")
        Observable<OffersApiResponse<UserPointEntity>> getUserPoint(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/task/list")
        Observable<OffersApiResponse<TaskListEntity>> getTaskList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/task/detail")
        Observable<OffersApiResponse<TaskDetailEntity>> getTaskDetail(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/task/step/complete")
        Observable<OffersApiResponse<Object>> completeStep(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/task/step/report")
        Observable<OffersApiResponse<Object>> reportTaskStep(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/task/ad/success")
        Observable<OffersApiResponse<GetAdSuccessEntity>> getAdSuccess(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/task/record/list")
        Observable<OffersApiResponse<TaskRecordListEntity>> getTaskRecordList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/point/record/list")
        Observable<OffersApiResponse<PointRecordListEntity>> getPointRecordList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/exchange/spu/list")
        Observable<OffersApiResponse<ExchangeSpuListEntity>> getExchangeSpuList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("v1/exchange/sku/list")
        Observable<OffersApiResponse<ExchangeSkuListEntity>> getExchangeSkuList(@FieldMap Map<String, String> params);

        @POST("v1/exchange/user/info")
        Observable<OffersApiResponse<Object>> updateUserInfo(@QueryMap Map<String, String> params, @Body RequestBody body);
    }

    private final OffersApi api;

    protected SdkRepository() {
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(OffersApi.class);
    }

    public Observable<OffersApiResponse<SdkRegisterEntity>> registerSdk(Map<String, String> params) {
        return api.registerSdk(params);
    }

    public Observable<OffersApiResponse<ConfigEntity>> getConfig(Map<String, String> params) {
        return api.getConfig(params);
    }

    public Observable<OffersApiResponse<UserPointEntity>> getUserPoint(Map<String, String> params) {
        return api.getUserPoint(params);
    }

    public Observable<OffersApiResponse<TaskListEntity>> getTaskList(Map<String, String> params) {
        return api.getTaskList(params);
    }

    public Observable<OffersApiResponse<TaskDetailEntity>> getTaskDetail(Map<String, String> params) {
        return api.getTaskDetail(params);
    }

    public Observable<OffersApiResponse<Object>> completeStep(Map<String, String> params) {
        return api.completeStep(params);
    }

    public Observable<OffersApiResponse<Object>> reportTaskStep(Map<String, String> params) {
        return api.reportTaskStep(params);
    }

    public Observable<OffersApiResponse<GetAdSuccessEntity>> getAdSuccess(Map<String, String> params) {
        return api.getAdSuccess(params);
    }

    public Observable<OffersApiResponse<TaskRecordListEntity>> getTaskRecordList(Map<String, String> params) {
        return api.getTaskRecordList(params);
    }

    public Observable<OffersApiResponse<PointRecordListEntity>> getPointRecordList(Map<String, String> params) {
        return api.getPointRecordList(params);
    }

    public Observable<OffersApiResponse<ExchangeSpuListEntity>> getExchangeSpuList(Map<String, String> params) {
        return api.getExchangeSpuList(params);
    }

    public Observable<OffersApiResponse<ExchangeSkuListEntity>> getExchangeSkuList(Map<String, String> params) {
        return api.getExchangeSkuList(params);
    }

    public Observable<OffersApiResponse<Object>> updateUserInfo(Map<String, String> params, RequestBody body) {
        return api.updateUserInfo(params, body);
    }
}
