package api;

import com.google.gson.annotations.SerializedName;

/**
 * A reply of the offers server as Gson reads it: code 0 is success, msg tells why not, data is the
 * payload. The offer screens' presenters and the app reports read it.
 */
public class OffersResponse<T> extends ApiResponse2<T> {

    @SerializedName("code")
    private int code;

    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public int getResponseCode() {
        return code;
    }

    @Override
    public String getResponseMsg() {
        return msg;
    }

    @Override
    public T getResponseData() {
        return data;
    }
}
