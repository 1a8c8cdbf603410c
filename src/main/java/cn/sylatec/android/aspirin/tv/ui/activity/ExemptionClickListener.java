/*
 * Opens the exemption clause page from the about screen. A click builds an intent for InfoActivity
 * that carries the clause title and the page URL, both read from string resources, and starts it
 * through the about screen's animated start.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

class ExemptionClickListener implements View.OnClickListener {
	final AboutActivity aboutActivity;

	ExemptionClickListener(AboutActivity aboutActivity) {
		this.aboutActivity = aboutActivity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(aboutActivity.context, InfoActivity.class);
		i.putExtra("title",
				aboutActivity.context.getString(R.string.about_exemption_clause_title));
		i.putExtra("url",
				aboutActivity.context.getString(R.string.more_about_exemption_clause));
		aboutActivity.startActivityAnimated(i);
	}
}
