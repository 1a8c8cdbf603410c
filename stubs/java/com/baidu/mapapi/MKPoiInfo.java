package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK 1.x: one place found by MKSearch.
 */
public class MKPoiInfo {

	public GeoPoint pt;
	public String name;
	public String address;
	public String phoneNum;
}
