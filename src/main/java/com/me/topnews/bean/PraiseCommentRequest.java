/*
 * Carries an int comment id, a client id and a language as one serializable request object.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class PraiseCommentRequest implements Serializable{

	public int commentId;
	public String clientId;
	public String lang;
}
