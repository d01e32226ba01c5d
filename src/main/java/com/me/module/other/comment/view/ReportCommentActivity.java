/*
 * Screen for reporting a comment: the user picks reasons from a grid of tags, may type a remark,
 * and confirms in a dialog before the report is sent. initArgs reads the report id, article type
 * and comment type from the intent extras. initWidget fills the grid from the report_reason array
 * and keeps the submit button dimmed and unclickable until onItemSelect sees a selection.
 * Confirming calls accuseNews with the comma-joined reasons and the remark. ReportSubmitObserver
 * shows a toast and closes the screen on success, or shows a failure toast on error.
 */
package com.me.module.other.comment.view;

import com.daldavex.norvano.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.common.activity.BaseVideoActivity;
import com.me.common.util.ToastUtils;
import com.me.common.view.grid.FixGridLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import db.DensityUtils;
import com.me.common.util.NetworkHelper;
import utils.ResourceUtils;

import me.norvano.cpframe.ui.BaseApplication;

import app.network.ApiRepository2;
import observer.RequestObserver;

public class ReportCommentActivity extends BaseVideoActivity implements FixGridLayout.OnTagSelectListener, View.OnClickListener {
    private FixGridLayout mReasonLayout;
    private TextView mSubmit;
    private ImageView mBack;
    private EditText mRemarkEditText;
    private AlertDialog mDialog;
    private ReasonAdapter<String> mAdapter;
    /**
     * Comma-joined text of the selected reasons, sent as the reason argument of accuseNews.
     */
    private String mReason = "";
    /**
     * Index of the first selected tag, or -1 when none is selected. ReasonAdapter.isChecked reads
     * it.
     */
    private int isSelected = -1;
    private int mReportId;
    private int mArticleType;
    private int mCommentType;

