package home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The home screen's event box: a dialog that shows the event page at the link the home events
 * configuration names. SHOW_BOX_KEY is the preference that records the box was shown.
 */
public class ShowBoxDialog extends AppCompatDialog {

    public static final String SHOW_BOX_KEY = "show_box_key";

    private final View content;
    private final WebView webView;
    private String link;

    public ShowBoxDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        content = View.inflate(context, layoutId, null);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        if (content instanceof ViewGroup) {
            ((ViewGroup) content).addView(webView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(content);
        } else {
            FrameLayout frame = new FrameLayout(context);
            frame.addView(webView);
            setContentView(frame);
        }
        setCanceledOnTouchOutside(true);
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    @Override
    public void show() {
        if (link != null && link.length() > 0) {
            webView.loadUrl(link);
        }
        super.show();
    }
}
