/*
 * Stores crash reports as rows in a local database table and turns them into a JSON array of
 * strings for upload. One shared instance holds the DAO taken from the app-wide session.
 * saveCrashInfo adds rows and getCreashInfo reads them all. submitCrashInfo sends that array
 * through AboutUserPartManage, and DeleteAll clears the table.
 */
package com.me.topnews.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.CrashInfoBean;
import com.me.topnews.dao.CrashInfoBeanDao;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.manager.AboutUserPartManage;
import com.me.topnews.util.Tools;

import de.greenrobot.dao.query.QueryBuilder;

import org.json.JSONArray;

public class CrashInfoDBManagerHelper {

	private static Context mContext;

	private static CrashInfoDBManagerHelper instance;
	private CrashInfoBeanDao crashInfoBeanDao;

	private String TAG = "CrashInfoDBManagerHelper";

	/**
	 * Lazily creates the shared instance. The context given on the first call is kept, and later
	 * arguments are ignored.
	 */
	public static CrashInfoDBManagerHelper getInstance(Context context) {
		if (instance == null) {
			instance = new CrashInfoDBManagerHelper();
			if (mContext == null) {
				mContext = context;
			}
			DaoSession daoSession = AppApplication.getDaoSession(mContext);
			instance.crashInfoBeanDao = daoSession.getCrashInfoBeanDao();
		}

		return instance;
	}

	public void DeleteAll() {
		Tools.debugger(TAG, "DeleteAll");
		crashInfoBeanDao.deleteAll();
	}

	/**
	 * 保存crash信息到数据库
	 * 
	 * @param ExceptionInfo
	 */
	public void saveCrashInfo(String ExceptionInfo) {
		CrashInfoBean bean = new CrashInfoBean();
		bean.setExceptionInfo(ExceptionInfo);

		crashInfoBeanDao.insert(bean);
		Tools.debugger(TAG, "crashInfoBeanDao save : " + crashInfoBeanDao.toString());

	}

	/**
	 * 获取crash信息
	 * 
	 * @return JSONArray
	 */
	public JSONArray getCreashInfo() {
		// Each qb.list() call runs the query again. Rows are added in query order, and with no
		// rows an empty array is returned.
		QueryBuilder<CrashInfoBean> qb = crashInfoBeanDao.queryBuilder();
		JSONArray creashInfo = new JSONArray();
		if (qb.list().size() != 0) {
			for (CrashInfoBean crashInfoBean : qb.list()) {
				String exceptionInfo = crashInfoBean.getExceptionInfo();
				creashInfo.put(exceptionInfo);
			}

			Tools.debugger(TAG, "取出 crashInfoBean size : " + qb.list().size());
			Tools.debugger(TAG, "取出 crashInfoBean : " + creashInfo.toString());
		}

		return creashInfo;
	}

	/**
	 * 提交bug
	 */
	public void submitCrashInfo() {
		try {
			JSONArray jsonArry = CrashInfoDBManagerHelper.getInstance(AppApplication.getApp()).getCreashInfo();

			Tools.debugger(TAG, "json string : " + jsonArry.toString());
			Tools.debugger(TAG, "json length : " + jsonArry.toString().length());

			if (jsonArry != null && !TextUtils.isEmpty(jsonArry.toString()) && jsonArry.length() != 0) {
				// Integer division by 1024 twice, so any string under 1,048,576 characters gives 0
				// and is submitted, while 2,000,000 characters gives 1 and is not sent. The stored
				// rows are left in place here.
				int length = jsonArry.toString().length() / 1024 / 1024;
				if (length < 1) {
					AboutUserPartManage.getInstanceManager().submitCrashInfo(jsonArry.toString());
				} else if (length > 1) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理查询到的数据
	 * 
	 * @param cursor
	 * @param data
	 */
	public synchronized void handleResultForJson(Cursor cursor,  JSONArray data) {
		// Reads only column 0 of the cursor's current row, so the caller must already have moved
		// the cursor onto a row.
		String exceptionInfo = cursor.getString(0);
		data.put(exceptionInfo);
	}
}
