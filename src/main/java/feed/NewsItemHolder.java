/*
 * Lays out one news-style feed row, choosing its geometry from the item's Type: type 8 shows a
 * text title below the header, type 16 a full-width 3:2 image with a dark single-line caption,
 * type 512 a full-width 16:9 cover with the title below and the badge shown, and all others a
 * one-third-width thumbnail with the title beside it. setItem then loads the cover, fills the
 * share bar and user header, and tags the title and cover with the item id. itemClickListener
 * reads that tag and currentItem to open the matching detail screen, so setItem must run before
 * any click.
 */
package feed;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.me.common.util.ImageLoader;
import com.me.common.util.NavigationHelper;
import com.me.common.util.UiUtils;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.gallery.activity.GalleryDetailActivity;
import com.me.module.other.humor.mvp.HumorDetailActivity;
import com.me.module.other.imageshow.ImageShowActivity;
import com.me.mvvm.ui.activity.NewsDetailAty;

import db.DensityUtils;

import java.util.ArrayList;

public class NewsItemHolder extends FeedItemHolder{
    public ImageView coverImage;
    public ImageView badgeView = null;

    public TextView titleView;
    public TextView sourceView;

    public LinearLayout titleContainer = null;
    private PersonHomeItemBean currentItem;
    /**
     * Title padding as first inflated, captured once so each setItem can undo the 3dp padding that
     * type 16 puts on a reused view.
     */
    private int[] titlePadding;

