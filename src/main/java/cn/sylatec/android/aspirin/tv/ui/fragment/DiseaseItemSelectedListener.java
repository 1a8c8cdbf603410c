/*
 * Reacts to a row becoming selected in the category list. It records where that row is, moves the
 * highlight from the previously selected row to the new one, and loads the matching disease list
 * into the side pane. The highlight state lives in the fragment's selectedItem and view fields, so
 * it carries over between calls. The position goes into the fragment class's static fields, which
 * scrollToSelected reads.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugDetail;

class DiseaseItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final DiseaseCategoryFragment fragment;

	DiseaseItemSelectedListener(DiseaseCategoryFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		DiseaseCategoryFragment.selectedPosition = position;
		// getChildAt counts visible children, not adapter positions, so the position is taken from
		// the first visible one.
		View row = fragment.listView.getChildAt(position - fragment.listView.getFirstVisiblePosition());
		if (row != null) {
			DiseaseCategoryFragment.selectedTop = row.getTop();
		}

		fragment.iconView = (ImageView) view.findViewById(R.id.expandable_parent_icon);
		fragment.arrowView = (ImageView) view.findViewById(R.id.expandable_parent_arrow);
		fragment.numView = (TextView) view.findViewById(R.id.expandable_parent_numView);

		// The first selection only highlights. Later ones first restore the previous row's badge,
		// arrow and grey text. Reselecting the same row resets and then re-highlights the same
		// views, so it ends highlighted.
		if (fragment.selectedItem == null) {
			fragment.selectedItem = view;
			fragment.iconView.setImageResource(R.drawable.number_bg_org);
			fragment.arrowView.setVisibility(View.VISIBLE);
			fragment.numView.setTextColor(Color.WHITE);

		} else {
			// reset the previously selected item
			fragment.prevIconView = (ImageView) fragment.selectedItem
					.findViewById(R.id.expandable_parent_icon);
			fragment.prevArrowView = (ImageView) fragment.selectedItem
					.findViewById(R.id.expandable_parent_arrow);
			fragment.prevNumView = (TextView) fragment.selectedItem
					.findViewById(R.id.expandable_parent_numView);
			fragment.prevIconView.setImageResource(R.drawable.number_bg);
			fragment.prevArrowView.setVisibility(View.GONE);
			fragment.prevNumView.setTextColor(0xFF6A6C6D);

			fragment.iconView.setImageResource(R.drawable.number_bg_org);
			fragment.arrowView.setVisibility(View.VISIBLE);
			fragment.numView.setTextColor(Color.WHITE);
			fragment.selectedItem = view;
		}

		// position indexes the same model.data list the adapter was built from, so the model must
		// already be loaded.
		DrugDetail drugDetail = (DrugDetail) fragment.model.data.get(position);
		DiseaseListFragment listFragment = new DiseaseListFragment();
		Bundle data = new Bundle();
       	data.putInt("DiseaseId", drugDetail.drugId);
       	listFragment.setArguments(data);
		FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.disease_list_framelayout, listFragment);
		// Each selection replaces the pane's fragment and pushes one more back-stack entry.
		transaction.addToBackStack(null);
		transaction.commit();

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
