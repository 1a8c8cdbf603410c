/*
 * Orders Integer values from largest to smallest; for example, sorting 3, 7, 5 gives 7, 5, 3.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import java.util.Comparator;

class ReverseIntegerComparator implements Comparator {
	final DrugToWarnActivity activity;
	
	ReverseIntegerComparator(DrugToWarnActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Both arguments must be Integers; a null fails on unboxing and any other type fails on
		// the cast.
		int left = (Integer) lhs;
		int right = (Integer) rhs;
		// Equal values compare as 0.
		return left < right ? 1 : (left == right ? 0 : -1);
	} 
	
}
