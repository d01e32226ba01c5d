// Stand-in for the JiaoZi video player fork (fm.jiecao.jcvideoplayer_lib), which no registry here
// serves. Written from the project's callers: the player with a cover image, a title line and a
// back button over the start button.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    /** Asked to fill the cover image, e.g. with an image loader. */
    public interface ImageLoadingListener {
        void startShow(ImageView image);
    }

    public ImageView thumbImageView;
    public ImageView backButton;
    public TextView titleTextView;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setOnClickListener(this);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public static void setJcBuriedPointStandard(JCBuriedPointStandard standard) {
        buriedPoint = standard;
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        boolean changed = super.setUp(url, screen, objects);
        if (changed) {
            titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
        }
        return changed;
    }

    public void showTitle(boolean show) {
        titleTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Hands the cover image to the listener at once. */
    public void addImageLoadingListener(ImageLoadingListener listener) {
        if (listener != null) {
            listener.startShow(thumbImageView);
        }
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        if (thumbImageView != null) {
            // The cover shows until playback starts and again when it ends.
            thumbImageView.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE
                    ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            backPress();
            return;
        }
        super.onClick(v);
    }
}
