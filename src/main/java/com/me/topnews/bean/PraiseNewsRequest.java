/*
 * Carries a long news id, a client id and a language as one serializable request object.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class PraiseNewsRequest implements Serializable {
    public long newsId;
    public String clientId;
    public String lang;
}
