/*
 * Drives the feedback form: a text body capped at 1000 characters, an optional email, and up to
 * three attached images shown in a grid backed by mImageStrList. Sending starts from
 * clickSendContent, which checks the body, the network and the email before posting through
 * AboutUserPartManage behind a progress dialog. Image picking and previewing are launched with
 * startActivityForResult on the host activity. Their results come back through
 * FaceBackSelectPicNotifys, registered with the shared Interfaces instance in onCreate, and each
 * result replaces the whole image list. A successful send clears the form, fires the shared
 * feedback-success notification that the detail list reloads on, and calls doBack on the host
 * FeedbackDetailActivity.
 */
package com.me.topnews.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.daldavex.norvano.R;
import com.quatalor.pictrueselector.MultiImageSelectorActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.FeedbackDetailActivity;
import com.me.topnews.adapter.WriterTopicGridView;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UserBean;
import com.me.topnews.fragment.base.BaseFragment;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.AboutUserPartManage;
import com.me.module.main.profile.feedback.activity.ShowPicActivity;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.util.VerificationUtil;
import com.me.topnews.view.TopNewsToast;

import java.util.ArrayList;

public class FeedBackReportFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, Interfaces.FaceBackSelectPicNotify {

    /**
     * Request code for the combined storage and camera permission request; the codes 20 and 30
     * below tell picker and preview results apart.
     */
    private static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 227;

