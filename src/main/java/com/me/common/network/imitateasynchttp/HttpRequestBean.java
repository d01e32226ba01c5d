/*
 * Builds request payloads from string maps, either as a URL-encoded query string or as a JSON
 * body. Each build starts from a fresh empty map from createBaseParamsHashMap.
 */
package com.me.common.network.imitateasynchttp;

import android.text.TextUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpRequestBean implements Serializable {
	private final String paramsEncoding = "utf-8";
	
	public HashMap<String, String> createBaseParamsHashMap() {
		return new HashMap<>();
	}
	
	public String encodeParameters(Map<String, String> params,
			String paramsEncoding) {
		StringBuilder encodedParams = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				encodedParams.append(URLEncoder.encode(entry.getKey(),
						paramsEncoding));
				encodedParams.append('=');
				encodedParams.append(URLEncoder.encode(entry.getValue(),
						paramsEncoding));
				encodedParams.append('&');
			}
			// Cuts off the trailing ampersand, so {a: "x y"} yields "a=x+y"; on an empty map the
			// length is 0 and substring(0, -1) throws, which getStringParam avoids by returning
			// null.
			return encodedParams.toString().substring(0, encodedParams.toString().length() - 1);
		} catch (UnsupportedEncodingException uee) {
			throw new RuntimeException("Encoding not supported: "
					+ paramsEncoding, uee);
		}
	}
	
	/**
	 * 获取body
	 */
	public String getJsonBody(Map<String, String> params)
	{
		JSONObject jsonObject = new JSONObject(params);
		return jsonObject.toString();
	}

	public String getParamsEncoding() {
		
		return paramsEncoding;
	}

	public HashMap<String, String> getParamsHashMap() {
		return createBaseParamsHashMap();
	}
	
	public String getStringParam(Map<String, String> params) {
		HashMap<String, String> urlParams = createBaseParamsHashMap();
		for (Map.Entry<String, String> mapParam : params.entrySet()) {
			// Null or empty values become "" so URLEncoder never receives null; pair order follows
			// HashMap iteration, not the caller's order.
			urlParams.put(
					mapParam.getKey(),
					TextUtils.isEmpty(mapParam.getValue()) ? "" : mapParam
							.getValue());
		}
	
		if (urlParams != null && urlParams.size() > 0) {
			return encodeParameters(urlParams, getParamsEncoding());
		} else {
			return null;
		}
	}
	

}
