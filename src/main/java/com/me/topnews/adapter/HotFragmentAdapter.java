/*
 * Pages three fixed fragments: position 0 is a NormalNewsFragment built with id -10010, position 1
 * is a new HotChannelManageFragment, and position 2 is a NormalNewsFragment for the default
 * "Indonesia" channel. getItemPosition returns POSITION_NONE, so each notifyDataSetChanged drops
 * and recreates every page, and saveState returns null, so no page state is restored by the pager.
 * Each time page 2 is created, its fragment replaces the one stored in the static
 * normalNewsFragment field.
 */
package com.me.topnews.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.me.topnews.bean.ChannelBean;
import com.me.topnews.fragment.main.HotChannelManageFragment;
import com.me.topnews.fragment.main.NormalNewsFragment;
import com.me.topnews.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class HotFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Within this class the list is only read for its size, which is logged next to count.
     */
    private List<ChannelBean> list = new ArrayList<>();
    private FragmentManager fragmentManager = null;

    private FragmentTransaction mCurTransaction = null;

    private static String TAG="MyNewFragmentAdapter";

    /**
     * Static, so it outlives this adapter and holds whichever page-2 fragment was created last.
     */
    public static NormalNewsFragment normalNewsFragment = null;

    public HotFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
        // A transaction is begun as soon as the adapter is built.
        mCurTransaction=this.fragmentManager.beginTransaction();
    }

    @Override
    public int getItemPosition(Object object) {
        Tools.Info(TAG,"getItemPosition");
        // POSITION_NONE makes the pager treat every existing page as removed, so a data change
        // rebuilds all pages through getItem.
        return POSITION_NONE;
    }

    int count = 0;

    @Override
    public void notifyDataSetChanged() {
        MyLog("notifyDataSetChanged");
        // count only records the list size for logging; getCount does not use it.
        count = list.size();
        super.notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        // suppress the state of whole class instead of saving activity state
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if(position==0){    //推荐
            fragment = NormalNewsFragment.getInstanceFragment(-10010);
        }else if(position==1){  //热门
            fragment = new HotChannelManageFragment();
        }else {    //印尼
            // Integer.parseInt throws NumberFormatException if the default channel's ChannelId is
            // not a plain integer.
            fragment = NormalNewsFragment.getInstanceFragment(Integer.parseInt(ChannelBean.getDefaluChannel("Indonesia").ChannelId));
            normalNewsFragment= (NormalNewsFragment) fragment;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Tools.debugger(TAG,"instantiateItem position="+position);
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container,position,object);
        MyLog("destroyItem");
    }

    public void MyLog(String str){
        Tools.Info(TAG,str);
    }

    @Override
    public int getCount() {
        MyLog("getCount count = "+count+" ; list.size() = "+list.size());
        // Always three pages, whatever list or count hold.
        return 3;
    }

}
