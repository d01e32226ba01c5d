/*
 * Abstract base for a nine-grid adapter that holds a context and a list of image strings.
 * generateImageView builds a center-cropped NineGridViewWrapper showing a default placeholder,
 * onImageItemClick is an empty hook for subclasses, and the list can be read or replaced.
 */
package com.me.common.view.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import com.me.common.R;

import java.io.Serializable;
import java.util.List;

public abstract class NineGridViewAdapter implements Serializable {

    private List<String> imageInfo;
    protected Context context;

    public NineGridViewAdapter(Context context, List<String> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    protected ImageView generateImageView(Context context) {
        NineGridViewWrapper imageView = new NineGridViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.ic_icon_default);
        return imageView;
    }

    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<String> imageInfo) {
    }

    public List<String> getImageInfo() {
        return imageInfo;
    }

    /**
     * Keeps the given reference, so later changes to that list show through.
     */
    public void setImageInfoList(List<String> imageInfo) {
        this.imageInfo = imageInfo;
    }

}
