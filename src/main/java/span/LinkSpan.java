package span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.me.module.other.webview.WebViewActivity;

/**
 * A link in text that opens its URL in the app's web view when tapped.
 */
public class LinkSpan extends ClickableSpan {
    private final Context context;
    private final String url;
    private final boolean underline;

    public LinkSpan(Context context, String url, boolean underline) {
        this.context = context;
        this.url = url;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.actionStart(context, "", url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(underline);
    }
}
