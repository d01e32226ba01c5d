package span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/**
 * Turns the web addresses in a text into coloured links that open in the app's web view, and
 * sets the result on a TextView.
 */
public class LinkSpanBuilder {
    private final TextView textView;
    private final String text;
    private int linkColorRes;

    public LinkSpanBuilder(TextView textView, String text) {
        this.textView = textView;
        this.text = text == null ? "" : text;
    }

    public LinkSpanBuilder setLinkColor(int colorRes) {
        this.linkColorRes = colorRes;
        return this;
    }

    public void apply() {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new LinkSpan(textView.getContext(), matcher.group(), false),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (linkColorRes != 0) {
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), linkColorRes)),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
