package transform;

import com.alibaba.fastjson.JSONObject;
import com.me.common.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import utils.JsonUtils;

/**
 * The operator chains every request goes through: work on the io scheduler, results on the main
 * thread.
 */
public class ResponseTransformers {

    /** For streams already parsed into their beans. */
    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The raw reply passed on unparsed. */
    public static <T> ObservableTransformer<T, T> plainTransformer() {
        return defaultTransformer();
    }

    public static <T> ObservableTransformer<T, T> transform() {
        return defaultTransformer();
    }

    /**
     * Parses a plain success/failure reply into a BaseBean; a reply that is not a success (a
     * nonzero code, or "Result": "fail") becomes an error carrying its message.
     */
    public static ObservableTransformer<JSONObject, BaseBean> resultTransformer() {
        return upstream -> upstream
                .flatMap(json -> {
                    BaseBean bean = JsonUtils.parseObject(json.toJSONString(), BaseBean.class);
                    // The older endpoints tell failure by "Result": "fail" and carry no code.
                    if ("fail".equals(json.getString("Result"))) {
                        return Observable.<BaseBean>error(new Exception(json.getString("Message")));
                    }
                    return bean != null && bean.isSuccess()
                            ? Observable.just(bean)
                            : Observable.<BaseBean>error(new Exception(bean == null ? "empty reply" : bean.getMessage()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
