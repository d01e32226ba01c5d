/*
 * Serializable payload carrying a user id, a news id, and an accusation id with its text.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class AccuseNewsRequest implements Serializable {
    public String userId;
    public int newsId;
    public int AccuseId;
    public String AccuseContent;
}
