/*
 * Shows the favourite drugs stored for one box, which arrives under "drugbox". initViews reads the
 * box, sets the title and a sex-and-age line, and loads the items by the box's createTime into a
 * DrugListAdapter. It then either shows an empty-state panel or starts a FavoriteLoadTask with an
 * empty first argument and the pipe-joined names from buildNameString. The task's results go to
 * FavoriteListLoadCallback, and edit clicks and grid item clicks go to separate listener objects.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.sylatec.android.data.db.DrugItemManager;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.SearchApi;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;
import cn.sylatec.android.aspirin.tv.task.FavoriteLoadTask;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.adapter.DrugListAdapter;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

import java.util.Iterator;
import java.util.List;

public class FavoriteListActivity extends BaseActivity {

    private GridView gridView;
    DrugListAdapter favoriteAdapter;
    List favoriteList;
    private View centerView;
    private TextView ageView;
    boolean isEditMode;
    private DrugBox drugBox;

    private TaskCallback loadCallback = new FavoriteListLoadCallback(this);
    private View.OnClickListener clickListener = new FavoriteListEditClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new FavoriteListItemClickListener(this);

    private void initViews() {
        // The extra is required: name, sex, age and createTime are read from it below without a
        // null check.
        drugBox = (DrugBox) getIntent().getSerializableExtra("drugbox");
        View bar = findViewById(R.id.actionbar);
        Button backButton = (Button) bar.findViewById(R.id.actionbar_green_backBtn);
        backButton.setFocusable(false);
        uiHelper = new TopBar(context, bar, false, true, true, true,
                drugBox.name + "的药箱", null, getString(R.string.family_manager_edit), -1, clickListener);

        centerView = findViewById(R.id.favorite_list_center);
        gridView = (GridView) findViewById(R.id.drug_favorite_listview);
        ageView = (TextView) findViewById(R.id.favorite_list_ageView);
        // Only sex 1 shows the male label, and every other value shows the female one; e.g. sex 2
        // with age 35 shows "女、35岁".
        String ageString = (drugBox.sex == 1 ? "男" : "女") + "、" + drugBox.age + "岁";
        ageView.setText(ageString);
        favoriteList = DrugItemManager.getInstance(context).getItems(drugBox.createTime);

        isEditMode = false;
        favoriteAdapter = new DrugListAdapter(context, favoriteList, isEditMode,
                drugBox);
        gridView.setAdapter(favoriteAdapter);
        gridView.setOnItemClickListener(itemClickListener);
        if (favoriteList.size() <= 0) {
            showEmptyView(centerView, getString(R.string.null_favorite_name),
                    getString(R.string.null_favorite_content),
                    R.drawable.prompt_box, null);
        } else {
            hideNullView(centerView);
            FavoriteLoadTask task = new FavoriteLoadTask(loadCallback,
                    new SearchApi(context));
            // Runs only when at least one favourite exists, so the name string is never built from
            // an empty list.
            task.execute("",buildNameString());
        }
    }

    /**
     * Joins every non-blank vsName with a "|" after each; e.g. names A, blank and B give "A|B|".
     */
    private String buildNameString() {
        StringBuilder names = new StringBuilder();
        Iterator iterator = favoriteList.iterator();
        while (iterator.hasNext()) {
            DrugSummary drug = (DrugSummary) iterator.next();
            if (AppUtil.isNotBlank(drug.vsName)) {
                names.append(drug.vsName);
                names.append("|");
            }
        }
        return names.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_list);
        initViews();
    }
}
