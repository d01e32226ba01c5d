/*
 * Base holder for person-home list items. It keeps the activity and the current item bean, plus a
 * header view and a toolbar that subclasses must assign before setDataAndInitPhoto runs, because
 * that method dereferences both without a check. A shared click listener can be set before or
 * after binding. onClick and MoreButtonCLick do nothing here, so subclasses supply any click
 * behaviour.
 */
package com.me.topnews.adapter.holder;

import android.app.Activity;
import android.view.View;

import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CommonUpShareView;
import com.me.topnews.view.UserPhotoNamePublidhTimeView;

public class PersonHomeBaseViewHolder implements View.OnClickListener {
	public Activity activity = null;
	public int TYPE;
	private PersonHomeItemBean itemBean = null;
	public View.OnClickListener photoAndMoreClickListener = null;
	public UserPhotoNamePublidhTimeView namePublidhTimeView;
	public CommonUpShareView itemToolBar;

	public PersonHomeBaseViewHolder(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Fills the header with the user's name and photo and wires the listener to it. The comparison
	 * uses the logged-in user's id as a string against the bean's numeric UserId.
	 */
	public void setDataAndInitPhoto(PersonHomeItemBean bean) {
		namePublidhTimeView.setName(bean.UserName);
		MyLog("setDataAndInitPhoto PersonHomeItemBean=" + bean.toString());
		namePublidhTimeView.setPhotoImage(bean.UserPic, bean.UserId);
		if (UserData.GetInstance(activity).GetUserBaseInfo().UserId
				.equals("" + bean.UserId)) {
			// 当前用户就是个人页面用户，可以删除
			namePublidhTimeView.setMoreButtonEnable(true);
		} else {
			namePublidhTimeView.setMoreButtonEnable(true);
		}
		// One listener serves the more button, the photo and the user name, so it has to tell them
		// apart by the view it is given.
		if (photoAndMoreClickListener != null) {
			namePublidhTimeView.setMoreButtonOnclickListner(photoAndMoreClickListener);
			namePublidhTimeView.setPhotoClickListener(photoAndMoreClickListener);
			namePublidhTimeView.setUserNameClickListner(photoAndMoreClickListener);
		}
		itemToolBar.setCommentButtonCLickShowDialog(false);
	}

	/**
	 * Only the more button is updated at once; the photo and the name get the listener on the next
	 * setDataAndInitPhoto.
	 */
	public void setPhotoAndMoreClickListener(View.OnClickListener photoAndMoreClickListener) {
		this.photoAndMoreClickListener = photoAndMoreClickListener;

		if (namePublidhTimeView != null) {
			namePublidhTimeView.setMoreButtonOnclickListner(photoAndMoreClickListener);
		}
	}

	public String getPopuWindowText() {
		return "Delete";
	}

	public void setData(PersonHomeItemBean data) {
		this.itemBean = data;
	}

	@Override
	public void onClick(View v) {
	}

	public PersonHomeItemBean getData() {
		return itemBean;
	}

	/**
	 * The position is ignored, so this behaves like setData(data).
	 */
	public void setData(PersonHomeItemBean data, int position) {
		this.itemBean = data;
	}

	public void MoreButtonCLick(View v) {
	}

	public void MyLog(String message) {
		Tools.Info("PersonHomeBaseViewHolder", message);
	}
}
