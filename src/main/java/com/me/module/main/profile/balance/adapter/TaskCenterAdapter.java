/*
 * Renders the task-center list. Each row gets a title, a detail line, a progress line and an
 * action button, and then a switch on the task key sets the icon and may relabel the button or
 * hide both the button and the progress line. A task counts as done once its action count reaches
 * its maximum. A done task shows a check background and icon, and clicks on it are ignored. A
 * click on an unfinished task opens a target chosen by its key: MainActivity with a page extra,
 * the invite screen, the message screen or a reward video ad.
 */
package com.me.module.main.profile.balance.adapter;

import com.daldavex.norvano.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.DoubleUtils;
import com.me.module.main.profile.balance.activity.InviteFriendActivity;
import com.me.module.other.ad.RewardVideoAd;
import com.me.module.other.notification.MessageActivity;
import com.me.mvvm.data.model.bean.UserTask;
import com.me.mvvm.ui.activity.MainActivity;

import utils.ResourceUtils;

public class TaskCenterAdapter extends BaseQuickAdapter<UserTask, BaseViewHolder> {

    public TaskCenterAdapter() {
        // All tasks share one row layout.
        super(R.layout.list_user_task_item);
    }

    AdRefreshListener mAdRefreshListener;

    public interface AdRefreshListener {
        void onAdRefresh();
    }

    public void setAdRefreshListener(AdRefreshListener listener) {
        this.mAdRefreshListener = listener;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserTask item) {
        baseViewHolder.setText(R.id.tvTaskTitle, item.getTitle());
        baseViewHolder.setText(R.id.tvTaskDescription, item.getDetail());
        // Done means the count is at or above the maximum, as with 5 of 5 or 6 of 5; 3 of 5 takes
        // the else branch, which shows the not-progress label in place of the check icon.
        if (item.getActionTimes() >= item.getActionMaxTimes()) {
            // The button here and the progress line below are made visible on every bind because
            // several keys in the switch hide them, and a recycled row would otherwise stay hidden
            // for a task that needs them.
            baseViewHolder.setVisible(R.id.btnFinish, true);
            baseViewHolder.setBackgroundResource(R.id.btnFinish, R.drawable.bg_check_new);

            baseViewHolder.setVisible(R.id.ivFinish, true);
            baseViewHolder.setGone(R.id.tvFinish, true);
        } else {
            baseViewHolder.setVisible(R.id.btnFinish, true);
            baseViewHolder.setBackgroundResource(R.id.btnFinish, R.drawable.bg_btn_finish);

            baseViewHolder.setGone(R.id.ivFinish, true);
            baseViewHolder.setGone(R.id.tvFinish, false);
            baseViewHolder.setText(R.id.tvFinish, ResourceUtils.getString(R.string.str_not_progress));
        }
        baseViewHolder.setVisible(R.id.tvTaskStatus, true);
        // The count is kept as a string so its length can size the highlight span; a count of 12
        // colors offsets 9 to 11.
        String actionTimes = String.valueOf(item.getActionTimes());
        String format = ResourceUtils.getFormattedString(R.string.str_task_status, actionTimes, item.getActionMaxTimes());
        SpannableString spannableString = new SpannableString(format);
        // Finished tasks keep plain text, so the highlight marks only counts still below the
        // maximum.
        if (item.getActionTimes() < item.getActionMaxTimes()) {
            // highlight the current count, which starts at offset 9 of the formatted text
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f54f4f")), 9, 9 + actionTimes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        baseViewHolder.setText(R.id.tvTaskStatus, spannableString);
        // This switch runs after the shared setup, so a label set here replaces the not-progress
        // label set above; the key must be non-null, because a Java switch on a null String throws
        // NullPointerException.
        switch (item.getKey()) {
            case "share_code":
                //分享邀请码
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_invite_friend);
                break;
            case "share_content"://分享文章
                baseViewHolder.setGone(R.id.btnFinish, true);
                baseViewHolder.setGone(R.id.tvTaskStatus, true);
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_share_article);
                break;
            case "browse_news":
                baseViewHolder.setGone(R.id.btnFinish, true);
                baseViewHolder.setGone(R.id.tvTaskStatus, true);
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_reply_comment);
                break;
            case "sign":
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_make_money);
                break;
            case "comment_up":
                baseViewHolder.setGone(R.id.btnFinish, true);
                baseViewHolder.setGone(R.id.tvTaskStatus, true);
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_upvote_articles);
                break;
            case "incentive_advert":
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_shift_view);
                break;
            case "watch_video"://看视频
                baseViewHolder.setText(R.id.tvFinish, ResourceUtils.getString(R.string.str_look_video));
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_look_video);
                break;
            case "disukai"://点赞
                baseViewHolder.setGone(R.id.btnFinish, true);
                baseViewHolder.setGone(R.id.tvTaskStatus, true);
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_like);
                break;
            case "invite_friend":
                baseViewHolder.setText(R.id.tvFinish, ResourceUtils.getString(R.string.str_week_sign));
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_every_sign_in);
                break;
            case "click_push":
                baseViewHolder.setText(R.id.tvFinish, ResourceUtils.getString(R.string.str_task_push));
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_task_push);
                break;
            case "open_chests":
                baseViewHolder.setGone(R.id.btnFinish, true);
                baseViewHolder.setGone(R.id.tvTaskStatus, true);
                baseViewHolder.setImageResource(R.id.ivPopImg, R.drawable.ic_open_chests);
                break;
            default:
                break;

        }
        // After the double-click guard, the listener checks progress on the item captured at bind
        // time, so a finished task does nothing; keys with no case below, such as share_content,
        // browse_news, comment_up, disukai and open_chests, also do nothing.
        baseViewHolder.itemView.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (item.getActionTimes() >= item.getActionMaxTimes()) {
                return;
            }
            switch (item.getKey()) {
                case "sign":
                    // sign and watch_video both open MainActivity and differ only in the page
                    // extra, 4 here against 3 below.
                    Intent mainIntent = new Intent(getContext(), MainActivity.class);
                    mainIntent.putExtra("page",4);
                    getContext().startActivity(mainIntent);
                    break;
                case "incentive_advert":
                    // The callback passed to the ad does nothing, so this adapter does not refresh
                    // the row when the ad ends.
                    RewardVideoAd.INSTANCE.showAd(() -> null);
                    break;
                // Both invite-style keys open the same screen.
                case "share_code":
                case "invite_friend"://邀请分享
                    getContext().startActivity(new Intent(getContext(), InviteFriendActivity.class));
                    break;
                case "watch_video"://看视频
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("page",3);
                    getContext().startActivity(intent);
                    break;
                case "click_push":
                    getContext().startActivity(MessageActivity.setInstance(getContext()));
                    break;

                default:
                    break;

            }
        });
    }


}
