/*
 * Holds the app's fixed channel catalogue and turns it into beans, ids and fragments. It has
 * display names by position, default channel lists built from them, two name-to-id tables, the
 * reverse id-to-name table and a factory that picks a fragment for a channel. Name lists come from
 * getNameWithPosition or the names array and are wrapped by ChannelBean.getDefaluChannel. Ids then
 * come from getChannelId, which reads the online table. All members are static, and the names
 * array is the only shared state.
 */
package com.me.topnews.manager;

import com.me.topnews.bean.ChannelBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.fragment.main.MainBaseFragment;
import com.me.topnews.fragment.main.MyGalleryFragment;
import com.me.topnews.fragment.main.MyHumorFragment;
import com.me.topnews.fragment.main.NormalNewsFragment;
import com.me.topnews.fragment.main.TrendingNewsFragment;

import java.util.ArrayList;

public class DefaltTopicString {

	/**
	 * Order of the eight default channels returned by getDefaultChannelList. It is not the
	 * position order of getNameWithPosition: index 1 here is the WOW entry, but position 1 there
	 * is Indonesia.
	 */
	static String[] names = { 
		"Hot",
		"WOW\uff01",
		"Indonesia",
		"Sepak Bola",
		"Showbiz",
		"Tekno",
		"Dunia",
		"Capitorial"};

	public static ArrayList<ChannelBean> getCHannlList() {
		ArrayList<ChannelBean> defaltList = new ArrayList<ChannelBean>();
		
		// Twenty positions cover the whole position table with no empty names. Position 0 gives
		// Hot, and positions 1 to 19 give switch cases 0 to 18, so position 19 yields Video.
		for (int i = 0; i < 20; i++) {
			defaltList.add(ChannelBean.getDefaluChannel(getNameWithPosition(i)));
		}
		
		return defaltList;
	}

	
	public static ArrayList<ChannelBean> getDefaultChannelList() {//默认频道
		ArrayList<ChannelBean> defaltList = new ArrayList<ChannelBean>();
		for (int i = 0; i < names.length; i++) {
			defaltList.add(ChannelBean.getDefaluChannel(names[i]));
		}
		return defaltList;
	}

	/**
	 * Position 0 is reserved for Hot, and every later position is shifted down by one into the
	 * switch. For example, position 3 reads case 2 and returns the WOW entry. Negative positions
	 * and positions above 19 return an empty string.
	 */
	public static String getNameWithPosition(int position) {

		if (position < 0) {

			return "";
		}
		if (position==0) {
			return "Hot";
		}
		
		switch (position-1) {
		case 0:
			return "Indonesia";
		case 1:
			return "Tekno";
		case 2:
			return "WOW\uff01";
		case 3:
			return "Cinta";
		case 4:
			return "Showbiz";
		case 5:
			return "Sepak Bola";
		case 6:
			return "Sukses";
		case 7:
			return "Gaya Hidup";
		case 8:
			return "Dunia";
		case 9:
			return "Piknik";
		case 10:
			return "Ekonomi";
		case 11:
			return "Sehat";
		case 12:
			return "Politik";
		case 13:
			return "Humor";
		case 14:
			return "Otomotif";
		case 15:
			return "Game";
		case 16:
			return "Olahraga";
		case 17:
			return "Capitorial";
		case 18:
			return "Video";
		}

		return "";

	}

	/**
	 * Same table as getNameWithPosition without the leading Hot and without Video. getName(p)
	 * equals getNameWithPosition(p + 1) for p from 0 to 17, so getName(0) is Indonesia and
	 * getName(18) is empty.
	 */
	public static String getName(int position) {

		if (position < 0) {

			return "";
		}
		switch (position) {
		case 0:
			return "Indonesia";
		case 1:
			return "Tekno";
		case 2:
			return "WOW\uff01";
		case 3:
			return "Cinta";
		case 4:
			return "Showbiz";
		case 5:
			return "Sepak Bola";
		case 6:
			return "Sukses";
		case 7:
			return "Gaya Hidup";
		case 8:
			return "Dunia";
		case 9:
			return "Piknik";
		case 10:
			return "Ekonomi";
		case 11:
			return "Sehat";
		case 12:
			return "Politik";
		case 13:
			return "Humor";
		case 14:
			return "Otomotif";
		case 15:
			return "Game";
		case 16:
			return "Olahraga";
		case 17:
			return "Capitorial";
		}

		return "";

	}

