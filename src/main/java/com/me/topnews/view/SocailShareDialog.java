/*
 * Shows a bottom share sheet that sends a ShareBean's article to Facebook, Twitter, Google+, the
 * system chooser or the clipboard, and reports each share to a ShareListener with a channel code
 * (1 Facebook, 2 Twitter, 4 Google+, 16 chooser). A button press goes through onClick, which
 * closes the sheet and starts that channel's flow. Facebook login, Twitter authorization and the
 * Google+ result come back only if the host activity forwards its results to onActivityResult
 * here. Static fields keep the last built dialog and the Activity given to getInstance, and the
 * chooser, Twitter, Facebook, Google+ and spinner paths all use that static activity. An
 * Activity-taking getInstance must therefore run before those flows. Twitter posts run on
 * ThreadPool and return to the UI thread through activity.runOnUiThread.
 */
package com.me.topnews.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.PlusShare;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.manager.SocialLoginManage;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

import twitter4j.Status;
import twitter4j.StatusUpdate;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

/**
 * A dialog that also receives Google+ share callbacks from SocialLoginManage; GoogleSuccess is
 * invoked both from there and directly by the Google+ button.
 */
public class SocailShareDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener,
		SocialLoginManage.shareToGooglePlusSuccess {

	private static final String TAG = "SocailShareDialog";
	private static EditText et_content;

	private ProgressDialog progressDialog;
	private TextView tv_faceBook;
	private TextView tv_twitter;
	private TextView tv_google;
	private TextView tv_more;
	private Button publish;
	private EditText shareEditPlus;
	private TextView tv_cancerl;
	private TextView tv_note;
	private TextView tv_copy;

	private static int type = 0;
	private int CommentType;

	private ShareDialog shareDialog;
	private CallbackManager callbackManager;
	private boolean canPresentShareDialog;
	private boolean canPresentShareDialogWithPhotos;
	private AccessToken accessTokenFB;
	/**
	 * Facebook action deferred when no share route is ready; handlePendingAction reads it and
	 * resets it to NONE.
	 */
	private PendingAction pendingAction = PendingAction.NONE;
	private TwitterAuthClient twitterAuthClient;
	private TwitterAuthToken authToken;
	private GoogleApiClient mGoogleApiClient;
	private Handler mUserHandler;
	/**
	 * Set to true by getAppPackageInfo when the Facebook app package is found; while true,
	 * shareCallback skips its success toast.
	 */
	private boolean isClient = false;
	public void setHandler(Handler myHandler) {
		mUserHandler = myHandler;
	}

	/**
	 * The dialog most recently built by a getInstance overload; each call replaces it.
	 */
	private static SocailShareDialog commentDialog = null;
	/**
	 * Set only by the Activity-taking getInstance overloads, so the Context overload leaves
	 * whatever Activity an earlier call stored.
	 */
	public static Activity activity = null;
	public static int Share_Thired_Type = 1;

	private ShareBean shareBean;
	private ShareListener shareListener;
	/**
	 * When true, the copy-link button stays visible even outside NewsDetailActivity.
	 */
	private boolean showCopyUrl=false;

	/**
	 * Results with this request code are handed to SocialLoginManage in onActivityResult.
	 */
	private static final int SIGN_IN_REQUEST_CODE = 10;

	public SocailShareDialog(Context context) {
		super(context, R.style.mycustomCommentDialog);
	}

	public SocailShareDialog(Context context, int theme) {
		super(context, R.style.mycustomCommentDialog);
	}

	/**
	 * Unlike the other constructors, this one uses the platform default dialog theme rather than
	 * the custom style.
	 */
	public SocailShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public SocailShareDialog(Context context, ShareBean shareBean) {
		super(context, R.style.mycustomCommentDialog);
		this.shareBean = shareBean;
	}


	public SocailShareDialog(Context context, ShareBean shareBean, ShareListener shareListener, boolean showCopyUrl) {
		super(context, R.style.mycustomCommentDialog);
		this.shareBean = shareBean;
		this.shareListener = shareListener;
		this.showCopyUrl = showCopyUrl;
	}

	public SocailShareDialog(Context context, ShareBean shareBean, ShareListener shareListener) {
		super(context, R.style.mycustomCommentDialog);
		this.shareBean = shareBean;
		this.shareListener = shareListener;
	}

	/**
	 * Does not set the static activity, so flows that use it depend on an earlier Activity-taking
	 * call.
	 */
	public static SocailShareDialog getInstance(Context context, ShareBean shareBean, ShareListener shareListener) {
		commentDialog = new SocailShareDialog(context, shareBean, shareListener);
		return commentDialog;
	}

	/**
	 * Passing an Activity selects this overload over the Context one, because Java picks the more
	 * specific parameter type.
	 */
	public static SocailShareDialog getInstance(Activity context, ShareBean shareBean, ShareListener shareListener) {
		commentDialog = new SocailShareDialog(context, shareBean, shareListener);
		activity = context;
		return commentDialog;
	}

	public static SocailShareDialog getInstance(Activity context, ShareBean shareBean, ShareListener shareListener,boolean showCopyUrl) {
		commentDialog = new SocailShareDialog(context, shareBean, shareListener,showCopyUrl);
		activity = context;
		return commentDialog;
	}


	/**
	 * Every button path calls this, so each click cancels all outstanding SocialLoginManage
	 * requests; the Facebook path calls it twice.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		SocialLoginManage.getInstance().cancerlAllRequest();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates the share layout, wires all six buttons to onClick and anchors the window to
		// the bottom with a slide animation.
		this.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		getWindow().setGravity(Gravity.BOTTOM);

		getWindow().setAttributes(params);
		getWindow().setWindowAnimations(R.style.upDownDialog_animation);
		View view = View.inflate(getContext(), R.layout.my_share_dialog_layout, null);
		tv_faceBook = view.findViewById(R.id.my_share_dialog_layout_logo_facebook_tv_facebook);
		tv_faceBook.setOnClickListener(this);
		tv_twitter = view.findViewById(R.id.my_share_dialog_layout_logo_facebook_tv_Twitter);
		tv_twitter.setOnClickListener(this);
		tv_google = view.findViewById(R.id.my_share_dialog_layout_logo_facebook_tv_goole);
		tv_google.setOnClickListener(this);
		tv_more = view.findViewById(R.id.my_share_dialog_layout_logo_facebook_img_more);
		tv_more.setOnClickListener(this);
		tv_cancerl = view.findViewById(R.id.my_share_dialog_layout_logo_facebook_bt_cancerl);
		tv_cancerl.setOnClickListener(this);
		tv_copy = view.findViewById(R.id.my_share_dialog_layout_logo_facebook_img_copy_link);
		tv_copy.setOnClickListener(this);
		// Example: with showCopyUrl false and the current activity not a NewsDetailActivity, the
		// copy-link button is GONE.
		if(!(BaseActivity.getActivity()instanceof NewsDetailActivity)&&!showCopyUrl){
			tv_copy.setVisibility(View.GONE);
		}

		// The content fills the dialog window; show() then sizes the window itself to full width
		// and content height.
		WindowManager.LayoutParams paramsContentViewLayoutParams = new WindowManager.LayoutParams();
		paramsContentViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		paramsContentViewLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		setContentView(view, paramsContentViewLayoutParams);
	}

	@Override
	public void show() {
		// Window attributes are applied after super.show, so they are set after onCreate has run
		// on the first show.
		super.show();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		getWindow().setGravity(Gravity.BOTTOM);
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		// A click is ignored entirely when SystemUtil.isClickDoubleShort returns true.
		if(!SystemUtil.isClickDoubleShort()) {
			switch (v.getId()) {
			// Order matters: shareWithFaceBookOrignal must run before performPublish, because it
			// creates shareDialog and sets canPresentShareDialog, which is passed as allowNoToken.
			case R.id.my_share_dialog_layout_logo_facebook_tv_facebook:
				Share_Thired_Type = 1;
				dismiss();
				getAppPackageInfo();
				FacebookSdk.sdkInitialize(AppApplication.getApp());
				shareWithFaceBookOrignal();
				performPublish(PendingAction.POST_STATUS_UPDATE, canPresentShareDialog);
				dismiss();
				break;
			case R.id.my_share_dialog_layout_logo_facebook_tv_Twitter:
				try {
					// Clears any active Twitter session before composing; a failure here is only
					// logged and the share still proceeds.
					Twitter.getInstance();
					Twitter.getSessionManager().clearActiveSession();
				} catch (Exception e) {
					e.printStackTrace();
					MyLog(e.toString());
				}
				shareToTwitter();
				dismiss();
				break;
			case R.id.my_share_dialog_layout_logo_facebook_tv_goole:
				shareToGooge();
				dismiss();
				break;
			case R.id.my_share_dialog_layout_logo_facebook_img_copy_link:
				CopyTopicContentToClipBoard();
				dismiss();
				break;
			case R.id.my_share_dialog_layout_logo_facebook_img_more:
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// The chooser gets NotFaceBookContent as plain text, and channel 16 is reported as
				// soon as the chooser opens, not when a target app finishes.
				sendIntent.putExtra(Intent.EXTRA_TEXT, shareBean.NotFaceBookContent);
				sendIntent.setType("text/plain");
				activity.startActivity(Intent.createChooser(sendIntent, SystemUtil.getString(R.string.share_to)));
				ShareSuccessCallBack(16);
				dismiss();
				break;
			case R.id.my_share_dialog_layout_logo_facebook_bt_cancerl:
				dismiss();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Copies NotFaceBookContent; any exception, including a missing clipboard service, is caught
	 * and shows the failure toast.
	 */
	private void CopyTopicContentToClipBoard() {
		try {
			ClipboardManager cmb = (ClipboardManager) AppApplication.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(shareBean.NotFaceBookContent);
			CustomToast.showToast(R.string.the_link_is_successfull_copy_to_control_panel);
		} catch (Exception e) {
			e.printStackTrace();
			CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
		}
	}

	/**
	 * No sign-in step: the Google+ share intent is launched at once.
	 */
	private void shareToGooge() {
		GoogleSuccess();
	}

	private void shareToTwitter() {

		// Tweet text is NewsTitle, falling back to NotFaceBookContent when the title is empty.
		final TweetComposer.Builder builder = new TweetComposer.Builder(activity)
				.text(TextUtils.isEmpty(shareBean.NewsTitle)?shareBean.NotFaceBookContent:shareBean.NewsTitle);

		final Intent intent = builder.createIntent();

		// A VIEW intent means no Twitter app is installed, so post through the API with a stored or new token
		if (intent.getAction().equals(Intent.ACTION_VIEW)) {
			 String accessTokenString;
			 String tokenSecretString;

			 // Both values come from an earlier authorize call; login is skipped only when both
			 // are non-empty.
			 accessTokenString = ConfigManager.getStringValue(AppApplication.getApp(), Constants.USERTWITTERTOKENKEY);
			 tokenSecretString = ConfigManager.getStringValue(AppApplication.getApp(), Constants.USERTWITTERTOKENSCRECT);

			if (TextUtils.isEmpty(accessTokenString) || TextUtils.isEmpty(tokenSecretString)) {

				twitterAuthClient = new TwitterAuthClient();

				// The authorize result arrives only if onActivityResult forwards the Twitter
				// request code; on success the token is stored and the edit dialog opens, and on
				// failure a network toast is shown.
				twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {

					public void success(Result<TwitterSession> result) {

						authToken = result.data.getAuthToken();

						ConfigManager.setStringValue(AppApplication.getApp(), Constants.USERTWITTERTOKENKEY, authToken.token);
						ConfigManager.setStringValue(AppApplication.getApp(), Constants.USERTWITTERTOKENSCRECT, authToken.secret);

						shareToTwitterDialog();
					}

					public void failure(TwitterException e) {
						SystemUtil.toastNetWork();
					}
				});
			} else {
				// Rebuilds the token from stored strings without checking it; a rejected token
				// later shows up as the exception toast in updateTwitterState.
				authToken = new TwitterAuthToken(accessTokenString, tokenSecretString);

				 shareToTwitterDialog();
			}

		}

		else {

			// With the Twitter app present, the composer opens only when the share URL is
			// non-empty; otherwise the click just closes the sheet.
			if (shareBean != null && (TextUtils.isEmpty(shareBean.NewsShareUrl) == false)) {

				try {
					// A malformed URL is logged and the composer still opens without a link.
					builder.url(new URL(shareBean.NewsShareUrl));
				} catch (Exception e) {
					e.printStackTrace();
					MyLog(e.toString());
				}

				if (TextUtils.isEmpty(shareBean.Pictrue) == false) {

					// Requests the picture at half the screen width; the callback shows the
					// composer either way, attaching the image only when State is not 0.
					showProgressDialog();
					SystemUtil.loadImage(SystemUtil.getSitSizeImagePath(shareBean.Pictrue, SystemUtil.getScreenWidth() / 2, 0),
							new SystemUtil.LoadImageDelegate() {

								@Override
								public void LoadDate(int State, String Pictrue) {
									dismissionProgressDialog();

									if (State == 0) {
										builder.show();
									} else {
										builder.image(Uri.parse(Pictrue));
										builder.show();
									}

								}
							});
				} else {
					builder.show();
				}

			}
		}

	}

	/**
	 * Returns -10 when no authorization has started, so a caller can compare request codes before
	 * forwarding.
	 */
	public int getTwittwerClientRequestCode() {
		return twitterAuthClient != null ? twitterAuthClient.getRequestCode() : -10;
	}

	/**
	 * Creates the spinner once against the static activity and reuses it; after show, its content
	 * is replaced by loading_layout.
	 */
	public void showProgressDialog() {

		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);

			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			progressDialog.setOnCancelListener(progressDialogCancerlListner);
			progressDialog.setCanceledOnTouchOutside(true);
			progressDialog.setCancelable(true);

		}
		progressDialog.setMessage(SystemUtil.getString(R.string.loading));
		progressDialog.show();
		progressDialog.setContentView(View.inflate(AppApplication.getApp(), R.layout.loading_layout, null));
	}

	/**
	 * Only hides the spinner and keeps the instance for reuse.
	 */
	public void dismissionProgressDialog() {

		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Cancelling drops the reference, so the next showProgressDialog builds a new spinner.
	 */
	private DialogInterface.OnCancelListener progressDialogCancerlListner = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			MyLog("OnCancelListener onCancel");

			progressDialog.dismiss();
			progressDialog = null;

		}
	};

	/**
	 * Send handler: empty text shows a warning and leaves the edit dialog open; otherwise it
	 * closes the dialog and posts the text.
	 */
	private View.OnClickListener shreDialogListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String content = shareEditPlus.getText().toString();
			if (TextUtils.isEmpty(content)) {
				CustomToast.showToast(R.string.warning_content_null);
			} else {
				if (alerDialogBUilder != null)
					alerDialogBUilder.dismiss();
				updateTwitterState(content);
			}

		}
	};
	/**
	 * The Twitter edit dialog built by shareToTwitterDialog and closed by the Send handler.
	 */
	Dialog alerDialogBUilder;

	/**
	 * The client is built on the calling thread from authToken, and the network call runs on
	 * ThreadPool, so authToken must already be set.
	 */
	private void updateTwitterState(final String content) {
		final twitter4j.Twitter twitter = getTwitter(authToken);
		ThreadPool.getThreadPool().addTask(new Runnable() {

			@Override
			public void run() {
				try {
					StatusUpdate statusUpdate = new StatusUpdate("  ");
					if (!TextUtils.isEmpty(shareBean.ShareToTeitterLocalPictrue)) {
						statusUpdate.media(new File(shareBean.ShareToTeitterLocalPictrue));
					}
					Status status = twitter.updateStatus(content);
					final int statusId = (int) status.getId();
					MyLog("status=" + status);
					dismissionProgressDialog();
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// A non-zero status id shows the success toast and reports channel 2;
							// a zero id shows the generic failure toast.
							if (activity != null && statusId != 0) {
								CustomToast.showToast(R.string.share_success);
								ShareSuccessCallBack(2);
							} else if (statusId == 0) {
								CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
							}
						}
					});
				} catch (final Exception ex) {
					// Shows the exception's localized message, or the generic failure text when it
					// is empty; nothing is shown if activity is null.
					MyLog(ex.toString());
					if (activity != null) {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								String message = ex.getLocalizedMessage();
								CustomToast.showToast(TextUtils.isEmpty(message)
										? SystemUtil.getString(R.string.the_operation_failed_an_unknown_error_occurred)
										: message);
							}
						});
					}
				}
			}
		});
	}

	/**
	 * Combines the app's consumer key and secret with the user's token and secret, creating a new
	 * twitter4j client on each call.
	 */
	private twitter4j.Twitter getTwitter(TwitterAuthToken authToken) {
		String consumerKey = "YOUR_TWITTER_CONSUMER_KEY";
		String consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";
		ConfigurationBuilder builder = new ConfigurationBuilder();
		builder.setOAuthConsumerKey(consumerKey);
		builder.setOAuthConsumerSecret(consumerSecret);
		twitter4j.auth.AccessToken accessToken = new twitter4j.auth.AccessToken(authToken.token, authToken.secret);
		twitter4j.Twitter mTwitter = new TwitterFactory(builder.build()).getInstance(accessToken);
		return mTwitter;
	}

	/**
	 * Scans installed packages for Constants.FACEBOOK_CLIENT_IS and stops at the first match;
	 * isClient is only ever set to true here.
	 */
	private void getAppPackageInfo() {
		List<PackageInfo> packageInfos = AppApplication.getApp().getPackageManager()
				.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
		for (PackageInfo packageInfo : packageInfos) {
			String packageName = packageInfo.packageName;
			Tools.debugger(TAG, "packageName : " + packageName);
			if (packageName.equals(Constants.FACEBOOK_CLIENT_IS)) {
				Tools.debugger(TAG, "\u5b58\u5728");
				isClient = true;
				break;
			}
		}
	}

	/**
	 * The action is copied and reset before it runs, so a deferral made inside postStatusUpdate
	 * survives instead of being cleared afterwards.
	 */
	private void handlePendingAction() {
		PendingAction previouslyPendingAction = pendingAction;
		pendingAction = PendingAction.NONE;
		switch (previouslyPendingAction) {
		case POST_STATUS_UPDATE:
			postStatusUpdate();
			break;
		default:
			break;
		}
	}

	/**
	 * Loads the picture first when there is one, then opens the edit dialog; on a load with State
	 * other than 0, the local path is stored in ShareToTeitterLocalPictrue.
	 */
	public void ShareToTwitterGetDat() {
		if (!TextUtils.isEmpty(shareBean.Pictrue)) {
			showProgressDialog();
			SystemUtil.loadImage(SystemUtil.getSitSizeImagePath(shareBean.Pictrue, SystemUtil.getScreenWidth() / 2, 0),
					new SystemUtil.LoadImageDelegate() {

						@Override
						public void LoadDate(int State, String Pictrue) {
							dismissionProgressDialog();
							if (State == 0) {
								shareToTwitterDialog();
							} else {
								shareToTwitterDialog();
								shareBean.ShareToTeitterLocalPictrue = Pictrue;
							}
						}
					});
		} else {
			shareToTwitterDialog();
		}
	}

	/**
	 * Builds the editable tweet: a hashtag of NewsTitle, else Content, followed by NewsShareUrl.
	 */
	public void shareToTwitterDialog() {

		alerDialogBUilder = new Dialog(activity);
		View layoutView = View.inflate(AppApplication.getApp(), R.layout.share_to_twiiter_dialog, null);
		layoutView.findViewById(R.id.share_to_twiiter_dialog__bt_send).setOnClickListener(shreDialogListener);
		shareEditPlus = layoutView.findViewById(R.id.share_to_twiiter_dialog__content);
		alerDialogBUilder.setContentView(layoutView);
		alerDialogBUilder.setCanceledOnTouchOutside(true);

		String tempContent = null;

		tempContent = (TextUtils.isEmpty(shareBean.NewsTitle)) ? null : shareBean.NewsTitle;
		tempContent = (TextUtils.isEmpty(tempContent) && (TextUtils.isEmpty(shareBean.Content) == false)) ? shareBean.Content
				: tempContent;

		tempContent = (TextUtils.isEmpty(tempContent) && (TextUtils.isEmpty(shareBean.Content) == false)) ? shareBean.Content : tempContent;

		// Example: NewsTitle "Rain" and NewsShareUrl "S" give two newlines, "#Rain", a newline,
		// then "S"; when both title and Content are empty, only the URL is shown.
		tempContent = (TextUtils.isEmpty(tempContent)) ? null : "\n\n#" + tempContent + "\n";

		shareEditPlus.setText(new StringBuilder().append(TextUtils.isEmpty(tempContent) ? "" : tempContent).append(shareBean.NewsShareUrl).toString());
		alerDialogBUilder.setTitle(SystemUtil.getString(R.string.share_to) + " Twitter");
		alerDialogBUilder.show();
		// Places the cursor at the start so the user types above the prefilled hashtag and link.
		shareEditPlus.setSelection(0);
	}

	/**
	 * Cancel and error are only logged; on success, channel 1 is always reported, with a toast
	 * only when the Facebook app was not detected.
	 */
	private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
		@Override
		public void onCancel() {
			MyLog("HelloFacebook Canceled");

		}

		@Override
		public void onError(FacebookException error) {
			MyLog("shareCallback error" + error.toString());
		}

		@Override
		public void onSuccess(Sharer.Result result) {
			Tools.debugger(TAG, "shareCallback onSuccess");
			Tools.debugger(TAG, "Posted OG Action with id: " + result.getPostId());
			if(!isClient) {
				CustomToast.showToast(getContext().getString(R.string.share_success));
				isClient = false;
			}
			ShareSuccessCallBack(1);
		}
	};

	/**
	 * Runs the action at once if there is a current access token or allowNoToken is true;
	 * otherwise nothing happens and nothing is deferred.
	 */
	private void performPublish(PendingAction action, boolean allowNoToken) {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken != null || allowNoToken) {
			pendingAction = action;
			handlePendingAction();
		}
	}

	private void MyLog(String info) {
		Tools.Info(getClass().getSimpleName(), info);
	}

	/**
	 * The CallbackManager only receives results passed in through onActivityResult; both the share
	 * dialog and the login callback are registered on it.
	 */
	private void shareWithFaceBookOrignal() {
		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(activity);
		shareDialog.registerCallback(callbackManager, shareCallback);

		canPresentShareDialog = ShareDialog.canShow(ShareLinkContent.class);
		canPresentShareDialogWithPhotos = ShareDialog.canShow(SharePhotoContent.class);
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

			@Override
			public void onSuccess(LoginResult loginResult) {
				Tools.debugger(TAG, "loginResult onSuccess");
				MyLog("login onSuccess");

				// After login, the token becomes current, the profile is fetched, an async Graph
				// "me" request is sent and its response is only logged, and then the post is
				// retried.
				accessTokenFB = loginResult.getAccessToken();
				accessTokenFB.getUserId();
				accessTokenFB.getToken();
				AccessToken.setCurrentAccessToken(accessTokenFB);
				Profile.fetchProfileForCurrentAccessToken();
				GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {

					@Override
					public void onCompleted(JSONObject object, GraphResponse response) {
						MyLog("LoginActivity" + response.toString());

					}
				});
				Bundle parameters = new Bundle();
				parameters.putString("fields", "id,name,email,gender, birthday");
				request.setParameters(parameters);
				request.executeAsync();
				postStatusUpdate();
			}

			@Override
			public void onCancel() {
				MyLog("login onCancel");
			}

			@Override
			public void onError(FacebookException exception) {
				MyLog("login onCancel");
			}
		});

	}

	/**
	 * Removes only the space character, e.g. "a b c" becomes "abc"; tabs and other whitespace
	 * stay.
	 */
	public String removeAllSpace(String str) {
		String tmpstr = str.replaceAll(" ", "");
		return tmpstr;
	}

	/**
	 * Builds link content from whichever fields are non-empty, then uses the share dialog, else
	 * the Share API when a profile exists with publish_actions, else defers the action.
	 */
	private void postStatusUpdate() {
		Profile profile = Profile.getCurrentProfile();
		Tools.debugger(TAG, "postStatusUpdate");
		ShareLinkContent.Builder build = new ShareLinkContent.Builder();
		if (!TextUtils.isEmpty(shareBean.Pictrue)) {
			// Overwrites shareBean.Pictrue with the full-screen-width path, so a later call
			// resizes from that stored value.
			shareBean.Pictrue = SystemUtil.getSitSizeImagePath(shareBean.Pictrue, SystemUtil.getScreenWidth(), 0);
			build.setImageUrl(Uri.parse(removeAllSpace(shareBean.Pictrue)));
		}

		if (!TextUtils.isEmpty(shareBean.NewsTitle)) {
			build.setContentTitle(shareBean.NewsTitle);
		}

		if (!TextUtils.isEmpty(shareBean.NewsShareUrl)) {
			build.setContentUrl(Uri.parse(removeAllSpace(shareBean.NewsShareUrl)));
		}

		if (!TextUtils.isEmpty(shareBean.NewsDescription)) {
			Tools.debugger(TAG,"NewsDescription : "+shareBean.NewsDescription);
			build.setContentDescription(shareBean.NewsDescription);
		}
		ShareLinkContent linkContent = build.build();

		if (canPresentShareDialog) {
			shareDialog.show(linkContent);
		} else if (profile != null && hasPublishPermission()) {
			ShareApi.share(linkContent, shareCallback);

		} else {
			pendingAction = PendingAction.POST_STATUS_UPDATE;
		}
	}

	private boolean hasPublishPermission() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		return accessToken != null && accessToken.getPermissions().contains("publish_actions");
	}

	/**
	 * Only POST_STATUS_UPDATE is acted on by handlePendingAction; any other value falls through to
	 * no action.
	 */
	private enum PendingAction {
		NONE, POST_PHOTO, POST_STATUS_UPDATE
	}

	private boolean mIntentInProgress;

	/**
	 * Returns the last dialog built by getInstance, or null if none has been built.
	 */
	public static SocailShareDialog getInstance() {
		return commentDialog;
	}

	@Override
	public void googleShareFail() {

	}

	/**
	 * Launches the Google+ share from BaseActivity.getActivity with request code 0, which
	 * onActivityResult handles, and reports channel 4 right away.
	 */
	@Override
	public void GoogleSuccess() {
		Intent shareIntent = new PlusShare.Builder(activity).setType("text/plain").setText(shareBean.NewsTitle)
				.setContentUrl(Uri.parse(shareBean.NewsShareUrl)).getIntent();
		BaseActivity.getActivity().startActivityForResult(shareIntent, 0);
		ShareSuccessCallBack(4);
	}

	@Override
	public void GoogleShareCanjcencel() {

	}

	@Override
	public void onCancel(DialogInterface dialog) {
		getWindow().setWindowAnimations(R.style.upDownDialog_animation);

	}

	/**
	 * The host activity must forward its results here; codes 0 and SIGN_IN_REQUEST_CODE go to
	 * their handlers, the Twitter code goes to its auth client, and every result goes to the
	 * Facebook CallbackManager.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				SocialLoginManage.getInstance().cancerlGooleRequest();
				CustomToast.showToast("succsess");

			} else {
				SocialLoginManage.getInstance().cancerlGooleRequest();
				CustomToast.showToast("failed!");
			}
		}

		if (requestCode == SIGN_IN_REQUEST_CODE) {
			SocialLoginManage.getInstance().onActivityResult(requestCode, resultCode, data);
		}
		if (twitterAuthClient != null) {
			if (requestCode == twitterAuthClient.getRequestCode()) {
				twitterAuthClient.onActivityResult(requestCode, resultCode, data);
			}
		}

		if (callbackManager != null) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Receives the channel code of each completed share: 1, 2, 4 or 16.
	 */
	public interface ShareListener {

		void ShareSuccess(int ShareType);
	}


	/**
	 * 分享成功回调统一接口
	 * @param i
	 */
	private void ShareSuccessCallBack(int i) {
		// With no listener set, the share result is silently dropped.
		if(shareListener!=null){
			shareListener.ShareSuccess(i);
		}
	}



	/**
	 * 所有与分享有关的反馈，最终回调到这个结果
	 * @param listener
	 */
	public void setShareListener(ShareListener listener){
		// Replaces any listener given to the constructor or getInstance.
		shareListener=listener;
	}

}
