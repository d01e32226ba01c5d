/*
 * Screen listing feedback in a FeedBackDetailFragment, with a button that opens
 * FeedbackDetailActivity for writing new feedback. When a result arrives with
 * WRITER_FEED_BACK_REQUEST_CODE and WRITER_FEED_BACK_RESULT_CODE, the fragment reloads its data.
 * SetContentView also styles the title bar. An intent type of 7 makes back open MyMainActivity
 * instead of just finishing.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.fragment.FeedBackDetailFragment;
import com.me.topnews.util.SystemUtil;

public class FeedBackListActivity extends BaseActivity implements View.OnClickListener {

    public static final String MessageIntentType = "MessageIntentType";
    /**
     * FeedbackDetailActivity starts itself with this request code and sets this result code, so
     * the two must stay in step with it.
     */
    public static final int WRITER_FEED_BACK_REQUEST_CODE = 2045;
    public static final int WRITER_FEED_BACK_RESULT_CODE = 2046;

    private FeedBackDetailFragment feedBackDetailFragment;
    private int intentType = 0;

    public static void newsInatnce(Activity activity, final int intentType) {
        Intent intent = new Intent(activity, FeedBackListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(MessageIntentType, intentType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
    }

    private void initData() {
        // Without extras, intentType stays 0.
        if (getIntent().getExtras() != null) {
            intentType = getIntent().getExtras().getInt(MessageIntentType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData reads only the intent, so it can run before super.onCreate; the fragment lookup
        // after it needs the layout.
        initData();
        super.onCreate(savedInstanceState);
        feedBackDetailFragment = (FeedBackDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.feed_back_list_fragment);
        findViewById(R.id.feed_back_list_tv_writer_feed_back).setOnClickListener(this);
    }

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_feed_back_list);

        TextView tv_backTextView = findViewById(R.id.back);
        Drawable drawable = getResources().getDrawable(R.drawable.back_top_bun_nor);
        // setCompoundDrawables draws only within bounds already set on the drawable, so the size
        // is fixed from its minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_backTextView.setCompoundDrawables(drawable, null, null, null);

        findViewById(R.id.title_bar_bt_add_click).setVisibility(View.GONE);

        View title_bar = findViewById(R.id.feed_back_list_title_bar);
        title_bar.setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
        ((TextView) findViewById(android.support.design.R.id.title)).setText(R.string.feedback_title);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped.
        if (!SystemUtil.isClickDoubleShort()) {
            switch (v.getId()) {
            case R.id.feed_back_list_tv_writer_feed_back:
                // This starts the compose screen for a result from BaseActivity.getActivity(), so
                // the result comes back here only when that returns this activity.
                FeedbackDetailActivity.newsInstance();
                break;

            default:
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case WRITER_FEED_BACK_REQUEST_CODE:
            // Only the success code triggers a reload; RESULT_CANCELED and any other code are
            // ignored.
            if (resultCode == WRITER_FEED_BACK_RESULT_CODE) {
                if (feedBackDetailFragment != null) {
                    feedBackDetailFragment.refreshingData();
                }
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void doBack(View view) {
        // Type 7 opens MyMainActivity before finishing and requests garbage collection.
        if (intentType == 7) {
            Intent intent = new Intent(this, MyMainActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            System.gc();
        } else {
            super.doBack(view);
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (intentType == 7) {
                Intent intent = new Intent(this, MyMainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
                System.gc();
            } else {
                finish();
                overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            }
        }
        // Returns false for every key.
        return false;
    }

}
