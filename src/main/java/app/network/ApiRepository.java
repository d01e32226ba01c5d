/*
 * Thin wrappers that send requests through NorvanoBaseService, obtained from ApiClient's shared
 * Retrofit on every call, and return the RxJava Observable unchanged. Each method picks a service
 * endpoint by how the body is sent: query map, form map, JSON map or JSON text, or multipart
 * upload. uploadImage builds the multipart case from a string map plus an optional image file,
 * loading the image bytes from its URL before sending.
 */
package app.network;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.me.common.network.NorvanoBaseService;
import com.me.common.util.ImagePickerUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import app.file.FileInfo;
import app.file.MimeUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.net.ApiClient;

public abstract class ApiRepository {
    /**
     * Same as getService: both call Retrofit.create on each call, so no service is held by this
     * class.
     */
    private NorvanoBaseService createService() {
        return ApiClient.getInstance().getRetrofit().create(NorvanoBaseService.class);
    }

    protected NorvanoBaseService getService() {
        return ApiClient.getInstance().getRetrofit().create(NorvanoBaseService.class);
    }

    public Observable<JSONObject> fetchJson(String apiPath) {
        return getService().getJson(apiPath);
    }

    public Observable<JSONObject> fetchJsonWithParams(String apiPath, Map map) {
        return getService().getJson(apiPath, map);
    }

    public Observable<String> postString(String apiPath, Map body) {
        return getService().post(apiPath, body);
    }

    public Observable<JSONObject> postJsonBody(String apiPath, Map body) {
        return getService().postApplicationJson(apiPath, body);
    }

    /** Posts a body already written as JSON text (the same JSON object is sent). */
    public Observable<JSONObject> postJsonBody(String apiPath, String json) {
        return getService().postApplicationJson(apiPath, JSONObject.parseObject(json));
    }

    public Observable<JSONObject> postJsonBodyFresh(String apiPath, Map body) {
        return createService().postApplicationJson(apiPath, body);
    }

    /**
     * The endpoint depends on stringMap first: when it is null the file is ignored too and a
     * request with no body parts is sent; with a map but no usable file, the plain strings are
     * posted; with both, each string becomes a RequestBody part beside the file part.
     */
    public Observable<JSONObject> uploadImage(String apiPath, @Nullable Map<String, String> stringMap, @Nullable FileInfo file) {
        final Map<String, RequestBody> params = stringMap != null ? new HashMap<>() : null;
        if (params != null) {
            for (Map.Entry<String, String> item : stringMap.entrySet()) {
                params.put(item.getKey(), RequestBody.create(null, item.getValue()));
            }
        }

        if (params != null && file != null && file.file != null) {
            // An empty fileType falls back to a type looked up from the file, and an empty
            // fileName to the file's own name, for example photo.jpg.
            String mimeType = TextUtils.isEmpty(file.fileType) ? MimeUtils.getMimeType(file.file) : file.fileType;
            String fileName = !TextUtils.isEmpty(file.fileName) ? file.fileName : file.file.getName();
            // The bytes are read from fileUrl, not from file. A null result is returned as
            // Observable.error rather than thrown.
            byte[] loadedData = ImagePickerUtils.loadCompressedImageBytes(file.fileUrl);
            if(loadedData == null)
                return Observable.error(new NullPointerException("outStream null,in ImageUtil."));
            // The part's form field name and its filename are both set to fileName.
            MultipartBody.Part requestFile = MultipartBody.Part.createFormData(
                    fileName,
                    fileName,
                    RequestBody.create(MediaType.parse(mimeType), loadedData));
            return getService().postJson(apiPath, params, requestFile);
        } else if(params != null){
            return getService().postJson(apiPath, stringMap);
        }
        return  getService().postJson(apiPath);
    }

    public Observable<JSONObject> postForm(String apiPath, Map map) {
        return getService().postJson(apiPath, map);
    }

    public Observable<JSONObject> postQuery(String apiPath, Map map) {
        return getService().postQueryJson(apiPath, map);
    }
}
