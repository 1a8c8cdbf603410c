/*
 * Shows the about screen. onCreate sets the layout first so that initViews can find its views;
 * initViews then fills in the version label, gives focus to the introduction block, wires the
 * exemption clause to a click listener and builds the top bar.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;
import cn.sylatec.sso.util.AppUtil;

public class AboutActivity extends BaseActivity {

    private void initViews() {
        RelativeLayout introduceLayout = (RelativeLayout) findViewById(R.id
                .about_app_intruduce_layout);

        TextView versionView = (TextView) findViewById(R.id.about_app_version);
        LinearLayout exemptionClauseLayout = (LinearLayout) findViewById(R.id.about_exemption_clause);

        // A version code of 8 or more characters has its first 8 split 4-2-2 with dashes and
        // appended in parentheses, e.g. versionName "1.2" with code "12345678" gives
        // "1.2(1234-56-78)". A blank or shorter code shows the version name alone.
        String version = MyApplication.getVersionCode();
        if (AppUtil.isNotBlank(version) && version.length() >= 8) {
            versionView.setText(MyApplication.versionName + "(" + version.substring(0, 4)
                    + "-" + version.substring(4, 6) + "-" + version.substring(6, 8) + ")");
        } else {
            versionView.setText(MyApplication.versionName);
        }
        introduceLayout.requestFocus();
        exemptionClauseLayout.setOnClickListener(new ExemptionClickListener(this));
        View actionbar = findViewById(R.id.actionbar);
        uiHelper = new TopBar(context, actionbar,
                false, true, true, false,
                getString(R.string.more_about), null, null,
                -1, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        initViews();
    }

}
