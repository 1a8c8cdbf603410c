/*
 * Confirm button of PrefsActivity's clear-cache dialog. It calls activity.clearCache and then
 * shows a toast saying the cache was cleared.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.DialogInterface;

import cn.sylatec.sso.util.AppUtil;

class PrefsClearCacheListener implements DialogInterface.OnClickListener {

	final PrefsActivity activity;

	PrefsClearCacheListener(PrefsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.clearCache();
		AppUtil.showToast(activity, "成功清除缓存");
	}
}
