package api;

import com.google.gson.annotations.SerializedName;

/**
 * A reply of the offer wall's server: {"code": 0, "message": "...", "data": {...}}. Code 0 is success.
 */
public class OffersApiResponse<T> extends ApiResponse2<T> {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String msg;

    @SerializedName("data")
    private T data;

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
