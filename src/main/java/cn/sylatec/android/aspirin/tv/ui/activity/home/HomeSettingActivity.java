/*
 * Shows the settings screen. It has a login panel whose user and tip texts come from
 * MyApplication.ssoConfig, and two image buttons handled by SettingClickListener and
 * SettingFocusListener. init binds the views, sets the D-pad links and then fills the login texts.
 * showLogoutDialog asks for confirmation and hands the confirm button to LogoutDialogListener. The
 * four login TextViews are static, so the static showLoggedInInfo can update them without an
 * activity reference.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;

public class HomeSettingActivity extends BaseActivity {

    /**
     * Package-private so this package's listeners can reach them; hideBigLayouts hides both.
     */
    RelativeLayout setting01BigLayout;
    RelativeLayout setting03BigLayout;

    private ImageButton setting02Button;
    private ImageButton setting03Button;

    /**
     * Each new instance's bindViews overwrites these fields. They therefore point at the most
     * recently created screen's views and keep referring to them after that screen closes.
     */
    private static TextView loginUserText;
    private static TextView loginTipsText;
    private static TextView loginUserBigText;
    private static TextView loginTipsBigText;


    private View.OnClickListener clickListener = new SettingClickListener(this);

    private View.OnFocusChangeListener focusListener = new SettingFocusListener(this);

    /**
     * Does nothing unless the account is logged in. It must only be called after bindViews, or the
     * static views are still null.
     */
    public static void showLoggedInInfo() {
        // Writes a fixed tip string, not the more_login_tips2 resource that refreshLoginState
        // uses, so the two paths can show different tips.
        if (MyApplication.ssoConfig.isLoggedIn()) {
            loginUserText.setText(MyApplication.ssoConfig.getUsername());
            loginUserBigText.setText(MyApplication.ssoConfig.getUsername());
            loginTipsText.setText("已同步家庭药箱数据");
            loginTipsBigText.setText("已同步家庭药箱数据");
        }
    }


    /**
     * refreshLoginState must come after bindViews, since it writes to the views bound there.
     */
    private void init() {
        bindViews();
        setFocusOrder();
        refreshLoginState();
    }

    private void bindViews() {
        setting02Button = (ImageButton)findViewById(R.id.setting_02);
        setting03Button = (ImageButton)findViewById(R.id.setting_03);
        loginUserText = (TextView) findViewById(R.id.home_login_user);
        loginTipsText = (TextView) findViewById(R.id.home_login_tips);
        setting01BigLayout = (RelativeLayout) findViewById(R.id.setting_01_big_layout);
        setting03BigLayout = (RelativeLayout) findViewById(R.id.setting_03_layout_big);
        loginUserBigText = (TextView) findViewById(R.id.home_login_user_big);
        loginTipsBigText = (TextView) findViewById(R.id.home_login_tips_big);
        setting02Button.setOnClickListener(clickListener);
        setting03Button.setOnClickListener(clickListener);
        setting02Button.setOnFocusChangeListener(focusListener);
        setting03Button.setOnFocusChangeListener(focusListener);
    }

    /**
     * Updates each small and big text pair together so they always match. When logged in, the pair
     * shows the username and tips2; when logged out, it shows the login prompt and tips1.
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

    /**
     * Only two buttons get links. Both go up to the settings tab, and Left/Right move between 02
     * and 03.
     */
    private void setFocusOrder() {
        //for setting_02
        setting02Button.setNextFocusUpId(R.id.tab_setting);
        setting02Button.setNextFocusRightId(R.id.setting_03);

        //for setting_03
        setting03Button.setNextFocusLeftId(R.id.setting_02);
        setting03Button.setNextFocusUpId(R.id.tab_setting);
    }

    /**
     * INVISIBLE keeps both layouts' space, so hiding them does not move the buttons.
     */
    final void hideBigLayouts() {
        setting01BigLayout.setVisibility(View.INVISIBLE);
        setting03BigLayout.setVisibility(View.INVISIBLE);
    }

    final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示")
                .setMessage("您确定退出登录吗？")
                .setIcon(android.R.drawable.ic_dialog_alert);
        // The builder's show creates and displays the dialog in one step. The cancel button's
        // listener also receives this activity.
        builder.setPositiveButton("退出", new LogoutDialogListener(this)).setNegativeButton("取消",new NoOpDialogListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_setting);
        Toast.makeText(this, "000000", Toast.LENGTH_SHORT).show();
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Only Center shows a toast; every key, Center included, still goes on to the default
            // handling through super.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                Toast.makeText(this, "123456", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
