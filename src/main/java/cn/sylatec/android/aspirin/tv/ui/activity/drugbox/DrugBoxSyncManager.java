package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.Context;

import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.aspirin.tv.api.DrugBoxApi;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.callback.SyncListener;
import cn.sylatec.android.aspirin.tv.task.DrugBoxRequestTask;
import cn.sylatec.android.aspirin.tv.task.DrugBoxUploadTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide sync state machine: upload new boxes, push existing ones, download, then upload
 * each box's items.
 */
public class DrugBoxSyncManager {
	Context context;
	private DrugBoxApi api;
	List boxes = null;
	/**
	 * Shared cursor into boxes for every phase; each phase resets it to 0 before it starts, and
	 * finish resets it with boxes.
	 */
	int index = 0;
	DrugBox currentBox;
	SyncListener callback;
	private TaskCallback uploadCallback = new DrugBoxUploadCallback(this);
	private TaskCallback downloadCallback = new DrugBoxDownloadCallback(this);
	private TaskCallback nextCallback = new DrugBoxNextCallback(this);
	private TaskCallback deleteCallback = new DrugBoxDeleteCallback(this);
	private TaskCallback itemsCallback = new DrugBoxItemsCallback(this);
	private static DrugBoxSyncManager instance = null;

	private DrugBoxSyncManager(Context context) {
		super();
		this.context = context;
		api = new DrugBoxApi(this.context);
	}

	/**
	 * The application context of the first caller is kept for the life of the process.
	 */
	public static DrugBoxSyncManager getInstance(Context context) {
		if (instance == null) {
			instance = new DrugBoxSyncManager(context.getApplicationContext());
		}
		return instance;
	}

	void saveBox(DrugBox box) {
		DrugBoxStore.getInstance(context).update(box.name, box);
	}

	/**
	 * Stores the server's list when an upload is rejected, then always shows the over-limit
	 * message.
	 */
	void saveBoxes(List list) {
		if (list != null && list.size() > 0) {
			Iterator i = list.iterator();
			while (i.hasNext()) {
				DrugBox box = (DrugBox) i.next();
				DrugBoxStore.getInstance(context).update(box.name, box);
			}
		}
		AppUtil.showToast(context, "药箱已经超过规定限制，请编辑您的药箱，重新同步");
	}

	private String toJson(DrugBox box) {
		String json = "";
		try {
			JSONObject o = new JSONObject();
			o.put("drugBoxId", box.drugBoxId);
			o.put("name", box.name);
			o.put("sex", box.sex);
			o.put("pregnancy", box.pregnancy);
			o.put("age", box.age);
			// Long.parseLong throws NumberFormatException on a non-numeric time, and this catch
			// does not cover it.
			o.put("createTime", Long.parseLong(box.createTime));
			o.put("modifyTime", Long.parseLong(box.modifyTime));
			o.put("type", box.type);
			json = o.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns "" if building the JSON fails.
		return json;
	}

	/**
	 * Ends the sync and tells the listener how; the next sync starts again from the stored boxes.
	 */
	void finish(boolean success) {
		boxes = null;
		index = 0;
		if (callback != null) {
			if (success) {
				callback.onSyncSuccess();
			} else {
				callback.onSyncFailure();
			}
		}
	}

	/**
	 * Phase 2: sends request type 3 for each box that already has a server id, one at a time.
	 */
	public void syncNextBox() {
		if (index <= (boxes.size() - 1)) {
			currentBox = (DrugBox) boxes.get(index);
			if (currentBox.drugBoxId > 0) {
				new DrugBoxRequestTask(nextCallback, api).execute(String.valueOf(3), toJson(currentBox));
			} else {
				index++;
				syncNextBox();
			}
		} else {
			index = 0;
			// After the last box, the download (type 1) starts with the cursor reset.
			new DrugBoxRequestTask(downloadCallback, api).execute(String.valueOf(1), "");
		}
	}

	public void deleteBox(DrugBox box) {
		new DrugBoxRequestTask(deleteCallback, api).execute(String.valueOf(4), toJson(box));
	}

	/**
	 * Phase 1: uploads (type 2) boxes without a server id (id <= 0), one per round trip, resumed
	 * by DrugBoxUploadCallback.
	 */
	public void startSync(SyncListener callback) {
		if (AppUtil.isNetworkAvailable(context)) {
			this.callback = callback;
			// Boxes are loaded from the store when a sync starts; the calls that follow within it
			// reuse the list and index.
			if (boxes == null) {
				boxes = DrugBoxStore.getInstance(context).getAll();
			}
			if (index <= (boxes.size() - 1)) {
				currentBox = (DrugBox) boxes.get(index);
				if (currentBox.drugBoxId <= 0) {
					new DrugBoxRequestTask(uploadCallback, api).execute(String.valueOf(2), toJson(currentBox));
				} else {
					index++;
					startSync(callback);
				}
			} else {
				index = 0;
				syncNextBox();
			}
		} else {
			AppUtil.showToast(context, "网络未连接，无法同步");
			this.callback = callback;
			finish(false);
		}
	}

	/**
	 * Phase 4: uploads one box's items per call; DrugBoxItemsCallback advances index and calls
	 * this again.
	 */
	public void onBoxesLoaded(List boxes) {
		this.boxes = boxes;
		if (index <= (this.boxes.size() - 1)) {
			DrugBox box = (DrugBox) this.boxes.get(index);
			// The items that come back are stored under this box.
			currentBox = box;
			// A box with id <= 0 has nothing on the server to send its items to, so it is skipped.
			if (box.drugBoxId <= 0) {
				index++;
				onBoxesLoaded(this.boxes);
			} else {
				// drop a leading "null" from the field values before sending them
				if (AppUtil.isNotEmpty(box.description) && box.description.startsWith("null")) {
					// startsWith means indexOf is 0, so this drops the first 4 characters;
					// "null12" becomes "12".
					int id = box.description.indexOf("null");
					box.description = box.description.substring(id + 4, box.description.length());
				}
				if (AppUtil.isNotEmpty(box.remark) && box.remark.startsWith("null")) {
					int id = box.remark.indexOf("null");
					box.remark = box.remark.substring(id + 4, box.remark.length());
				}
				if (AppUtil.isNotEmpty(box.photo) && box.photo.startsWith("null")) {
					int id = box.photo.indexOf("null");
					box.photo = box.photo.substring(id + 4, box.photo.length());
				}
				if (AppUtil.isNotEmpty(box.status) && box.status.startsWith("null")) {
					int id = box.status.indexOf("null");
					box.status = box.status.substring(id + 4, box.status.length());
				}
				new DrugBoxUploadTask(itemsCallback, api).execute(String.valueOf(box.drugBoxId), box.description, box.remark, box.photo,
						box.status);
			}
		} else {
			// Reached once index is past the last box: the whole sync has finished.
			finish(true);
		}
	}
}
