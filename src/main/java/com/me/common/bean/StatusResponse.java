package com.me.common.bean;

/**
 * Checks the status of a server reply.
 */
public final class StatusResponse {

    private StatusResponse() {
    }

    /** True when the reply arrived and carries the success code. */
    public static boolean isSuccess(BaseBean<?> response) {
        return response != null && response.isSuccess();
    }
}
