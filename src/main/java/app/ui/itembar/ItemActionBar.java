/*
 * Fills and refreshes a list item's action bar, which has a like view, a reply view and a title
 * view found in an inflated layout. The constructor looks up the three views and keeps the context
 * for reading colors. bind sets all three views and attaches the like and reply click listeners.
 * setLikeState and setReplyCount can also be called alone later to refresh a single view after
 * bind.
 */
package app.ui.itembar;

import com.daldavex.norvano.R;
import android.content.Context;
import android.view.View;

import com.me.common.view.textview.NorvanoTextView;

import app.util.DateUtils;

import utils.ResourceUtils;

public class ItemActionBar {

    /**
     * Kept only so setLikeState can read color resources.
     */
    private Context context;
    private NorvanoTextView likeView;
    private NorvanoTextView replyView;
    private NorvanoTextView titleView;

    public ItemActionBar(Context context, View inflated) {
        bindViews(context, inflated);
    }

    private void bindViews(Context context, View view) {
        this.context = context;
        likeView = view.findViewById(R.id.action_like);
        replyView = view.findViewById(R.id.action_reply);
        titleView = view.findViewById(R.id.titleView);
    }

    public void bind(boolean likeIsChecked, int likeCount, String title, View.OnClickListener likeListener,
                     int replyCount, View.OnClickListener replyListener,
                     int shareCount, View.OnClickListener shareListener) {
        // The like and reply views get their text first, then their click listeners, which replace
        // any listener set before.
        setLikeState(likeIsChecked, likeCount);
        likeView.setOnClickListener(likeListener);

        setReplyCount(replyCount);
        replyView.setOnClickListener(replyListener);

        // The title argument is shown only after going through DateUtils.formatRelativeDateTime,
        // not as raw text.
        titleView.setText(DateUtils.formatRelativeDateTime(title));
    }

    public void setReplyCount(int replyCount) {
        // A count of 0 shows the plain Comment label; for example 5 shows "5 " followed by the
        // comments string.
        if (replyCount == 0) {
            replyView.setText(R.string.Comment);
        } else {
            replyView.setText(replyCount + " " + ResourceUtils.getString(R.string.comments));
        }
    }

    public void setLikeState(boolean likeIsChecked, int likeCount) {
        if (likeIsChecked) {
            // The four arguments are left, top, right and bottom drawables, where 0 means none, so
            // the liked icon sits to the right of the count.
            likeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.news_list_liked, 0);
            likeView.setTextColor(context.getResources().getColor(R.color.app_color));
        } else {
            likeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.news_list_like, 0);
            likeView.setTextColor(context.getResources().getColor(R.color.normal_text_color));
        }
        // Zero likes shows empty text, leaving only the icon; 12 shows "12".
        if (likeCount == 0) {
            likeView.setText("");
        } else {
            likeView.setText(likeCount + "");
        }
    }

}
