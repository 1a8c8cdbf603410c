package cn.sylatec.android.data.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.sylatec.android.aspirin.tv.api.model.NamedItem;
import cn.sylatec.sso.util.SerializeUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The search history: searches and opened results, one entry per key, oldest first.
 */
public class SearchHistoryStore extends SQLiteOpenHelper {

	private static SearchHistoryStore instance;

	private SearchHistoryStore(Context context) {
		super(context, "history.db", null, 1);
	}

	public static SearchHistoryStore getInstance(Context context) {
		if (instance == null) {
			instance = new SearchHistoryStore(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// name is the primary key, so saving an existing key replaces its row.
		db.execSQL("CREATE TABLE history (name TEXT PRIMARY KEY, item TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Saving a key again makes its entry the newest, since a replaced row gets a new rowid.
	 */
	public void save(String key, NamedItem item) {
		ContentValues values = new ContentValues();
		values.put("name", key);
		values.put("item", SerializeUtil.serialize(item));
		getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * Key to serialized NamedItem, iterated oldest first.
	 */
	public Map<String, String> getAll() {
		Map<String, String> all = new LinkedHashMap<String, String>();
		// rowid order is oldest first, and it matches the LinkedHashMap's iteration order.
		Cursor c = getReadableDatabase().query("history", null, null, null, null, null, "rowid");
		while (c.moveToNext()) {
			// Indexes 0 and 1 rely on the column order name, item from onCreate, since the
			// projection is null.
			all.put(c.getString(0), c.getString(1));
		}
		c.close();
		return all;
	}

	public void clear() {
		// A null where-clause deletes every row. The table itself stays.
		getWritableDatabase().delete("history", null, null);
	}
}