    private final String TAG = "FeedBackReportFragment";
	private AsyncHttpClient asyncHttpClient;
	private GridView mGridView;
	private EditText feedback_edittext_content;
	private EditText feedback_write_email_edittext;
	private WriterTopicGridView mGridViewAdapter;
	/**
	 * Paths of the attached images. The grid adapter shares this list, and it is also passed to
	 * the picker and the preview and sent with the feedback, so each change is followed by
	 * notifyDataSetChanged.
	 */
	private ArrayList<String> mImageStrList = new ArrayList<String>();
	private UserBean userBean;
	private int REQUEST_IMAGE = 20;
	private int IMAGE_SHOW_CODE = 30;
	/**
	 * Applied as the body's length filter in onCreateView; the installed filter keeps the value it
	 * was given then.
	 */
	private int maxInput = 1000;
	private ProgressDialog progressDialog;
	/**
	 * Back-press cancellation only dismisses the dialog; the request itself keeps running.
	 */
	private DialogInterface.OnCancelListener progressDialogCancerlListner = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			progressDialog.dismiss();
		}
	};

	public void showDialog(Context mContext) {
		// Created once and reused; the back key cancels it but a touch outside does not, and the
		// message is set again on every show.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(mContext);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setOnCancelListener(progressDialogCancerlListner);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(true);
		}
		progressDialog.setMessage(SystemUtil.getString(R.string.loading));
		progressDialog.show();
	}

	public void dismissDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getData();
	}
	
	/**
	 * Reads the stored user info and registers this fragment so picker and preview results are
	 * routed to FaceBackSelectPicNotifys.
	 */
	private void getData() {
		userBean = UserData.GetInstance(AppApplication.getApp())
				.GetUserBaseInfo();
		Interfaces.sharedInstance().setFaceBackSelectPicNotify(this);
	}


	private void initDate() {
	}
	
	@Override
	public void onClick(View v) {
		if (SystemUtil.isClickDoubleShort())
			return;
	}
	/**
	 * Public entry point for sending. Emptiness is checked on the trimmed body, but the untrimmed
	 * text is sent, so "  " is rejected while " hi " goes out with its spaces.
	 */
	public void clickSendContent(){
		if (feedback_edittext_content.getText().toString().trim().isEmpty()) {
			CustomToast.showToast(getString(R.string.save_draf_toast_nocontent));
		}else{
			boolean isNetEnable = NetUtil.isNetEnable(AppApplication.getApp());
			if(isNetEnable){
				sendFeedbackContent();
			}else{
				CustomToast.showToast(getString(R.string._toast_network_disconnected));
			}
		}
	}
	
	private void sendFeedbackContent() {
		// The email is optional: an empty field passes, and a non-empty one must satisfy
		// VerificationUtil.isEmail.
		if (!TextUtils.isEmpty(feedback_write_email_edittext.getText().toString()) &&
				!VerificationUtil.isEmail(feedback_write_email_edittext.getText().toString())) {
			CustomToast.showToast(getActivity(),getString(R.string.verify_the_email_format_fail));
		} else {
			showDialog(getActivity());
			asyncHttpClient = AboutUserPartManage.getInstanceManager()
					.sendFeedbackRequest(feedback_edittext_content.getText().toString(),
										 feedback_write_email_edittext.getText().toString(),
										 mImageStrList, new MyHttpCallBack<String>() {
						@Override
						public void CallBack(HttpState httpState, String date) {
							// The dialog is closed first, whatever the outcome.
							dismissDialog();
							if (httpState == HttpState.Success) {
								if (mImageStrList != null && mImageStrList.size() > 0) {
									mImageStrList.clear();
									mGridViewAdapter.notifyDataSetChanged();
								}
								// Listeners for feedback success, such as the detail list
								// fragment, reload the conversation on this call.
								Interfaces.sharedInstance()
										.startFaceBackSuccessNotify();
								// Clears the body before leaving; the cast that follows needs the
								// host to be a FeedbackDetailActivity.
								feedback_edittext_content.setText("");
								maxInput = 1000;
								TopNewsToast.Toast_center_Successful(getString(R.string.feedback_send_finish));
								((FeedbackDetailActivity)getActivity()).doBack(null);
							} else {
								// A non-empty server reply is shown as is; otherwise the toast
								// depends on whether the network is reachable at this moment.
								if (!TextUtils.isEmpty(date)) {
									CustomToast.showToast(date);
								} else {
									boolean isNetEnable = NetUtil
											.isNetEnable(AppApplication.getApp());
									if (!isNetEnable) {
										CustomToast
												.showToast(R.string._toast_network_disconnected);
									} else {
										CustomToast
										.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
									}
								}
							}
						}
					});
		}
	}

	class editTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			int number = s.length();
			int number_input = maxInput - number;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_feedback, container, false);
		mGridView = v.findViewById(R.id.feedback_gridview);
		feedback_edittext_content = (EditText) v
				.findViewById(R.id.feedback_edittext_content);
		feedback_edittext_content.setTypeface(SystemUtil.setTypeForButtonEdit());
		feedback_edittext_content.addTextChangedListener(new editTextWatcher());
		// The cap of 1000 is fixed into the filter here, when the view is created.
		feedback_edittext_content
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxInput) });
		feedback_write_email_edittext = (EditText) v
				.findViewById(R.id.feedback_write_email_edittext);
		feedback_write_email_edittext.setTypeface(SystemUtil.setTypeForButtonEdit());

		initAdapter();
		initDate();
		return v;
	}

	private void initAdapter() {
		// The limit of 3 matches the cap checked in onItemClick and the picker's max_select_count.
		mGridViewAdapter = new WriterTopicGridView(getActivity(), mImageStrList,
				3);
		mGridView.setAdapter(mGridViewAdapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (SystemUtil.isClickDoubleShort())
			return;
		// With three images every cell opens the preview; with fewer, the last adapter position
		// (getCount() - 1) starts picking and the others open the preview.
		if (mImageStrList.size() == 3) {
			startActivity(position);
		} else {
			if (position == mGridViewAdapter.getCount() - 1) {
                getPhotoAndCameraPermission();
            } else {
				startActivity(position);
			}
		}
	}

	private void startActivity(int position) {
		Intent mIntent = new Intent();
		// The preview gets the whole list plus the tapped index and hands back its list under
		// "imageurl".
		mIntent.putStringArrayListExtra("infos", mImageStrList);
		mIntent.putExtra("click_position", position);
		mIntent.setClass(AppApplication.getApp(), ShowPicActivity.class);
		// Started on the activity with IMAGE_SHOW_CODE so the result can be matched in
		// FaceBackSelectPicNotifys.
		getActivity().startActivityForResult(mIntent, IMAGE_SHOW_CODE);
		getActivity().overridePendingTransition(R.anim.start_slide_in,
				R.anim.start_slide_out);
	}

    public void getPhotoAndCameraPermission(){
        // The permission request is skipped only when storage and camera are both already granted.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            chooseImage();
        }else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_READ_EXTERNAL_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only the first grant result, storage, is checked. chooseImage then rechecks the
            // camera itself, so a denied camera still opens the picker with the camera option off.
            case REQUEST_READ_EXTERNAL_STORAGE_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseImage();
                } else {
                    // permission denied
                    Tools.Info(TAG, "Permission Denied");
                    // Denial just shows a generic failure toast and leaves the images unchanged.
                    CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void chooseImage(){
        // 启动多选模式的Activity
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);

        // The camera entry is offered only when the camera permission is held at launch time.
        if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            intent.putExtra("show_camera", true);
        else
            intent.putExtra("show_camera", false);
        //最大可选择图片数量
        intent.putExtra("max_select_count", 3);
        //选择模式
        intent.putExtra("select_count_mode", 1);
        //默认选择
        intent.putStringArrayListExtra("default_list", mImageStrList);
        // The current paths go in as "default_list", and the cap of 3 and mode 1 are set before
        // launching with REQUEST_IMAGE.
        getActivity().startActivityForResult(intent, REQUEST_IMAGE);
    }

	@Override
	public void FaceBackSelectPicNotifys(int requestCode, int resultCode,
			Intent data) {
		Tools.debugger(TAG, "FaceBackSelectPicNotifys requestCode : " + requestCode + ",resultCode : " + resultCode);
		// Picker results replace the whole list with the returned selection, so removing an image
		// in the picker removes it here too.
		if (requestCode == REQUEST_IMAGE && resultCode == getActivity().RESULT_OK) {
			//获取选择图片
			ArrayList<String> path = data.getStringArrayListExtra("select_result");
			mImageStrList.clear();
			mImageStrList.addAll(path);
			mGridViewAdapter.notifyDataSetChanged();
		}else if (requestCode == IMAGE_SHOW_CODE && resultCode == getActivity().RESULT_OK) {
			// A preview result without data is ignored, keeping the current images.
			if (data == null)
				return;
			ArrayList<String> imageurls = data.getStringArrayListExtra("imageurl");
			mImageStrList.clear();
			mImageStrList.addAll(imageurls);
			mGridViewAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cancels a send still in progress so its callback does not run against a detached
		// fragment.
		if (asyncHttpClient != null) {
			asyncHttpClient.cancelAllRequests(true);
		}
	}
}
