/*
 * Verifies the SMS code sent to a phone number, then continues one of three flows chosen by an
 * intent extra. onCreate builds the result Handler, reads the number and types from the intent
 * bundle, starts a 60-second resend countdown, and binds views and click listeners. Clicking
 * continue sends the typed code through HttpRequestLogic with a HttpResultLogic wired to the
 * shared handler. The handler either toasts an error or calls showSuccess, which opens the profile
 * page or returns the number to the caller. Clicking resend restarts the countdown and requests a
 * new code the same way, and onDestroy cancels pending HTTP clients and the timer.
 */
package com.me.topnews.twoversion.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;

/**
 * 注册-验证码
 * 
 */

public class VTRegistVerificationCodeActivity extends BaseActivity {

	private final String TAG = VTRegistVerificationCodeActivity.class.getSimpleName();
	/**
	 * One client is kept per request kind so onDestroy can cancel whichever requests were started;
	 * each stays null until its request is sent.
	 */
	private AsyncHttpClient asyncHttpClientGet;
    private AsyncHttpClient asyncHttpClientSave;
    private AsyncHttpClient asyncHttpClientUpdate;
	// UI
	private RelativeLayout regise_verification_code_continue_layout;// 继续
	private RelativeLayout regise_verification_code_etaansmit_layout;// 重传

	private EditText regise_verification_code_edittext;// 输入框
	private TextView regise_verification_code_number_textview;// 电话号码
	private TextView regise_verification_code_retransmit_textview;// 重传

	// Variable
	private String number;
	/**
	 * codeType is passed unchanged to saveVerificationCode, while intentType selects both the
	 * request in getEditTextContent and the branch in showSuccess.
	 */
	private int codeType;
    private int intentType;
    
