/*
 * This fragment requests the first page of 20 relations, with type code 1, for the user id in its
 * arguments as soon as it is created. It then inflates a fixed layout in onCreateView. The reply
 * is delivered to getFollowerFriendCallBack.
 */
package com.me.topnews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldavex.norvano.R;
import com.me.topnews.bean.UserRelationBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.PersonFriendManager;
import com.me.topnews.util.Tools;

import java.util.ArrayList;

public class PersonFriendFollowerFragment extends Fragment {
    /**
     * These values go straight into the single request: page 1, size 20, type 1.
     */
    private int IndexPage = 1;
    private int pageSize = 20;
    private int Type = 1;
    private int UserId;


    /**
     * Receives the reply to the request sent in onCreate.
     */
    private MyHttpCallBack<ArrayList<UserRelationBean>> getFollowerFriendCallBack = new MyHttpCallBack<ArrayList<UserRelationBean>>() {

        @Override
        public void CallBack(HttpState httpState, ArrayList<UserRelationBean> date) {

        }
    };

    /**
     * Stores only UserId in the arguments, the one value onCreate reads.
     */
    public static PersonFriendFollowerFragment getInstance(int UserId) {
        Bundle bundle = new Bundle();
        bundle.putInt("UserId", UserId);
        PersonFriendFollowerFragment fragment = new PersonFriendFollowerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments are missing, the error is logged and UserId stays 0. The request below
        // is still sent with 0.
        try {
            Bundle bundle = getArguments();
            UserId = bundle.getInt("UserId");
            MyATLog("onCreate :UserId=" + UserId);
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.toString());
        }

        // Sent once in onCreate, before the view exists.
        PersonFriendManager.getInstance().getFollowFriend(UserId, IndexPage, pageSize, Type, getFollowerFriendCallBack);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.person_friend_follower_fragment_layout, null);
        return view;
    }

    /**
     * Logs under this class's name as the tag.
     */
    public void MyATLog(String message) {
        Tools.Info("PersonFriendFollowerFragment", message);
    }

}
