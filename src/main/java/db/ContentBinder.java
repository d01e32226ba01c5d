package db;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Puts text that may carry HTML markup into a TextView, rendered; null shows as empty.
 */
public class ContentBinder {

    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

    public static void bind(TextView textView, String text) {
        setText(textView, text);
    }

    public static void bindText(TextView textView, String text) {
        setText(textView, text);
    }

    public static void bindContent(TextView textView, String text) {
        setText(textView, text);
    }

    public static void setContent(TextView textView, String text) {
        setText(textView, text);
    }

    /** As setText, with the links in the text opening on tap. */
    public static void setClickableText(TextView textView, String text) {
        setText(textView, text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
