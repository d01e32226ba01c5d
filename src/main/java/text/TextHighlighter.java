package text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a post's text with its hashtags ("#word", or "#two words#") in the highlight colour.
 */
public class TextHighlighter {
    private static final Pattern HASHTAG = Pattern.compile("#[^#\\n]+#|#[^#\\s]+");

    private final TextView textView;
    private final String text;
    private int highlightColor;

    public TextHighlighter(TextView textView, String text) {
        this.textView = textView;
        this.text = text == null ? "" : text;
    }

    public TextHighlighter setHighlightColor(int color) {
        this.highlightColor = color;
        return this;
    }

    /** Sets the highlighted text on the view. */
    public void apply() {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = HASHTAG.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(highlightColor), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    public void build() {
        apply();
    }
}
