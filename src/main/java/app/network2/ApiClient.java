/*
 * Turns GET, form POST and multipart upload calls into Observables from NorvanoBaseService, then
 * runs each one through executeRequest. executeRequest picks its schedulers by the config's
 * showLoading flag and lifecycle provider. When a request starts, its subscription is registered
 * with the config callback under the config tag and the loading dialog opens. When it ends with
 * completion or error, closeLoadingOnTerminate removes that subscription and closes the dialog.
 * The disposable field is the one state shared between calls, written and read together under the
 * client's lock. Multipart requests carry one to nine file parts, and each count maps to its own
 * fixed-arity service method.
 */
package app.network2;

import io.reactivex.functions.Consumer;

import com.alibaba.fastjson.JSONObject;
import com.me.common.network.NorvanoBaseService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.net.RetrofitProviders;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Runs requests through NorvanoBaseService and wires each subscription into the config's callback,
 * loading dialog and lifecycle provider. One instance uses one config for all its calls.
 */
public class ApiClient {
    /**
     * Assigned only in the constructor, but read again on every call and inside every subscription
     * callback. Changes made later to the same RequestConfig object can therefore affect later
     * steps, including the cleanup of requests already running.
     */
    private RequestConfig config;
    /**
     * Holds the subscription being cleaned up. Each call's termination cleanup stores its own
     * subscription here under the client lock before removing it.
     */
    private Disposable disposable;

    /**
     * 传递接口请求的配置属性
     */
    public ApiClient(RequestConfig config) {
        this.config = config;
    }

    /**
     * 构建接口
     */
    private Retrofit buildRetrofit() {
        // Requested again on every request, because the client keeps no Retrofit or service
        // instance and getApiService goes through the default provider each time.
        return RetrofitProviders.getDefaultRetrofit().create();
    }

    private NorvanoBaseService getApiService() {
        return buildRetrofit().create(NorvanoBaseService.class);
    }

    private Observable<JSONObject> createJsonRequest(String url) {

        //调用get请求返回数据
        return getApiService().getJson(url);
    }

    /**
     * Only the multipart builders use this getLongReadRetrofit provider; GET and form POST use the
     * default one.
     */
    private Retrofit buildUploadRetrofit() {
        return RetrofitProviders.getLongReadRetrofit().create();
    }

    private NorvanoBaseService getUploadService() {

        return buildUploadRetrofit().create(NorvanoBaseService.class);
    }

    private Observable<JSONObject> createFormRequest(String url, Map params) {

        //请求post请求
        return getApiService().postJson(url, params);
    }

    /**
     * Each createMultipartRequestN passes exactly N parts to the upload service's postJson
     * overload that takes N separate part parameters. Callers count their parts and choose the
     * builder with that count.
     */
    private Observable<JSONObject> createMultipartRequest1(String url, Map<String, RequestBody> params, MultipartBody.Part part1) {
        return getUploadService().postJson(url, params, part1);
    }

    private Observable<JSONObject> createMultipartRequest2(String url, Map<String, RequestBody> params, MultipartBody.Part part1, MultipartBody.Part part2) {
        return getUploadService().postJson(url, params, part1, part2);
    }

    private Observable<JSONObject> createMultipartRequest3(String url, Map<String, RequestBody> params, MultipartBody.Part part1, MultipartBody.Part part2, MultipartBody.Part part3) {
        return getUploadService().postJson(url, params, part1, part2, part3);
    }

    private Observable<JSONObject> createMultipartRequest4(String url, Map<String, RequestBody> params, MultipartBody.Part part1, MultipartBody.Part part2, MultipartBody.Part part3, MultipartBody.Part part4) {
        return getUploadService().postJson(url, params, part1, part2, part3, part4);
    }

    private Observable<JSONObject> createMultipartRequest5(String url, Map<String, RequestBody> params, MultipartBody.Part part1, MultipartBody.Part part2, MultipartBody.Part part3, MultipartBody.Part part4, MultipartBody.Part part5) {
        return getUploadService().postJson(url, params, part1, part2, part3, part4, part5);
    }

