/*
 * Toggles up and down votes on four comment bean types and mirrors each toggle into a TextView.
 * Each method flips the bean's flag, moves its count by one in the matching direction, then sets
 * the view's selected state and text from the bean, so a second call restores both. Up-vote
 * toggles also show a floating "+1" above the view when the vote turns on.
 */
package com.me.common.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.mvvm.data.model.bean.ReCommentBean;
import ub.FloatingTextHelper;

public class CommentVoteUtils {

    /**
     * Down votes move DownCount with no floating animation; e.g. IsDown false with DownCount 2
     * becomes true and 3, and the view shows "3" selected.
     */
    public static void toggleCommentDownVote(NewsCommentBean item, TextView tvCommentDown) {
        boolean newDownState = !item.IsDown;
        item.IsDown = newDownState;
        
        if (newDownState) {
            item.DownCount++;
        } else {
            item.DownCount--;
        }
        
        tvCommentDown.setSelected(newDownState);
        tvCommentDown.setText(String.valueOf(item.DownCount));
    }

    public static void toggleReCommentUpVote(ReCommentBean reCommentBean,  Context context, TextView tvReCommentUp) {
        // The getters are read after the flip, so the branch and the selected state follow the new
        // value.
        reCommentBean.setIsUp(!reCommentBean.getIsUp());

        // 숫자 변경 애니메이션
        if(reCommentBean.getIsUp()) {
            reCommentBean.setUpCount(reCommentBean.getUpCount() + 1);
            // A new FloatingTextHelper is built from the context on each up-vote; setText and
            // setTextStyle take the same "+1" text with a fixed color and size 12 before showAbove
            // anchors it to the view.
            FloatingTextHelper floatingTextHelper = new FloatingTextHelper(context);
            floatingTextHelper
                    .setText("+"+1);
            floatingTextHelper
                    .setTextStyle("+"+1, Color.parseColor("#82C345"), 12);
            floatingTextHelper
                    .showAbove(tvReCommentUp);
        } else {
            reCommentBean.setUpCount(reCommentBean.getUpCount() - 1);
        }

        // 좋아요 상태 업데이트
        tvReCommentUp.setSelected(reCommentBean.getIsUp());
        tvReCommentUp.setText(String.valueOf(reCommentBean.getUpCount()));
    }

    /**
     * Reply counterpart of toggleCommentDownVote, acting on NewsReCommentBean fields.
     */
    public static void toggleReCommentDownVote(NewsReCommentBean item, TextView tvReCommentDown) {
        boolean newDownState = !item.IsDown;
        item.IsDown = newDownState;
        
        if (newDownState) {
            item.DownCount++;
        } else {
            item.DownCount--;
        }
        
        tvReCommentDown.setSelected(newDownState);
        tvReCommentDown.setText(String.valueOf(item.DownCount));
    }

    /**
     * Same as toggleNewsCommentUpVote but for reply beans, working on the public IsUp and UpCount
     * fields directly.
     */
    public static void toggleNewsReCommentUpVote(NewsReCommentBean item, Context context, TextView reCommentUp) {
        // 좋아요 상태 토글
        item.IsUp = !item.IsUp;
        if(item.IsUp) {
            item.UpCount++;
            FloatingTextHelper floatingTextHelper = new FloatingTextHelper(context);
            floatingTextHelper
                    .setText("+"+1);
            floatingTextHelper
                    .setTextStyle("+"+1, Color.parseColor("#82C345"), 12);
            floatingTextHelper
                    .showAbove(reCommentUp);
        } else {
            item.UpCount--;
        }

        // UI 업데이트
        reCommentUp.setSelected(item.IsUp);
        reCommentUp.setText(String.valueOf(item.UpCount));
    }

    /**
     * E.g. IsUp false with UpCount 4 becomes true and 5 with the floating "+1"; calling again
     * gives false and 4 with no animation.
     */
    public static void toggleNewsCommentUpVote(NewsCommentBean item, Context context, TextView tvCommentUp) {
        // 좋아요 상태 토글
        item.IsUp = !item.IsUp;
        
        // 숫자 변경 애니메이션
        if(item.IsUp) {
            item.UpCount++;
            FloatingTextHelper floatingTextHelper = new FloatingTextHelper(context);
            floatingTextHelper
                    .setText("+"+1);
            floatingTextHelper
                    .setTextStyle("+"+1, Color.parseColor("#82C345"), 12);
            floatingTextHelper
                    .showAbove(tvCommentUp);
        } else {
            item.UpCount--;
        }

        // UI 업데이트
        tvCommentUp.setSelected(item.IsUp);
        tvCommentUp.setText(String.valueOf(item.UpCount));
    }

    /**
     * Takes the mvvm-package NewsCommentBean, reached through getters and setters rather than the
     * fields used by toggleNewsCommentUpVote.
     */
    public static void toggleMvvmCommentUpVote(com.me.mvvm.data.model.bean.NewsCommentBean comment, Context context, TextView tvCommentUp) {
        // 좋아요 상태 토글
        comment.setIsUp(!comment.getIsUp());

        // 숫자 변경 애니메이션
        if(comment.getIsUp()) {
            comment.setUpCount(comment.getUpCount() + 1);
            FloatingTextHelper floatingTextHelper = new FloatingTextHelper(context);
            floatingTextHelper
                    .setText("+"+1);
            floatingTextHelper
                    .setTextStyle("+"+1, Color.parseColor("#82C345"), 12);
            floatingTextHelper
                    .showAbove(tvCommentUp);
        } else {
            comment.setUpCount(comment.getUpCount() - 1);
        }

        // 좋아요 상태 업데이트
        tvCommentUp.setSelected(comment.getIsUp());
        tvCommentUp.setText(String.valueOf(comment.getUpCount()));
    }
}
