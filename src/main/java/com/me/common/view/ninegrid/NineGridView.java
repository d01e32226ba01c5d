package com.me.common.view.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.me.common.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine pictures in a grid: one picture alone at a larger size, four in two columns,
 * any other count in three columns. With more than nine, the ninth cell shows how many more
 * there are. Tapping a picture goes to the adapter.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;

    private final int gridSpacing;
    private final int singleImageSize;

    private NineGridViewAdapter adapter;
    private final List<ImageView> imageViews = new ArrayList<>();
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridSpacing = dp(3);
        singleImageSize = dp(250);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int count = imageViews.size();
        if (count > 0) {
            if (count == 1) {
                gridWidth = singleImageSize > totalWidth ? totalWidth : singleImageSize;
            } else {
                gridWidth = (totalWidth - gridSpacing * 2) / 3;
            }
            gridHeight = gridWidth;
            width = gridWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            int childSpec = MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / columnCount;
            int column = i % columnCount;
            int left = (gridWidth + gridSpacing) * column + getPaddingLeft();
            int top = (gridHeight + gridSpacing) * row + getPaddingTop();
            child.layout(left, top, left + gridWidth, top + gridHeight);
        }
    }

    /** Shows the adapter's pictures. */
    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        final List<String> imageInfo = adapter == null ? null : adapter.getImageInfo();
        removeAllViews();
        imageViews.clear();
        if (imageInfo == null || imageInfo.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(imageInfo.size(), MAX_SIZE);
        if (count == 4) {
            columnCount = 2;
        } else {
            columnCount = Math.min(count, 3);
        }
        rowCount = (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, imageInfo);
                }
            });
            if (i == count - 1 && imageInfo.size() > MAX_SIZE && imageView instanceof NineGridViewWrapper) {
                ((NineGridViewWrapper) imageView).setMoreNum(imageInfo.size() - MAX_SIZE);
            }
            ImageLoader.getInstance().loadImage(getContext(), imageInfo.get(i), imageView);
            imageViews.add(imageView);
            addView(imageView);
        }
        requestLayout();
    }
}
