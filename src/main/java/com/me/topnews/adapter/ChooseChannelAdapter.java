/*
 * Fills a grid with a fixed 18 channel cells, handing each position to its holder, which looks up
 * that position's default channel name and image. Every holder gets the same click callback, and
 * GetEnableListener, when set, decides per position whether the cell shows as chosen.
 */
package com.me.topnews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;

public class ChooseChannelAdapter extends RecyclerView.Adapter<ChooseChannelViewHold> {
	private ChooseChannelViewHold.OnImageCLick onClickListener = null;

	private GetEnableListener getEnableListener = null;

	/**
	 * Reports whether the channel at a grid position is currently chosen.
	 */
	public static interface GetEnableListener {
		public boolean isEnable(int pos);
	}

	public ChooseChannelAdapter(ChooseChannelViewHold.OnImageCLick onClick,
			GetEnableListener getEnableListener) {
		this.getEnableListener = getEnableListener;
		onClickListener = onClick;
	}

	@Override
	public ChooseChannelViewHold onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = View.inflate(AppApplication.getApp(),
				R.layout.choose_channel_viewhold_item, null);
		ChooseChannelViewHold chooseChannelViewHold = new ChooseChannelViewHold(
				view);
		return chooseChannelViewHold;
	}

	@Override
	public void onBindViewHolder(ChooseChannelViewHold holder, int position) {
		holder.setData(position);

		holder.setOnclick(onClickListener);
		if (getEnableListener != null) {
			boolean checked = getEnableListener.isEnable(position);
			holder.setChecked(checked);
		}
	}

	@Override
	public int getItemCount() {
		return 18;
	}

}
