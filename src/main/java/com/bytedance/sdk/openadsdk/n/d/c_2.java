/*
 * Replaces the throwing a() hook with a no-op so loads can start, and inherits success handling
 * unchanged.
 */
package com.bytedance.sdk.openadsdk.n.d;

import imageloader.DeviceUtils;

public class c_2 extends a_2 {
    @Override
    protected void a() {
    }

    @Override
    protected void a(DeviceUtils result, a_2.c_2 listener) {
        super.a(result, listener);
    }
}
