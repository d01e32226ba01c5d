package adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The view setters the data binding classes call: images loaded with Glide, text style and
 * sizes.
 */
public class ImageBindingAdapter {

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** Shows placeholder while loading and when the load fails; a null placeholder shows none. */
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void setImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, Drawable placeholder) {
        loadImage(view, url, placeholder);
    }

    public static void setAvatarDrawable(ImageView view, String url, Drawable placeholder) {
        loadImage(view, url, placeholder);
    }

    public static void setCornerRadius(RoundedImageView view, float radius) {
        view.setCornerRadius(radius);
    }

    public static void setIconWidth(ImageView view, float width) {
        view.getLayoutParams().width = (int) width;
        view.requestLayout();
    }

    public static void setIconHeight(ImageView view, float height) {
        view.getLayoutParams().height = (int) height;
        view.requestLayout();
    }

    /** Bold when bold is 1, normal otherwise. */
    public static void isBold(TextView view, int bold) {
        setTextStyle(view, bold == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** A Typeface style: NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public static void setTextStyle(TextView view, int style) {
        view.setTypeface(Typeface.create(view.getTypeface(), style));
    }

    /** Moves the cursor, kept within the text. */
    public static void setSelection(EditText view, int selection) {
        view.setSelection(Math.max(0, Math.min(selection, view.length())));
    }
}
