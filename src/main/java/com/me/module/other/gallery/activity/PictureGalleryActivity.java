/*
 * Shows the pictures of one news item as a list, loaded from ApiRepository2 into a GalleryAdapter.
 * The NewsEntity arrives as the "data" extra that newInstance sets, and initVariables reads it
 * back. loadData builds the adapter and sends the first request, and each pull-to-load-more
 * repeats the same request with the same news id. Tapping a row marks it read, opens
 * GalleryDetailActivity and records it in NewsCache. GalleryEvent posts are delivered on the main
 * thread and copy vote, collect and comment counts back into matching list items.
 */
package com.me.module.other.gallery.activity;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import storage.NewsCache;
import com.me.common.activity.BaseActivity;
import com.me.common.entity.GalleryEntity;
import com.me.common.entity.NewsEntity;
import com.me.common.eventbus.GalleryEvent;
import com.me.common.util.UiUtils;
import com.me.common.view.freshlv.XListView;
import gallery.GalleryAdapter;
import ui.adapter.BaseViewHolder2;
import app.network.ApiRepository2;
import app.activityresult.SocialShareManager;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import observer.RequestObserver;
import org.greenrobot.eventbus.Subscribe;

public class PictureGalleryActivity extends BaseActivity implements XListView.XListViewListener, AdapterView.OnItemClickListener {

    private XListView listView;
    private View cancel;
    private NewsEntity data;
    private GalleryAdapter mListViewAdapter;

    /**
     * Stores the entity under the key "data", the same key initVariables reads with
     * getSerializableExtra.
     */
    public static void newInstance(Context context, NewsEntity newsEntity) {
        Intent intent = new Intent(context, PictureGalleryActivity.class);
        intent.putExtra("data", newsEntity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_picture_gallery;
    }

    @Override
    protected void initVariables() {
        if (getIntent() != null) {
            data = (NewsEntity) getIntent().getSerializableExtra("data");
        } else {
            // With no intent the screen closes through onBackPressed instead of reading the extra.
            onBackPressed();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        listView = findViewById(R.id.mListView);
        cancel = findViewById(R.id.mCancel);
        cancel.setOnClickListener(v-> onBackPressed());
        // Only load-more at the bottom is enabled; pull-to-refresh stays off, which is why
        // onRefresh does nothing.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        mToolBarHelper.setStatusBarPlaceholder(false,Color.BLACK);
        // Hides the system status bar; the line above fills its place with a black placeholder.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void loadData() {
        // loadData reads data, set in initVariables, and listView, set in initViews, so both must
        // run before it.
        mListViewAdapter = new GalleryAdapter(mContext, data);
        listView.setAdapter(mListViewAdapter);
        requestListData(data.getNewsId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the SocialShareManager singleton, after the base
        // class has handled it.
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseActivity registers this screen with the event bus (and unregisters it in onDestroy).
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the SocialShareManager singleton once the base teardown
        // is done.
        SocialShareManager.getInstance().removeCallback(this);
    }

    /**
     * Items are matched by imageNewsId, and every matching item is updated, not only the first. If
     * the list holds ids 7, 9 and 7 and the event carries 7, two items change and the list redraws
     * twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GalleryEvent event) {
        GalleryEntity entity = event.galleryEntity;
        if (entity == null) {
            return;
        }

        int size = mListViewAdapter.getImages().size();
        for (int i = 0; i < size; i++) {
            GalleryEntity historyEntity = mListViewAdapter.getImages().get(i);
            // intValue() compares the numbers themselves; == on two Integer objects would compare
            // references.
            if (historyEntity.getImageNewsId().intValue() == entity.getImageNewsId().intValue()) {
                historyEntity.setIsDown(entity.getIsDown());
                historyEntity.setIsUp(entity.getIsUp());
                historyEntity.setIsCollected(entity.getIsCollected());
                historyEntity.setCommentCount(entity.getCommentCount());
                historyEntity.setUpCount(entity.getUpCount());
                historyEntity.setDownCount(entity.getDownCount());
                mListViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        requestListData(data.getNewsId());
    }

    /**
     * doOnTerminate runs after both success and error, so the load-more footer stops either way.
     * bindToLifecycle ties the request to this activity's lifecycle.
     */
    private void requestListData(Integer newsId) {
        ApiRepository2.getInstance().getGalleryList(newsId).compose(bindToLifecycle()).doOnTerminate(()-> {
            listView.stopLoadMore();
        }).subscribe(new RequestObserver<List<GalleryEntity>>() {
            @Override
            public void onError(Throwable throwable) {
                // Any failure switches the list to its no-connection state.
                listView.setNoConnect();
            }

            @Override
            public void onSuccess(List<GalleryEntity> bean) {
                // An empty adapter means this is the first result, so it replaces the list; later
                // results are appended.
                if (mListViewAdapter.getImages().size() == 0) {
                    mListViewAdapter.setImages(bean);
                } else {
                    mListViewAdapter.addImages(bean);
                }
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that come too fast are dropped.
        if (UiUtils.isFastClick()) {
            return;
        }
        // Rows without a BaseViewHolder2 tag are ignored.
        BaseViewHolder2 holder = (BaseViewHolder2) view.getTag();
        if (holder == null) {
            return;
        }
        holder.init();
        // Looks the item up by the row id cast to int, not by position.
        final GalleryEntity entity = mListViewAdapter.getImages().get((int) id);
        // The read mark is set on the in-memory item and also stored in NewsCache under its
        // imageNewsId.
        entity.setIsRead(true);
        startActivity(GalleryDetailActivity.newInstance(mContext, entity));
        NewsCache.getInstance().markGalleryRead( entity.getImageNewsId());
    }
}
