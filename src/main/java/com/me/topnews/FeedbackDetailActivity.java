/*
 * Screen for composing feedback, hosting a FeedBackReportFragment declared in its layout. The send
 * button delegates to that fragment. Every activity result is forwarded to the shared Interfaces
 * instance. Back hides the soft keyboard and then reports to the caller:
 * WRITER_FEED_BACK_RESULT_CODE makes FeedBackListActivity reload its list, and any other result
 * leaves it as is.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.fragment.FeedBackReportFragment;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.util.Tools;

import java.util.ArrayList;

public class FeedbackDetailActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = FeedbackDetailActivity.class.getSimpleName();

    private int intentType;

    private Fragment feedBackDetailFragment;
    private Fragment reportFragment;
    private FeedBackReportFragment feedBackReportFragment = null;
    private ArrayList<Fragment> fragmentList;
    private ViewPager mViewPager;

    private RelativeLayout feed_fragment_detail_layout;
    private RelativeLayout feed_fragment_report_layout;
    private TextView feed_detail_writer;
    private TextView feed_fragment_detail;
    private TextView feed_fragment_report;

    private LinearLayout feed_detail_writer_layout;

    private int offset = 0;
    private int currIndex = 0;
    private int bmpW;
    private ImageView feed_fragment_cursor_image;

    /**
     * Starts from BaseActivity.getActivity() with WRITER_FEED_BACK_REQUEST_CODE, so that
     * activity's onActivityResult receives the outcome.
     */
    public static void newsInstance() {
        Activity myActivity = BaseActivity.getActivity();
        Intent intent = new Intent(myActivity, FeedbackDetailActivity.class);
        myActivity.startActivityForResult(intent, FeedBackListActivity.WRITER_FEED_BACK_REQUEST_CODE);
        myActivity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup may return null, so onClick checks it before use.
        feedBackReportFragment = (FeedBackReportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.feedback_back_fragment);
        findViewById(R.id.feedback_back_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.feedback_back_send:
            if (feedBackReportFragment != null) {
                feedBackReportFragment.clickSendContent();
            }
            break;
        }
    }

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_feedback_ordetail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tools.debugger(TAG, "onActivityResult");
        // Forwards every result unchanged, whatever its request code, to the shared handler.
        Interfaces.sharedInstance().startFaceBackSelectPicNotify(requestCode, resultCode, data);
    }

    @Override
    public void doBack(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = FeedbackDetailActivity.this.getCurrentFocus();
        // Hides the keyboard of the focused view before leaving; with no focused view, this step
        // is skipped.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        if (intentType == 7) {
            Intent intent = new Intent(FeedbackDetailActivity.this, MyMainActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            System.gc();
        } else {
            super.doBack(v);
            // A null view returns WRITER_FEED_BACK_RESULT_CODE, which makes FeedBackListActivity
            // refresh; a real view returns RESULT_CANCELED, which it ignores.
            if (v == null) {
                setResult(FeedBackListActivity.WRITER_FEED_BACK_RESULT_CODE);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            View currentFocus = FeedbackDetailActivity.this.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (intentType == 7) {
                Intent intent = new Intent(FeedbackDetailActivity.this, MyMainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
                System.gc();
            } else {
                // No result is set on this path, so the caller gets the default RESULT_CANCELED
                // and does not refresh.
                finish();
                overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            }
        }
        // Returns false for every key.
        return false;
    }
}
