/*
 * Holds int identifiers for strings; the_total_access_to_ is the name BaseFragment formats with an
 * update count.
 */
package com.me.topnews.common;

public final class R$string {
    public static final int app_name = 2131951788;

    public static final int the_total_access_to_ = 2131952736;

    private R$string() {
    }
}
