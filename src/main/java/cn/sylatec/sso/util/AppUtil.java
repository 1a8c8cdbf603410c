package cn.sylatec.sso.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers shared by the libraries and the app: text checks, lenient JSON reads that never
 * throw, toasts, the network check and the app's directories on external storage.
 */
public class AppUtil {

	/**
	 * Whitespace-only text counts as blank here, while isNotEmpty treats " " as not empty.
	 */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	public static boolean isNotEmpty(String s) {
		return s != null && s.length() > 0;
	}

	/**
	 * Never null: a missing key, a JSON null or a null object give "".
	 */
	public static String optString(JSONObject obj, String key) {
		// isNull covers both a missing key and a JSON null. Without it, optString would return the
		// text "null".
		if (obj == null || obj.isNull(key)) {
			return "";
		}
		return obj.optString(key, "");
	}

	public static int optIntOrZero(JSONObject obj, String key) {
		// A value that is not a number also gives 0.
		return obj == null ? 0 : obj.optInt(key, 0);
	}

	public static boolean optBoolean(JSONObject obj, String key, boolean defaultValue) {
		return obj == null ? defaultValue : obj.optBoolean(key, defaultValue);
	}

	public static JSONArray getJsonArray(JSONObject obj, String key) {
		JSONArray array = obj == null ? null : obj.optJSONArray(key);
		// An empty array replaces null so callers can loop without a check. The new array is not
		// put into obj.
		return array != null ? array : new JSONArray();
	}

	public static JSONObject getJsonObject(JSONObject obj, String key) {
		JSONObject value = obj == null ? null : obj.optJSONObject(key);
		// The fresh empty object is not stored in obj.
		return value != null ? value : new JSONObject();
	}

	public static JSONObject getJsonObjectAt(JSONArray array, int index) {
		// An index out of range, or an element that is not an object, also gives an empty object.
		JSONObject value = array == null ? null : array.optJSONObject(index);
		return value != null ? value : new JSONObject();
	}

	public static void logError(String tag, String message) {
		// A null message is logged as the text "null".
		Log.e(tag, String.valueOf(message));
	}

	public static void showToast(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static ProgressDialog showProgress(Activity activity) {
		// The dialog is indeterminate and can be cancelled with back. The empty string is its
		// title.
		return ProgressDialog.show(activity, "", "请稍候...", true, true);
	}

	public static boolean isNetworkAvailable(Context context) {
		// A missing service and no active network both count as offline. The network must be
		// connected, not just connecting.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static Spanned fromHtml(String html) {
		return Html.fromHtml(html);
	}

	/**
	 * The app's folder on external storage, created when missing; no trailing separator.
	 */
	public static String getAppDirectory() {
		File dir = new File(Environment.getExternalStorageDirectory(), "aspirin");
		// The path is returned whether or not mkdirs succeeds.
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/**
	 * Ends with a separator, so a file name can be appended directly.
	 */
	public static String getCacheDirectory() {
		// The cache folder itself is not created here.
		return getAppDirectory() + File.separator + "cache" + File.separator;
	}

	/**
	 * 2048 gives "2.0 KB"; a negative size (length unknown) gives "".
	 */
	public static String formatFileSize(long size) {
		if (size < 0) {
			return "";
		} else if (size < 1024) {
			return size + " B";
		} else if (size < 1024 * 1024) {
			// 1536 gives "1.5 KB". 1048575 gives "1024.0 KB", because rounding happens after the
			// range check. The default locale may print a comma as the decimal mark.
			return String.format("%.1f KB", size / 1024f);
		}
		// There is no larger unit: 5 GiB prints as "5120.0 MB".
		return String.format("%.1f MB", size / (1024f * 1024f));
	}
}
