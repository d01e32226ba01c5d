package emptyview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;

/**
 * The "no comments yet" block a detail screen puts under its comment list.
 */
public class NoCommentDataView {

    /**
     * Inflates the no-comments layout into a new RelativeLayout and returns that layout.
     */
    public RelativeLayout createLayout(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        View.inflate(context, R.layout.no_comments_layout, layout);
        return layout;
    }
}
