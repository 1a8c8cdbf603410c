/*
 * Ties SearchActivity's category radios and upward focus to D-pad focus. Focusing the drug,
 * disease or health-food radio checks only that radio and sets searchCategory to 1, 3 or 2.
 * Focusing the edit field or the search button points their up-navigation at whichever radio is
 * checked.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

class SearchFocusListener implements View.OnFocusChangeListener {

	final SearchActivity activity;

	SearchFocusListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.radio_drug:
			if (hasFocus) {
				activity.diseaseRadio.setChecked(false);
				activity.healthFoodRadio.setChecked(false);
				activity.drugRadio.setChecked(true);
				// These category codes match the ones SearchRadioCheckListener sets for the same
				// radios.
				activity.searchCategory = 1;
			}

			break;
		case R.id.radio_disease:
			if (hasFocus) {
				activity.drugRadio.setChecked(false);
				activity.healthFoodRadio.setChecked(false);
				activity.diseaseRadio.setChecked(true);
				activity.searchCategory = 3;
			}

			break;
		case R.id.radio_health_food:
			if (hasFocus) {
				activity.drugRadio.setChecked(false);
				activity.diseaseRadio.setChecked(false);
				activity.healthFoodRadio.setChecked(true);
				activity.searchCategory = 2;
			}

			break;
		// The edit field and the search button share this case and get the same up target.
		case R.id.search_edit:
		case R.id.search_btn:
			if (hasFocus) {
				// Pressing up then returns to the selected category rather than to a fixed radio.
				// If no radio is checked, the previous up target stays.
				if (activity.drugRadio.isChecked()) {
					activity.searchEdit.setNextFocusUpId(R.id.radio_drug);
					activity.searchButton.setNextFocusUpId(R.id.radio_drug);
				} else if (activity.diseaseRadio.isChecked()) {
					activity.searchEdit.setNextFocusUpId(R.id.radio_disease);
					activity.searchButton.setNextFocusUpId(R.id.radio_disease);
				} else if (activity.healthFoodRadio.isChecked()) {
					activity.searchEdit.setNextFocusUpId(R.id.radio_health_food);
					activity.searchButton.setNextFocusUpId(R.id.radio_health_food);
				}
			}
			break;
		}
	}
}
