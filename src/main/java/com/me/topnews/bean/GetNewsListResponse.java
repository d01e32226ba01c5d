/*
 * Response wrapping a list of NewsEntity items in a package-private field.
 */
package com.me.topnews.bean;

import java.io.Serializable;
import java.util.List;

public class GetNewsListResponse implements Serializable {

    List<NewsEntity> Items;

}
