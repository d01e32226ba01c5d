/*
 * Lays out a topic's picture URLs as image cells in a grid and opens ImageShowActivity at the
 * tapped picture. Cell ImageViews come from a static pool shared by every instance: removeAllImage
 * parks a grid's children in the pool and detaches them, and createimageView takes from it before
 * inflating new ones. getView sizes each cell with getImageSize, and for a single picture
 * setTopicOnePicSize can resize it again from the dimensions found for its URL. ondestory empties
 * and drops the list, so getCount falls to 0.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.daldavex.norvano.R;
import com.me.topnews.ImageShowActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.base.CGSize;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.view.ListviewGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class TopicDetailGridViewAdapter extends BaseAdapter implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    /**
     * Holders waiting for reuse; static, so views parked from one grid can be handed out by
     * another adapter's getView. removeAllImage stops adding at 18 entries and clearCache empties
     * it.
     */
    private static ArrayList<TopicDetailGridViewHolder> imageViewArrayList = new ArrayList<>();

    private TopNewsImageLoader imageLoader = null;

    private DisplayImageOptions imageLoaderOptions = null;

    private ArrayList<String> list = null;

    /**
     * Width in pixels of one of three cells across: screen width minus a margin, divided by 3.
     */
    private float Viewwidth = 0;

    /**
     * The Activity is not kept; this constructor subtracts a 30dp margin. For example, if
     * getScreenWidth gives 1080 and dip2px(30) gives 90, Viewwidth is (1080 - 90) / 3 = 330.
     */
    public TopicDetailGridViewAdapter(Activity activity, ArrayList<String> pictrueList) {
        this.list = pictrueList;
        imageLoader = TopNewsImageLoader.getInstance(AppApplication.getApp());
        imageLoaderOptions = ImageLoaderOptions.NORMAL_OPTION;
        Viewwidth = ((SystemUtil.getScreenWidth() - DataTools.dip2px(30)) / 3);
    }

    public TopicDetailGridViewAdapter(ArrayList<String> pictrueList) {
        this.list = pictrueList;
        imageLoader = TopNewsImageLoader.getInstance(AppApplication.getApp());
        imageLoaderOptions = ImageLoaderOptions.NORMAL_OPTION;
        Viewwidth = ((SystemUtil.getScreenWidth() - DataTools.dip2px(85)) / 3);
    }

    public void setData(ArrayList<String> data) {
        this.list = data;
    }

    /**
     * Clears the list object itself, so the list the caller passed in is emptied too, then nulls
     * the field so getCount returns 0.
     */
    public void ondestory() {
        imageLoader = null;
        imageLoaderOptions = null;
        if (list != null) {
            list.clear();
        }
        list = null;
    }

    @Override
    public int getCount() {
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    @Override
    public String getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TopicDetailGridViewHolder vholder;
        // Read before the list null checks below; getCount reports 0 for a null list, so the grid
        // asks for no cell then.
        String url = getItem(i);
        CGSize size = getImageSize();
        if (view == null) {
            vholder = createimageView();
            AbsListView.LayoutParams liParams = new AbsListView.LayoutParams(size.getWidth(), size.Height);
            vholder.imageView.setLayoutParams(liParams);
            view = vholder.imageView;
        } else {
            // A recycled view carries its holder as tag. If the holder lost its ImageView but the
            // view is one, it is reattached; if there is still none, a holder comes from the pool.
            // Otherwise only the size is updated in place.
            vholder = (TopicDetailGridViewHolder) view.getTag();
            if (vholder != null && vholder.imageView == null) {
                if (view instanceof ImageView) {
                    vholder.imageView = ((ImageView) view);
                }
            }
            if (vholder.imageView == null) {
                vholder = createimageView();
                AbsListView.LayoutParams liParams = new AbsListView.LayoutParams(size.getWidth(), size.Height);
                vholder.imageView.setLayoutParams(liParams);
                view = vholder.imageView;
            } else {
                vholder.imageView.getLayoutParams().width = size.width;
                vholder.imageView.getLayoutParams().height = size.Height;
            }
        }
        // The position goes under a separate key so the holder tag stays intact; onClick reads it
        // back. Clearing the drawable keeps the previous picture from showing while the new one
        // loads.
        vholder.imageView.setTag(R.string.View_tag_key, i);
        vholder.imageView.setOnClickListener(this);
        vholder.imageView.setImageDrawable(null);
        // Several pictures: each cell keeps getImageSize's square and loads a URL built for that
        // width. One picture: setTopicOnePicSize may resize the cell from the picture's
        // proportions; if it finds no size it returns null and getImageLoadOption is used.
        if (list != null && list.size() > 1) {
            vholder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            url = SystemUtil.getSitSizeImagePathInTopicDetail(url, size.getWidth(), 0);
            ImageLoader.getInstance().displayImage(url, vholder.imageView, getImageLoadOption());
        } else if (list != null && list.size() == 1) {
            vholder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            DisplayImageOptions options = setTopicOnePicSize(vholder.imageView, url, Viewwidth);
            if (options == null) {
                options = getImageLoadOption();
            }
            url = SystemUtil.getSitSizeImagePathInTopicDetail(url, size.getWidth(), 0);
            ImageLoader.getInstance().displayImage(url, vholder.imageView, options);
        }
        return view;
    }

    /**
     * Synchronized because the pool is static and shared. Pooled holders are reused as they are;
     * new ones store their holder as the view's tag so getView and removeAllImage can recover it.
     */
    private synchronized TopicDetailGridViewHolder createimageView() {
        TopicDetailGridViewHolder vholder;
        if (imageViewArrayList != null && imageViewArrayList.size() > 0) {
            MyLog("remove imageview size= " + imageViewArrayList.size());
            vholder = imageViewArrayList.remove(0);
        } else {
            MyLog("create imageview!!!!");
            ImageView imageview = (ImageView) SystemUtil.inflate(R.layout.topic_detail_listview_item_gridview_item);
            vholder = new TopicDetailGridViewHolder(imageview);
            imageview.setTag(vholder);
        }
        return vholder;
    }

    /**
     * Scales a lone picture by its shape, Viewwidth1 being one cell width. With 330 and dip2px(10)
     * giving 30: square becomes 660x660, wider-than-tall becomes 1020 wide by 680 high,
     * taller-than-wide 1020 high by 680 wide. Returns null, leaving the layout untouched, when no
     * size is found.
     */
    public static DisplayImageOptions setTopicOnePicSize(View imageView, String url, float Viewwidth1) {
        DisplayImageOptions options = null;
        CGSize cgSize1 = SystemUtil.getImageSizeFromPath(url);
        if (cgSize1 != null) {
            float width = cgSize1.getWidth();
            float height = cgSize1.Height;
            float finaWidth = 0;
            float finaheight = 0;
            if (width == height) {
                finaheight = Viewwidth1 * 2;
                finaWidth = Viewwidth1 * 2;
                options = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
            } else if (width > height) {
                finaWidth = (Viewwidth1 * 3) + DataTools.dip2px(10);
                finaheight = (finaWidth * 2 / 3);
                options = ImageLoaderOptions.NORMAL_OPTION;
            } else {
                finaheight = (Viewwidth1 * 3) + DataTools.dip2px(10);
                finaWidth = (finaheight * 2 / 3);
                options = ImageLoaderOptions.NORMAL_OPTION_long_image;
            }
            imageView.getLayoutParams().height = (int) finaheight;
            imageView.getLayoutParams().width = (int) finaWidth;
        }
        return options;
    }

    /**
     * Every case except a null list yields NORMAL_OPTION_SAMLL_PIC; a null list yields
     * NORMAL_OPTION.
     */
    private DisplayImageOptions getImageLoadOption() {
        DisplayImageOptions options = null;
        if (list == null) {
            options = ImageLoaderOptions.NORMAL_OPTION;
        } else if (list.size() == 1) {
            options = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
        } else if (list.size() == 2 || list.size() == 3) {
            options = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
        } else {
            options = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
        }
        return options;
    }

    @Override
    public void onClick(View view) {
        if (!SystemUtil.isClickDoubleShort()) {
            int postion = (int) view.getTag(R.string.View_tag_key);
            ImageShowActivity.showImageWithClarity(BaseActivity.getActivity(), view, list, postion, true);
        }
    }

    /**
     * Harvests a grid's ImageView children before clearing it: each whose tag holds a holder with
     * an ImageView joins the static pool while it has fewer than 18 entries, and the rest are
     * dropped. Children are removed only after the loop, since getChildAt needs them still
     * attached.
     */
    public static void removeAllImage(ListviewGridView gridView) {
        if (gridView != null) {
            int childCount = gridView.getChildCount();
            if (childCount == 0) {
                MyLog("childCount size = 0");
                return;
            }
            ArrayList<TopicDetailGridViewHolder> imageViewHolderArrayList = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View view = gridView.getChildAt(i);
                if (view instanceof ImageView) {
                    TopicDetailGridViewHolder imageView = (TopicDetailGridViewHolder) view.getTag();
                    if (imageView != null && imageView.imageView != null) {
                        if (imageViewArrayList.size() < 18) {
                            imageViewArrayList.add(imageView);
                        }
                        MyLog("childCount = " + childCount + "  ;  add imageview size" +
                                "= " + imageViewHolderArrayList.size());
                    } else {
                        MyLog("ListviewGridView tag is null");
                    }
                }
            }
            gridView.removeAllViewsInLayout();
        }
    }

    public static void MyLog(String msg) {
        Tools.Info("TopicDetailGridViewAdapter", msg);
    }

    public static void clearCache() {
        if (imageViewArrayList != null) {
            imageViewArrayList.clear();
        }
    }

    /**
     * Same action as onClick, but the position comes from the AdapterView instead of a view tag.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (!SystemUtil.isClickDoubleShort()) {
            ImageShowActivity.showImageWithClarity(BaseActivity.getActivity(), view, list, i, true);
        }
    }

    public class TopicDetailGridViewHolder {
        public ImageView imageView = null;

        public TopicDetailGridViewHolder(ImageView imageView) {
            this.imageView = imageView;
        }

        public String Url;
    }

    /**
     * One cell's size: a Viewwidth square, except with exactly one picture, where the height is
     * two thirds of the width (330 gives 330x220). Also sets imageLoaderOptions to match.
     */
    public CGSize getImageSize() {
        if (list == null) {
            imageLoaderOptions = ImageLoaderOptions.NORMAL_OPTION_long_image;
            return CGSize.CgSizeMak((int) Viewwidth, (int) Viewwidth);
        } else if (list.size() == 1) {
            int height = (int) (Viewwidth * 2 / 3);
            imageLoaderOptions = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
            return CGSize.CgSizeMak((int) Viewwidth, height);
        } else {
            imageLoaderOptions = ImageLoaderOptions.NORMAL_OPTION_long_image;
            return CGSize.CgSizeMak((int) Viewwidth, (int) Viewwidth);
        }
    }
}
