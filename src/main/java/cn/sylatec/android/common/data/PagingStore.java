/*
 * Reads every entry of the paging preferences back as Paging objects, through a lazily created
 * single instance.
 */
package cn.sylatec.android.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sylatec.android.aspirin.tv.api.model.Paging;
import cn.sylatec.sso.util.SerializeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging states kept in preferences as serialized Paging objects.
 */
public class PagingStore {

	private static PagingStore instance;
	private SharedPreferences prefs;

	private PagingStore(Context context) {
		prefs = context.getSharedPreferences("paging", Context.MODE_PRIVATE);
	}

	public static PagingStore getInstance(Context context) {
		// The first caller's context is the one kept; contexts passed later are ignored.
		if (instance == null) {
			instance = new PagingStore(context);
		}
		return instance;
	}

	/**
	 * Never null; entries that no longer deserialize are skipped.
	 */
	public List<Paging> loadAll() {
		List<Paging> pagings = new ArrayList<Paging>();
		// Every value in the file is tried, whatever its key, in the map's iteration order, which
		// is not defined.
		for (Object value : prefs.getAll().values()) {
			Object paging = SerializeUtil.deserialize(String.valueOf(value));
			// Objects that deserialize to another type are dropped as well.
			if (paging instanceof Paging) {
				pagings.add((Paging) paging);
			}
		}
		return pagings;
	}
}
