/*
 * After the loading-dialog parent's onCreate, calls initVariables, initViews and processLogic in
 * that order.
 */
package com.me.common.activity;

import android.os.Bundle;
import android.view.View;

public abstract class CpBaseActivity extends CpBaseRequestDialogActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVariables(savedInstanceState);
		initViews(savedInstanceState);
		processLogic();
	}

	/**
	 * 初始化相关变量
	 */
	protected abstract void initVariables(Bundle savedInstanceState);

	/**
	 * 初始化相关View
	 */
	protected abstract void initViews(Bundle savedInstanceState);

	/**
	 * 初始化相关逻辑
	 */
	protected abstract void processLogic();

	protected <T extends View> T getViewById(int id) {
		// The cast is unchecked: a wrong T fails with ClassCastException at the caller's
		// assignment, and a missing id yields null.
		return (T) findViewById(id);
	}
}
