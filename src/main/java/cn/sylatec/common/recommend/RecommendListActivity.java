/*
 * Shows a list of recommended downloads. onCreate builds the views and starts a RecommendLoadTask
 * for the product type from the intent; RecommendTaskListener fills the list when loading ends. A
 * tap leads through ItemClickListener, ConfirmClickListener and DownloadTask back to installApk
 * and isFileDownloaded here.
 */
package cn.sylatec.common.recommend;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.sylatec.common.LayoutIds;
import cn.sylatec.common.ViewIds;
import cn.sylatec.common.adapter.RecommendAdapter;
import cn.sylatec.common.loader.RecommendLoader;
import cn.sylatec.common.task.RecommendLoadTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

import java.io.File;

public class RecommendListActivity extends Activity {
	/**
	 * adapter, loadingDialog and listView are package-private so the helper listeners in this
	 * package can read and replace them.
	 */
	RecommendAdapter adapter;
	ProgressDialog loadingDialog;
	ListView listView;

	private TaskCallback taskListener = new RecommendTaskListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(LayoutIds.recommend_list);

		setupViews();
	}

	private void setupViews() {
		// Each extra defaults to -1 when absent, so a missing productType reaches the loader as
		// the string -1.
		int actionbarBg = getIntent().getIntExtra("actionbar_bg", -1);
		int productType = getIntent().getIntExtra("productType", -1);
		int backBg = getIntent().getIntExtra("back_bg", -1);

		View v = findViewById(ViewIds.recommend_list_actionbar);
		ImageView back = (ImageView) findViewById(ViewIds.recommend_list_actionbar_back);
		// back_bg is applied only when positive, while actionbar_bg is applied whenever it differs
		// from -1.
		if (backBg > 0)
			back.setBackgroundResource(backBg);
		back.setOnClickListener(new BackClickListener(this));
		if (actionbarBg != -1) {
			v.setBackgroundResource(actionbarBg);
		}
		listView = (ListView) findViewById(ViewIds.recommend_list_listview);
		RecommendLoadTask task = new RecommendLoadTask(taskListener,
				new RecommendLoader(this));
		task.execute(String.valueOf(productType));
		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Opening the file with the package-archive MIME type hands it to the system installer.
	 * FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
	 */
	void installApk(File file){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),
        "application/vnd.android.package-archive");
        this.startActivity(intent); 
	}

    /**
     * Builds the path the same way as DownloadTask, so both agree on where the apk lives.
     */
    boolean isFileDownloaded(String name){
        String dir = AppUtil.getAppDirectory(); 
        File f = new File(dir + File.separator + name);
        return f != null && f.exists();
    }
}
