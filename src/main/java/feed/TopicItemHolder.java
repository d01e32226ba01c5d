/*
 * Lays out one topic-style feed row. Type 2048 shows a cover thumbnail and a container with the
 * title and view and comment counts, while every other type hides those and shows a single label
 * line; both paths then fill the share bar, user header and picture grid. Taps on the label, cover
 * or container go through onClickTopic, which reads currentItem, so setItem must run first.
 */
package feed;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.common.util.ImageLoader;
import com.me.common.util.NavigationHelper;
import com.me.common.util.UiUtils;
import com.me.common.view.ninegrid.NineGridView;
import com.me.module.main.discuss.activity.TopicDetailActivity;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.adapter.NineGridViewClickAdapter;

import java.util.ArrayList;

public class TopicItemHolder extends FeedItemHolder {
    private PersonHomeItemBean currentItem = null;

    public ImageView coverImage;
    public LinearLayout topicContainer;

    public TextView titleView;
    public TextView statsView;
    public TextView topicLabel;

    public NineGridView imageGrid;

    public TopicItemHolder(Activity activity) {
        super(activity);
    }


    /**
     * Routes a tap by currentItem.Type: type 2048 opens its detail through NavigationHelper with
     * 10 or 8 depending on showHonor, and types other than 32 and 2048 open the topic detail
     * screen; both use TopicTypeDetailId.
     */
    private void onClickTopic(View v){
        if (UiUtils.isFastClick()) return;
        if (currentItem.Type == 32) {

        } else if (currentItem.Type == 2048) {
            if(showHonor){
                NavigationHelper.openNgobrolDetail(activity, currentItem.TopicTypeDetailId,  10);
            }
            else{
                NavigationHelper.openNgobrolDetail(activity, currentItem.TopicTypeDetailId,  8);

            }
        } else {
            TopicDetailActivity.newIntsance(activity, currentItem.TopicTypeDetailId);
        }
    }

    private View.OnClickListener  topicClickListener = v -> {onClickTopic(v);};

    @Override
    public void setItem(PersonHomeItemBean item, int position) {
        super.setItem(item, position);
        this.currentItem = item;
        shareView.setDateDetail(item, activity,false);

        if(showHonor){
            shareView.setShowTypeForGA(2);
        }
        else{
            shareView.setShowTypeForGA(3);
        }

        // Read once here and used both for the container placement and for the grid at the end.
        ArrayList<String> pictures = currentItem.getPictrue();
        // Rows of any type but 2048 hide the cover and container and anchor the share bar's layout
        // params below the label.
        if (currentItem.Type != 2048) {
            topicLabel.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.GONE);
            topicContainer.setVisibility(View.GONE);

            RelativeLayout.LayoutParams shareViewParams = (RelativeLayout.LayoutParams) shareView.getLayoutParams();
            shareViewParams.addRule(RelativeLayout.BELOW, topicLabel.getId());
            // Type 32 shows the video string; others show the topic title string, a colon and
            // TopicTypeDetailTitle.
            if (currentItem.Type == 32) {
                topicLabel.setText(R.string.video);
            }else {
                String label = UiUtils.getString(R.string.topic_title) + ":" + currentItem.TopicTypeDetailTitle;

                topicLabel.setText(label);
            }
            topicLabel.setOnClickListener(topicClickListener);

        } else {
            topicLabel.setVisibility(View.GONE);
            topicContainer.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams shareViewParams = (RelativeLayout.LayoutParams) shareView.getLayoutParams();
            shareViewParams.addRule(RelativeLayout.BELOW, coverImage.getId());
            RelativeLayout.LayoutParams coverImageParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
            // The cover is a third of the display wide at 16:9, e.g. 360 by 202 on a 1080px
            // display.
            coverImageParams.width = (int) (UiUtils.getDisplayWidth() / 3.0);
            coverImageParams.height = (int) (UiUtils.getDisplayWidth() / 3.0 * 9 / 16.0);
            coverImage.setOnClickListener(topicClickListener);
            // The image is requested through the resize helper at a third of the display width,
            // with 0 as the height argument.
            ImageLoader.getInstance().loadImageWithResource(
                    activity,
                    UiUtils.resizeNorvanoImageUrl(item.getNgobrolBgPic(), UiUtils.getDisplayWidth() / 3, 0),

                    coverImage,
                    R.mipmap.default_background
            );
            titleView.setText(TextUtils.isEmpty(item.TopicTypeDetailTitle) ? "" : item.TopicTypeDetailTitle);


            // Zero counts are left out: 120 views and 0 comments give "120 Views   ", and both
            // zero give an empty line.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append((item.getNgobrolBrowseCount() == 0) ? "" : (item.getNgobrolBrowseCount() + " Views   "));
            stringBuilder.append((item.getNgobrolCommentCount() == 0) ? "" : (item.getNgobrolCommentCount()+" Comments"));
            statsView.setText(stringBuilder.toString());

            topicContainer.setOnClickListener(topicClickListener);
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) topicContainer.getLayoutParams();
            // Without pictures the container sits below discuss_label1; with pictures it sits
            // below grid_view_type_one_image.
            if(pictures == null || pictures.size()== 0){
                containerParams.addRule(RelativeLayout.BELOW, R.id.discuss_label1);
            }
            else{
                containerParams.addRule(RelativeLayout.BELOW, R.id.grid_view_type_one_image);
            }
            topicContainer.setLayoutParams(containerParams);

        }


        userPhotoView.setListLocation(position);
        userPhotoView.setContentWithString(currentItem.Contents);
        userPhotoView.setPublishTime(item.PublishTime);
        userPhotoView.setName(""+item.UserName);
        // Writes a default level 1 and the level1 honor back into the bean when the level is null
        // or zero; the photo still gets level 0.
        if(item.UserLevel == null ||  item.UserLevel == 0 ){
            item.setUserLevel(1);
            String level = activity.getResources().getString(R.string.level1);
            item.setUserHonor(level);
        }
        userPhotoView.setPhotoImage(item.UserPic, item.UserId, 0);


        // A new adapter is made over the picture list on each call; an empty or null list hides
        // the grid.
        if (pictures != null && pictures.size() > 0) {
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(activity, pictures);
            imageGrid.setAdapter(adapter);
        } else {
            imageGrid.setVisibility(View.GONE);
        }
    }


    /**
     * Adds nothing to the base bind, which fills the user header.
     */
    @Override
    public void bind(PersonHomeItemBean item) {
        super.bind(item);
    }
}
