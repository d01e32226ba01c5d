/*
 * Returns the given string unchanged, so encode performs no encoding and passes null through.
 */
package com.me.topnews.util;

public class CodeUitls {
	public static String encode(String str){
		
		return str;
	}
}
