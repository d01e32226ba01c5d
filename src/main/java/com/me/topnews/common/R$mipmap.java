/*
 * Holds the int identifier of a single mipmap image; the private constructor blocks instances.
 */
package com.me.topnews.common;

public final class R$mipmap {
    public static final int list_head_default_image = 2131689791;

    private R$mipmap() {
    }
}
