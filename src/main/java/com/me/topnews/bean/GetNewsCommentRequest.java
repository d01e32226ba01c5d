/*
 * Request holding a news id, a from value, a language and a client id as public fields.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class GetNewsCommentRequest implements Serializable {

    public long newsId;

    public int from;

    public String lang;
    public String clientId;
}
