/*
 * Full-screen pager preview of the feedback images, with a delete option. It reads the path list
 * and start position that FeedbackDetailActivity puts in the intent, shows them through
 * MyShowPicAdapter in a ViewPager, and tv_delete removes the page being shown. Back and tv_back
 * both hand the edited list to the caller, which replaces its own list with it.
 */
package com.me.module.main.profile.feedback.activity;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.me.common.activity.BaseActivity;
import com.me.module.main.profile.feedback.adapter.MyShowPicAdapter;

import java.util.ArrayList;

/**
 * [description] 问题反馈图片详情展示页
 **/
public class ShowPicActivity extends BaseActivity {

    private ArrayList<String> imgsUrl;
    private MyShowPicAdapter adapter;
    private ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData sets the adapter on the pager that
        // initView looks up.
        setContentView(R.layout.activity_show_pic);
        initView();
        initData();
    }

    private void initData() {
        imgsUrl = getIntent().getStringArrayListExtra("infos");
        // Falls back to the first page when no position was passed.
        int position = getIntent().getIntExtra("click_position", 0);

        // The adapter shares the list instance that deletion edits, so notifyDataSetChanged shows
        // removals.
        adapter =new MyShowPicAdapter(this,imgsUrl);
        viewpager.setAdapter(adapter);

        viewpager.setCurrentItem(position);
    }

    private void initView() {
        viewpager= findViewById(R.id.viewpager);
        TextView tv_delete=findViewById(R.id.tv_delete);
        TextView tv_back=findViewById(R.id.tv_back);

        tv_delete.setOnClickListener(this);
        tv_back.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        // Returns the list on every back press, even when nothing was deleted, with the RESULT_OK
        // that FeedbackDetailActivity requires.
        resultIntent.putStringArrayListExtra("imageurl", imgsUrl);
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_delete://删除
                //如果此移除的位置是最后一个图片，直接就返回了，上个也没的了
                if(imgsUrl.size() == 1){
                    imgsUrl.remove(0);
                    // The now-empty list is returned right away, leaving the caller with no
                    // images.
                    onBackPressed();
                }else{
                    // Removes the page being shown; with three images and page index 2 showing,
                    // index 2 goes and two remain.
                    int currentItem = viewpager.getCurrentItem();

                    imgsUrl.remove(currentItem);
                    //刷新adapter
                    adapter.notifyDataSetChanged();

                }
                break;

            case R.id.tv_back:
                // Goes through onBackPressed, so this button also returns the list.
                this.onBackPressed();
                break;
            default:
                break;
        }
    }
}
