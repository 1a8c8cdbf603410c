/*
 * Hosts the health-food category screen, which has a menu pane and a content pane, each tied to a
 * fragment, and a top bar whose search button opens the search screen. D-pad Left and Right
 * presses switch which pane the activity treats as focused. The activity tells the fragments
 * through their static handlers, and for those presses it does not let the framework move focus
 * itself.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.healthfood;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.fragment.HealthFoodCategoryFragment;
import cn.sylatec.android.aspirin.tv.ui.fragment.HealthFoodRecommendFragment;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;

public class HealthFoodCategoryActivity extends BaseActivity {

	/**
	 * Exactly one of these two flags is true at a time; dispatchKeyEvent flips both together.
	 */
	private boolean menuFocused = true;

	private boolean contentFocused = false;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Tracks which pane holds focus and forwards D-pad moves to the fragments' handlers
		boolean consume = true;
		
		// A Right press is consumed only while the menu is marked focused. Once the flags flip, a
		// second Right press falls through to the default dispatch. Example: the first Right sends
		// 1103 and sets the content flag; the next Right goes to super.
		if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_RIGHT&&event.getAction()==KeyEvent.ACTION_DOWN&&menuFocused){
			menuFocused = false;
			contentFocused = true;
			if (HealthFoodRecommendFragment.handler != null) HealthFoodRecommendFragment.handler.sendEmptyMessage(1103);
		}else if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_LEFT&&event.getAction()==KeyEvent.ACTION_DOWN&&contentFocused){
			contentFocused = false;
			menuFocused = true;
			// Unlike the recommend handler, this handler is used without a null check.
			HealthFoodCategoryFragment.handler.sendEmptyMessage(1102);
			if (HealthFoodRecommendFragment.handler != null) HealthFoodRecommendFragment.handler.sendEmptyMessage(1105);
		}else{
			// Up presses are reported to the recommend fragment with a code that depends on which
			// pane is marked focused, and then still go to the default dispatch below.
			if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP&&event.getAction()==KeyEvent.ACTION_DOWN&&HealthFoodRecommendFragment.handler!=null){
				if(contentFocused){
					HealthFoodRecommendFragment.handler.sendEmptyMessage(1104);
				}else{
					HealthFoodRecommendFragment.handler.sendEmptyMessage(1106);
				}
			}
			// Key releases and all other keys reach the normal view handling here.
			consume = super.dispatchKeyEvent(event);
		}
		
		
		return consume;
	}

	private void initActionBar(){
		View backBar = findViewById(R.id.actionbar);
		Button backBtn = (Button)backBar.findViewById(R.id.actionbar_green_backBtn);
		// Not focusable, so D-pad navigation cannot land on the back button.
		backBtn.setFocusable(false);
		uiHelper = new TopBar(context, backBar, false, true, true, false, getString(R.string.index_text3), null, getString(R.string.search), -1, searchClickListener);
	}
	
	/**
	 * Field initializers run before onCreate, so this listener already exists when initActionBar
	 * passes it to the TopBar.
	 */
	private View.OnClickListener searchClickListener = new SearchLaunchListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.healthfood_category_activity);
		initActionBar();
	}
	
}
