/*
 * Provides the form for creating a family drug box, or editing one when the launching intent
 * carries a serialized DrugBox under "drugbox". initViews binds the fields and sets the defaults:
 * male, not pregnant, pregnancy row hidden. In edit mode it then fills the fields from the box.
 * Three helper objects share the activity's package-visible fields. The focus listener moves radio
 * checks along with D-pad focus, the checked listener shows or hides the pregnancy row with the
 * female choice, and the save listener validates, writes to DrugBoxStore and finishes.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;

public class AddFamilyActivity extends BaseActivity {

    View pregnantLayout;
    EditText nameEdit;
    RadioButton radioMale, radioFemale;
    RadioButton radioPregnantYes, radioPregnantNo;
    EditText ageEdit;
    private Button okButton;
    DrugBox drugBox;

    /**
     * One shared instance serves all five focusable inputs and dispatches on the view id it
     * receives.
     */
    View.OnFocusChangeListener focusListener = new AddFamilyFocusListener(this);

    private void initViews() {
        View bar = findViewById(R.id.actionbar);
        pregnantLayout=findViewById(R.id.add_member_pregnent_layout);
        nameEdit = (EditText) findViewById(R.id.add_member_edit);
        radioMale = (RadioButton) findViewById(R.id.add_member_sex_male);
        radioFemale = (RadioButton) findViewById(R.id.add_member_sex_female);
        radioPregnantNo = (RadioButton) findViewById(R.id.add_member_pregnent_no);
        radioPregnantYes = (RadioButton) findViewById(R.id.add_member_pregnent_yes);
        ageEdit = (EditText) findViewById(R.id.add_member_age_edit);
        okButton = (Button) findViewById(R.id.add_member_ok);
        radioMale.setChecked(true);
        radioPregnantNo.setChecked(true);
        pregnantLayout.setVisibility(View.GONE);
        
        radioMale.setOnFocusChangeListener(focusListener);
        radioFemale.setOnFocusChangeListener(focusListener);
        radioPregnantNo.setOnFocusChangeListener(focusListener);
        radioPregnantYes.setOnFocusChangeListener(focusListener);
        ageEdit.setOnFocusChangeListener(focusListener);
        // Attached before the stored box is applied, so that checking the female button for a box
        // with sex 2 also reveals the pregnancy row.
        radioFemale.setOnCheckedChangeListener(new AddFamilyCheckedListener(this));
        drugBox = (DrugBox) getIntent().getSerializableExtra("drugbox");
        if (drugBox != null) {
            uiHelper = new TopBar(context, bar, true, true, true, false,
                    "编辑", null, null, -1, null);
            nameEdit.setText(drugBox.name);
            // The name is locked in edit mode because the save listener passes it as the key to
            // DrugBoxStore.update.
            nameEdit.setEnabled(false);
            nameEdit.setFocusable(false);
            // Code 1 is male and 2 is female, the same codes the save listener writes; any other
            // value keeps the male default set above.
            if (drugBox.sex == 1) {
                radioMale.setChecked(true);
            } else if (drugBox.sex == 2) {
                radioFemale.setChecked(true);
            }
            // Pregnancy 1 means pregnant; every other value, including the 2 the save listener
            // writes for "no", selects the no button.
            if (drugBox.pregnancy == 1) {
                radioPregnantYes.setChecked(true);
            } else {
                radioPregnantNo.setChecked(true);
            }
            // Concatenating with "" turns the int into text, e.g. age 35 becomes "35".
            ageEdit.setText("" + drugBox.age);
        } else {
            uiHelper = new TopBar(context, bar, true, true, true, false, "新增",
                    null, null, -1, null);
        }

        nameEdit.requestFocus();
        okButton.setOnClickListener(new AddFamilySaveListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_member);
        initViews();
    }
}
