/*
 * Binds one user message row in a feedback conversation: name, text, time, round avatar, and a
 * grid of attached pictures sized by how many there are. Each refresh builds a new
 * FeedBackDetailGridViewAdapter over the message's pictures and a click listener that opens
 * ImageShowActivity at the tapped picture. The activity given to the constructor supplies the
 * resources, the adapter context and the launch context.
 */
package com.me.topnews.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.ImageShowActivity;
import com.me.topnews.adapter.FeedBackDetailGridViewAdapter;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.ListviewGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FeedBackDetailUserHolder extends BaseHolder<MessageBean>{
	private String TAG = FeedBackDetailUserHolder.class.getSimpleName();

	private TextView tv_name;
	private TextView tv_content;
	private TextView  tv_time;
	private ImageView image_pic;
	private ListviewGridView listviewGridView;
	private Activity activity;
	/**
	 * The row position fixed at construction. It is only used as the grid's tag.
	 */
	private int position;
	
	ViewHolder holder = null;

	public FeedBackDetailUserHolder(Activity activity,Context context, int position) {
		super(context);
		this.activity = activity;
		this.position = position;
		holder = new ViewHolder();
		setHolderType(1);
	}

	@Override
	public View initView() {
		View view = View.inflate(getContext(), R.layout.feedback_detail_user_layout, null);
		tv_name = view.findViewById(R.id.feed_detail_username);
		tv_content = view.findViewById(R.id.feed_detail_usercontent);
		tv_time = view.findViewById(R.id.feed_detail_time);
		image_pic = view.findViewById(R.id.feed_detail_userpic);
		listviewGridView = view.findViewById(R.id.feed_back_image_layout);
		listviewGridView.setVelocityScale(2f);
		return view;
	}

	@Override
	public void refreshView() {
		final MessageBean message = getDate();
		tv_name.setText(message.UserName);
		tv_content.setText(message.Content);
		// Unlike the system holder, there is no zero check here, so the time is always formatted.
		tv_time.setText(DateTimeHelper.get_feedTime_String("" + message.CreateTime));
		ImageLoader.getInstance().displayImage(message.UserPic, image_pic, ImageLoaderOptions.ROUND_HEAD_OPTION);
		
		ArrayList<String> pictruesList = message.getFeedBackPictrue();
		Tools.debugger(TAG, "pictruesList : " + pictruesList.size());
		
		if (pictruesList != null && pictruesList.size() != 0) {
			
			// One column per picture keeps all attached pictures in a single row.
			listviewGridView.setNumColumns(pictruesList.size());
			ViewGroup.LayoutParams lp = listviewGridView.getLayoutParams();
			// With one picture the grid is a third of the screen wide, so 1080 gives 360, and it
			// matches the parent's height.
			if (pictruesList.size() == 1) {
				int width = SystemUtil.getScreenWidth() / 3;
				lp.width = width;
				lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			}else if (pictruesList.size() == 2) {
				// With two pictures each cell is (screen - dip2px(85)) / 3 wide, and the grid is
				// two cells plus dip2px(6). If those return 255 and 18 on a 1080 screen, each cell
				// is 275 and the grid is 568.
				int width = (SystemUtil.getScreenWidth() - DataTools.dip2px(85))/3;
				lp.width = width * 2 + DataTools.dip2px(6);
			}else if (pictruesList.size() == 3) {
				// Three pictures fill the width. With more than three, the params object is left
				// as it was, so a reused row keeps its earlier width.
				lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			}
			listviewGridView.setLayoutParams(lp);
		}
			
		listviewGridView.setSelector(activity.getResources().getDrawable(
				android.R.color.transparent));
		// A new adapter is created on every refresh, even when the list is empty.
		FeedBackDetailGridViewAdapter adapter = new FeedBackDetailGridViewAdapter(activity, pictruesList);
		listviewGridView.setAdapter(adapter);
		listviewGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Here position is the tapped grid item, which shadows the row field. The
						// picture list is read again from the captured message.
						ImageShowActivity.showImageWithClarity(activity, view,
								message.getFeedBackPictrue(), position, true);
					}
		});
			
		// The tag carries the holder's constructor position, not the adapter's current one.
		listviewGridView.setTag(position);
	}
	
	private class ViewHolder{
		public TextView tv_name;
		public TextView tv_content;
		public TextView  tv_time;
		public ImageView image_pic;
		public ListviewGridView listviewGridView;
		
		public ViewHolder(TextView tv_name, TextView tv_content,
				TextView tv_time, ImageView image_pic,
				ListviewGridView listviewGridView) {
			this.tv_name = tv_name;
			this.tv_content = tv_content;
			this.tv_time = tv_time;
			this.image_pic = image_pic;
			this.listviewGridView = listviewGridView;
		}
		
		public ViewHolder() {
		}
	}

	@Override
	public void setTitleGray() {
		
	}



}
