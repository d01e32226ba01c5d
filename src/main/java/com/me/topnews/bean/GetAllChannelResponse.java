/*
 * Response holding a package-private list of ChannelBean items, with no accessors.
 */
package com.me.topnews.bean;

import java.io.Serializable;
import java.util.List;

public class GetAllChannelResponse implements Serializable {

    List<ChannelBean> Items;

}
