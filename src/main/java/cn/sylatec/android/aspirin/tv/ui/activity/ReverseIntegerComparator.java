package cn.sylatec.android.aspirin.tv.ui.activity;

import java.util.Comparator;

/**
 * Sorts Integer values in descending order.
 */
class ReverseIntegerComparator implements Comparator {
	final DrugToWarnActivity activity;
	
	ReverseIntegerComparator(DrugToWarnActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		int left = (Integer) lhs;
		int right = (Integer) rhs;
		// Never returns 0, so equal values are not treated as equal and the comparator is not
		// symmetric for them.
		return left <= right ? 1 : -1;
	} 
	
}
