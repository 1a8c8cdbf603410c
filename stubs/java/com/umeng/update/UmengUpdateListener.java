package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's listener. Status 0 update found, 1 none, 2 no wifi, 3
 * timeout.
 */
public interface UmengUpdateListener {

	public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse);
}
