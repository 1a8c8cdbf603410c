/*
 * GridView that, when its height is wrap_content, measures tall enough to show every row instead
 * of scrolling.
 */
package cn.sylatec.android.aspirin.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandableGridView extends GridView {
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = heightMeasureSpec;
		//如果是wrap_content
		if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
			// Shifting by 2 keeps the size within the 30-bit size field of a MeasureSpec, whose
			// top two bits hold the mode.
			expandSpec = MeasureSpec
					.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public ExpandableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected ExpandableGridView() {
		super(null);
	}

}
