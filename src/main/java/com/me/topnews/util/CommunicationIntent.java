/*
 * An Intent subclass that carries a function description string plus up to three Serializable
 * extras under fixed keys: main data, type and operation. Each build method puts one extra and
 * returns the same object, so calls chain after create(). The getters read those extras back, with
 * type and operation read as Strings.
 */
package com.me.topnews.util;

import android.content.Intent;

import java.io.Serializable;

public class CommunicationIntent extends Intent{
	public String functionDescription=null;
	public static final String INDENTIFICATION_MIAN_DATA="com.me.topnews.util,CommunicationIntent.maindata";
	public static final String INDENTIFICATION_DATA_TYPE="com.me.topnews.util,CommunicationIntent.datatype";
	public static final String INDENTIFICATION_DATA_OPERAITION="com.me.topnews.util,CommunicationIntent.dataoperation";	
	public CommunicationIntent(String functionDescription) {
		super();
		this.functionDescription = functionDescription;
	}
	public static CommunicationIntent create(String functionDescription) {
		return new CommunicationIntent(functionDescription);
	}

	public String getFunctionDescription() {
		return functionDescription;
	}
	public void setFunctionDescription(String functionDescription) {
		this.functionDescription = functionDescription;
	}	
	public CommunicationIntent build(String des,Serializable data){
		putExtra(des, data);
		return this;
	}
	
	public CommunicationIntent buildMainData(Serializable data){
		putExtra(INDENTIFICATION_MIAN_DATA, data);
		return this;
	}
	public CommunicationIntent buildType(Serializable data){
		putExtra(INDENTIFICATION_DATA_TYPE, data);
		return this;
	}
	public CommunicationIntent buildOperation(Serializable data){
		putExtra(INDENTIFICATION_DATA_OPERAITION, data);
		return this;
	}

	public Serializable getMainData(){
		return getSerializableExtra(INDENTIFICATION_MIAN_DATA);
	}
	/**
	 * Reads through getStringExtra, so a non-String value stored by buildType comes back as null.
	 */
	public String getMainType(){
		return getStringExtra(INDENTIFICATION_DATA_TYPE);
	}
	public String getMainOperation(){
		return getStringExtra(INDENTIFICATION_DATA_OPERAITION);
	}

}
