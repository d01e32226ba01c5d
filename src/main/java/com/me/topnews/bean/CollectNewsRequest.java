/*
 * Serializable request pairing a String user id with an int news id.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class CollectNewsRequest implements Serializable {
    public String userId;
    public int newsId;
}
