package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's description of a new version: the release that the
 * stand-in's data file names.
 */
public class UpdateResponse {

	public String versionName;
	public String notes;
}
