/*
 * Clears the search history table, then the files in the app's cache folder.
 */
package cn.sylatec.android.data.cache;

import android.content.Context;

import cn.sylatec.android.data.store.SearchHistoryStore;
import cn.sylatec.sso.util.AppUtil;

import java.io.File;

/**
 * Clears what the app keeps for speed: the search history and the downloaded images.
 */
public class CacheManager {

	private static CacheManager instance;
	private Context context;

	private CacheManager(Context context) {
		this.context = context;
	}

	public static CacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new CacheManager(context);
		}
		return instance;
	}

	public void clear() {
		SearchHistoryStore.getInstance(context).clear();
		// listFiles gives null when the folder does not exist, so a missing cache is skipped.
		// Delete results are not checked, and a non-empty subfolder stays.
		File[] images = new File(AppUtil.getCacheDirectory()).listFiles();
		if (images != null) {
			for (File image : images) {
				image.delete();
			}
		}
	}
}
