/*
 * Shows every stored drug box as a two-column set of cards, built by hand inside a vertical
 * LinearLayout and followed by an add tile. onResume reloads the boxes with their items, resets to
 * normal mode, and rebuilds the screen through refreshList, which calls createItemView for each
 * box. In normal mode, tapping a card opens its favourites; in edit mode, cards offer delete and
 * edit actions and the add tile is left out. removeDrugBox updates the in-memory list, the store
 * and the screen, and also the sync manager when signed in.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.data.db.DrugItemManager;
import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;

import java.util.Iterator;
import java.util.List;

public class DrugBoxActivity extends BaseActivity {

    private Button backButton;
    private Button actionButton;
    private ImageButton headerButton;
    private LinearLayout listView;
    private List drugBoxList;
    private View addView;
    /**
     * Read by createItemView and refreshList; onResume resets it to false, so each return to this
     * screen starts in normal mode.
     */
    boolean isEditMode;
    Button centerTitle;
    private View.OnClickListener manageListener = new DrugBoxActivityClickListener(this);
    View.OnClickListener headerListener = new DrugBoxTagClickListener(this);
    /**
     * Every listener is bound when the card is built, so a change of isEditMode only takes effect
     * after the cards are rebuilt.
     */
    private View createItemView(DrugBox drugbox) {
        View view = inflater.inflate(R.layout.drugbox_list_item, null);
        ImageView deleteButton = (ImageView) view.findViewById(R.id.drug_box_list_item_del);
        ImageView warnButton = (ImageView) view.findViewById(R.id.drug_box_list_item_warn);
        ImageView headerLogo = (ImageView) view.findViewById(R.id.drug_box_list_item_icon);
        TextView nameText = (TextView) view.findViewById(R.id.drug_box_list_item_name);
        TextView favoriteText = (TextView) view.findViewById(R.id.drug_box_list_item_favorite);
        if (drugbox != null) {
            if (isEditMode) {
                // Boxes of type 1 never get a delete button, though they still get the edit icon.
                if (drugbox.type != 1) {
                    deleteButton.setVisibility(View.VISIBLE);
                    deleteButton.setOnClickListener(new DrugBoxDeleteListener(this,drugbox));
                }
                headerLogo.setImageResource(R.drawable.title_icon_edit);
                headerLogo.setOnClickListener(new DrugBoxEditListener(this,drugbox));
            } else {
                if (drugbox.type == 1) {
                    headerLogo.setImageResource(R.drawable.title_icon_man);        
                } else {
                    switch (drugbox.sex) {
                        case 1:
                            headerLogo.setImageResource(R.drawable.title_icon_man);
                            break;
                        case 2:
                            headerLogo.setImageResource(R.drawable.title_icon_woman);
                            break;
                        default:
                            headerLogo.setImageResource(R.drawable.title_icon_med);
                            break;
                    }
                }
            }
            // The suffix is appended unless the name already contains it after the first
            // character; e.g. "Mom" is shown as "Mom的药箱".
            if (drugbox.name.indexOf("的药箱") > 0) {
                nameText.setText(drugbox.name);
            } else {
                nameText.setText(drugbox.name + "的药箱");
            }
            // Relies on loadDrugBoxes having attached the items list to each box.
            favoriteText.setText("共" + drugbox.items.size() + "条收藏");
            if (!isEditMode) {
                view.setOnClickListener(new DrugBoxItemListener(this,drugbox));
            }
        }

        return view;
    }

    /**
     * Removes the box from the list, deletes it from the store by name, and redraws. The sync
     * delete runs only while the SSO config reports a login.
     */
    void removeDrugBox(final DrugBox box, View.OnClickListener okListener) {
        drugBoxList.remove(box);
        DrugBoxStore.getInstance(context).delete(box.name);
        refreshList();
        if (MyApplication.ssoConfig.isLoggedIn()) {
            DrugBoxSyncManager.getInstance(context).deleteBox(box);
        }
    }

    private void initViews() {
        
        initActionBar();
        headerButton = (ImageButton) findViewById(R.id.drug_box_header);
        listView = (LinearLayout) findViewById(R.id.drug_box_listview);
    }

    private void initActionBar() {
        View bar = findViewById(R.id.actionbar);
        backButton = (Button) bar.findViewById(R.id.actionbar_green_backBtn);

        TextView titleView = (TextView) bar
                .findViewById(R.id.actionbar_green_title);
        centerTitle = (Button) bar
                .findViewById(R.id.actionbar_green_center_title);
        actionButton = (Button) bar
                .findViewById(R.id.actionbar_green_actionBtn);
        backButton.setOnClickListener(manageListener);
        titleView.setOnClickListener(manageListener);
        centerTitle.setOnClickListener(manageListener);
        backButton.setFocusable(false);
        actionButton.setOnClickListener(manageListener);
    }

    /**
     * Clears and rebuilds every row. Even indexes start a new horizontal row with margins of 40
     * left and 2 right; odd indexes fill its second slot with the margins mirrored. Width plus 42
     * px of margins is exactly half the screen: on 1920 px, 918 + 42 = 960.
     */
    final void refreshList() {
        listView.removeAllViews();
        LinearLayout lastLayout = null;
        int columnWidth = getResources().getDisplayMetrics().widthPixels / 2 - 42;
        // two boxes per row
        for (int i = 0; i < drugBoxList.size(); i++) {
            DrugBox box = (DrugBox) drugBoxList.get(i);
            if (i % 2 == 0) {
                lastLayout = new LinearLayout(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 40;
                params.rightMargin = 2;
                params.topMargin = 4;
                lastLayout.addView(createItemView(box), params);
                
                listView.addView(lastLayout);
            } else {
                if (lastLayout != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 2;
                    params.rightMargin = 40;
                    params.topMargin = 4;
                    lastLayout.addView(createItemView(box), params);
                }
            }
        }
        // With an even count, the add tile starts a new row on the left; with an odd count, it
        // fills the empty right slot of the last row. Example: 3 boxes give rows [0,1] and [2,
        // add], while 2 boxes give [0,1] followed by the tile alone.
        if (drugBoxList.size() % 2 == 0 && !isEditMode) {
            addView = inflater.inflate(R.layout.family_list_add, null);
            addView.setOnClickListener(new DrugBoxAddClickListener(this));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 40;
            params.rightMargin = 2;
            params.topMargin = 4;
            listView.addView(addView, listView.getChildCount(),params);
            addView.setVisibility(View.VISIBLE);
        } else if(!isEditMode) {
            addView = inflater.inflate(R.layout.family_list_add, null);
            // Opens the same empty form as DrugBoxAddClickListener.
            addView.setOnClickListener(new DrugBoxEmptyAddListener(this));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 2;
            params.rightMargin = 40;
            params.topMargin = 4;
            // In both branches the index equals the last row's current child count of one, so the
            // tile is appended after the single card.
            if(listView.getChildCount()>1) {
                lastLayout.addView(addView, lastLayout.getChildCount(),params);
            } else {
                lastLayout.addView(addView, listView.getChildCount(),params);
            }
            addView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns every stored box with its items attached, keyed by createTime. When the store is
     * empty a default box is saved and returned.
     */
    private List loadDrugBoxes() {
        // When empty, the list from getAll is extended in place, so the default box is both saved
        // and shown.
        List list = DrugBoxStore.getInstance(context).getAll();
        if (list.size() <= 0) {
            DrugBox box = DrugBox.createDefault();
            DrugBoxStore.getInstance(context).add(box.name, box);
            list.add(box);
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            DrugBox box = (DrugBox) iterator.next();
            // Items are refetched on every call, so each onResume picks up the current favourites
            // count.
            box.items = DrugItemManager.getInstance(context).getItems(box.createTime);
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_box);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must come before refreshList, which reads it to decide whether to draw the delete and
        // edit controls and the add tile.
        isEditMode = false;
        drugBoxList = loadDrugBoxes();
        refreshList();
        // Resets the button text to the edit label, matching the normal mode just set.
        centerTitle.setText(getResources().getString(
                R.string.family_manager_edit));
    }
}
