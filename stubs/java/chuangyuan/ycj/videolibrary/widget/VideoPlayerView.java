// Stand-in for VideoPlayerView of the ycj VideoPlayModule (com.ycjiang:VideoPlayModule), which no
// registry here serves. Written from the project's caller. A player is a renderer: this one only
// holds the preview image and the width/height setting it is given.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VideoPlayerView extends FrameLayout {
    private final ImageView previewImage;
    private boolean wGh;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The image shown before playback starts. */
    public ImageView getPreviewImage() {
        return previewImage;
    }

    /** Whether the video is wider than high, which picks how the preview is scaled. */
    public void setWGh(boolean wGh) {
        this.wGh = wGh;
        previewImage.setScaleType(wGh ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    public boolean isWGh() {
        return wGh;
    }
}