    private Handler handler;
	/**
	 * The timer is started in initData and restarted on each resend; it drives the retransmit
	 * label and whether the resend layout is clickable.
	 */
	private TimeCount time;
	private HttpRequestLogic httpRequestLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler is created first so it exists before any request can post to it; initData
		// must run before initView because initView shows number in the text view.
		resultHandle();
		initData();
		initView();
		setThisClick();
	}

	private void resultHandle() {
		// Runs on the main thread for each result message. Every message ends by dismissing the
		// progress dialog opened before the request, including codes with no case such as
		// RegistVerificationCode_Failed.
		handler = new Handler() {
			@Override
            public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case RegistVerificationCode_Success:
					CustomToast.showToast(VTRegistVerificationCodeActivity.this,
                            getResources().getString(R.string.vt_message_has_been_sent));
					break;
				case RegistVerificationCode_ContectFailed:
					CustomToast.showToast(VTRegistVerificationCodeActivity.this,
							getString(R.string._toast_network_disconnected));
					break;
				case saveVerificationCode_Success:
					showSuccess();
				    break;
				case saveVerificationCode_Failed:
                    // The server's failure text arrives under the "RemoveBindMobileNumber" key;
                    // when it is absent, the generic network-disconnected toast is shown instead.
                    Object saveMessageValue = msg.getData().get("RemoveBindMobileNumber");
                    String saveMessage = saveMessageValue != null ? saveMessageValue.toString() : null;
					if (saveMessage != null) {
						CustomToast.showToast(VTRegistVerificationCodeActivity.this, saveMessage);
					} else {
						CustomToast.showToast(VTRegistVerificationCodeActivity.this,
								getString(R.string._toast_network_disconnected));
					}
					break;
				case saveVerificationCode_ContectFailed:
					CustomToast.showToast(VTRegistVerificationCodeActivity.this,
							getString(R.string._toast_network_disconnected));
					break;
				default:
					break;
				}
                dismissDialog();
			}
		};
	}
	
	private void initData() {
		// 60000 ms in total with a tick every 1000 ms gives about 60 label updates before onFinish
		// re-enables resend.
		time = new TimeCount(60000L, 1000L);// 创建一个倒计时对象，所倒计的时间和时间流逝间隔
		// CountDownTimer delivers its first tick through the main looper, so onTick runs after
		// onCreate returns and the views from initView are already assigned.
		time.start();// 开始倒计时
		httpRequestLogic = new HttpRequestLogic();
		
		// Get data from intent
		Bundle bundle = getIntent().getBundleExtra("MobileNumber");
		// The caller must put a bundle under "MobileNumber"; missing int keys read as 0, which
		// matches none of the intentType branches in showSuccess.
		number = bundle.getString("MobileNumberBundle");
		codeType = bundle.getInt("IntentToCodeActivity");
        intentType = bundle.getInt("IntentTypeActivity");
	}

	private void initView() {
		regise_verification_code_continue_layout = findViewById(R.id.regise_verification_code_continue_layout);
		regise_verification_code_etaansmit_layout = findViewById(R.id.regise_verification_code_etaansmit_layout);

		regise_verification_code_edittext = findViewById(R.id.regise_verification_code_edittext);
		regise_verification_code_number_textview = findViewById(R.id.regise_verification_code_number_textview);
		regise_verification_code_number_textview.setText(number);
		regise_verification_code_retransmit_textview = findViewById(R.id.regise_verification_code_retransmit_textview);

		// The layout starts non-clickable; onTick sets it false again every second, and only
		// onFinish makes it clickable.
		regise_verification_code_etaansmit_layout.setClickable(false);

	}

	@Override
	protected void setThisClick() {
		super.setThisClick();
		regise_verification_code_continue_layout.setOnClickListener(new onBtnClick());
		regise_verification_code_etaansmit_layout.setOnClickListener(new onBtnClick());
	}
	
	@Override
	protected void BaseOnClick(View v) {
		super.BaseOnClick(v);
		switch (v.getId()) {
		case R.id.regise_verification_code_continue_layout:
		{
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	        // getCurrentFocus() returns null when no view has focus, so the keyboard is hidden
	        // only when a view is focused.
	        if (getCurrentFocus() != null)
	        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			getEditTextContent();
			break;
		}
		case R.id.regise_verification_code_etaansmit_layout:
			
			// Restarting the same timer resets it to the full 60 seconds, and its ticks disable
			// the resend layout again.
			time.start();// 开始倒计时
			
			// Opens the progress dialog that the handler dismisses when any result message
			// arrives.
			showDialog(VTRegistVerificationCodeActivity.this, 10012);
			HttpResultLogic httpResultLogic = new HttpResultLogic();
            httpResultLogic.setHandler(handler);
			// Requests a new code for number with type argument 1; the result reaches the shared
			// handler through httpResultLogic.
			asyncHttpClientGet = httpRequestLogic.getVerificationCode(httpResultLogic,number,
			        1,                                             
					HttpResultLogic.HttpResultType.GetVerificationCode);
			break;
		default:
			break;
		}
	}

	/**
	 * 检验验证码
	 */
	@SuppressLint("NewApi")
    private void getEditTextContent() {
		// Trimming only decides whether the field counts as empty, so "  " is rejected but " 1234"
		// is sent with its leading space.
		String editCode = regise_verification_code_edittext.getText().toString();
		if (editCode.trim().isEmpty()) {
			CustomToast.showToast(this, getResources().getString(R.string.vt_regise_code_toast));
			// isClick is reset to false on each path that sends no request.
			isClick = false;
		} else {
			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				showDialog(VTRegistVerificationCodeActivity.this, 10012);
				HttpResultLogic httpResultLogic = new HttpResultLogic();
                httpResultLogic.setHandler(handler);
				// intentType 50013 uses the bind-update call, which takes no codeType; every other
				// value uses saveVerificationCode. Both pass SaveVerificationCode as the result
				// type.
				if(intentType == 50013){
				    asyncHttpClientUpdate = httpRequestLogic.updateUserPhoneBind(httpResultLogic, number, editCode,
                            HttpResultLogic.HttpResultType.SaveVerificationCode);
	            }else{
	                asyncHttpClientSave = httpRequestLogic.saveVerificationCode(httpResultLogic, number, editCode,
	                        codeType, 
	                        HttpResultLogic.HttpResultType.SaveVerificationCode);
	            }
			} else {
				CustomToast.showToast(this, getString(R.string._toast_network_disconnected));
				isClick = false;
			}
		}
	}

    /**
     * Called from the handler on saveVerificationCode_Success. Any intentType other than 50011,
     * 50012 or 50013 does nothing here, so this screen stays open.
     */
    private void showSuccess() {
		if (intentType == 50011) {
			Bundle bundle = new Bundle();
			bundle.putString("MobileNumberBundle", number);
			// startActivityForResult请求码
			startActivityForResultWithData(bundle,VTRegistProfilePageActivity.class, "MobileNumber",
					R.anim.start_slide_in, R.anim.start_slide_out, 30011);
		}else if(intentType == 50012){
		    //资料中解除绑定
		    TopNewsDBHelper.getInstance(this).UpdteUserInfo(number,0,HttpResultLogic.HttpResultType.ModifyPhoneBind);
		    // 返回新号码
            Intent intent = getIntent();
            intent.putExtra("ChangeNumber", number);
            // Reports result code 30011 with the number; the 50013 branch below returns the same
            // way after the same local update.
            setResult(30011, intent);
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		    
		}else if(intentType == 50013){
            //资料中重新绑定
            TopNewsDBHelper.getInstance(this).UpdteUserInfo(number,0,HttpResultLogic.HttpResultType.ModifyPhoneBind);
            // 返回新号码
            Intent intent = getIntent();
            intent.putExtra("ChangeNumber", number);
            setResult(30011, intent);
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
	}
	/**
	 * 倒计时核心类
	 * 
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			regise_verification_code_retransmit_textview.setText(getResources().getString(
					R.string.vt_verification_code_to_resend));
			// Runs once the 60 seconds run out: the label switches to the resend text and the
			// resend layout becomes clickable.
			regise_verification_code_etaansmit_layout.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			regise_verification_code_etaansmit_layout.setClickable(false);
			// With 59400 ms left the label reads "59 " plus the countdown text; integer division
			// drops the remainder, so 999 ms left shows 0.
			regise_verification_code_retransmit_textview.setText(millisUntilFinished / 1000 + " "
					+ getResources().getString(R.string.vt_verification_code_countdown));
		}
	}

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_vt_regise_verification_code);
    }
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 50011 branch starts an activity with request code 30011; when it returns 30011,
        // this screen passes 30011 on to its own caller and closes.
        if (requestCode == 30011 && resultCode == 30011) {
            setResult(30011);
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
    }
    
    @Override
    public void doBack(View view) {
        super.doBack(view);
        // Adds the closing slide animation after the base class's back handling.
        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the closing animation; false is returned for every key,
        // including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each client is cancelled only if its request was sent; cancelAllRequests(true) also
        // interrupts requests already running.
        if (asyncHttpClientGet != null) {
            asyncHttpClientGet.cancelAllRequests(true);
        }
        if (asyncHttpClientUpdate != null) {
            asyncHttpClientUpdate.cancelAllRequests(true);
        }
        if (asyncHttpClientSave != null) {
            asyncHttpClientSave.cancelAllRequests(true);
        }
        if (time != null) {
            // Cancelling stops further ticks, which would otherwise keep writing to the views of
            // the destroyed activity.
            time.cancel();
        }
    }
    
    /**
     * These are the msg.what codes the handler switches on; the values 0 to 5 must stay distinct
     * for the cases to be told apart.
     */
    public static final int RegistVerificationCode_Success = 0;
    public static final int RegistVerificationCode_Failed = 1;
    public static final int RegistVerificationCode_ContectFailed = 2;
    public static final int saveVerificationCode_Success = 3;
    public static final int saveVerificationCode_Failed = 4;
    public static final int saveVerificationCode_ContectFailed = 5;
}
