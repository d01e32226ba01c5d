package com.me.topnews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.util.BaseTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.TopNewsImageLoader;

/**
 * Holder for one topic row. Holder type 0 matches MyTopicListAdapter.ITEM, so the adapter can
 * reuse it.
 */
public class MyTopicListHold extends BaseHolder<TopicBean> {


	private ImageView tv_img_photo;
	public TextView tv_title;
	public TextView tv_postCount;
	private TextView tv_unredCount, tv_followCount;

	public MyTopicListHold(Context context){
		super(context);
        setHolderType(0);
    }

	@Override
	public View initView() {
		View rootView = View.inflate(AppApplication.getApp(), R.layout.choose_search_topic_item, null);

		tv_img_photo = rootView.findViewById(R.id.choose_search_topic_item_photo);
		tv_followCount = (TextView) rootView.findViewById(R.id.choose_search_topic_item_des);
		tv_unredCount = rootView.findViewById(R.id.choose_search_topic_item_unreadcount);
		// The add button from the shared layout is hidden in this list.
		rootView.findViewById(R.id.choose_search_topic_item_add).setVisibility(View.GONE);
		tv_title = rootView.findViewById(R.id.choose_search_topic_item_name);
		tv_postCount = rootView.findViewById(R.id.choose_search_topic_item_post_conut);
		tv_unredCount.setVisibility(View.VISIBLE);
		// The title is kept left of the unread count so the two do not overlap. The cast requires
		// a RelativeLayout parent.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
		layoutParams.addRule(RelativeLayout.LEFT_OF, tv_unredCount.getId());

		return rootView;
	}

	@Override
	public void refreshView() {
		TopicBean topicBean = getDate();
		// A null topic leaves every view as it was.
		if(topicBean != null){
			tv_postCount.setText(""+ PinnedListViewAdapter.getCountInKShow(topicBean.getPostingCount()));
			tv_followCount.setText(""+ PinnedListViewAdapter.getCountInKShow(topicBean.ConcernCount));
			tv_title.setText(topicBean.TopicTitle);
			// With no thumbnail, no image is loaded and the image view is cleared.
			if (!TextUtils.isEmpty(topicBean.ThumbnailPic)){
				TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(topicBean.ThumbnailPic, tv_img_photo, ImageLoaderOptions.TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC());
			} else {
				tv_img_photo.setImageDrawable(null);
			}
			// The count shows only for unread topics with a nonzero count. Otherwise the text is
			// cleared so a recycled row drops its old count.
			if(!topicBean.IsRead && topicBean.UnReadCount != 0){
			//最新的未读数
				tv_unredCount.setText(BaseTools.getMyTopicInfoBuildSpan(topicBean.UnReadCount));
			}else
				tv_unredCount.setText("");
		}
	}

    @Override
    public void setTitleGray() {

    }
}
