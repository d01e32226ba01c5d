/*
 * Pairs a network URL string with a local URL string; the no-argument constructor leaves both null
 * until the setters or the two-argument constructor fill them.
 */
package com.me.topnews.bean;

public class WelcomPic {
	private String NetUrl;
	private String LocalUrl;
	
public WelcomPic(){
		
	}
	
	public WelcomPic(String NetUrl,String LocalUrl){
		super();
		
		this.NetUrl=NetUrl;
		this.LocalUrl=LocalUrl;
	}
	
	public String getNetUrl() {
		return NetUrl;
	}

	public void setNetUrl(String NetUrl) {
		this.NetUrl = NetUrl;
	}

	public String getLocalUrl() {
		return LocalUrl;
	}

	public void setLocalUrl(String LocalUrl) {
		this.LocalUrl = LocalUrl;
	}

	
}
