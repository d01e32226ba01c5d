/*
 * Lays out a list of picture URLs as absolutely positioned ImageViews inside a FrameLayout, and a
 * TopicDetailGridViewAdapter builds each image view. setData works out the cell size and the gap
 * once, then initData clears the old children and picks a layout by the count. One picture is
 * added alone, four go into a 2x2 grid, and any other count fills a 3x3 grid row by row, dropping
 * pictures past the ninth. Each cell is placed by setting leftMargin and topMargin on the
 * LayoutParams the adapter returns, which are cast to FrameLayout.LayoutParams.
 */
package com.me.topnews.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.me.topnews.adapter.TopicDetailGridViewAdapter;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;

import java.util.ArrayList;

/*******
 * 里面只有一张图
 * 里面有四张图
 * 里面有3*3的九张图
 *
 */
public class GrideViewFramLayout extends FrameLayout {
    /**
     * Created by the first setData call with a non-empty list and reused afterwards, receiving
     * each new list through its own setData.
     */
    private TopicDetailGridViewAdapter topicDetailGridViewAdapter = null;
    /**
     * Side length of one grid cell in pixels; zero means it has not been computed yet.
     */
    private int Viewwidth;
    /**
     * Gap between neighbouring cells in pixels; zero means it has not been computed yet.
     */
    private int space = 0;//距离

    public GrideViewFramLayout(Context context) {
        super(context);
    }

    public GrideViewFramLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrideViewFramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GrideViewFramLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setData(ArrayList<String> pictrues) {
        //里面只有一张图
        //里面有四张图
        //里面有3*3的九张图
        if (Viewwidth == 0) {
            // Three cells fit in the screen width minus 85dp of surrounding space. For example, a
            // 1080px screen where 85dp is 255px gives (1080 - 255) / 3 = 275px per cell.
            Viewwidth = (SystemUtil.getScreenWidth() - DataTools.dip2px(85)) / 3;
        }
        if (space == 0) {
            space = DataTools.dip2px(5);
        }
        // A null or empty list returns before touching the children, so the pictures already shown
        // stay.
        if (pictrues == null || pictrues.size() <= 0) {
            return;
        }
        this.pictrues = pictrues;
        initData();
    }

    private ArrayList<String> pictrues;

    private void initData() {
        // The pictures of an earlier list go before the new ones are laid out.
        removeAllViews();
        if (topicDetailGridViewAdapter == null) {
            topicDetailGridViewAdapter = new TopicDetailGridViewAdapter(pictrues);
        } else {
            topicDetailGridViewAdapter.setData(pictrues);
        }
        // Any count other than one or four goes to the 3x3 layout, including two, three and more
        // than nine.
        if (pictrues.size() == 1) {
            oneImage();
        } else if (pictrues.size() == 4) {
            int size = pictrues.size();
            for (int i = 0; i < size; i++) {
                addImageInFour(i, pictrues.get(i));
            }
        } else {
            int size = pictrues.size();
            for (int i = 0; i < size; i++) {
                addImageInNine(i, pictrues.get(i));
            }
        }
    }


    /**
     * Position p sits at column p % 3 and row p / 3, moved one cell plus one gap per step. For
     * example, with 275px cells and a 15px gap, position 5 gets leftMargin 580 and topMargin 290.
     * Position 0 keeps the margins the adapter's params already hold. The url argument is not
     * read, because the adapter supplies the picture by position.
     */
    private void addImageInNine(int position, String url) {
        // The null convertView makes the adapter build a new view for each cell, and the cast
        // expects it to return an ImageView.
        ImageView imageView = (ImageView) topicDetailGridViewAdapter.getView(position, null, null);
        if (position == 0) {
            // the first cell stays at the top left corner
        } else if (position == 1) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = Viewwidth + space;
            imageView.setLayoutParams(layoutParams);
        } else if (position == 2) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = Viewwidth * 2 + space * 2;
            imageView.setLayoutParams(layoutParams);
        } else if (position == 3) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.topMargin = Viewwidth + space;
            imageView.setLayoutParams(layoutParams);
        } else if (position == 4) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = Viewwidth + space;
            layoutParams.topMargin = Viewwidth + space;
            imageView.setLayoutParams(layoutParams);
        } else if (position == 5) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = Viewwidth * 2 + space * 2;
            layoutParams.topMargin = Viewwidth + space;
            imageView.setLayoutParams(layoutParams);
        } else if (position == 6) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.topMargin = Viewwidth * 2 + space * 2;
            imageView.setLayoutParams(layoutParams);
        } else if (position == 7) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = Viewwidth + space;
            layoutParams.topMargin = Viewwidth * 2 + space * 2;
            imageView.setLayoutParams(layoutParams);
        } else if (position == 8) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = Viewwidth * 2 + space * 2;
            layoutParams.topMargin = Viewwidth * 2 + space * 2;
            imageView.setLayoutParams(layoutParams);
        } else {
            // only a 3*3 grid is shown
            return;
        }
        this.addView(imageView);
    }

    /**
     * Position p sits at column p % 2 and row p / 2. The four pictures therefore fill the top-left
     * 2x2 block of the area a 3x3 grid would use. As in the nine-cell case, url is not read.
     */
    private void addImageInFour(int position, String url) {
        ImageView imageView = (ImageView) topicDetailGridViewAdapter.getView(position, null, null);
        if (position == 0) {
            // the first cell stays at the top left corner
        } else if (position == 1) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = Viewwidth + space;
            imageView.setLayoutParams(layoutParams);
        } else if (position == 2) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.topMargin = Viewwidth + space;
            imageView.setLayoutParams(layoutParams);
        } else if (position == 3) {
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = Viewwidth + space;
            layoutParams.topMargin = Viewwidth + space;
            imageView.setLayoutParams(layoutParams);
        }
        this.addView(imageView);
    }


    /**
     * Only the first picture is shown, and it keeps the layout params the adapter gave it.
     */
    private void oneImage() {
        ImageView imageView = (ImageView) topicDetailGridViewAdapter.getView(0, null, null);
        this.addView(imageView);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }
}
