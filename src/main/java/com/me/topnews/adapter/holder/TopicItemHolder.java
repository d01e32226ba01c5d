/*
 * Holds public references to a topic row's UserPhotoNamePublidhTimeView header, ListviewGridView
 * picture grid and TopicDetailItemReCommen view, with no logic of its own.
 */
package com.me.topnews.adapter.holder;

import com.me.topnews.view.ListviewGridView;
import com.me.topnews.view.TopicDetailItemReCommen;
import com.me.topnews.view.UserPhotoNamePublidhTimeView;

public class TopicItemHolder {
	public UserPhotoNamePublidhTimeView UPBP;

	public ListviewGridView gridView;

	public TopicDetailItemReCommen ll_commend;

}
