/*
 * Turns android-async-http's JSON callbacks into simpler Success and Fail hooks that a subclass
 * overrides. The library calls one of the onSuccess or onFailure overloads. Each one logs through
 * HttPLog, tagged with TAG and header, then passes the parsed body to the matching Success
 * overload, or calls Fail(null) on failure. An exception thrown inside a Success override is
 * caught and also ends in Fail(null), so that subclass sees Fail after a failed Success. Every
 * Fail call here passes null, so no failure reason reaches the hook.
 */
package com.me.topnews.interfaces;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.me.topnews.util.Tools;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * android-async-http 修改后的JSonHttpResponseHandler
 */
public class MyJsonHttpResponseHandler extends JsonHttpResponseHandler {

	/**
	 * Log tag and prefix given by the constructor; HttPLog joins them on each message.
	 */
	private String TAG="";
	private String header="";


	public MyJsonHttpResponseHandler(String Tag,String header) {
		this.TAG = Tag;
		this.header = header;
	}

	/**
	 * The Success overloads and Fail do nothing by default; a subclass overrides only the ones it
	 * needs.
	 */
	public void Success(JSONObject response) {

	}

	public void Success(JSONArray response) {

	}

	public void Success(String response) {

	}

	public void Fail(String FailReason) {

	}

	/**
	 * 失败的返回 - 返回String
	 */
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		try {
			// Only the raw response text is logged here; statusCode and throwable are not used.
			HttPLog("MyJsonHttpResponseHandler onFailure Throwable:" + responseString);
			Fail(null);
		} catch (Exception e) {
			e.printStackTrace();
			HttPLog(e.toString());
			Fail(null);
		}

	}

	/**
	 * 失败的返回 - 返回JSONArray
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
		try {
			// If throwable is null, getMessage throws a NullPointerException, and the catch still
			// ends in Fail(null).
			HttPLog("MyJsonHttpResponseHandler onFailure JSONArray:" + throwable.getMessage());
			Fail(null);
		} catch (Exception e) {
			e.printStackTrace();
			HttPLog(e.toString());
			Fail(null);
		}
	}

	/**
	 * 失败的返回 - 返回JSONObject
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		try {
			HttPLog("MyJsonHttpResponseHandler onFailure JSONObject :" + throwable.getMessage());
			Fail(null);
		} catch (Exception e) {
			e.printStackTrace();
			HttPLog(e.toString());
			Fail(null);
		}
	}

	/**
	 * 当监听被取消的时候调用
	 */
	@Override
	public void onCancel() {
		HttPLog("MyJsonHttpResponseHandler onCancel JSONObject!!!");
		// The super call keeps the library's own cancel handling after the log line.
		super.onCancel();
	}

	/**
	 * 返回JSONArray
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		try {
			HttPLog("MyJsonHttpResponseHandler onSuccess JSONArray");
			Success(response);
		} catch (Exception e) {
			e.printStackTrace();
			HttPLog(e.toString());
			Fail(null);
		}
	}

	/**
	 * 返回JSONObject
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		try {
			// A null response makes toString throw, so the catch calls Fail(null) and Success is
			// skipped.
			HttPLog("MyJsonHttpResponseHandler JSONObject:" + response.toString());
			Success(response);
		} catch (Exception e) {
			e.printStackTrace();
			HttPLog(e.toString());
			Fail(null);
		}
	}

	/**
	 * 返回String
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			HttPLog("MyJsonHttpResponseHandler onSuccess String:" + responseString);
			Success(responseString);
		} catch (Exception e) {
			e.printStackTrace();
			HttPLog(e.toString());
			Fail(null);
		}
	}

	/**
	 * 封装Log方法
	 */
	public void HttPLog(String string) {
		// With header "Login" and string "ok", the logged text is "Login : ok".
		Tools.Info(TAG, header + " : " + string);
	}
}
