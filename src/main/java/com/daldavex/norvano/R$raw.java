/*
 * Int IDs of raw resource files; Resources.openRawResource takes one of these and returns a stream
 * over that file.
 */
package com.daldavex.norvano;

public final class R$raw {
    public static final int norvano_loading = 2131886081;
    public static final int home_float_in = 2131886083;
    public static final int home_float_left = 2131886084;
    public static final int home_float_out = 2131886085;
    public static final int poinvideo = 2131886088;

    private R$raw() {
    }
}
