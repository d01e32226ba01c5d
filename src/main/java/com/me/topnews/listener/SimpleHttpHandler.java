/*
 * Reduces android-async-http's JSON response overloads to two abstract callbacks. Every onFailure
 * overload builds one text message from the status code, the throwable and the response body, and
 * passes it to Failed. Every onSuccess overload casts the parsed body to T without a check and
 * passes it to Success, so T must match the form the server actually returns.
 */
package com.me.topnews.listener;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SimpleHttpHandler<T> extends JsonHttpResponseHandler{
	
	private final static String TAG="SimpleHttpHandler";
	
	
	public abstract void Failed(String strMsg);
	
	public abstract void Success(T object);
	
	
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// Status 500 with body "err" gives "onFailure statusCode=500, throwable=...,
		// response=err"; null parts print as "null".
		Failed("onFailure statusCode=" + statusCode + ", throwable=" + throwable + ", response=" + responseString);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONArray errorResponse) {
		Failed("onFailure statusCode=" + statusCode + ", throwable=" + throwable + ", response=" + errorResponse);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		Failed("onFailure statusCode=" + statusCode + ", throwable=" + throwable + ", response=" + errorResponse);
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		// Because T is erased, this cast checks nothing; a mismatch shows up as a
		// ClassCastException where the subclass uses the value.
		Success((T)response);
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		Success((T)response);
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		Success((T)responseString);
	}
 
}
