package config;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import http.HttpClientBuilder;

public class SdkConfig {

	public static boolean debugMode;

	/**
	 * Starts at 1 until setLogLevel changes it.
	 */
	private static int logLevel = 1;
	private static boolean enabled;
	private static Context context;
	private static  String cacheDirPath;
	private static HttpClientBuilder httpClient;
	public static Context getContext() {
		return context;
	}

	public static void init(Context context, String cacheDirPath) {
		SdkConfig.context = context;
		SdkConfig.cacheDirPath = cacheDirPath;

	}



	public static void setHttpClient(HttpClientBuilder httpClientBuilder) {
		httpClient = httpClientBuilder;
	}

	public static void setEnabled(boolean enabled) {
		SdkConfig.enabled = enabled;
	}

	/**
	 * Built on first request, with 10-second connect, read and write timeouts. This happens only
	 * if setHttpClient has not already supplied a client.
	 */
	public static HttpClientBuilder getHttpClient() {
		if (httpClient == null) {
			HttpClientBuilder build = new HttpClientBuilder.Builder("v_config")
					.setConnectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
					.setReadTimeout(10 * 1000, TimeUnit.MILLISECONDS)
					.setWriteTimeout(10 * 1000, TimeUnit.MILLISECONDS).build();
			httpClient = build;
		}
		return httpClient;
	}

	public static void setLogLevel(int logLevel) {
		SdkConfig.logLevel = logLevel;
	}





	public static int getLogLevel() {
		return logLevel;
	}

	/**
	 * With no path from init, falls back to "ttad_dir" under the app files dir. Without a context
	 * from init, the exception is caught and the empty or null path is returned.
	 */
	public static String getCacheDir() {
		if (TextUtils.isEmpty(cacheDirPath)) {
			try {
				File file = new File(getContext().getFilesDir(),"ttad_dir");
				if (!file.exists())
					file.mkdirs();
				cacheDirPath = file.getAbsolutePath();
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
		return cacheDirPath;
	}

	public static boolean isDebugMode() {

		return debugMode;
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
