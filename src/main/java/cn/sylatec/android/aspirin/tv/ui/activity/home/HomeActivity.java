/*
 * Shows the home grid of five image buttons, each opening a section of the app through
 * HomeIndexClickListener. Each button has a large preview image. The focus listener is given this
 * activity, so it can reach the package-private image fields and hideBigImages. onCreate sets the
 * layout. bindViews then wires the listeners and gives the first button initial focus with its
 * preview shown, and setFocusOrder sets D-pad links between the buttons and the home tab.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;

public class HomeActivity extends BaseActivity {

  private ImageButton index1Button;

  private ImageButton index2Button;

  private ImageButton index3Button;

  private ImageButton index4Button;

  private ImageButton index5Button;
  
  /**
   * Package-private so the focus listener in this package can change their visibility.
   */
  ImageView index1BigImage;

  ImageView index2BigImage;

  ImageView index3BigImage;

  ImageView index4BigImage;

  ImageView index5BigImage;

  private View.OnClickListener clickListener = new HomeIndexClickListener(this);

  private View.OnFocusChangeListener focusListener = new HomeActivityFocusListener(this);


  private void init() {
    bindViews();
    setFocusOrder();
  }

  private void bindViews() {
    index1Button = (ImageButton)findViewById(R.id.home_index_1);
    index2Button = (ImageButton)findViewById(R.id.home_index_2);
    index3Button = (ImageButton)findViewById(R.id.home_index_3);
    index4Button = (ImageButton)findViewById(R.id.home_index_4);
    index5Button = (ImageButton)findViewById(R.id.home_index_5);
    
    index1BigImage = (ImageView)findViewById(R.id.home_index_1_big);
    index2BigImage = (ImageView)findViewById(R.id.home_index_2_big);
    index3BigImage = (ImageView)findViewById(R.id.home_index_3_big);
    index4BigImage = (ImageView)findViewById(R.id.home_index_4_big);
    index5BigImage = (ImageView)findViewById(R.id.home_index_5_big);

    // Also made focusable in touch mode, so requestFocus succeeds even when the device is in touch
    // mode.
    index1Button.setFocusable(true);
    index1Button.setFocusableInTouchMode(true);
    index1Button.requestFocus();

    // Matches the initial focus: the first button's preview starts visible, and the others keep
    // their layout visibility.
    index1BigImage.setVisibility(View.VISIBLE);
    
    index1Button.setOnClickListener(clickListener);
    index2Button.setOnClickListener(clickListener);
    index3Button.setOnClickListener(clickListener);
    index4Button.setOnClickListener(clickListener);
    index5Button.setOnClickListener(clickListener);

    index1Button.setOnFocusChangeListener(focusListener);
    index2Button.setOnFocusChangeListener(focusListener);
    index3Button.setOnFocusChangeListener(focusListener);
    index4Button.setOnFocusChangeListener(focusListener);
    index5Button.setOnFocusChangeListener(focusListener);

  }

  /**
   * Right links form a loop, 1 → 2 → 5 → 1. Buttons 3 and 4 are reached by going down from 2 and
   * then right from 3. Up from 3 or 4 returns to 2, and up from 1, 2 or 5 goes to the home tab.
   */
  private void setFocusOrder() {

    //for index_1
    index1Button.setNextFocusRightId(R.id.home_index_2);
    index1Button.setNextFocusUpId(R.id.tab_home);

    //for index_2
    index2Button.setNextFocusLeftId(R.id.home_index_1);
    index2Button.setNextFocusUpId(R.id.tab_home);
    index2Button.setNextFocusDownId(R.id.home_index_3);
    index2Button.setNextFocusRightId(R.id.home_index_5);

    //for index_3
    index3Button.setNextFocusLeftId(R.id.home_index_1);
    index3Button.setNextFocusUpId(R.id.home_index_2);
    index3Button.setNextFocusRightId(R.id.home_index_4);

    //for index_4
    index4Button.setNextFocusLeftId(R.id.home_index_3);
    index4Button.setNextFocusUpId(R.id.home_index_2);
    index4Button.setNextFocusRightId(R.id.home_index_5);

    //for index_5
    index5Button.setNextFocusLeftId(R.id.home_index_2);
    index5Button.setNextFocusUpId(R.id.tab_home);
    index5Button.setNextFocusRightId(R.id.home_index_1);
  }

  /**
   * INVISIBLE keeps each image's space in the layout, so hiding them does not shift the grid.
   */
  final void hideBigImages() {
    index1BigImage.setVisibility(View.INVISIBLE);
    index2BigImage.setVisibility(View.INVISIBLE);
    index3BigImage.setVisibility(View.INVISIBLE);
    index4BigImage.setVisibility(View.INVISIBLE);
    index5BigImage.setVisibility(View.INVISIBLE);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_fragment);
    init();
  }


}