    /**
     * getExtras() is dereferenced directly, so the intent must carry extras; a missing key reads
     * as 0. This method returns true in every case.
     */
    @Override
    protected boolean initArgs(Intent intent) {
        if (intent != null) {
            mReportId = intent.getExtras().getInt("report_id");
            mArticleType = intent.getExtras().getInt("article_type");
            mCommentType = intent.getExtras().getInt("comment_type");
        }
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_report_comment;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mReasonLayout = findViewById(R.id.flow_layout);
        mSubmit = findViewById(R.id.tv_submit);
        mBack = findViewById(R.id.iv_back);
        mRemarkEditText = findViewById(R.id.et_remark);
        // An alpha of 77 out of 255 draws the button at about 30% opacity to show it is disabled.
        // onItemSelect switches between 77 and 255.
        mSubmit.getBackground().setAlpha(77);
        mBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mSubmit.setClickable(false);
        mReasonLayout.setTagCheckedMode(2);
        mAdapter = new ReasonAdapter<>(mContext);
        mReasonLayout.setAdapter(mAdapter);
        mReasonLayout.setOnTagSelectListener(this);
        mRemarkEditText.setFocusable(true);
        mRemarkEditText.setFocusableInTouchMode(true);
        mRemarkEditText.requestFocus();
        // Keeps the soft keyboard open so the user can type a remark straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        List<String> list = new ArrayList<>();
        // Reason labels come from the report_reason resource; their order sets the positions that
        // onItemSelect receives.
        String[] reasonArray = mContext.getResources().getStringArray(R.array.report_reason);
        list.addAll(Arrays.asList(reasonArray));
        mAdapter.replaceItems(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Every tap creates a new dialog, and mDialog holds the most recent one. The
                // custom view is set on the window after show(), because AlertDialog installs its
                // own content when first shown.
                mDialog = new AlertDialog.Builder(this).create();
                mDialog.show();
                View view = View.inflate(mContext, R.layout.dialog_exit_comment_reward,
                        null);
                TextView cancelBtn = (TextView) view.findViewById(R.id
                        .tv_cancel);
                TextView submitBtn = (TextView) view.findViewById(R.id
                        .tv_exit);
                cancelBtn.setOnClickListener(this);
                submitBtn.setOnClickListener(this);
                Window window = mDialog.getWindow();
                window.setContentView(view);
                // 83% of the screen width; for example, 1080 px gives (int) 896.4 = 896 px.
                int width = (int) (DensityUtils.getScreenWidth(mContext) * 0.83);
                window.setLayout(width, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(R.color.trans);
                window.setWindowAnimations(R.style.dialog_anim);
                break;
            case R.id.tv_cancel:
                // tv_cancel and tv_exit come from the dialog's view but share this listener.
                mDialog.dismiss();
                break;
            case R.id.tv_exit:
                // The dialog stays open while the request runs; on success finish() leads to
                // onDestroy, which dismisses it.
                String remark = mRemarkEditText.getText().toString();
                ApiRepository2.getInstance().accuseNews(mReportId, mArticleType, mCommentType, mReason, remark)
                        .subscribe(new ReportSubmitObserver());
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses any dialog still showing so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
    
    /**
     * Rebuilds mReason from scratch on each change. Example: items [A, B, C] with positions [0, 2]
     * give "A,C,", and the substring below trims the trailing comma to "A,C". The trim is reached
     * only with a non-empty list, so the length is at least 2.
     */
    @Override
    public void onItemSelect(FixGridLayout parent, List<Integer> selectedList) {
        if (selectedList != null && selectedList.size() > 0) {
            mReason = "";
            for (int position : selectedList) {
                mReason += mAdapter.items.get(position) + ",";
            }
            mReason = mReason.substring(0, mReason.length() - 1);
            // Only the first selected position is kept for isChecked.
            isSelected = selectedList.get(0);
            mSubmit.getBackground().setAlpha(255);
            mSubmit.setClickable(true);
        } else {
            mSubmit.getBackground().setAlpha(77);
            mSubmit.setClickable(false);
            isSelected = -1;
        }
    }

    /**
     * Chooses between the failed-operation and network-unavailable messages by checking network
     * availability at the time of the error.
     */
    private void ToastResponseOnFailure() {
        boolean networkAvailable = NetworkHelper.isNetworkAvailable(BaseApplication.getContext());
        if (networkAvailable) {
            ToastUtils.postToastText(ResourceUtils.getString(R.string.str_failed_operation));
        } else {
            ToastUtils.postToastText(ResourceUtils.getString(R.string.str_network_unavailable));
        }
    }

    private class ReportSubmitObserver extends RequestObserver {

        /**
         * A non-empty String response is shown as is; any other response falls back to the
         * thank-you text. The screen closes in both cases.
         */
        @Override
        public void onSuccess(Object response) {
            if (response != null && response instanceof String && !TextUtils.isEmpty((String) response)) {
                ToastUtils.postToastText((String) response);
            } else {
                ToastUtils.postToast(R.string.str_report_thx);
            }
            finish();
        }

        @Override
        public void onError(Throwable e) {
            ToastResponseOnFailure();
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    /**
     * Inner, non-static class, so isChecked can read the activity's isSelected. getView inflates
     * item_tag_checkable and writes text only for String items.
     */
    public class ReasonAdapter<T> extends BaseAdapter implements FixGridLayout.CheckedAdapter {
        private final Context context;

        private final List<T> items;

        public ReasonAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        /**
         * Clears, then appends through appendItems, so the grid is notified once for the new list.
         */
        public void replaceItems(List<T> newItems) {
            items.clear();
            appendItems(newItems);
        }

        public void appendItems(List<T> newItems) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_tag_checkable, null);
            TextView tvTag = view.findViewById(R.id.tv_tag);
            Object item = items.get(position);
            if (item instanceof String) {
                tvTag.setText((String)item);
            }
            return view;
        }

        @Override
        public boolean isChecked(int position) {
            // Reports at most one position as checked: the stored first selection. Nothing is
            // reported when isSelected is -1 or past the end of items.
            return isSelected >= 0 && isSelected < items.size() && position == isSelected;
        }
    }
}
