/*
 * Fills a grid with ten emotion cells, each an image over a label, sized so four fit in a row. Two
 * static tables map an index from 0 to 9 to a drawable and to its label.
 * getEmotionResourceByDescrition maps the other way, from a label, bare or wrapped, back to the
 * drawable. Cells are inflated once and reused through an EmotionBaseHolder kept in the view tag.
 */
package com.me.topnews.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;

/**
 * Grid adapter showing the selectable emotions
 */
public class NorvanoEmotionGrideViewAdapter extends BaseAdapter {
    private int index = 0;
    private int height = 0;
    private int width = 0;

    public NorvanoEmotionGrideViewAdapter(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        // Fixed at ten, the indexes 0 to 9 that the lookup tables cover.
        return 10;
    }

    private int getWidth() {
        if (width == 0) {
            // Computed once and cached: the screen width minus 6dp and 14dp on each side, minus 12
            // more pixels. If dip2px works at 3x density, a 1080px screen gives 1080 - 36 - 84 -
            // 12 = 948, so each cell is 237px wide.
            width = SystemUtil.getScreenWidth() - DataTools.dip2px(6) * 2 - DataTools.dip2px(14) * 2 - 12;
        }
        return (int) (width / 4.0);

    }

    private int getHeight() {
        if (height == 0) {
            // Uses the same base as the width, so cells are near square: with the 948 above, the
            // height is 237 - 12 = 225px.
            height = SystemUtil.getScreenWidth() - DataTools.dip2px(6) * 2 - DataTools.dip2px(14) * 2 - 12;
        }
        return (int) (height / 4.0) - 12;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View mBaseView;
        EmotionBaseHolder emotionBaseHolder;
        if (convertView != null) {
            mBaseView = convertView;
            // A recycled cell already has its size and holder, so only the image and text change
            // below.
            emotionBaseHolder = (EmotionBaseHolder) convertView.getTag();

        } else {
            mBaseView = View.inflate(AppApplication.getApp(), R.layout.emotion_layout_item, null);
            TextView tv_description = mBaseView.findViewById(R.id.emotion_layout_textview);
            ImageView img_emotion = mBaseView.findViewById(R.id.emotion_layout_image);
            emotionBaseHolder = new EmotionBaseHolder(tv_description, img_emotion);
            mBaseView.setTag(emotionBaseHolder);

            // The size is set only at inflate time, four columns of getWidth() by getHeight().
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(getWidth(), getHeight());
            mBaseView.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams emotionParams = (LinearLayout.LayoutParams) emotionBaseHolder.img_emotion
                    .getLayoutParams();
            // The image takes the cell height minus 20dp, leaving room for the label; in the
            // example above, that is 225 - 60 = 165px.
            emotionParams.height = getHeight() - DataTools.dip2px(20);
            emotionBaseHolder.img_emotion.setLayoutParams(emotionParams);
        }

        emotionBaseHolder.img_emotion.setImageResource(getImageResource(position));
        emotionBaseHolder.tv_description.setText(getTextViewResource(position));
        // The grid position kept on the label is the same index the static tables take.
        emotionBaseHolder.tv_description.setTag(position);
        return mBaseView;
    }

    /**
     * Caches the two child views so recycled cells skip findViewById.
     */
    public class EmotionBaseHolder {
        public TextView tv_description;
        private ImageView img_emotion;

        public EmotionBaseHolder(TextView mTextView, ImageView mImageView) {
            this.tv_description = mTextView;
            this.img_emotion = mImageView;
        }
    }

    /**
     * Indexes outside 0 to 9 return 0 rather than a drawable id.
     */
    public static int getImageResource(int index) {
        int drawable = 0;
        switch (index) {
            case 0:
                drawable = R.drawable.emotion_nice;
                break;
            case 1:
                drawable = R.drawable.emotion_go;
                break;
            case 2:
                drawable = R.drawable.emotion_laugh;
                break;
            case 3:
                drawable = R.drawable.emotion_sad;
                break;
            case 4:
                drawable = R.drawable.emotion_hello;
                break;
            case 5:
                drawable = R.drawable.emotion_wow;
                break;
            case 6:
                drawable = R.drawable.emotion_bored;
                break;
            case 7:
                drawable = R.drawable.emotion_neutral;
                break;
            case 8:
                drawable = R.drawable.emotion_angry;
                break;
            case 9:
                drawable = R.drawable.emotion_scared;
                break;
            default:
                break;

        }
        return drawable;
    }

    /**
     * Labels pair with getImageResource by index; outside 0 to 9 the result is null.
     */
    public static String getTextViewResource(int index) {

        String text = null;
        switch (index) {

            case 0:
                text = "Oke!";
                break;
            case 1:
                text = "Semangat!";
                break;
            case 2:
                text = "Ketawa";
                break;
            case 3:
                text = "Sedih";
                break;
            case 4:
                text = "Halo!";
                break;
            case 5:
                text = "Wow!";
                break;
            case 6:
                text = "Bosan...";
                break;
            case 7:
                text = "Netral";
                break;
            case 8:
                text = "Marah";
                break;
            case 9:
                text = "Takut";
                break;
            default:
                break;

        }
        return text;
    }

    /**
     * Null or empty input and unknown labels return 0, the same value getImageResource gives for
     * an unknown index.
     */
    public static int getEmotionResourceByDescrition(String text) {

        // accepts the plain description or the [face=...] form
        if (!TextUtils.isEmpty(text)) {
            if (text.startsWith("[face=") && text.endsWith("]")) {
                // Drops the six characters of "[face=" and the closing bracket: "[face=Wow!]"
                // becomes "Wow!", which maps to index 5.
                text = text.substring(6, text.length() - 1);
            }

            // Labels must match exactly, case and punctuation included, so "oke!" returns 0.
            switch (text) {
                case "Oke!":
                    return getImageResource(0);
                case "Semangat!":
                    return getImageResource(1);
                case "Ketawa":
                    return getImageResource(2);
                case "Sedih":
                    return getImageResource(3);
                case "Halo!":
                    return getImageResource(4);
                case "Wow!":
                    return getImageResource(5);
                case "Bosan...":
                    return getImageResource(6);
                case "Netral":
                    return getImageResource(7);
                case "Marah":
                    return getImageResource(8);
                case "Takut":
                    return getImageResource(9);
            }
        }
        return 0;
    }
}