    private Observable<JSONObject> createMultipartRequest6(String url, Map<String, RequestBody> params, MultipartBody.Part part1, MultipartBody.Part part2, MultipartBody.Part part3, MultipartBody.Part part4, MultipartBody.Part part5, MultipartBody.Part part6) {
        return getUploadService().postJson(url, params, part1, part2, part3, part4, part5, part6);
    }

    private Observable<JSONObject> createMultipartRequest7(String url, Map<String, RequestBody> params, MultipartBody.Part part1, MultipartBody.Part part2, MultipartBody.Part part3, MultipartBody.Part part4, MultipartBody.Part part5, MultipartBody.Part part6, MultipartBody.Part part7) {
        return getUploadService().postJson(url, params, part1, part2, part3, part4, part5, part6, part7);
    }

    private Observable<JSONObject> createMultipartRequest8(String url, Map<String, RequestBody> params, MultipartBody.Part part1, MultipartBody.Part part2, MultipartBody.Part part3, MultipartBody.Part part4, MultipartBody.Part part5, MultipartBody.Part part6, MultipartBody.Part part7, MultipartBody.Part part8) {
        return getUploadService().postJson(url, params, part1, part2, part3, part4, part5, part6, part7, part8);
    }

    /**
     * Nine is the largest count, matching the nine-slot part arrays filled in postMultipartForm
     * and uploadImage.
     */
    private Observable<JSONObject> createMultipartRequest9(String url, Map<String, RequestBody> params, MultipartBody.Part part1, MultipartBody.Part part2, MultipartBody.Part part3, MultipartBody.Part part4, MultipartBody.Part part5, MultipartBody.Part part6, MultipartBody.Part part7, MultipartBody.Part part8, MultipartBody.Part part9) {
        return getUploadService().postJson(url, params, part1, part2, part3, part4, part5, part6, part7, part8, part9);
    }

