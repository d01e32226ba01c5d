package api;

/**
 * A server reply: whether it succeeded, its code, message and payload. Concrete replies (such as
 * com.me.mvvm.data.model.bean.ApiResponse) say how their fields map to these.
 */
public abstract class ApiResponse2<T> {

    public abstract boolean isSuccess();

    public abstract int getResponseCode();

    public abstract String getResponseMsg();

    public abstract T getResponseData();
}
