package com.me.common.network.httpbiz;

public class NorvanoResponseBizException extends Exception {
    public NorvanoResponseBizException() {
    }

    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     *
     * @param detailMessage the detail message for this exception.
     */
    public NorvanoResponseBizException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace, the
     * specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable the cause of this exception.
     */
    public NorvanoResponseBizException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