    /**
     * Subscribes observer with one of four chains, chosen by showLoading and by whether a
     * lifecycle provider is set. All four run the request on Schedulers.io(), register the
     * disposable and open the dialog in doOnSubscribe, and call closeLoadingOnTerminate in
     * doAfterTerminate. RxJava runs doAfterTerminate after the observer's onComplete or onError
     * but not on disposal alone, so a disposed request neither removes its subscription nor closes
     * the dialog through this path.
     */
    private void executeRequest(Observable<JSONObject> observable, JsonObserver observer) {
        // Carries the upstream Disposable from doOnSubscribe to the doAfterTerminate action, which
        // may run on another thread. The lambdas need a final holder, and AtomicReference makes
        // the value set on one thread visible on the other.
        final AtomicReference<Disposable> subscription = new AtomicReference<>();

        // showLoading changes threading only when a lifecycle provider is also set; without one,
        // its chain is identical to the chain with neither loading nor provider.
        if (config.isShowLoading()){
            // The lifecycle transformer is composed last, so it wraps the scheduler switches, the
            // subscribe hook and the terminate action above it.
            if (config.getLifecycleProvider() != null) {
                // The subscribeOn nearest the source decides where the request runs. The later
                // subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) decides where doOnSubscribe, and with it the dialog
                // opening, runs. Results arrive on io.reactivex.android.schedulers.AndroidSchedulers.mainThread() only in this branch.
                observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Recorded first, so the disposable that the terminate cleanup
                                // passes to removeSubscription is the same one handed to
                                // addSubscription just below.
                                subscription.set(disposable);
                                if (config.getCallback() != null) {
                                    // Registration is keyed by the config tag; a null callback
                                    // skips both this step and the matching removal in
                                    // closeLoadingOnTerminate.
                                    config.getCallback().addSubscription(config.getTag(), disposable);
                                }
                                if (config.getLoadingDialog() != null) {
                                    // The dialog receives the callback and tag, either of which
                                    // may be null.
                                    config.getLoadingDialog().openLoadingDialog(config.getCallback(), config.getTag());
                                }
                            }
                        })
                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doAfterTerminate(()->{ synchronized (ApiClient.this) { ApiClient.this.disposable = subscription.get(); closeLoadingOnTerminate(); } })
                        .compose(config.getLifecycleProvider().bindToLifecycle())
                        .subscribe(observer);
            } else {
                // No subscribeOn sits below doOnSubscribe here, so the subscribe hook, and with it
                // the dialog opening, runs on the thread that called executeRequest. The observer
                // and the terminate cleanup, including closeLoadingDialog, run on Schedulers.io().
                observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                subscription.set(disposable);
                                if (config.getCallback() != null) {
                                    config.getCallback().addSubscription(config.getTag(), disposable);
                                }
                                if (config.getLoadingDialog() != null) {
                                    config.getLoadingDialog().openLoadingDialog(config.getCallback(), config.getTag());
                                }
                            }
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .doAfterTerminate(()->{ synchronized (ApiClient.this) { ApiClient.this.disposable = subscription.get(); closeLoadingOnTerminate(); } })
                        .subscribe(observer);
            }
        } else {
            // Branches without loading still open the dialog if one is set. Observer callbacks run
            // on io.reactivex.schedulers.Schedulers.io().
            if (config.getLifecycleProvider() != null) {
                // This is the plain chain plus the lifecycle transformer, with no main-thread hop.
                // The dialog opens on the calling thread and closes on Schedulers.io().
                observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                subscription.set(disposable);
                                if (config.getCallback() != null) {
                                    config.getCallback().addSubscription(config.getTag(), disposable);
                                }
                                if (config.getLoadingDialog() != null) {
                                    config.getLoadingDialog().openLoadingDialog(config.getCallback(), config.getTag());
                                }
                            }
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .doAfterTerminate(()->{ synchronized (ApiClient.this) { ApiClient.this.disposable = subscription.get(); closeLoadingOnTerminate(); } })
                        .compose(config.getLifecycleProvider().bindToLifecycle())
                        .subscribe(observer);
            } else {
                // Bare chain: the request, observer callbacks and cleanup run on Schedulers.io(),
                // and the subscribe hook runs on the caller's thread.
                observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                subscription.set(disposable);
                                if (config.getCallback() != null) {
                                    config.getCallback().addSubscription(config.getTag(), disposable);
                                }
                                if (config.getLoadingDialog() != null) {
                                    config.getLoadingDialog().openLoadingDialog(config.getCallback(), config.getTag());
                                }
                            }
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .doAfterTerminate(()->{ synchronized (ApiClient.this) { ApiClient.this.disposable = subscription.get(); closeLoadingOnTerminate(); } })
                        .subscribe(observer);
            }
        }
    }

    /**
     * Must be called inside the synchronized block right after the disposable field is assigned,
     * because it reads that shared field instead of taking the disposable as an argument. It
     * closes the dialog on every termination, including requests made with showLoading false. Its
     * throws clause is permitted because the calling Action lambda may throw.
     */
    private void closeLoadingOnTerminate() throws Exception {
        if (config.getCallback() != null) {
            // Removes the same tag and disposable pair that doOnSubscribe registered.
            config.getCallback().removeSubscription(config.getTag(), disposable);
        }
        if (config.getLoadingDialog() != null) {
            config.getLoadingDialog().closeLoadingDialog();
        }
    }

    /**
     * Sends a GET with no body; the response reaches observer as a fastjson JSONObject through
     * executeRequest.
     */
    public void get(String url, JsonObserver observer) {
        executeRequest(createJsonRequest(url), observer);
    }

    /**
     * Hands params to the service's postJson unchanged, on the default provider rather than the
     * upload one.
     */
    public void postForm(String url, Map params, JsonObserver observer) {
        executeRequest(createFormRequest(url, params), observer);
    }

    /**
     * Sends formData as text parts and each entry of images as a file part; when images is empty,
     * it sends a plain form POST instead.
     */
    public void postMultipartForm(String url, Map<String, String> formData, Map<String, RequestBody> images, JsonObserver observer) {
        if (formData != null) {
            Map<String, RequestBody> requestBodyMap = new HashMap<>();
            for (Map.Entry<String, String> entry : formData.entrySet()) {
                // A null media type gives each text part no Content-Type of its own; the parts
                // stay keyed by the original field names.
                requestBodyMap.put(entry.getKey(), RequestBody.create(null, entry.getValue()));
            }
            // pos[0] counts the parts built and then selects the builder; parts has room for nine.
            int[] pos = {0};
            MultipartBody.Part[] parts = new MultipartBody.Part[9];
            for (Map.Entry<String, RequestBody> imageEntry : images.entrySet()) {
                String filename = imageEntry.getKey();
                // The map key serves as both the form field name and the file name, and parts
                // follow the iteration order of images.
                parts[pos[0]++] = MultipartBody.Part.createFormData(filename, filename, imageEntry.getValue());
            }
            Observable<JSONObject> observable;
            // Example: three images leave pos[0] at 3, so createMultipartRequest3 sends parts[0]
            // to parts[2]. With zero images, the original String map goes out through
            // createFormRequest on the default provider, and requestBodyMap is not used.
            switch (pos[0]) {
                case 0:
                    observable = createFormRequest(url, formData);
                    break;
                case 1:
                    observable = createMultipartRequest1(url, requestBodyMap, parts[0]);
                    break;
                case 2:
                    observable = createMultipartRequest2(url, requestBodyMap, parts[0], parts[1]);
                    break;
                case 3:
                    observable = createMultipartRequest3(url, requestBodyMap, parts[0], parts[1], parts[2]);
                    break;
                case 4:
                    observable = createMultipartRequest4(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3]);
                    break;
                case 5:
                    observable = createMultipartRequest5(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3], parts[4]);
                    break;
                case 6:
                    observable = createMultipartRequest6(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]);
                    break;
                case 7:
                    observable = createMultipartRequest7(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6]);
                    break;
                case 8:
                    observable = createMultipartRequest8(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], parts[7]);
                    break;
                case 9:
                    observable = createMultipartRequest9(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], parts[7], parts[8]);
                    break;
                default:
                    observable = null;
                    break;
            }
            executeRequest(observable, observer);
        }
    }

    /**
     * Sends every entry of images as a file part, alongside a single text part named imageType and
     * no other form fields.
     */
    public void uploadImage(String url, int imageType, Map<String, RequestBody> images, JsonObserver observer) {

        int pos = 0;
        MultipartBody.Part[] parts = new MultipartBody.Part[9];
        for (Map.Entry<String, RequestBody> imageEntry : images.entrySet()) {
            String filename = imageEntry.getKey();
            parts[pos++] = MultipartBody.Part.createFormData(filename, filename, imageEntry.getValue());
        }

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // The type is sent as its decimal text, so an imageType of 3 becomes the part body "3".
        String imageTypeName = String.valueOf(imageType);
        requestBodyMap.put("imageType", RequestBody.create(null, imageTypeName));

        Observable<JSONObject> observable = null;
        // Expects one to nine images; with none, the observer receives an error.
        switch (pos) {
            case 1:
                observable = createMultipartRequest1(url, requestBodyMap, parts[0]);
                break;
            case 2:
                observable = createMultipartRequest2(url, requestBodyMap, parts[0], parts[1]);
                break;
            case 3:
                observable = createMultipartRequest3(url, requestBodyMap, parts[0], parts[1], parts[2]);
                break;
            case 4:
                observable = createMultipartRequest4(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3]);
                break;
            case 5:
                observable = createMultipartRequest5(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3], parts[4]);
                break;
            case 6:
                observable = createMultipartRequest6(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]);
                break;
            case 7:
                observable = createMultipartRequest7(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6]);
                break;
            case 8:
                observable = createMultipartRequest8(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], parts[7]);
                break;
            case 9:
                observable = createMultipartRequest9(url, requestBodyMap, parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], parts[7], parts[8]);
                break;
            default:
                // The error Observable still passes through executeRequest. The subscription is
                // registered and the dialog opens, then the observer's onError gets this
                // exception, and finally the cleanup closes the dialog.
                observable = Observable.error(new IllegalArgumentException("images is empty"));
                break;
        }

        executeRequest(observable, observer);
    }
}
