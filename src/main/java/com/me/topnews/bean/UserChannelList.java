/*
 * An ArrayList of ChannelBean that adds no fields or methods of its own.
 */
package com.me.topnews.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserChannelList extends ArrayList<ChannelBean> implements Serializable{
}
