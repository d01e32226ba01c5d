/*
 * Declares a holder that only passes its context to ThreePictrueHolder.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;

public class NoPictrueHolder extends ThreePictrueHolder {
    public NoPictrueHolder(Context context) {
        super(context);
    }
}
