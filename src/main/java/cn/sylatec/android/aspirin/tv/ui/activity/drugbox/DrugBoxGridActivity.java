/*
 * Grid variant of the drug box screen, backed by a GridView and DrugBoxAdapter instead of
 * hand-built rows. Each load takes every stored box with its items and, outside edit mode, appends
 * a placeholder DrugBox of type 11 as the last grid entry. onResume resets to normal mode,
 * rebuilds that list, and either creates the adapter or hands it the new list. refreshGrid
 * performs the same reload for a given mode on the existing adapter. Action bar clicks and item
 * clicks go to shared listener objects that receive this activity.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.data.db.DrugItemManager;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.adapter.DrugBoxAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class DrugBoxGridActivity extends BaseActivity {

    private GridView gridView;
    /**
     * Holds the boxes plus, outside edit mode, the type-11 placeholder, so in that case its size
     * is one more than the stored count.
     */
    ArrayList drugBoxList;
    DrugBoxAdapter gridAdapter;
    TextView centerTitle;
    boolean isEditMode;
    private int columnWidth;
    
    private View.OnClickListener actionBarListener = new DrugBoxGridClickListener(this);
    private AdapterView.OnItemClickListener itemListener = new DrugBoxGridItemClickListener(this);
    
    // outside edit mode an extra entry of type 11 is appended to the grid
    private DrugBox createNewDrugBox(boolean isEdit) {
        DrugBox defaultDrugbox = null;
        if (!isEdit) {
            defaultDrugbox = new DrugBox();
            defaultDrugbox.type = 11;
        }
        return defaultDrugbox;
    }
    
    /**
     * Needs gridAdapter to exist already, which onResume ensures on the first resume.
     */
    final void refreshGrid(boolean isEdit) {
        drugBoxList = loadDrugBoxes();
        DrugBox newDrugBox = createNewDrugBox(isEdit);
        if (newDrugBox != null) {
            drugBoxList.add(newDrugBox);
        }
        gridAdapter.setItems(drugBoxList, isEdit);
    }

    private void initViews() {
        initActionBar();

        gridView = (GridView) findViewById(R.id.drug_box_gridview);
        // Same width rule as DrugBoxActivity, half the screen minus 42, e.g. 918 px on a 1920 px
        // display.
        columnWidth = getResources().getDisplayMetrics().widthPixels / 2 - 42;
        gridView.setColumnWidth(columnWidth);
    }

    private void initActionBar() {
        View bar = findViewById(R.id.actionbar);
        Button backButton = (Button) bar.findViewById(R.id.actionbar_green_backBtn);

        TextView titleView = (TextView) bar
                .findViewById(R.id.actionbar_green_title);
        centerTitle = (TextView) bar
                .findViewById(R.id.actionbar_green_center_title);
        TextView actionButton = (TextView) bar
                .findViewById(R.id.actionbar_green_actionBtn);
        backButton.setOnClickListener(actionBarListener);
        titleView.setOnClickListener(actionBarListener);
        centerTitle.setOnClickListener(actionBarListener);
        actionButton.setOnClickListener(actionBarListener);
    }

    /**
     * Same loading rule as DrugBoxActivity: a default box is stored and returned when the store is
     * empty.
     */
    private ArrayList loadDrugBoxes() {
        ArrayList list = DrugBoxStore.getInstance(context).getAll();
        // An empty store therefore yields one saved default box rather than an empty grid.
        if (list.size() <= 0) {
            DrugBox box = DrugBox.createDefault();
            DrugBoxStore.getInstance(context).add(box.name, box);
            list.add(box);
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            DrugBox box = (DrugBox) iterator.next();
            box.items = DrugItemManager.getInstance(context).getItems(box.createTime);
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drugbox_gridview);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isEditMode = false;
        drugBoxList = loadDrugBoxes();
        // isEditMode was just set to false, so the placeholder is always appended here.
        DrugBox defaultDrugbox = createNewDrugBox(isEditMode);

        if (defaultDrugbox != null) {
            drugBoxList.add(defaultDrugbox);
        }
        Log.d("DrugBoxGrid", "mDrugBoxList size = " + drugBoxList.size());
        
        // The adapter is created once and reused across resumes; it is still set on the grid each
        // time, with selection reset to the first cell.
        if(gridAdapter == null) {
            gridAdapter = new DrugBoxAdapter(context, drugBoxList, isEditMode);
        } else {
            gridAdapter.setItems(drugBoxList, isEditMode);
        }
        gridView.setAdapter(gridAdapter);
        gridView.setSelection(0);
        gridView.setOnItemClickListener(itemListener);
        centerTitle.setText(getResources().getString(
                R.string.family_manager_edit));
    }
}
