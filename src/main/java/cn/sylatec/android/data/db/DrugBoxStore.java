/*
 * Keeps one row per box name in a SQLite table created at version 1. getAll returns every row as a
 * DrugBox in rowid order. add inserts only names not yet stored, update rewrites an existing name
 * and falls back to add, and delete removes by name. toValues builds the same columns for both
 * writes, taking the key from the name argument rather than from the box.
 */
package cn.sylatec.android.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.sylatec.android.aspirin.tv.api.model.DrugBox;

import java.util.ArrayList;

/**
 * The family drug boxes on this device, keyed by box name, in the order they were first stored.
 */
public class DrugBoxStore extends SQLiteOpenHelper {

	private static DrugBoxStore instance;

	private DrugBoxStore(Context context) {
		super(context, "drugbox.db", null, 1);
	}

	public static DrugBoxStore getInstance(Context context) {
		if (instance == null) {
			// The application context is kept, so the single helper does not hold on to whichever
			// activity asked first.
			instance = new DrugBoxStore(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE box (name TEXT PRIMARY KEY, drugBoxId INTEGER, age INTEGER, sex INTEGER,"
				+ " pregnancy INTEGER, type INTEGER, description TEXT, remark TEXT, photo TEXT, status TEXT,"
				+ " createTime TEXT, modifyTime TEXT)");
	}

	/**
	 * Empty, so a higher version number would leave the existing table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<DrugBox> getAll() {
		ArrayList<DrugBox> boxes = new ArrayList<DrugBox>();
		// Ordered by rowid, which update keeps. A box therefore stays in place when changed and
		// moves to the end only when deleted and added again.
		Cursor c = getReadableDatabase().query("box", null, null, null, null, null, "rowid");
		while (c.moveToNext()) {
			DrugBox box = new DrugBox();
			box.name = c.getString(c.getColumnIndex("name"));
			box.drugBoxId = c.getInt(c.getColumnIndex("drugBoxId"));
			box.age = c.getInt(c.getColumnIndex("age"));
			box.sex = c.getInt(c.getColumnIndex("sex"));
			box.pregnancy = c.getInt(c.getColumnIndex("pregnancy"));
			box.type = c.getInt(c.getColumnIndex("type"));
			box.description = c.getString(c.getColumnIndex("description"));
			box.remark = c.getString(c.getColumnIndex("remark"));
			box.photo = c.getString(c.getColumnIndex("photo"));
			box.status = c.getString(c.getColumnIndex("status"));
			box.createTime = c.getString(c.getColumnIndex("createTime"));
			box.modifyTime = c.getString(c.getColumnIndex("modifyTime"));
			boxes.add(box);
		}
		c.close();
		return boxes;
	}

	/**
	 * A box that is already stored under the name keeps its local row, pending changes included.
	 */
	public void add(String name, DrugBox box) {
		// CONFLICT_IGNORE turns a duplicate name into a no-op rather than an error.
		getWritableDatabase().insertWithOnConflict("box", null, toValues(name, box), SQLiteDatabase.CONFLICT_IGNORE);
	}

	/**
	 * Stores the box under the name, adding it when it is not there yet.
	 */
	public void update(String name, DrugBox box) {
		// update returns the number of rows changed. For a name not yet stored that number is 0,
		// and the box is inserted instead.
		if (getWritableDatabase().update("box", toValues(name, box), "name = ?", new String[] { name }) == 0) {
			add(name, box);
		}
	}

	public void delete(String name) {
		getWritableDatabase().delete("box", "name = ?", new String[] { name });
	}

	private ContentValues toValues(String name, DrugBox box) {
		ContentValues values = new ContentValues();
		// The key comes from the name argument, so box.name is not written.
		values.put("name", name);
		values.put("drugBoxId", box.drugBoxId);
		values.put("age", box.age);
		values.put("sex", box.sex);
		values.put("pregnancy", box.pregnancy);
		values.put("type", box.type);
		values.put("description", box.description);
		values.put("remark", box.remark);
		values.put("photo", box.photo);
		values.put("status", box.status);
		values.put("createTime", box.createTime);
		values.put("modifyTime", box.modifyTime);
		return values;
	}
}
