/*
 * Composes a text post with up to nine pictures and uploads it either to the friends circle, when
 * the topic detail id is 0, or to the given topic. Picked images are kept as file paths in list,
 * which the grid adapter shows and which the picker and the preview screen replace on return.
 * Sending checks the text, its length, the isUpData flag and the network, then posts a multipart
 * request whose picture streams are closed in every outcome. On success the parsed TopicCardBean
 * is put into the start intent and returned with RESULT_OK, and leaving with typed text or picked
 * images asks for confirmation first.
 */
package com.me.topnews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.quatalor.pictrueselector.MultiImageSelectorActivity;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.adapter.WriterTopicGridView;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.module.main.discuss.entity.TopicCardBean;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.module.main.profile.feedback.activity.ShowPicActivity;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.ImageItem;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.PopuWindowTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 发表话题
 */

public class WriterTopicActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {

	/**
	 * Request code for the friends-circle flow; newInstance uses 1 instead, so the caller's
	 * onActivityResult can tell the two apart.
	 */
	public static final int writer_new_card_For_friendsCircle = 20;

	private static final String TOPICTYPEDETAILID = "topictypedetailid";
	private static final String POST_TYPE = "posttype";
	public static final String TOPICCARDBEAN =  "TopicCardBean";
	private Intent intent;
	/**
	 * Request code for the preview screen opened by startActivity(int); its result replaces list.
	 */
	private int IMAGE_SHOW_CODE = 30;
	private EditText editText = null;
	private GridView gridView = null;
	private TextView tv_cancer = null;
	private TextView tv_send = null;
	private TextView tv_count;
	/**
	 * Paths of the picked images; the grid adapter is built on this same object, so it must be
	 * refilled in place rather than reassigned.
	 */
	private ArrayList<String> list = new ArrayList<>();
	private WriterTopicGridView gridViewAdapter;
	private int topictypedetailid;
	/**
	 * onCreate overwrites this with the extra; startActivityForFriendsCircle sets no post type, so
	 * getInt gives 0 there, a value only the topic upload would send.
	 */
	private int posttype = 1;

	private ProgressDialog progressDialog;

	/**
	 * Set when an upload starts and cleared in its Fail, Success or catch branch; onClick and both
	 * send methods refuse a second upload while it is true.
	 */
	boolean isUpData = false;

	public static void newInstance(int topictypedetailid) {
		newInstance(topictypedetailid,1);
	}

	public static void newInstance(int topictypedetailid, int type) {
		// Starts from whatever BaseActivity.getActivity returns, not from a passed-in activity,
		// with request code 1.
		Activity activity = getActivity();
		Intent intent = new Intent(activity, WriterTopicActivity.class);
		intent.putExtra(TOPICTYPEDETAILID, topictypedetailid);
		intent.putExtra(POST_TYPE, type);
		activity.startActivityForResult(intent, 1);
		activity.overridePendingTransition(R.anim.start_slide_in_form_buttom, R.anim.start_slide_out_form_buttom);
	}

	public static void startActivityForFriendsCircle(Activity activity) {
		Intent intent = new Intent(activity, WriterTopicActivity.class);
		intent.putExtra(TOPICTYPEDETAILID, 0);
		activity.startActivityForResult(intent, writer_new_card_For_friendsCircle);
		activity.overridePendingTransition(R.anim.start_slide_in_form_buttom, R.anim.start_slide_out_form_buttom);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		if (intent != null) {
			// An id of 0 later routes the send button to the friends-circle upload.
			topictypedetailid = intent.getExtras().getInt(TOPICTYPEDETAILID);
			posttype = intent.getExtras().getInt(POST_TYPE);
			MyATLog("getIntent() topictypedetailid:" + topictypedetailid);
		}
		initView();
		initAdapter();

	}

	private void initAdapter() {
		gridViewAdapter = new WriterTopicGridView(this, list);
		gridView.setAdapter(gridViewAdapter);
		gridView.setOnItemClickListener(this);
	}

