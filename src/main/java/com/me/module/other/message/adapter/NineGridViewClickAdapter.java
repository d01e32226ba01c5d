/*
 * Nine-image grid adapter whose only added behaviour is opening the full-screen image viewer at
 * the tapped index, with all of the grid's image URLs.
 */
package com.me.module.other.message.adapter;

import android.app.Activity;
import android.content.Context;

import com.me.common.view.ninegrid.NineGridView;
import com.me.common.view.ninegrid.NineGridViewAdapter;
import com.me.module.other.imageshow.ImageShowActivity;

import java.util.ArrayList;
import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    /**
     * Reused on every click; it is cleared and refilled so the viewer gets exactly the current
     * images, in grid order.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();

    public NineGridViewClickAdapter(Context context, List<String> imageInfo) {
        super(context, imageInfo);
    }

    /**
     * 图片点击回调
     * @param index 点击的位置
     * @param imageInfo 图片数据源
     */
    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<String> imageInfo) {
        mImageUrlList.clear();
        for (int i = 0; i < imageInfo.size(); i++) {
            mImageUrlList.add(i, imageInfo.get(i));
        }
        // The cast requires the context to be an Activity.
        ImageShowActivity.showImageWithClarity((Activity) context, nineGridView, mImageUrlList, index, true);
    }

}
