/*
 * Shows a list of image paths full screen in a ViewPager and lets the user delete them one at a
 * time. The list and the starting page come from the launching intent, and deletions edit that
 * same list. Every way out (cancel, back, or deleting the last image) returns the list as it now
 * stands under "imageurl" with RESULT_OK.
 */
package com.me.topnews.photoPicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.MyShowPicAdapter;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.util.Tools;

import java.util.ArrayList;

public class ShowPicActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewpager;
    private TextView delete;
    private TextView tv_back;
    /**
     * Shared with the adapter, so removing an entry here changes what the pager shows after
     * notifyDataSetChanged.
     */
    private ArrayList<String> imgsUrl;
    private int index;
    private MyShowPicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        delete = (TextView) findViewById(R.id.show_pic_delete);
        tv_back = (TextView) findViewById(R.id.writer_topic_activity_cancerl);

        delete.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    private void initData() {
        imgsUrl = getIntent().getStringArrayListExtra("infos");
        // Defaults to page 0 when the caller gives no position.
        int position = getIntent().getIntExtra("click_position", 0);

        adapter = new MyShowPicAdapter(this, imgsUrl);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
        viewpager.setOnPageChangeListener(this);
    }

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.show_pic_activity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    public void MyLog(String msg) {
        Tools.Info(this.getClass().getSimpleName(), msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.writer_topic_activity_cancerl:
                setResult();
                break;
            case R.id.show_pic_delete:

                // With one image left the list is emptied and the screen closes at once, returning
                // an empty list instead of leaving an empty pager.
                if (imgsUrl.size() == 1) {
                    imgsUrl.remove(0);
                    setResult();
                } else {
                    // Only the page in view is removed; e.g. with three images and page 1 showing,
                    // the list shrinks to two and the pager is refreshed.
                    int currentItem = viewpager.getCurrentItem();
                    MyLog("onClick currentItem = " + currentItem);
                    imgsUrl.remove(currentItem);
                    adapter.notifyDataSetChanged();
                }

                break;

            default:
                break;
        }

    }

    /**
     * Overloads Activity.setResult; builds the reply intent, finishes, and plays the slide-out
     * animation.
     */
    private void setResult() {
        Intent result = new Intent();
        result.putStringArrayListExtra("imageurl", imgsUrl);
        setResult(RESULT_OK, result);
        this.finish();
        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
    }

    @Override
    public void onBackPressed() {
        setResult();
        super.onBackPressed();
    }
}
