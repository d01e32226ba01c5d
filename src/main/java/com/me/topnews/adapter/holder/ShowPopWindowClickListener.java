/*
 * Click listener that keeps a news id and a channel id and opens the recommend-delete popup
 * through OnePictrueHolder.showPopWindow.
 */
package com.me.topnews.adapter.holder;

import android.view.View;

final class ShowPopWindowClickListener implements View.OnClickListener {
	final int newsId;
	final int channelId;

	ShowPopWindowClickListener(int newsId, int channelId) {
		this.newsId = newsId;
		this.channelId = channelId;
	}

	@Override
	public void onClick(View v) {
		OnePictrueHolder.showPopWindow(v, newsId, channelId);
	}
}
