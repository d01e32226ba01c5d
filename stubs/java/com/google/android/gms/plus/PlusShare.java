// Stand-in for Google+ sharing of Play services (com.google.android.gms:play-services-plus), which
// no registry here serves. Written from the project's callers: builds a plain share intent.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {
    public static class Builder {
        private final Intent intent = new Intent(Intent.ACTION_SEND);

        public Builder(Context context) {
        }

        public Builder(Activity activity) {
        }

        public Builder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public Builder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public Builder setContentUrl(Uri uri) {
            CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
            intent.putExtra(Intent.EXTRA_TEXT, text == null ? uri.toString() : text + "\n" + uri);
            return this;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
