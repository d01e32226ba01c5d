package com.me.module.other.user.usercenter;

import android.view.View;

import java.util.List;

/**
 * Holds one row's values as they were when the listener was created, so a click uses those values.
 * The lists are held by reference.
 */
public final class UserCenterClickListener implements View.OnClickListener {
    public final UserCenterListAdapter adapter;
    public final int position;
    public final int dynamicType;
    public final List pictures;
    public final List comments;
    public final List likes;
    public final List tags;
    public final int count;
    public final List names;
    public final UserCenterBean.DataBean.DynamicsBean.VoteBean vote;
    public final List topics;
    public final List extras;
    public final List extraTags;

    public UserCenterClickListener(UserCenterListAdapter adapter, int position, int dynamicType, List pictures, List comments, List likes, List tags, int count, List names, UserCenterBean.DataBean.DynamicsBean.VoteBean vote, List topics, List extras, List extraTags) {
        this.adapter = adapter;
        this.position = position;
        this.dynamicType = dynamicType;
        this.pictures = pictures;
        this.comments = comments;
        this.likes = likes;
        this.tags = tags;
        this.count = count;
        this.names = names;
        this.vote = vote;
        this.topics = topics;
        this.extras = extras;
        this.extraTags = extraTags;
    }

    @Override
    public final void onClick(View view) {
        // Hands every held value and the clicked view to the adapter's static handler. Argument
        // order must match that method's parameter list.
        UserCenterListAdapter.dispatchVoteClick(this.adapter, this.position, this.dynamicType, this.pictures, this.comments, this.likes, this.tags, this.count, this.names, this.vote, this.topics, this.extras, this.extraTags, view);
    }
}
