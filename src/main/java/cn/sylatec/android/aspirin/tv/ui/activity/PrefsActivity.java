/*
 * Shows the settings list from the preference XML and wires its "clearcache" entry. A click goes
 * through PrefsClickListener, and showClearDialog asks for confirmation with
 * PrefsClearCacheListener on confirm and PrefsCancelListener on cancel. clearCache empties the
 * CacheManager cache.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.data.cache.CacheManager;

public class PrefsActivity extends PreferenceActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preference);

		clearCachePref = findPreference("clearcache");
		// clickListener is a field initializer, so it is already set when onCreate attaches it
		// here.
		clearCachePref.setOnPreferenceClickListener(clickListener);
	}

	private Preference clearCachePref;
	Preference.OnPreferenceClickListener clickListener = new PrefsClickListener(
			this);

	final void showClearDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定要清除缓存吗？");
		builder.setPositiveButton("确定", new PrefsClearCacheListener(this))
				.setNegativeButton("取消", new PrefsCancelListener(this)).show();
	}

	final void clearCache() {
		CacheManager.getInstance(getBaseContext()).clear();
	}

}
