/*
 * Turns the shared user list into rows of avatar, name and sign, plus one extra last row whose
 * view comes from the LoadingViewProvider. Building that last row can start LikerActivity's next
 * page load, because getLoadingView may call load(). Name and avatar views carry the user id as a
 * tag, and one shared onClick reads it to open that user's person home screen.
 */
package com.me.module.other.message.liker;

import com.daldavex.norvano.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.common.activity.BaseAty;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.other.message.upuserphoto.UpUserBean;
import com.me.module.other.news.adapter.NewsListAdapter;

import emoticon.AbstractFaceAdapter;

import java.util.ArrayList;

import me.norvano.cpframe.ui.BaseApplication;

public class LikerAdapter extends AbstractFaceAdapter implements View.OnClickListener {

	private final LikerActivity activity;
	private ArrayList<UpUserBean> list;

	private static int TYPE_ITEM = 0;
	private static int TYPE_LOADING = 1;
	private final NewsListAdapter.LoadingViewProvider loadingProvider;

	public LikerAdapter(LikerActivity activity, ArrayList<UpUserBean> list, NewsListAdapter.LoadingViewProvider loadingProvider) {
		this.activity = activity;
		this.list = list;
		this.loadingProvider = loadingProvider;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		// There is one row more than the data for the footer, so an empty or null list still
		// yields that single footer row.
		if (list == null || list.size() == 0) {
			return 1;
		} else {
			return list.size() + 1;
		}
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
	public int getItemViewType(int position) {
		// Only the last position is the loading type. With no data, position 0 is that row.
		if (list != null && list.size() != 0 && position != getCount() - 1) {
			return TYPE_ITEM;
		}
		return TYPE_LOADING;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		// 实现重用布局
		if (loadingProvider != null && position == getCount() - 1) {
			// The provider's view is returned as is. A holder is attached only so its tag slot
			// records the loading type.
			View view = loadingProvider.getLoadingView();
			ViewHolder holder = (ViewHolder) view.getTag(R.id.getViewCommon);
			if (holder == null) {
				holder = new ViewHolder(TYPE_LOADING);
				view.setTag(R.id.getViewCommon, holder);
			}
			return view;
		}
		
		ViewHolder holder = null;
		View view = null;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag(R.id.getViewCommon);
			// 判断改布局是否以前已经创建过了
			if (holder == null && holder.viewType != viewType) {
				holder = new ViewHolder(TYPE_ITEM);
				view = createView(holder);
			} else {
				view = convertView;
			}

		} else {
			holder = new ViewHolder(TYPE_ITEM);
			view = createView(holder);
		}
		if (list != null) {
			// With a provider set, position is below list.size() here, because the last position
			// returned above.
			UpUserBean upUserBean = list.get(position);
			holder.bind(upUserBean);
		}
		return view;
	}

	private View createView(ViewHolder holder) {
		// Inflated with the application context and no parent. The holder is stored under
		// R.id.getViewCommon so a recycled view can give it back.
		View view = View.inflate(BaseApplication.getContext(), R.layout.me_other_message_liker_item, null);
		holder.signView = view.findViewById(R.id.iv_user_desc);
		holder.nameView = view.findViewById(R.id.iv_user_name);
		holder.avatarView = view.findViewById(R.id.iv_head_icon);
		view.setTag(R.id.getViewCommon, holder);
		return view;
	}

	public class ViewHolder {
		private int viewType;
		public ViewHolder(int viewType) {
			this.viewType = viewType;
		}

		private ImageView avatarView;
		public TextView nameView;
		private TextView signView;

		public void bind(UpUserBean item) {
			nameView.setText(item.UserName);
			// The user id rides on the view tag so the adapter's single onClick knows whom to
			// open.
			nameView.setTag(R.id.getViewCommon, Integer.valueOf(item.UserId));
			avatarView.setTag(R.id.getViewCommon, Integer.valueOf(item.UserId));
			// An empty or null sign falls back to the default sign text.
			if (!TextUtils.isEmpty(item.UserSign))
				signView.setText(item.UserSign);
			else
				signView.setText(R.string.message_liker_default_sign);

			// Without a picture URL the default photo is set directly, which replaces any avatar
			// left from a recycled row.
			if (!TextUtils.isEmpty(item.UserPic))
				ImageLoader.getInstance().loadImageWithResource(activity, item.UserPic, avatarView,
						R.drawable.common_default_photo);
			else
				avatarView.setImageResource(R.drawable.common_default_photo);

			nameView.setOnClickListener(LikerAdapter.this);
			avatarView.setOnClickListener(LikerAdapter.this);

		}
	}

	@Override
	public void onClick(View view) {
		// Rapid repeat taps are ignored, and ids of zero or below open nothing.
		if (UiUtils.isFastClick())
			return;
		int userid = (Integer) view.getTag(R.id.getViewCommon);
		if (userid <= 0) {
			return;
		}
		PersonHomeActivity.newInstance(BaseAty.getActivity(), userid);
	}
}
