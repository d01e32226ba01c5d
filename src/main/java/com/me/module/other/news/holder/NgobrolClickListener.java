/*
 * Click handler that captures one vote option's holder, counts, position and view lists when it is
 * built, and on each click hands all of them plus the clicked view to the static
 * NgobrolHolder.voteOptionClick, which does the actual work.
 */
package com.me.module.other.news.holder;

import android.view.View;

import java.util.List;

public final class NgobrolClickListener implements View.OnClickListener {
    public final int voteCount;
    /**
     * The lists are raw types, so nothing checks what their elements are; voteOptionClick decides
     * how each one is read.
     */
    public final List recastVoteCounts;
    public final  List progressBar;
    public final  List titleTvList;
    public final List progressBarRoot;
    public final List percentTvList;
    public final NgobrolHolder holder;
    public final List scoreTv;

    public final int currentPosition;
    public final List viewRoot;
    public final List itemBeans;
    public final int imageNum;

    /**
     * Every argument is stored as given, with no checks or copies, so the lists stay shared with
     * the caller that built this listener.
     */
    public NgobrolClickListener(NgobrolHolder holder, int voteCount, int imageNum, List viewRoot, List scoreTv, List itemBeans, List titleTvList,
                         int currentPosition, List recastVoteCounts, List progressBar, List percentTvList, List progressBarRoot) {
        this.holder = holder;
        this.voteCount = voteCount;
        this.imageNum = imageNum;
        this.viewRoot = viewRoot;
        this.scoreTv = scoreTv;
        this.itemBeans = itemBeans;
        this.titleTvList = titleTvList;
        this.currentPosition = currentPosition;
        this.recastVoteCounts = recastVoteCounts;
        this.progressBar = progressBar;
        this.percentTvList = percentTvList;
        this.progressBarRoot = progressBarRoot;
    }

    @Override
    public final void onClick(View view) {
        // The values were fixed at construction, so after the holder is rebound a listener only
        // sees current state if a new one is made on that bind.
        NgobrolHolder.voteOptionClick(holder, voteCount, imageNum, viewRoot, scoreTv, itemBeans, titleTvList, currentPosition, recastVoteCounts, progressBar,
                percentTvList, progressBarRoot, view);
    }
}
