/*
 * Mutable holder of public device and app fields with no methods; only os has a preset value,
 * every other field starts at null or zero.
 */
package com.me.common.bean;

public class DeviceActiveBean {

		public String os = "Android";
		public String osversion;
		public int osversioncode;
		public String brand;
		public String model;
		public String version;
		public long versionCode;
		public String useragent; 
		public String country;
		public String city;
		public String networktype;
		public double latitude;
		public double longitude;
		public String wifi;
		public String imei;
		public String mac;
		public String androidId;
		public String language;
		public String gAdvId;
		public String appleId;
		public String devceiId;

		
}