    public NewsItemHolder(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Routes a tap on the title or cover by currentItem.Type; the item id comes from the view's
     * tag_first, which setItem stores. Types 1, 64 and 512 start their screens directly, while
     * types 8 and 16 build an Intent that is started at the end.
     */
    public View.OnClickListener  itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Returns early when UiUtils.isFastClick reports a repeat click.
            if (UiUtils.isFastClick())return;
            Intent intent = null;

            if (currentItem.Type == 1 || currentItem.Type == 64) {
                if(showHonor){
                    NewsDetailAty.Companion.start(activity, (Integer) v.getTag(R.id.tag_first), null);

                }
                else{
                    NewsDetailAty.Companion.start(activity, (Integer) v.getTag(R.id.tag_first), null);

                }

            } else if(currentItem.Type == 512){

                if(showHonor){
                    // The third argument is 10 when showHonor is set and 8 otherwise; the other
                    // arguments are the same.
                    NavigationHelper.openVideoDetailSimple(activity, (Integer)v.getTag(R.id.tag_first),  10, 0);
                }
                else{
                    NavigationHelper.openVideoDetailSimple(activity, (Integer)v.getTag(R.id.tag_first),  8, 0);
                }
            } else if (currentItem.Type == 8){
                intent = HumorDetailActivity.newInstance(activity, currentItem.Id, false);
            } else if (currentItem.Type == 16) {
                // A type 16 tap on the cover image never reaches the gallery: it opens the image
                // viewer over the whole picture list only when that list is non-empty, then
                // returns either way; a tap on the title opens the gallery screen.
                if(v instanceof ImageView){
                    if(currentItem.getPictrue() != null && currentItem.getPictrue().size() != 0){
                        ImageShowActivity.showImage(activity, v, currentItem.getPictrue());
                    }
                    return;
                }
                intent = GalleryDetailActivity.newInstance(activity, currentItem.Id);
            }

            // Types 1, 64 and 512 leave intent null, so only types 8 and 16 get here with
            // something to start.
            if(intent != null && activity != null){
                activity.startActivity(intent);
            }
        }
    };


    @Override
    public void setItem(PersonHomeItemBean item, int position) {
        super.setItem(item, position);
        this.currentItem = item;
        if (titlePadding == null) {
            titlePadding = new int[]{titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), titleView.getPaddingBottom()};
        }
        titleView.setPadding(titlePadding[0], titlePadding[1], titlePadding[2], titlePadding[3]);
        badgeView.setVisibility(View.GONE);
        titleContainer.setBackgroundResource(R.drawable.ic_word_textview_nine_patch);
        //笑话
        if (item.Type == 8) {
            // Width 0 keeps the cover out of the row while it holds a 60dp height; the title
            // container moves below the header and the share bar below the container.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = DensityUtils.dp2px(activity,60);
            coverImage.setLayoutParams(layoutParams);
            titleView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams titleContainerParams = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
            titleContainerParams.addRule(RelativeLayout.BELOW, userPhotoView.getId());
            titleContainer.setLayoutParams(titleContainerParams);
            LinearLayout.LayoutParams titleViewLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            titleViewLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            titleViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            titleViewLayoutParams.leftMargin = 0;
            titleViewLayoutParams.topMargin = 0;
            titleView.setLayoutParams(titleViewLayoutParams);

            RelativeLayout.LayoutParams shareViewParam = (RelativeLayout.LayoutParams) shareView.getLayoutParams();
            shareViewParam.addRule(RelativeLayout.BELOW, titleContainer.getId());
            shareView.setLayoutParams(shareViewParam);


            titleView.setTextColor(Color.parseColor("#747474"));
            titleView.setMaxLines(2);
            titleView.setGravity(Gravity.LEFT);

            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(R.string.humor);
            titleView.setText(currentItem.NewsTitle);

        }  else if(item.Type == 16){
            // The cover spans the display minus 20dp of side margins at a 3:2 ratio: on a 1080px
            // display where 20dp is 60px, width 1020 and height 1020*2/3 = 680.
            coverImage.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams coverImageParam = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
            coverImageParam.width = UiUtils.getDisplayWidth() - DensityUtils.dp2px(activity, 20);
            coverImageParam.addRule(RelativeLayout.RIGHT_OF);
            coverImageParam.height = (int) (coverImageParam.width * 2.0 / 3);
            coverImageParam.rightMargin = DensityUtils.dp2px(activity, 10);
            coverImageParam.leftMargin = DensityUtils.dp2px(activity, 10);

            coverImage.setLayoutParams(coverImageParam);
            titleView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams titleViewLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            titleViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            titleViewLayoutParams.topMargin = DensityUtils.dp2px(activity, 5);
            titleViewLayoutParams.bottomMargin = DensityUtils.dp2px(activity, 5);

            titleView.setLayoutParams(titleViewLayoutParams);

            RelativeLayout.LayoutParams titleContainerParams = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
            // Passing 0 as the anchor clears the rules left by other types, so the container only
            // aligns to the cover's bottom and overlays it.
            titleContainerParams.addRule(RelativeLayout.ALIGN_TOP, 0);
            titleContainerParams.addRule(RelativeLayout.RIGHT_OF, 0);
            titleContainerParams.addRule(RelativeLayout.BELOW, 0);
            titleContainerParams.addRule(RelativeLayout.ALIGN_BOTTOM, coverImage.getId());

            titleContainerParams.leftMargin = DensityUtils.dp2px(activity, 10);
            titleContainerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleContainerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            titleContainer.setLayoutParams(titleContainerParams);
            sourceView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams shareViewParam = (RelativeLayout.LayoutParams) shareView.getLayoutParams();
            shareViewParam.addRule(RelativeLayout.BELOW, titleContainer.getId());
            shareView.setLayoutParams(shareViewParam);
            // Semi-transparent black strip behind a centered, single-line white caption taken from
            // a string resource instead of the news title.
            titleContainer.setBackgroundColor(Color.parseColor("#90000000"));
            titleView.setText(UiUtils.getString(R.string.more_picture));
            titleView.setGravity(Gravity.CENTER);
            titleView.setMaxLines(1);
            titleView.setTextColor(Color.parseColor("#FFFFFF"));


            // Overrides the restored padding with 3dp on all sides; the next setItem puts the
            // saved padding back.
            int padding =  DensityUtils.dp2px(activity, 3);
            titleView.setPadding(padding ,padding,padding,padding);

        } else {
            RelativeLayout.LayoutParams coverImageParam = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
            // A missing or empty Pic1 gives non-512 rows a zero-width, invisible cover, so the
            // title fills the row.
            boolean hasNoCover = TextUtils.isEmpty(item.Pic1);
            coverImageParam.topMargin = 0;
            if(item.Type != 512){
                // The thumbnail is a third of the display wide, with a 16:9 height taken from that
                // third: on a 1080px display, 360 wide and 360*9/16 = 202 high after truncation;
                // the height is kept even when the width is 0.
                coverImageParam.width = hasNoCover ? 0 : (int) (UiUtils.getDisplayWidth()/3.0);
                coverImageParam.height =(int) (UiUtils.getDisplayWidth()/3.0 * 9 / 16.0);
                coverImageParam.rightMargin = DensityUtils.dp2px(activity,0);
            }
            else{
                // Type 512 uses full width minus 20dp at 16:9, e.g. 1020px wide gives 1020*9/16 =
                // 573 high.
                coverImageParam.width = UiUtils.getDisplayWidth() - DensityUtils.dp2px(activity, 20);
                coverImageParam.height = (int) (coverImageParam.width* 9.0 / 16.0);
                coverImageParam.leftMargin = DensityUtils.dp2px(activity, 10);
                coverImageParam.rightMargin = DensityUtils.dp2px(activity, 10);

            }

            coverImage.setLayoutParams(coverImageParam);

            if(item.Type != 512){
                coverImage.setVisibility(hasNoCover ? View.INVISIBLE : View.VISIBLE);
            }
            else{
                coverImage.setVisibility(View.VISIBLE);
            }
            titleView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                titleContainer.setElevation(10);
            }
            RelativeLayout.LayoutParams titleContainerParams = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
            // Type 512 places the title below the cover and shows the badge; other types align the
            // container to the cover's top and bottom and put it to its right.
            if(item.Type == 512){
                titleContainerParams.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
                titleContainerParams.addRule(RelativeLayout.ALIGN_TOP, -1);
                titleContainerParams.addRule(RelativeLayout.RIGHT_OF, -1);
                titleContainerParams.addRule(RelativeLayout.BELOW, coverImage.getId());
                titleContainerParams.leftMargin = DensityUtils.dp2px(activity,10);
                badgeView.setVisibility(View.VISIBLE);
            }
            else{
                titleContainerParams.addRule(RelativeLayout.ALIGN_BOTTOM, coverImage.getId());
                titleContainerParams.addRule(RelativeLayout.ALIGN_TOP, coverImage.getId());
                titleContainerParams.addRule(RelativeLayout.RIGHT_OF, coverImage.getId());
                titleContainerParams.addRule(RelativeLayout.BELOW);
                titleContainerParams.leftMargin = 0;
            }

            titleContainer.setBackgroundResource(R.drawable.ic_word_textview_nine_patch);

            sourceView.setVisibility(View.VISIBLE);
            // An empty or null Source shows an empty string, so text from a reused row is cleared.
            if (!TextUtils.isEmpty(item.Source)){
                String source = TextUtils.isEmpty(item.Source) ? "" : item.Source;
                sourceView.setText(source);
            } else {
                sourceView.setText("");
            }

            LinearLayout.LayoutParams titleViewLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            titleViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            titleViewLayoutParams.setMargins(0, 0, 0, 0);
            titleView.setLayoutParams(titleViewLayoutParams);

            RelativeLayout.LayoutParams shareViewParam = (RelativeLayout.LayoutParams) shareView.getLayoutParams();
            shareViewParam.addRule(RelativeLayout.BELOW, titleContainer.getId());
            shareView.setLayoutParams(shareViewParam);

            // Restores the color, line count and gravity that type 16 changes, since the same
            // TextView can carry another type's style.
            titleView.setTextColor(Color.parseColor("#4B4B4B"));
            titleView.setMaxLines(2);
            titleView.setGravity(Gravity.LEFT);
            titleView.setBackgroundColor(Color.TRANSPARENT);
            titleView.setText(currentItem.NewsTitle);
        }

        // Type 8 rows load no cover image. For others, the cover loads only when the picture list
        // is non-empty and Pic1 is set, and either the list holds exactly one entry or the type is
        // 1, 64 or 512 with at least one. Example: type 16 with three pictures gets the default
        // background.
        if(item.Type != 8){
            ArrayList<String> pics = currentItem.getPictrue();
            if(pics != null && pics.size() > 0){
                if(item.getPictrue() != null){
                    if(item.getPictrue().size() == 1 || (item.Type == 1 || item.Type == 64 || item.Type == 512) && item.getPictrue().size() >= 1){
                        if (!TextUtils.isEmpty(item.Pic1)) {
                            // Types 512 and 16 pass Pic1 through the resize helper at 1000 by
                            // 1000; other types pass Pic1 unchanged.
                            ImageLoader.getInstance().loadImageWithResource(activity, (item.Type != 512 && item.Type != 16) ?  item.Pic1 : UiUtils.resizeNorvanoImageUrl(item.Pic1, 1000, 1000), coverImage, R.mipmap.default_hero_keywords_subject);
                        }
                    }
                    else{
                        coverImage.setImageResource(R.mipmap.default_background);
                    }
                }
                else{
                    coverImage.setImageResource(R.mipmap.default_background);
                }
            }
        }

        shareView.setDateDetail(currentItem, activity,false);
        // showHonor picks show type 2 for the share bar, otherwise 3.
        if(showHonor){
            shareView.setShowTypeForGA(2);
        }
        else {
            shareView.setShowTypeForGA(3);
        }

        userPhotoView.setListLocation(position);
        userPhotoView.setContentWithString((TextUtils.isEmpty(currentItem.Contents) ? "" : currentItem.Contents));
        userPhotoView.setPublishTime(currentItem.PublishTime);
        userPhotoView.setName(""+item.UserName);
        // Writes a default level 1 and the level1 honor back into the bean when the level is null
        // or zero, though the photo below is always drawn with level 0.
        if(item.UserLevel == null ||  item.UserLevel == 0 ){
            item.setUserLevel(1);
            String level = activity.getResources().getString(R.string.level1);
            item.setUserHonor(level);
        }
        userPhotoView.setPhotoImage(item.UserPic, item.UserId, 0);
        // Only type 64 shows the time icon; hiding it otherwise clears the state left by a reused
        // row.
        if(currentItem.Type == 64){
            userPhotoView.showTimeIcon();
        }
        else{
            userPhotoView.hideTimeIcon();
        }

        coverImage.setOnClickListener(itemClickListener);
        // The click listener reads the item id from these tags, so they must be set on both views
        // it is attached to.
        titleView.setTag(R.id.tag_first, item.Id);
        coverImage.setTag(R.id.tag_first, item.Id);
        titleView.setOnClickListener(itemClickListener);
    }
}