	public static int getChannelId(String name) {
		String url = "http://ai.newsfeed.example";
		// The prefix test is made on the fixed string above, so it passes and the id comes from
		// getChannelIdONLine. The local table below applies only when that string does not start
		// with the prefix.
		if (url.startsWith("http://ai")) {
			return getChannelIdONLine(name);
		}
		// channel ids of the local server
		switch (name) {
		case "Otomotif":
			return 115;
		case "Sepak Bola":
			return 104;
		case "Sehat":
			return 108;
		case "Olahraga":
			return 105;
		case "Politik":
			return 111;
		case "Cinta":
			return 101;
		case "Sukses":
			return 100;
		case "WOW\uff01":
			return 88;
		case "Piknik":
			return 112;
		case "Tekno":
			return 87;
		case "Gaya Hidup":
			return 86;
		case "Game":
			return 116;
		case "Ekonomi":
			return 114;
		case "Dunia":
			return 113;
		case "Indonesia":
			return 110;
		case "Showbiz":
			return 107;
		case "Hot":
			return -10010;
		case "Humor":
			return 106;
		case "Capitorial":
			return 10;
		case "Video":
			return 140;
		}

		return 0;
	}

	public static int getChannelIdONLine(String name) {
		// Switching on a null name throws NullPointerException. An unknown name returns 0, which
		// no case here uses, so 0 marks a name that is not in the table.
		switch (name) {
		case "Otomotif":
			return 19;
		case "Sepak Bola":
			return 22;
		case "Sehat":
			return 11;
		case "Olahraga":
			return 5;
		case "Politik":
			return 13;
		case "Cinta":
			return 7;
		case "Sukses":
			return 6;
		case "WOW\uff01":
			return 8;
		case "Piknik":
			return 14;
		case "Tekno":
			return 3;
		case "Gaya Hidup":
			return 4;
		case "Game":
			return 20;
		case "Ekonomi":
			return 16;
		case "Dunia":
			return 15;
		case "Indonesia":
			return 12;
		case "Showbiz":
			return 2;
		case "Hot":
			return -10010;
		case "Humor":
			return 17;
		case "Capitorial":
			return 10;
		case "Video":
			return 140;
		case "Trending":
			return 21;
		case "FunPic":
			return 18;
		case "Latest":
			return 24;
		}
		return 0;
	}

	public static String getChannelNameById(int id) {

		String url = "http://ai.newsfeed.example";
		// With the same fixed string this test fails and the switch runs. The switch is the
		// inverse of getChannelIdONLine: id 22 gives Sepak Bola, and getChannelIdONLine("Sepak
		// Bola") gives 22 back. Ids with no case, such as 0 or 9, return an empty string.
		if (!url.startsWith("http://ai")) {
			return "Local Channel";
		}

		switch (id) {
		case -10010:
			return "Hot";
		case 2:
			return "Showbiz";
		case 3:
			return "Tekno";
		case 4:
			return "Gaya Hidup";
		case 5:
			return "Olahraga";
		case 6:
			return "Sukses";
		case 7:
			return "Cinta";
		case 8:
			return "WOW\uff01";
		case 10:
			return "Capitorial";
		case 11:
			return "Sehat";
		case 12:
			return "Indonesia";
		case 13:
			return "Politik";
		case 14:
			return "Piknik";
		case 15:
			return "Dunia";
		case 16:
			return "Ekonomi";
		case 17:
			return "Humor";
		case 18:
			return "FunPic";
		case 19:
			return "Otomotif";
		case 20:
			return "Game";
		case 21:
			return "Trending";
		case 22:
			return "Sepak Bola";
		case 24:
			return "Latest";
		case 140:
			return "Video";
		}
		return "";
	}

	public static int getIMage(String name) {
		return 0;
	}

	public static int getIMageWithNOrmal(String name) {
		return 0;
	}

	public static MainBaseFragment getFragmentById(ChannelBean channelBean) {
		// The id is parsed before the type is checked. A ChannelId that is not a decimal integer
		// therefore throws NumberFormatException even for types 6, 8 and 5, whose branches do not
		// use it.
		int id = Integer.parseInt(channelBean.ChannelId);
		MainBaseFragment fragement = null;

		if (channelBean.ChannelType == 6) {
			fragement = new MyGalleryFragment();
		} else if (channelBean.ChannelType == 8) {
			fragement = new TrendingNewsFragment();
		} else if (channelBean.ChannelType == 5) {
			fragement = new MyHumorFragment();
			
		} else if (channelBean.ChannelType == Constants.LEASTES_CHANNEL_TYPE) {
			// Only the LEASTES_CHANNEL_TYPE branch passes the channel type along with the id.
			// Every other unmatched type falls to the id-only factory.
			fragement = NormalNewsFragment.getInstanceFragment(
					Integer.parseInt(channelBean.ChannelId),
					channelBean.ChannelType);
		} else {
			fragement = NormalNewsFragment.getInstanceFragment(id);

		}
		return fragement;
	}

}
