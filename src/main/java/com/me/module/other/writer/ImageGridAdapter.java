/*
 * Backs a three-column grid of local image paths: tapping a cell selects it and shows its delete
 * button, and tapping that button removes the path. A per-position int flag array holds the
 * selection. A cell click clears every flag before setting its own, so at most one cell is
 * selected at a time. Both listeners end with notifyDataSetChanged, so getView runs again and
 * reapplies the flags to each delete button. Removals act on the list reference passed to the
 * constructor, so the caller's list changes too.
 */
package com.me.module.other.writer;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;

import db.DensityUtils;

import java.util.ArrayList;

import me.norvano.cpframe.ui.BaseApplication;

public class ImageGridAdapter extends BaseAdapter {
    /**
     * Side length in pixels of each square cell, computed once in init.
     */
    private int itemSize = 0;
    /**
     * 1 marks the selected position and 0 all others; it has nine slots, the same as the default
     * maxCount.
     */
    private int[] selectedFlags = new int[9];
    private Activity activity;
    private ArrayList<String> paths;
    private int maxCount = 9;

    public ImageGridAdapter(Activity activity, ArrayList<String> paths) {
        init(activity, paths, maxCount);
    }

    private void init(Activity activity, ArrayList<String> paths, int maxCount) {
        this.maxCount = maxCount;
        this.paths = paths;
        this.activity = activity;
        // Screen width minus 46dp, split three ways; for example, a 1080px screen at 3x density
        // gives (1080 - 138) / 3 = 314px per cell.
        itemSize = (UiUtils.screenWidthFor(this.activity) - DensityUtils.dpToPx(activity, 42 + 4)) / 3;
        resetSelection();
    }

    /**
     * Clears flags only for indices below the current list size.
     */
    public void resetSelection() {
        for (int i = 0; i < paths.size(); i++) {
            selectedFlags[i] = 0;
        }
    }

    @Override
    public int getCount() {
        return paths.size();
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
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(BaseApplication.getContext(), R.layout.layout_post_image_item, null);
            holder.image = convertView.findViewById(R.id.iv_image);
            holder.deleteButton = convertView.findViewById(R.id.iv_delete);

            // The view is inflated with a null parent, so it may have no layout params; in that
            // case square AbsListView params are created, otherwise the existing ones are resized
            // in place.
            AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView.getLayoutParams();
            if (params == null) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            } else {
                params.height = itemSize;
                params.width = itemSize;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is inset 20dp from the cell on each axis, e.g. 314 - 60 = 254px at 3x density.
        int px = DensityUtils.dpToPx(activity, 20);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        layoutParams.width = itemSize - px;
        layoutParams.height = itemSize - px;
        holder.image.setLayoutParams(layoutParams);
        // The stored path is turned into a file URI for the loader, with a drawable resource
        // passed alongside it.
        ImageLoader.getInstance().loadImageWithResource(activity, "file:///" + this.paths.get(position), holder.image, R.drawable.norvano_emptypic);

        // The position is stored on the delete button under id_pic, so the shared deleteListener
        // knows which entry to remove; rebinding it on every call keeps it correct when a view is
        // recycled.
        holder.deleteButton.setTag(R.id.id_pic, position);
        holder.deleteButton.setOnClickListener(deleteListener);
        convertView.setTag(R.id.id_pic, 0);
        if (selectedFlags[position] == 0) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // A tap on the selected cell deselects it; a tap on any other cell clears all flags and
        // selects that one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedFlags[position] == 1) {
                    selectedFlags[position] = 0;
                } else {
                    resetSelection();
                    selectedFlags[position] = 1;
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns early when UiUtils.isFastClick reports the tap as too soon after the
            // previous one.
            if (UiUtils.isFastClick()) return;
            int pos = (int) v.getTag(R.id.id_pic);
            // Clears the flag at that index, then removes the path, which shifts later paths down
            // by one index.
            selectedFlags[pos] = 0;
            paths.remove(pos);
            notifyDataSetChanged();
        }
    };

    static class ViewHolder {
        RoundedImageView image;
        ImageView deleteButton;
    }
}
