/*
 * Declares a holder adding nothing to ThreePictrueHolder beyond forwarding context.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;

public class OneBigPictrueHolder extends ThreePictrueHolder {

    public OneBigPictrueHolder(Context context) {
        super(context);
    }
}
