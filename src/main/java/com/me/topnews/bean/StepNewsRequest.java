/*
 * Bundles a long news id with a client id and a language in a serializable request.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class StepNewsRequest implements Serializable{

	public long newsId; 
	public String clientId;
	public String lang;
}
