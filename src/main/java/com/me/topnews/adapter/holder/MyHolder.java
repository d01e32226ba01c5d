/*
 * Plain holder for one news list row's views, filled through constructors that take four, five or
 * seven views. Any field a constructor does not take stays null. No constructor sets holderType,
 * so callers must assign it directly.
 */
package com.me.topnews.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class MyHolder {
	public TextView tv_title, tv_source, tv_conmment, tv_time;
	public ImageView imageView_1, imageView_2, imageView_3;
	/**
	 * Public and mutable; stays null until a caller assigns it.
	 */
	public BaseHolder.NewsListHolderType holderType;

	public MyHolder(TextView tv_title, TextView tv_source, TextView tv_conmment, TextView tv_time, ImageView imageView_1) {
		this.tv_title = tv_title;
		this.tv_source = tv_source;
		this.tv_conmment = tv_conmment;
		this.tv_time = tv_time;
		this.imageView_1 = imageView_1;
	}

	public MyHolder(TextView tv_title, TextView tv_source, TextView tv_conmment, TextView tv_time,
			ImageView imageView_1, ImageView imageView_2, ImageView imageView_3) {
		this.tv_title = tv_title;
		this.tv_source = tv_source;
		this.tv_conmment = tv_conmment;
		this.tv_time = tv_time;
		this.imageView_1 = imageView_1;
		this.imageView_2 = imageView_2;
		this.imageView_3 = imageView_3;
	}

	public MyHolder(TextView tv_title, TextView tv_source, TextView tv_conmment, TextView tv_time) {
		this.tv_title = tv_title;
		this.tv_source = tv_source;
		this.tv_conmment = tv_conmment;
		this.tv_time = tv_time;

	}

	@Override
	public String toString() {
		// Lists every field, null ones included, using each view's own toString.
		return "MyHolder [tv_title=" + tv_title + ", tv_source=" + tv_source + ", tv_conmment=" + tv_conmment
				+ ", tv_time=" + tv_time + ", imageView_1=" + imageView_1 + ", imageView_2=" + imageView_2
				+ ", imageView_3=" + imageView_3 + ", holderType=" + holderType + "]";
	}

}
