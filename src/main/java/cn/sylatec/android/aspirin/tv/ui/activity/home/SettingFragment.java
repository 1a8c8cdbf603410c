/*
 * Builds the settings page: an about button and a login/logout button, with the user name or a
 * login prompt shown in a normal and an enlarged text pair. onCreate reads the screen height in dp
 * and opens the pageCache preferences. onCreateView then finds the views, binds the listeners,
 * sets the focus routes and fills the login text. onResume fills that text again, so a login or
 * logout made elsewhere shows on return. Both buttons of the logout confirmation dialog go to one
 * listener.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.util.DisplayUtils;

public class SettingFragment extends Fragment {
	int screenDpHeight;
	Context context;

	public static ImageButton aboutButton;
	ImageButton logoutButton;
	/**
	 * Static, so each inflation overwrites them for every instance, and refreshLoginState writes
	 * to whichever views were found last.
	 */
	private static TextView loginUserText, loginTipsText, loginUserBigText, loginTipsBigText;
	public static RelativeLayout bigLayout;
	LinearLayout loginLayoutBig;

	public static Handler handler;
	static SharedPreferences preferences;

	private View.OnClickListener clickListener = new SettingFragmentClickListener(this);
	private View.OnFocusChangeListener focusListener = new SettingFragmentFocusListener(this);
	/**
	 * Receives both the positive and the negative dialog button; only the which argument tells
	 * them apart.
	 */
	DialogInterface.OnClickListener dialogListener = new SettingFragmentDialogListener(this);

	private void initViews() {
		bindListeners();
		setupFocusRoutes();
		// refreshLoginState calls getString, which needs an attached fragment. During onCreateView
		// the fragment is attached.
		refreshLoginState();
	}

	private void bindListeners() {
		aboutButton.setOnClickListener(clickListener);
		logoutButton.setOnClickListener(clickListener);
		aboutButton.setOnFocusChangeListener(focusListener);
		logoutButton.setOnFocusChangeListener(focusListener);
	}

	/**
	 * The normal and enlarged texts are always written together, so both pairs show the same
	 * state.
	 */
	final void refreshLoginState() {
		if (MyApplication.ssoConfig.isLoggedIn()) {
			loginUserText.setText(MyApplication.ssoConfig.getUsername());
			loginUserBigText.setText(MyApplication.ssoConfig.getUsername());
			loginTipsText.setText(getString(R.string.more_login_tips2));
			loginTipsBigText.setText(getString(R.string.more_login_tips2));
		} else {
			loginUserText.setText(getString(R.string.more_login));
			loginUserBigText.setText(getString(R.string.more_login));
			loginTipsText.setText(getString(R.string.more_login_tips1));
			loginTipsBigText.setText(getString(R.string.more_login_tips1));
		}
	}

	private void setupFocusRoutes() {
		aboutButton.setNextFocusUpId(R.id.tab_setting);
		aboutButton.setNextFocusRightId(R.id.setting_03);
		logoutButton.setNextFocusLeftId(R.id.setting_02);
		logoutButton.setNextFocusUpId(R.id.tab_setting);
	}

	final void hideBigViews() {
		SettingFragment.bigLayout.setVisibility(View.INVISIBLE);
		loginLayoutBig.setVisibility(View.INVISIBLE);
	}

	final void showLogoutDialog() {
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.setTitle("提示");
		dialog.setMessage("您确定退出登录吗？");
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "退出", dialogListener);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", dialogListener);
		dialog.show();
	}

	/**
	 * Static. If forward3 is true, it gives focus to the about button. It needs onCreate and
	 * onCreateView to have run first, since preferences and aboutButton start null.
	 */
	public static void restoreFocus() {
		if (preferences.getBoolean("forward3", false)) {
			aboutButton.requestFocus();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View moreLayout = inflater.inflate(R.layout.home_setting1, null);
		aboutButton = (ImageButton) moreLayout.findViewById(R.id.setting_02);
		logoutButton = (ImageButton) moreLayout.findViewById(R.id.setting_03);
		loginUserText = (TextView) moreLayout.findViewById(R.id.home_login_user);
		loginTipsText = (TextView) moreLayout.findViewById(R.id.home_login_tips);
		SettingFragment.bigLayout = (RelativeLayout) moreLayout.findViewById(R.id.setting_01_big_layout);
		loginLayoutBig = (LinearLayout) moreLayout.findViewById(R.id.setting_03_layout_big);
		SettingFragment.loginUserBigText = (TextView) moreLayout.findViewById(R.id.home_login_user_big);
		SettingFragment.loginTipsBigText = (TextView) moreLayout.findViewById(R.id.home_login_tips_big);
		// screenDpHeight comes from onCreate, which runs first. On screens 540 to 599 dp tall the
		// tips text is set to 18 sp.
		if (screenDpHeight >= 540 && screenDpHeight < 600) {
			loginTipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		}
		initViews();
		return moreLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();
		preferences = context.getSharedPreferences("pageCache", Context.MODE_PRIVATE);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int screenHeight = display.getHeight();
		// Converting to dp lets the range check in onCreateView ignore pixel density.
		screenDpHeight = DisplayUtils.pxToDp(context, screenHeight);
		handler = new SettingFragmentHandler(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Picks up a login or logout made in another screen, since refreshLoginState reads the
		// shared ssoConfig each time.
		refreshLoginState();
	}
}
