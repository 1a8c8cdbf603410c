/*
 * Shows the disease category screen and routes D-pad keys between DiseaseCategoryFragment and
 * DiseaseListFragment through their static handlers. Two flags record which side has focus. Right
 * and left presses flip the flags and send message codes instead of passing the key on. Up presses
 * send a code chosen by side and then fall through to normal dispatch. The action bar's search
 * button opens the search screen.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.disease;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.fragment.DiseaseCategoryFragment;
import cn.sylatec.android.aspirin.tv.ui.fragment.DiseaseListFragment;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;

public class DiseaseCategoryActivity extends BaseActivity {

	/**
	 * The two flags are always set as opposites, so exactly one side counts as focused at any
	 * time.
	 */
	private boolean focusOnLeft = true;// 是否焦点在侧边
	private boolean focusOnRight = false;// 焦点是否在右侧内容
	private View.OnClickListener searchClickListener = new DiseaseSearchClickListener(this);

	// 初始化actionbar
	private void initActionBar() {
		View layout = this.findViewById(R.id.actionbar);
		Button backBtn = (Button) layout.findViewById(R.id.actionbar_green_backBtn);
		// The back button is taken out of the focus order so D-pad navigation skips it.
		backBtn.setFocusable(false);
		uiHelper = new TopBar(context, layout, false, true, true, false, this.getString(R.string.index_text1) ,null, getString(R.string.search), -1, searchClickListener);
	}

	// **事件分配** //

	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		// 左右键分配
		if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN && focusOnLeft) {
			// A right press from the left side is consumed, so the framework does not also move
			// focus. The list fragment gets 1200 only if its handler exists.
			focusOnLeft = false;
			focusOnRight = true;
			if (DiseaseListFragment.handler != null) DiseaseListFragment.handler.sendEmptyMessage(1200);
		} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN && focusOnRight) {
			// A left press from the right side sends 1100 to the category fragment and, when
			// present, 1201 to the list handler; this key is consumed too.
			focusOnRight = false;
			focusOnLeft = true;
			DiseaseCategoryFragment.handler.sendEmptyMessage(1100);
			if (DiseaseListFragment.handler != null) DiseaseListFragment.handler.sendEmptyMessage(1201);
		} else {// 其他转发
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN
					&& DiseaseListFragment.handler != null) {
				// An up press sends 1202 while the right side has focus and 1203 otherwise, but
				// only when the list handler exists. The key is still dispatched normally
				// afterwards.
				if (focusOnRight) {
					DiseaseListFragment.handler.sendEmptyMessage(1202);
				} else {
					DiseaseListFragment.handler.sendEmptyMessage(1203);
				}
			}
			// Every key not handled above goes to default dispatch, including key-up events of
			// left and right, and right presses made while the right side already has focus.
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	// **事件分配结束** //

	// **系统默认函数** //

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disease_category_activity);
		initActionBar();
	}

	// **系统默认函数结束** //

}
