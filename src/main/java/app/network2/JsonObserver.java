/*
 * Receives fastjson results, serializes each one back to text and parses it as an org.json
 * JSONObject for onJsonParsed. Subclasses override the two empty hooks.
 */
package app.network2;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *  统一进行json转换的Observer
 */
public class JsonObserver implements Observer<JSONObject> {
    private Disposable disposable = null;
    private String url;
    private String key;

    public JsonObserver(String url, String key) {
        this.url = url;
        this.key = key;
    }

    public void onRawText(String text) {
    }

    public void onJsonParsed(org.json.JSONObject json) {

    }

    @Override
    public void onNext(JSONObject jsonObject) {
        // Any failure, including one thrown by an onJsonParsed override, goes to onError instead
        // of escaping into the stream.
        try {
            String jsonStr = jsonObject.toJSONString();
            org.json.JSONObject json = new org.json.JSONObject(jsonStr);
            onJsonParsed(json);
        } catch (Throwable e) {
            this.onError(e);
        }

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Subclasses see errors only as onRawText(null). If that hook throws, both stack
            // traces are printed and nothing propagates.
            onRawText(null);
        } catch (Throwable nestedError) {
            e.printStackTrace();
            nestedError.printStackTrace();
        }
    }

}
