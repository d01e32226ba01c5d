/*
 * Wraps a package-private list of ChannelBean items in a serializable object.
 */
package com.me.topnews.bean;

import java.io.Serializable;
import java.util.List;

public class SaveMyChannelResponse implements Serializable {
	List<ChannelBean> Items;
}
