package app.dialog2;

import android.view.View;

import com.me.module.other.news.bean.VoteBean;

import java.util.List;

/**
 * Captures every argument at construction. Lists are held by reference, so changes made to them
 * before a click are seen by the handler.
 */
public final class VoteClickListener implements View.OnClickListener {
    public final NewsDetailView host;
    public final int typeId;
    public final int voteId;
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    public final List fourthList;
    public final int itemCount;
    public final List extraList;
    public final VoteBean vote;
    public final List list5;
    public final List list6;
    public final List list7;

    public VoteClickListener(NewsDetailView host, int typeId, int voteId,
                             List firstList, List secondList, List thirdList, List fourthList,
                             int itemCount, List extraList, VoteBean vote, List list5, List list6, List list7) {
        this.host = host;
        this.typeId = typeId;
        this.voteId = voteId;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.itemCount = itemCount;
        this.extraList = extraList;
        this.vote = vote;
        this.list5 = list5;
        this.list6 = list6;
        this.list7 = list7;
    }

    @Override
    public final void onClick(View view) {
        host.applyVoteResult(typeId, voteId, firstList, secondList, thirdList, fourthList, itemCount, extraList, vote, list5, list6, list7, view);
    }
}
