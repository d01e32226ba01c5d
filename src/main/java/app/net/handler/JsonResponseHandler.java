/*
 * Adapts the loopj JSON handler so subclasses override simple hooks. Each success callback
 * forwards the body to onStringSuccess, onArraySuccess or onObjectSuccess according to its type,
 * and each failure callback calls onFinally(null). onFinally runs only on failure or when a
 * success hook throws, not after a normal success. The constructor keeps only the tag.
 */
package app.net.handler;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonResponseHandler extends JsonHttpResponseHandler {

  private String tag;

  public JsonResponseHandler(String name, String tag) {
    this.tag = tag;
  }

  /**
   * Empty hooks; subclasses override the ones for the response types they expect. logEvent is
   * called before each success hook.
   */
  public void logEvent(int statusCode, Header[] headers, String s) {}

  public void onFinally(String response) {}

  public void onStringSuccess(String response) {}

  public void onArraySuccess(JSONArray response) {}

  public void onObjectSuccess(JSONObject response) {}

  @Override
  public void onSuccess(int statusCode, Header[] headers, String s) {
    // A hook that throws is caught here, and the handler then calls onFinally(null), so the
    // subclass sees it the same way as a failed request.
    try {
      logEvent(statusCode, headers, "onSuccess:" + s);
      onStringSuccess(s);
    } catch (Throwable e) {
      e.printStackTrace();
      onFinally(null);
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String s, Throwable e) {
    try {
      logFailure(statusCode, headers, "onFailure:" + s, e);
      onFinally(null);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }


  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
    try {
      logEvent(statusCode, headers, "onSuccess:" + response);
      onArraySuccess(response);
    } catch (Throwable e) {
      e.printStackTrace();
      onFinally(null);
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse) {
    try {
      logFailure(statusCode, headers, "onFailure:" + errorResponse, e);
      onFinally(null);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    try {
      logEvent(statusCode, headers, "onSuccess:" + response);
      onObjectSuccess(response);
    } catch (Throwable e) {
      e.printStackTrace();
      onFinally(null);
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
    try {
      logFailure(statusCode, headers, "onFailure:" + errorResponse, e);
      onFinally(null);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Logs with status 0 and null headers before the library handles the cancel; onFinally is not
   * called.
   */
  @Override
  public void onCancel() {
    logEvent(0, null, "onCancel");
    super.onCancel();
  }

  /**
   * Has an empty body, so failures are passed on without being logged.
   */
  private void logFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
  }
}
