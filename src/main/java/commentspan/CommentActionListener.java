package commentspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.me.common.util.UiUtils;

/**
 * The span over a user name in a comment: a tap hands userId to replyListener. The fields are
 * public so recycled rows can reuse one span.
 */
public class CommentActionListener extends ClickableSpan {

    public interface ReplyItemListener {
        void onUserClick(int userId);
    }

    public ReplyItemListener replyListener;
    public int userId;

    public CommentActionListener() {
    }

    public CommentActionListener(ReplyItemListener replyListener, int userId) {
        this.replyListener = replyListener;
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        if (UiUtils.isFastClick()) {
            return;
        }
        if (replyListener != null) {
            replyListener.onUserClick(userId);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
