/*
 * Holds six medal image slots for a user. Each constructor inflates item_community_header_medal,
 * adds it as a child and collects its six ImageViews in slot order. setUserMedalData then hands
 * the medal id string and that list to MedalIconBinder.bindMedals. It therefore works only after
 * construction.
 */
package com.me.module.other.user.userlevel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.daldavex.norvano.R;

import java.util.ArrayList;

import na.MedalIconBinder;

public class UserMedalView extends LinearLayout {

    private ArrayList<ImageView> medalViews;

    //java代码调用
    public UserMedalView(Context context) {
        super(context);
        initView(context);
    }

    //xml代码调用
    public UserMedalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    //xml代码调用
    public UserMedalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        View view = View.inflate(context, R.layout.item_community_header_medal, null);
        ImageView medal_one = view.findViewById(R.id.iv_medal_one);
        ImageView medal_two = view.findViewById(R.id.iv_medal_two);
        ImageView medal_three = view.findViewById(R.id.iv_medal_three);
        ImageView medal_four = view.findViewById(R.id.iv_medal_four);
        ImageView medal_five = view.findViewById(R.id.iv_medal_five);
        ImageView medal_six = view.findViewById(R.id.iv_medal_six);

        // The list is rebuilt on each initView call, and its order, one through six, is the order
        // bindMedals receives. Adding or reordering slots here changes what bindMedals sees.
        medalViews = new ArrayList<>();
        medalViews.add(medal_one);
        medalViews.add(medal_two);
        medalViews.add(medal_three);
        medalViews.add(medal_four);
        medalViews.add(medal_five);
        medalViews.add(medal_six);
        addView(view);
    }

    public void setUserMedalData(String medalId) {
        MedalIconBinder.bindMedals(medalId, medalViews);
    }
}
