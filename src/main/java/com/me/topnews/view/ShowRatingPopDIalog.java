/*
 * Decides whether to prompt for an app rating and shows that prompt as a full-screen dialog.
 * Static helpers persist the inputs through ConfigManager: a launch count, a first-start time and
 * a session-start time (both in seconds), and a has-rated flag. show() checks these in order
 * (rated flag, launch count, elapsed first-start time, session minutes) and reports the first gate
 * that fails through a test toast and the log. Only when every gate passes does it build or reuse
 * the dialog, whose buttons either reset all counters or mark the app as rated.
 */
package com.me.topnews.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.FeedBackListActivity;
import com.me.topnews.MyMainActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class ShowRatingPopDIalog implements View.OnClickListener, DialogInterface.OnKeyListener {
	/**
	 * Compared with the elapsed first-start seconds after they are divided by dayCurrentMills, not
	 * with calendar days.
	 */
	private static int startDay = 1296000;
	private static int appLIvingTime = 3;// 分钟
	private static int StartTimes = 20;// 次


	public static String HAS_START_APP_TIMES = "HAS_START_APP_TIMES";
	public static String APP_FIRST_START_TIME = "APP_FIRST_START_TIME";
	public static String APP_START_TIME_FOR_LIVING_CALCULATE = "APP_START_TIME_FOR_LIVING_CALCULATE";
	public static String HAS_RATING_APP = "start_times_key_appraise_nohint";

	private Dialog ratingDialog;

	/**
	 * Shared instance handed out by getInstance. It holds ratingDialog, so the reuse check in
	 * showRatingDialog works for every caller.
	 */
	public static ShowRatingPopDIalog showRatingPopDIalog = null;

	/**
	 * Divisor that turns elapsed seconds into the units compared with startDay.
	 */
	private int dayCurrentMills = 60;

	public static ShowRatingPopDIalog getInstance() {
		if (showRatingPopDIalog == null) {
			showRatingPopDIalog = new ShowRatingPopDIalog();
		}
		return showRatingPopDIalog;
	}

	public static void setHasRating() {
		ConfigManager.setBooleanValue(AppApplication.getApp(), HAS_RATING_APP,
				true);
	}

	public static void setAppStartLivingTime() {
		ConfigManager.setIntValue(APP_START_TIME_FOR_LIVING_CALCULATE,
				SystemUtil.getCurrentSecond());
	}

	public static void resetAll() {
		// This restarts both the launch count and the first-start clock, so the prompt then needs
		// StartTimes new launches and a full startDay span again.
		ConfigManager.setIntValue(HAS_START_APP_TIMES, 0);
		ResetRatingCalculateTime();
		ConfigManager.setBooleanValue(AppApplication.getApp(), HAS_RATING_APP,
				false);
	}

	public static void ResetRatingCalculateTime() {
		ConfigManager.setIntValue(APP_FIRST_START_TIME,
				SystemUtil.getCurrentSecond());
	}

	public static void norvanoAppStartTimeAdd() {
		int appStartTime = ConfigManager.getIntValue(AppApplication.getApp(),
				HAS_START_APP_TIMES);
		appStartTime += 1;
		ConfigManager.setIntValue(HAS_START_APP_TIMES, appStartTime);
	}

	public void show() {
		boolean hasRating = ConfigManager.getBooleanValue(
				AppApplication.getApp(), HAS_RATING_APP, false);
		MyLog("has rating : hasRating = " + hasRating);
		if (hasRating) {
			CustomToast.TestToast("打分 ：已经打过分了,别想了。。。。");
			MyLog("打分 ：已经打过分了,别想了。。。。");
		} else {

			int appStartTimes = ConfigManager.getIntValue(
					AppApplication.getApp(), HAS_START_APP_TIMES);
			MyLog("app start time : appStartTimes= " + appStartTimes);
			if (appStartTimes < StartTimes) {
				CustomToast.TestToast("打分 ：启动次数不够" + StartTimes + "次,当前 "
						+ appStartTimes + "次");
				MyLog("打分 ：启动次数不够" + StartTimes + "次,当前 " + appStartTimes
						+ "次");
			} else {

				int firstStartTime = ConfigManager
						.getIntValue(APP_FIRST_START_TIME);
				int currentTime = SystemUtil.getCurrentSecond();
				// With firstStartTime 1000 and currentTime 7000, day is 6000 / 60 = 100.
				int day = (currentTime - firstStartTime) / dayCurrentMills;
				MyLog("app start day from now  : firstStartTime day = " + day);
				if (day < startDay) {
					CustomToast.TestToast("打分 ：启动天数不够" + startDay + "单位,当前 "
							+ day + " 单位");
					MyLog("打分 ：启动天数不够" + startDay + "单位,当前 " + day + " 单位");
				} else { // days bigger

					int startTime = ConfigManager
							.getIntValue(APP_START_TIME_FOR_LIVING_CALCULATE);
					// Integer division floors: a session from 1000 to 1200 seconds gives 200 / 60
					// = 3 minutes, which just meets appLIvingTime.
					int livingMinutes = (SystemUtil.getCurrentSecond() - startTime)
							/ 60;
					MyLog("app start time from this time  : livingMinutes  = "
							+ livingMinutes);
					if (livingMinutes < appLIvingTime) {
						CustomToast.TestToast("打分 ：存活时间不够" + appLIvingTime
								+ "分钟，当前 " + livingMinutes + " 分钟");
						MyLog("打分 ：存活时间不够" + appLIvingTime + "分钟，当前 "
								+ livingMinutes + " 分钟");
					} else {
						showRatingDialog();
					}
				}
			}
		}
	}

	public void MyLog(String msg) {
		Tools.Info(getClass().getSimpleName(), msg);
	}

	private void showRatingDialog() {
		try {
			// The dialog is reused while its screen is current, and a second call while it is
			// showing does nothing.
			if (ratingDialog == null
					|| ratingDialog.getOwnerActivity() != BaseActivity.getActivity()) {
				ratingDialog = null;
				createDialog();
			} else {
				if (ratingDialog.isShowing()) {
					return;
				}
			}
			// createDialog builds nothing unless the current activity is a MyMainActivity, which
			// leaves ratingDialog null, so the prompt is then skipped silently.
			if (ratingDialog != null) {
				ratingDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void createDialog() {

		Activity activity = BaseActivity.getActivity();
		if (activity instanceof MyMainActivity) {
			ratingDialog = new Dialog(activity, R.style.Dialog_Fullscreen);
			ratingDialog.setOwnerActivity(activity);
			View ratingView = View.inflate(AppApplication.getApp(),
					R.layout.is_show_rating_layout, null);
			ratingDialog.setContentView(ratingView);
			RelativeLayout relativeLayout = (RelativeLayout) ratingView
					.findViewById(R.id.isshow_rating_relative_dialog);

			TextView closeImage = (TextView) ratingView
					.findViewById(R.id.isshow_rating_layout_tv_rating_later_);
			TextView rating_goto_rating = (TextView) ratingView
					.findViewById(R.id.isshow_rating_layout_tv_rating_rating);

			TextView rating_goto_feedback = (TextView) ratingView
					.findViewById(R.id.isshow_rating_layout_tv_rating_later_feedback);
			// The card is three quarters of the screen width and each of the two bottom buttons
			// gets half of that; on a 1080-pixel screen the card is 810 and each button is 405 -
			// 0.5 truncated to 404.
			float width = (float) (SystemUtil.getScreenWidth() * (3.0 / 4.0));
			View contentLayout = ratingView
					.findViewById(R.id.isshow_rating_layout_rating_background);
			contentLayout.getLayoutParams().width = (int) width;
			ViewGroup.LayoutParams laParams = closeImage
					.getLayoutParams();
			laParams.width = (int) ((width / 2) - 0.5);

			ViewGroup.LayoutParams feedbackParams = rating_goto_feedback
					.getLayoutParams();
			feedbackParams.width = (int) ((width / 2) - 0.5);

			closeImage.setOnClickListener(this);
			rating_goto_rating.setOnClickListener(this);
			rating_goto_feedback.setOnClickListener(this);

			relativeLayout.setBackgroundColor(AppApplication.getApp()
					.getResources()
					.getColor(android.R.color.background_dark));
			// Alpha 185 of 255 leaves the dark backdrop partly see-through.
			relativeLayout.getBackground().setAlpha(185);

			// Outside touches are ignored and onKey swallows back, so only the buttons close the
			// dialog.
			ratingDialog.setCanceledOnTouchOutside(false);
			ratingDialog.setOnKeyListener(this);
		}

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.isshow_rating_layout_tv_rating_later_:
			// Later dismisses and calls resetAll, which clears the rated flag so the full count
			// starts over.
			cancleRatingDialog();
			resetAll();
			break;
		case R.id.isshow_rating_layout_tv_rating_later_feedback:
			cancleRatingDialog();
			setHasRating();
			FeedBackListActivity.newsInatnce(BaseActivity.getActivity(), 6);
			break;
		case R.id.isshow_rating_layout_tv_rating_rating:
			cancleRatingDialog();
			setHasRating();
			// The rated flag is saved before the double-tap and network checks, so a quick repeat
			// tap or a missing network still stops later prompts.
			if (!SystemUtil.isClickDoubleShort()) {
				if (NetUtil.isNetEnable(AppApplication.getApp())) {
					CustomUpdateDialog.update();

				} else {
					CustomToast
							.showToast(R.string._toast_network_disconnected);
				}
			}

			break;

		default:
			break;
		}

	}

	private void cancleRatingDialog() {
		if (ratingDialog != null) {
			ratingDialog.dismiss();
		}
	}

	@SuppressWarnings("static-access")
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Both the down and up events of a back press with repeat count 0 are consumed, so back
		// cannot close the dialog.
		if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		}
		return false;
	}
}
