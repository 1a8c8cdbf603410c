/*
 * Stores each box's drug entries in a SQLite table keyed by the box's createTime and the drug id.
 * getItems reads one box's entries in rowid order, add inserts or replaces a single entry, and
 * remove deletes one. add stores the id argument rather than item.drugId.
 */
package cn.sylatec.android.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * The drugs and health food kept in each box, keyed by the box's createTime and the drug id.
 */
public class DrugItemManager extends SQLiteOpenHelper {

	private static DrugItemManager instance;

	private DrugItemManager(Context context) {
		super(context, "drugitem.db", null, 1);
	}

	public static DrugItemManager getInstance(Context context) {
		if (instance == null) {
			instance = new DrugItemManager(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE item (boxTime TEXT, drugId INTEGER, type INTEGER, showName TEXT, vsName TEXT,"
				+ " company TEXT, cf INTEGER, yb INTEGER, PRIMARY KEY (boxTime, drugId))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * A new list each call, empty when the box holds nothing.
	 */
	public List<DrugSummary> getItems(String boxTime) {
		List<DrugSummary> items = new ArrayList<DrugSummary>();
		// Rows of other boxes are filtered out by boxTime, and the rowid order is the order in
		// which entries were last written.
		Cursor c = getReadableDatabase().query("item", null, "boxTime = ?", new String[] { boxTime }, null, null, "rowid");
		while (c.moveToNext()) {
			DrugSummary item = new DrugSummary();
			item.drugId = c.getInt(c.getColumnIndex("drugId"));
			item.type = c.getInt(c.getColumnIndex("type"));
			item.showName = c.getString(c.getColumnIndex("showName"));
			item.vsName = c.getString(c.getColumnIndex("vsName"));
			item.company = c.getString(c.getColumnIndex("company"));
			item.cf = c.getInt(c.getColumnIndex("cf"));
			item.yb = c.getInt(c.getColumnIndex("yb"));
			items.add(item);
		}
		c.close();
		return items;
	}

	/**
	 * Stores the drug in the box, replacing the row it already has there.
	 */
	public void add(String boxTime, int drugId, DrugSummary item) {
		ContentValues values = new ContentValues();
		values.put("boxTime", boxTime);
		values.put("drugId", drugId);
		values.put("type", item.type);
		values.put("showName", item.showName);
		values.put("vsName", item.vsName);
		values.put("company", item.company);
		values.put("cf", item.cf);
		values.put("yb", item.yb);
		// REPLACE deletes the old row and inserts a new one with a new rowid, so a drug added
		// again moves to the end of getItems.
		getWritableDatabase().insertWithOnConflict("item", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void remove(String boxTime, int drugId) {
		// The id is passed as text, and the INTEGER column's affinity converts it before the
		// comparison, so "7" matches the stored 7.
		getWritableDatabase().delete("item", "boxTime = ? AND drugId = ?", new String[] { boxTime, String.valueOf(drugId) });
	}
}
