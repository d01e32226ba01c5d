/*
 * Click handler that captures the vote state a NewsDetailView passes in and, on click, hands all
 * of it back to that view's applyVoteResult together with the clicked view. It holds no logic of
 * its own, so the whole vote update happens in the host.
 */
package app.dialog2;

import android.view.View;

import com.me.module.other.news.bean.VoteBean;

import java.util.List;

public final class VoteClickListener implements View.OnClickListener {
    public final NewsDetailView host;
    public final int voteCount;
    public final int maxImageNum;
    /**
     * Raw list references are stored rather than copied, so the host and this listener share the
     * same list objects and later edits by either are visible to the other.
     */
    public final List resultViewGroups;
    public final List resultTextViews;
    public final List voteDetails;
    public final List textViews;
    public final int clickedIndex;
    public final List resultCountList;
    public final VoteBean vote;
    public final List progressBars;
    public final List resultCountTextViews;
    public final List resultClickViewGroups;

    public VoteClickListener(NewsDetailView host, int voteCount, int maxImageNum,
                             List resultViewGroups, List resultTextViews, List voteDetails, List textViews,
                             int clickedIndex, List resultCountList, VoteBean vote, List progressBars, List resultCountTextViews, List resultClickViewGroups) {
        this.host = host;
        this.voteCount = voteCount;
        this.maxImageNum = maxImageNum;
        this.resultViewGroups = resultViewGroups;
        this.resultTextViews = resultTextViews;
        this.voteDetails = voteDetails;
        this.textViews = textViews;
        this.clickedIndex = clickedIndex;
        this.resultCountList = resultCountList;
        this.vote = vote;
        this.progressBars = progressBars;
        this.resultCountTextViews = resultCountTextViews;
        this.resultClickViewGroups = resultClickViewGroups;
    }

    @Override
    public final void onClick(View view) {
        // Arguments keep the constructor's order, with the clicked view appended last.
        host.applyVoteResult(voteCount, maxImageNum, resultViewGroups, resultTextViews, voteDetails, textViews, clickedIndex, resultCountList, vote, progressBars, resultCountTextViews, resultClickViewGroups, view);
    }
}
