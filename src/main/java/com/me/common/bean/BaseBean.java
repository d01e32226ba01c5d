package com.me.common.bean;

/**
 * Envelope of the server's JSON replies: a result code (0 means success), a message and the
 * payload.
 */
public class BaseBean<T> {

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Only code 0 counts as success. */
    public boolean isSuccess() {
        return code == 0;
    }
}
