/*
 * Two helpers that each build a new toast from a custom layout on every call and set its text.
 * Error toasts keep the default position and success toasts are centered.
 */
package com.me.topnews.view;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;

public class TopNewsToast {
	public static void Toast_center_error(String str) {
		Toast toast = new Toast(AppApplication.getApp());
		View view = View.inflate(AppApplication.getApp(),
				R.layout.mytoast_center_show, null);
		toast.setView(view);
		TextView textView = (TextView) view
				.findViewById(R.id.my_toast_center_shape_text);
		textView.setText(str);
		toast.show();
	}

	public static void Toast_center_Successful(String str) {
		Toast toast = new Toast(AppApplication.getApp());
		View view = View.inflate(AppApplication.getApp(),
				R.layout.mytoast_center_show_successful, null);
		toast.setView(view);
		TextView textView = (TextView) view
				.findViewById(R.id.my_toast_center_shape_text);
		textView.setText(str);
		// Moves the centered toast 20 pixels down; the error variant sets no gravity at all.
		toast.setGravity(Gravity.CENTER, 0, 20);
		toast.show();
	}

}
