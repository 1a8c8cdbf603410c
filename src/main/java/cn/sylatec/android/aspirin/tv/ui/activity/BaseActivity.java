/*
 * Base class for the app's screens. onCreate applies the landscape-only setting, drops the title
 * bar and fills the context, activity, app and inflater fields that subclasses and this package's
 * listener classes read. The BACK key is intercepted so each kind of screen finishes with its own
 * transition, and the main screens ask for a second press. The system options menu is replaced by
 * a custom dialog whose buttons go to BaseMenuClickListener. A content view can be swapped for an
 * empty or error panel whose click goes through NullViewClickListener to a retry callback.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.callback.NetworkRetryListener;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;
import cn.sylatec.sso.util.AppUtil;

import com.umeng.analytics.MobclickAgent;

/**
 * 所有Activity的父类
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * Time of the last BACK press that showed the exit toast on a main screen. Starting at 0 makes
	 * the first press always show the toast.
	 */
	private long lastBackPressTime = 0;
	
	protected MyApplication app;
	/**
	 * context and activity are both set to this in onCreate and are null before it. Listener
	 * classes in this package reach the screen through them.
	 */
	public Context context;
	public Activity activity;
	/**
	 * Created by subclasses. onPause dismisses it so it does not stay up after the screen pauses.
	 */
	public ProgressDialog progressDialog;
	protected LayoutInflater inflater;
	/**
	 * Built on the first menu open and then reused. BaseMenuClickListener dismisses it before
	 * acting on a button.
	 */
	protected Dialog menuDialog;
	/**
	 * One listener instance serves all three buttons of the menu dialog and tells them apart by
	 * view id.
	 */
	private View.OnClickListener menuClickListener = new BaseMenuClickListener(this);
	public TopBar uiHelper;

	/**
	 * 以带有动画效果的方式启动Activity
	 * 
	 * @param intent
	 */
	public void startActivityAnimated(Intent intent) {
		startActivity(intent);
		// The transition override follows startActivity so it applies to this launch.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Reverses showEmptyView. Both methods expect a view with id null_view in the current layout.
	 */
	public void hideNullView(View contentView) {
		contentView.setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.null_view)).setVisibility(View.GONE);
	}

	public void showEmptyView(View contentView, String title, String content, int icon, NetworkRetryListener callback) {
		contentView.setVisibility(View.GONE);
		RelativeLayout nullView = (RelativeLayout) findViewById(R.id.null_view);
		TextView nullTitleView = (TextView) nullView.findViewById(R.id.null_view_title);
		TextView nullContentView = (TextView) nullView.findViewById(R.id.null_view_content);
		ImageView nullIcon = (ImageView) nullView.findViewById(R.id.null_view_icon);
		
		nullTitleView.setText(title);
		nullContentView.setText(content);
		nullIcon.setImageResource(icon);
		
		contentView.setVisibility(View.GONE);
		nullView.setVisibility(View.VISIBLE);
		// Making the panel focusable and giving it focus lets a remote's OK button click it, which
		// triggers the retry callback through NullViewClickListener.
		nullView.setFocusable(true);
		nullView.setClickable(true);
		nullView.requestFocus();
		nullView.setOnClickListener(new NullViewClickListener(this, callback));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// On the two main screens, BACK asks for confirmation. A press more than 2000 ms after
			// the last toast shows the toast again, and a quicker press finishes the screen.
			// Example: a toast at t=10000 and a press at t=11500 give 1500, so the screen
			// finishes; a press at t=12500 gives 2500, so the toast repeats.
			if (this.activity instanceof MainActivity || (this.activity instanceof MainActivity2)) {
				if (System.currentTimeMillis() - lastBackPressTime > 2000) {
					AppUtil.showToast(this.context, getString(R.string.click_again_to_exit));
					lastBackPressTime = System.currentTimeMillis();
				} else {
					this.activity.finish();
				}
				return true;
			} else if (this.activity instanceof DrugDetailActivity) {
				// Result code 1000 goes back to the screen that started this one for a result.
				setResult(1000);
				this.activity.finish();
			} else if (this.activity instanceof DrugSimpleActivity) {
				this.activity.finish();
				// -1 is passed as the enter animation, and the closing screen slides down.
				this.overridePendingTransition(-1, R.anim.push_down_out);
			} else {
				this.activity.finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
			// Every BACK key-down is consumed here. Key-ups and all other keys go to the default
			// dispatch.
			return true;
		} else {
			return super.dispatchKeyEvent(keyEvent);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Orientation is requested before super.onCreate, from a cached app setting.
		if (MyApplication.cache.isLandscapeOnly()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView, so subclasses call
		// super.onCreate first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		activity = this;
		app = (MyApplication) getApplication();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The placeholder item keeps the options menu non-empty, so the MENU key can reach
		// onMenuOpened.
		menu.add(0, 0, 0, "menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The MENU key shows the app's own menu dialog (recommend, update, setting) instead.
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// The three button listeners are attached once, when the dialog is built.
		if (menuDialog == null) {
			menuDialog = new Dialog(this, R.style.dialog_style);
			menuDialog.setContentView(R.layout.dialog_menu);
			menuDialog.findViewById(R.id.dialog_menu_recommend).setOnClickListener(menuClickListener);
			menuDialog.findViewById(R.id.dialog_menu_update).setOnClickListener(menuClickListener);
			menuDialog.findViewById(R.id.dialog_menu_setting).setOnClickListener(menuClickListener);
		}
		menuDialog.show();
		// Returning false keeps the system options menu from showing, so only the dialog appears.
		return false;
	}

	@Override
	protected void onPause() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onPause();

		// MobclickAgent.onPause and onResume are paired per screen so the analytics library can
		// track each visit.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}

}
