/*
 * Holds a list of AllTopicBean and a flag recording whether data has arrived; addData replaces the
 * list contents with each non-empty batch.
 */
package com.me.topnews.bean;

import com.me.topnews.bean.topic.AllTopicBean;

import java.util.ArrayList;

public class ChooseChannelDataBean {
	public boolean hasGetData = false;
	public ArrayList<AllTopicBean> dataList;
	
	public ChooseChannelDataBean(){
		dataList = null;
	}
	public ChooseChannelDataBean(boolean hasgetdata){
		dataList = null;
		hasGetData = hasgetdata;
	}
	public ArrayList<AllTopicBean> getDataList(){
		return dataList;
	}
	public void addData(ArrayList<AllTopicBean> data){
		// Null or empty input returns early, leaving the list and hasGetData unchanged, so an
		// empty fetch never wipes earlier data.
		if(data ==null || data.size()<=0){
			return ;
		}
		// Created lazily, so getDataList returns null until the first non-empty addData.
		if(dataList == null){
			dataList = new ArrayList<AllTopicBean>();
		}
		hasGetData = true;
		// Clearing before addAll makes each call replace the contents rather than append to them.
		dataList.clear();
		dataList.addAll(data);
	}
}
