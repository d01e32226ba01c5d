/*
 * Abstract listener tagged with an identification string; subclasses implement onDataUpdate to
 * handle a CommunicationIntent handed to them.
 */
package com.me.topnews.util;

public abstract class CommunicationReceiver {
	
	private String UniqueIdentification=null;
	
	public CommunicationReceiver(String uniqueIdentification) {
		UniqueIdentification = uniqueIdentification;
		
	}

	public String getUniqueIdentification() {
		return UniqueIdentification;
	}

	public void setUniqueIdentification(String uniqueIdentification) {
		UniqueIdentification = uniqueIdentification;
	}



	public abstract void onDataUpdate(CommunicationIntent intent);
}
