/*
 * ArrayList of strings that also declares Serializable; it adds only an empty constructor.
 */
package com.quatalor.pictrueselector.utils;

import java.io.Serializable;
import java.util.ArrayList;

public class SerizalList extends ArrayList<String> implements Serializable {
	 public SerizalList ()
     {
         
     }


}
