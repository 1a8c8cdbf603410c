/*
 * Holds one recommendation row's child views, set as the row's tag so RecommendAdapter.getView can
 * rebind recycled rows.
 */
package cn.sylatec.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final RecommendAdapter adapter;  
	ImageView imageView;
	ImageView downloadView;
	TextView appNameView;
	TextView descView;
	
	ViewHolder(RecommendAdapter adapter) {
		this.adapter = adapter;
	}
}