	private void initView() {
		editText = findViewById(R.id.writer_topic_activity_edit_content);
		gridView = findViewById(R.id.writer_topic_activity_gridview);
		tv_cancer = findViewById(R.id.writer_topic_activity_cancerl);
		tv_send = findViewById(R.id.writer_topic_activity_send);
		tv_cancer.setOnClickListener(this);
		tv_send.setOnClickListener(this);
		tv_count = findViewById(R.id.writer_topic_activity_edit_count);
		editText.addTextChangedListener(this);
		editText.setTypeface(SystemUtil.getNormalTypeFace());
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.writer_topic_activity);
	}

	@Override
	public void onClick(View v) {
		// Taps that SystemUtil.isClickDoubleShort reports as too close together are dropped, so a
		// quick double tap cannot act twice.
		if (SystemUtil.isClickDoubleShort()){
			return;
		}
		switch (v.getId()) {
			case R.id.writer_topic_activity_cancerl:
				if (checkNoDetail()) {
					setResult(RESULT_CANCELED);
					finish();
					overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
				}
				break;
			case R.id.writer_topic_activity_send:
				// The trimmed text is both checked and sent, so text of only spaces counts as
				// empty, and the 1000 limit applies after trimming.
				final String content = editText.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					CustomToast.showToast(this, R.string.warning_content_null);
				} else if (isUpData) {
					CustomToast.showToast(R.string.uploading_);
				} else if (content.length() > 1000) {
					CustomToast.showToast(R.string.enter_the_content_length_can_not_exceed_1000_words);
				} else {
					if (NetUtil.isNetEnable(AppApplication.getApp())) {
						// Id 0 means a post to the friends circle
						if (topictypedetailid == 0) {
							sendTopicCardForFriendsCircle(content);
						} else {
							sendTopicCardForTopic(content);
						}
					} else {
						CustomToast.showToast(this, R.string._toast_network_disconnected);
					}
				}
				break;
		}

	}

	/**
	 * Returns true only when nothing was typed and no image picked. Otherwise it opens the quit
	 * dialog, whose confirm button finishes the screen by itself, and returns false so the caller
	 * does not finish as well.
	 */
	private boolean checkNoDetail() {
		String text = editText.getText().toString();
		boolean back = false;

		if (!TextUtils.isEmpty(text) || (list != null && list.size() > 0)) {
			showWantQiutDialog();
		} else {
			back = true;
		}
		return back;
	}

	private void showWantQiutDialog() {
		PopuWindowTools.wantQiutDialog(BaseActivity.getActivity(),new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
				overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (SystemUtil.isClickDoubleShort()){
			return;
		}

		// With nine images every cell is a picture to preview. Below nine, the last adapter
		// position is taken as the add-picture cell and leads to the permission check and the
		// picker.
		if (list.size() == 9) {
			startActivity(position);
		} else {
			if (position == (gridViewAdapter.getCount() - 1)) {
				getPhotoAndCameraPermission();
			} else {
				startActivity(position);
			}
		}
	}

	public void getPhotoAndCameraPermission(){
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

			// Both permissions are requested under one code, but onRequestPermissionsResult looks
			// only at the first result, storage, before it opens the picker.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, REQUEST_READ_EXTERNAL_STORAGE_PERMISSION);

		}else {
			chooseImage();
		}
	}
	private static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 227;
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode){
			case REQUEST_READ_EXTERNAL_STORAGE_PERMISSION:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED){
					chooseImage();
				} else {
					CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	/**
	 * Sends the full path list and the tapped index to the preview screen; the path list it
	 * returns under imageurl replaces list in onActivityResult.
	 */
	private void startActivity(int position) {
		Intent intent = new Intent();
		intent.putStringArrayListExtra("infos", list);
		intent.putExtra("click_position", position);
		intent.setClass(AppApplication.getApp(), ShowPicActivity.class);
		startActivityForResult(intent, IMAGE_SHOW_CODE);
		overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean sendmsg = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			sendmsg = checkNoDetail();
			if (sendmsg) {
				setResult(RESULT_CANCELED);
				finish();
				overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
			}
		}
		// The key is always consumed, so the system's own back handling never runs; back leaves
		// only through checkNoDetail or the quit dialog.
		return true;
	}


	private void chooseImage() {
		// Hands the picker a limit of 9 and the current paths; its REQUEST_IMAGE result, read from
		// select_result, replaces list.
		MultiImageSelectorActivity.newInstance(this,9,true,list);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == MultiImageSelectorActivity.REQUEST_IMAGE){
			if (resultCode == RESULT_OK){
				ArrayList<String> path = data.getStringArrayListExtra("select_result");
				// Clearing and refilling keeps the same list object the adapter holds, so
				// notifyDataSetChanged shows the new paths.
				list.clear();
				list.addAll(path);
				gridViewAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == IMAGE_SHOW_CODE){
			if (resultCode == RESULT_OK){
				if (data != null){
					ArrayList<String> imageurls = data.getStringArrayListExtra("imageurl");
					list.clear();
					list.addAll(imageurls);
					gridViewAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	public void showUpLoadDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		@SuppressLint("InflateParams") View view = View.inflate(AppApplication.getApp(), R.layout.loading_layout, null);
		progressDialog.setContentView(view);
		TextView loading_info = view.findViewById(R.id.loading_layout_loading_info);
		loading_info.setText(getString(R.string.uploading_));
		// Swallow all keys so the dialog can't be dismissed while uploading
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return true;
			}
		});
	}

	public void sendTopicCardForFriendsCircle(final String content) {

		// During an upload the toast appears only if the dialog is no longer showing, so it is not
		// stacked on a visible spinner.
		if (isUpData) {
			if (progressDialog != null && !progressDialog.isShowing()) {
				CustomToast.showToast(R.string.uploading_);
			}
			return;
		} else {
			// The flag is set before any work starts and cleared in Fail, Success or the catch. Together
			// with the same check in onClick, it keeps a second tap from starting a second upload.
			isUpData = true;
		}
		// Each opened image stream is collected here so that Fail, Success or the catch can close
		// them all.
		final ArrayList<InputStream> streams = new ArrayList<>();
		try {
			showUpLoadDialog();
			AsyncHttpClient client = AsnycUtils.getClient();
			RequestParams paramter = new RequestParams();
			paramter.add("contents", content);
			int length = list.size();
			for (int i = 0; i < length; i++) {
				String path = list.get(i);
				InputStream inputStream = ImageItem.getInputStream(path);
				streams.add(inputStream);
				// Parts are named in list order starting at 1, for example three images give pic1,
				// pic2 and pic3.
				paramter.put("pic" + (i + 1), inputStream);
				MyATLog("ImageItem path:" + path);
			}
			client.post(AppApplication.getApp(), "https://api.newsapp.example/FriendsCircle/addfriendscircle", AsnycUtils.getHeaders(AppApplication.getApp()), paramter, null, new MyJsonHttpResponseHandler("TopicDetailWriteNewCard", "sendTopicCardForFriendsCircle") {

				@Override
				public void Fail(String msg) {
					super.Fail(msg);
					closeStreams(streams);
					progressDialog.dismiss();
					isUpData = false;
					CustomToast.showToast(getApplicationContext(), R.string.str_publish_fail);
				}

				@Override
				public void Success(JSONObject response) {
					super.Success(response);
					Tools.debugger(WriterTopicActivity.this.TAG, "response : " + response.toString());
					try {
						isUpData = false;
						closeStreams(streams);
						progressDialog.dismiss();
						// The flag and clickable state are reset before parsing, so a parse error
						// still leaves the screen ready for another try.
						tv_send.setClickable(true);
						// Any Result other than the literal fail counts as success; the card is
						// read from the FriendsCircle object and tagged with Type 32 before it is
						// returned in the launching intent.
						if (response.has("Result") && !"fail".equals(response.getString("Result"))) {
							Gson gson = new Gson();
							TopicCardBean cardBean = gson.fromJson(response.getJSONObject("FriendsCircle").toString(), TopicCardBean.class);
							cardBean.Type = 32;
							if (cardBean != null) {
								CustomToast.showToast(getApplicationContext(), R.string.str_publish_success);
								intent.putExtra(TOPICCARDBEAN, cardBean);
								setResult(RESULT_OK, intent);
								finish();
								overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
							} else {
								CustomToast.showToast(getApplicationContext(), R.string.str_publish_fail);
							}

						} else {
							// The server's message is shown when present; getString throws when
							// Message is missing, and the catch turns that into the generic
							// failure toast.
							if (TextUtils.isEmpty(response.getString("Message"))) {
								CustomToast.showToast(getApplicationContext(), R.string.str_publish_fail);
							} else {
								CustomToast.showToast(AppApplication.getApp(), response.getString("Message"));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						HttPLog(e.toString());
						CustomToast.showToast(getApplicationContext(), R.string.str_publish_fail);
					}
				}

				@Override
				public void onProgress(long bytesWritten, long totalSize) {
					// Percentage of bytes sent, for example 250 of 1000 bytes gives 25.
					progressDialog.setProgress((int) (((float) bytesWritten / (float) totalSize) * 100));
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
			closeStreams(streams);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			isUpData = false;
			CustomToast.showToast(getApplicationContext(), R.string.str_publish_fail);
		}
	}

	public void sendTopicCardForTopic(final String content) {

		if (isUpData) {
			if (progressDialog != null && !progressDialog.isShowing()) {
				CustomToast.showToast(R.string.uploading_);
			}
			return;
		} else {
			isUpData = true;
		}
		final ArrayList<InputStream> streams = new ArrayList<>();
		try {
			showUpLoadDialog();
			AsyncHttpClient client = AsnycUtils.getClient();
			RequestParams paramter = new RequestParams();
			paramter.add("contents", content);
			// Unlike the friends-circle call, a topic post also carries posttype and the topic id
			// as text fields.
			paramter.add("posttype", "" + posttype);
			paramter.add("topictypedetailid", "" + topictypedetailid);
			MyATLog("topictypedetailid:" + topictypedetailid);
			int length = list.size();
			for (int i = 0; i < length; i++) {
				String path = list.get(i);
				InputStream inputStream = ImageItem.getInputStream(path);
				streams.add(inputStream);
				paramter.put("pic" + (i + 1), inputStream);
				MyATLog("ImageItem path:" + path);
			}
			client.post(AppApplication.getApp(), "https://api.newsapp.example/Topic/addtopicposting", AsnycUtils.getHeaders(AppApplication.getApp()), paramter, null, new MyJsonHttpResponseHandler("TopicDetailWriteNewCard", "sendTopicCardForTopic") {

				@Override
				public void Fail(String msg) {
					super.Fail(msg);
					closeStreams(streams);
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					isUpData = false;
					CustomToast.showToast(getApplicationContext(), R.string.str_publish_fail);
				}

				@Override
				public void Success(JSONObject response) {
					super.Success(response);
					Tools.debugger(WriterTopicActivity.this.TAG, "response : " + response.toString());
					try {
						isUpData = false;
						closeStreams(streams);
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
						tv_send.setClickable(true);
						if (response.has("Result") && !"fail".equals(response.getString("Result"))) {
							Gson gson = new Gson();
							// Here the card is read from the Result object itself rather than from
							// a FriendsCircle field, and no Type is set on it.
							TopicCardBean cardBean = gson.fromJson(response.getJSONObject("Result").toString(), TopicCardBean.class);
							if (cardBean != null) {
								CustomToast.showToast(getApplicationContext(), R.string.str_publish_success);
								intent.putExtra(TOPICCARDBEAN, cardBean);
								setResult(RESULT_OK, intent);
								finish();
								overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
							} else {
								CustomToast.showToast(getApplicationContext(), R.string.str_publish_fail);
							}

						} else {
							if (TextUtils.isEmpty(response.getString("Message"))) {
								CustomToast.showToast(getApplicationContext(), R.string.str_publish_fail);
							} else {
								CustomToast.showToast(AppApplication.getApp(), response.getString("Message"));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						HttPLog(e.toString());
						CustomToast.showToast(getApplicationContext(), R.string.str_publish_fail);
					}
				}

				@Override
				public void onProgress(long bytesWritten, long totalSize) {
					progressDialog.setProgress((int) (((float) bytesWritten / (float) totalSize) * 100));
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
			closeStreams(streams);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			isUpData = false;
			CustomToast.showToast(getApplicationContext(), R.string.str_publish_fail);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	private void textSetLength(int lenth) {
		// Produces text such as 980/1000 from the remaining count passed in.
		tv_count.setText(lenth + "/1000");
	}

	@Override
	public void afterTextChanged(Editable s) {
		MyLog("afterTextChanged" + editText.getText().toString().length());
		// Show how many characters are still left out of 1000
		int i = (1000 - editText.getText().toString().length());
		textSetLength(i);

	}

	public void MyLog(String log) {
		Tools.Info(this.getClass().getSimpleName(), log);
	}

	/**
	 * Close errors are ignored so each stream still gets its turn, and the list is emptied
	 * afterwards.
	 */
	private void closeStreams(ArrayList<InputStream> streams) {
		for (InputStream s : streams) {
			if (s != null) {
				try {
					s.close();
				} catch (IOException ignored) {
				}
			}
		}
		streams.clear();
	}

}
