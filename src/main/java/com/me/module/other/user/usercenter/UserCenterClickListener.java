/*
 * Forwards a click on a vote option to UserCenterListAdapter.dispatchVoteClick. The constructor
 * captures the adapter, the vote, the counts, the item position and parallel lists of option views
 * and vote data. onClick passes each captured value, in constructor order, plus the clicked view.
 * One listener instance therefore carries the whole state of one list item.
 */
package com.me.module.other.user.usercenter;

import android.view.View;

import java.util.List;

public final class UserCenterClickListener implements View.OnClickListener {
    public final UserCenterListAdapter adapter;
    public final int totalCount;
    public final int optionNum;
    public final List layItemDetails;
    public final List tvItemTitles;
    public final List voteDetails;
    public final List tvLeftCountInfos;
    public final int position;
    public final List itemVoteCounts;
    public final UserCenterBean.DataBean.DynamicsBean.VoteBean vote;
    public final List pPercents;
    public final List tvInfoCounts;
    public final List layItems;

    public UserCenterClickListener(UserCenterListAdapter adapter, int totalCount, int optionNum, List layItemDetails, List tvItemTitles, List voteDetails, List tvLeftCountInfos, int position, List itemVoteCounts, UserCenterBean.DataBean.DynamicsBean.VoteBean vote, List pPercents, List tvInfoCounts, List layItems) {
        this.adapter = adapter;
        this.totalCount = totalCount;
        this.optionNum = optionNum;
        this.layItemDetails = layItemDetails;
        this.tvItemTitles = tvItemTitles;
        this.voteDetails = voteDetails;
        this.tvLeftCountInfos = tvLeftCountInfos;
        this.position = position;
        this.itemVoteCounts = itemVoteCounts;
        this.vote = vote;
        this.pPercents = pPercents;
        this.tvInfoCounts = tvInfoCounts;
        this.layItems = layItems;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match dispatchVoteClick's parameter list exactly. Several
        // parameters share the types int or List, so a swap would still compile.
        UserCenterListAdapter.dispatchVoteClick(this.adapter, this.totalCount, this.optionNum, this.layItemDetails, this.tvItemTitles, this.voteDetails, this.tvLeftCountInfos, this.position, this.itemVoteCounts, this.vote, this.pPercents, this.tvInfoCounts, this.layItems, view);
    }
}
