/*
 * Shows a long toast with one custom text view, 100dp from the top of the screen. A single lazily
 * created instance and its Toast are reused, so each show replaces the text of the same toast, and
 * dimission cancels it.
 */
package com.me.topnews.view;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.DataTools;

public class TopGreenToast {
	private static TopGreenToast topGreenToast = null;
	private static Toast toast = null;
	private TextView tvNote;

	public TopGreenToast() {
		// toast is static but set here, so creating another instance directly replaces the toast
		// that dimission cancels.
		toast = new Toast(AppApplication.getApp());
		initView();
	}

	public static TopGreenToast getInstance() {
		if (topGreenToast == null) {
			topGreenToast = new TopGreenToast();
		}
		return topGreenToast;
	}

	private void initView() {
		View view = View.inflate(AppApplication.getApp(),
				R.layout.custom_toast_layout, null);
		tvNote = view.findViewById(R.id.custom_toast_layout_tv);
		toast.setView(view);
		toast.setGravity(Gravity.TOP, 0,
				DataTools.dip2px(AppApplication.getApp(), 100));
	}

	public void show(String str) {
		tvNote.setText(str);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

	public void dimission() {
		if (toast != null) {
			toast.cancel();
		}
	}
}
