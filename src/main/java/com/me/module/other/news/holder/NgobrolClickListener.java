package com.me.module.other.news.holder;

import android.view.View;

import java.util.List;

/**
 * Holds one item's values captured at bind time so a click forwards those same values to
 * NgobrolHolder.voteOptionClick. The lists are stored by reference, so later changes to them show
 * up in the click.
 */
public final class NgobrolClickListener implements View.OnClickListener {
    public final int chatId;
    public final List avatarList;
    public final  List badgeList;
    public final  List contentList;
    public final List linkList;
    public final List imageList;
    public final NgobrolHolder holder;
    public final List nameList;

    public final int position;
    public final List tagList;
    public final List timeList;
    public final int userId;

    public NgobrolClickListener(NgobrolHolder holder, int chatId, int userId, List tagList, List nameList, List timeList, List contentList,
                         int position, List avatarList, List badgeList, List imageList, List linkList) {
        this.holder = holder;
        this.chatId = chatId;
        this.userId = userId;
        this.tagList = tagList;
        this.nameList = nameList;
        this.timeList = timeList;
        this.contentList = contentList;
        this.position = position;
        this.avatarList = avatarList;
        this.badgeList = badgeList;
        this.imageList = imageList;
        this.linkList = linkList;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match voteOptionClick exactly. The lists are raw types, so
        // swapping two of them still compiles.
        NgobrolHolder.voteOptionClick(holder, chatId, userId, tagList, nameList, timeList, contentList, position, avatarList, badgeList,
                imageList, linkList, view);
    }
}
