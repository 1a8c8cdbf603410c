/*
 * Shows the disease section as a grid of five image buttons with large preview images, built the
 * same way as the home grid. bindViews attaches one shared click listener and one shared focus
 * listener to every button, and setFocusOrder sets D-pad links among the buttons and to the
 * disease tab. The listeners receive this activity and reach the package-private preview images
 * and hideBigImages. Unlike the home grid, no button gets initial focus here and no preview is
 * made visible at start. The activity also shows a toast for Center and Enter presses.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;

public class HomeDiseaseActivity extends BaseActivity {

  private ImageButton disease01Button;

  private ImageButton disease02Button;

  private ImageButton disease03Button;

  private ImageButton disease04Button;

  private ImageButton disease05Button;

  /**
   * Package-private so the focus listener in this package can change their visibility.
   */
  ImageView disease01BigImage;

  ImageView disease02BigImage;

  ImageView disease03BigImage;

  ImageView disease04BigImage;

  ImageView disease05BigImage;

  private View.OnClickListener clickListener = new HomeDiseaseActivityClickListener(this);

  private View.OnFocusChangeListener focusListener = new HomeDiseaseActivityFocusListener(this);


  private void init() {
    bindViews();
    setFocusOrder();
  }

  private void bindViews() {
    disease01Button = (ImageButton)findViewById(R.id.disease_01);
    disease02Button = (ImageButton)findViewById(R.id.disease_02);
    disease03Button = (ImageButton)findViewById(R.id.disease_03);
    disease04Button = (ImageButton)findViewById(R.id.disease_04);
    disease05Button = (ImageButton)findViewById(R.id.disease_05);

    disease01BigImage = (ImageView)findViewById(R.id.disease_01_big);
    disease02BigImage = (ImageView)findViewById(R.id.disease_02_big);
    disease03BigImage = (ImageView)findViewById(R.id.disease_03_big);
    disease04BigImage = (ImageView)findViewById(R.id.disease_04_big);
    disease05BigImage = (ImageView)findViewById(R.id.disease_05_big);

    // One listener instance serves all five buttons, so it must tell them apart by view id.
    disease01Button.setOnClickListener(clickListener);
    disease02Button.setOnClickListener(clickListener);
    disease03Button.setOnClickListener(clickListener);
    disease04Button.setOnClickListener(clickListener);
    disease05Button.setOnClickListener(clickListener);

    disease01Button.setOnFocusChangeListener(focusListener);
    disease02Button.setOnFocusChangeListener(focusListener);
    disease03Button.setOnFocusChangeListener(focusListener);
    disease04Button.setOnFocusChangeListener(focusListener);
    disease05Button.setOnFocusChangeListener(focusListener);
  }


  /**
   * Same layout as the home grid, except that 05 has no right link.
   */
  private void setFocusOrder() {

    //for disease_01
    disease01Button.setNextFocusRightId(R.id.disease_02);
    disease01Button.setNextFocusUpId(R.id.tab_disease);

    //for disease_02
    disease02Button.setNextFocusLeftId(R.id.disease_01);
    disease02Button.setNextFocusUpId(R.id.tab_disease);
    disease02Button.setNextFocusDownId(R.id.disease_03);
    disease02Button.setNextFocusRightId(R.id.disease_05);

    //for disease_03
    disease03Button.setNextFocusLeftId(R.id.disease_01);
    disease03Button.setNextFocusUpId(R.id.disease_02);
    disease03Button.setNextFocusRightId(R.id.disease_04);

    //for disease_04
    disease04Button.setNextFocusLeftId(R.id.disease_03);
    disease04Button.setNextFocusUpId(R.id.disease_02);
    disease04Button.setNextFocusRightId(R.id.disease_05);

    //for disease_05
    disease05Button.setNextFocusLeftId(R.id.disease_02);
    disease05Button.setNextFocusUpId(R.id.tab_disease);
  }

  /**
   * INVISIBLE rather than GONE keeps each image's space, so the grid does not move when previews
   * are hidden.
   */
  final void hideBigImages() {
    disease01BigImage.setVisibility(View.INVISIBLE);
    disease02BigImage.setVisibility(View.INVISIBLE);
    disease03BigImage.setVisibility(View.INVISIBLE);
    disease04BigImage.setVisibility(View.INVISIBLE);
    disease05BigImage.setVisibility(View.INVISIBLE);
    
  }

//测试dispatchKeyEvent事件截取功能
  @Override
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    // Center and Enter show a toast here; every key then goes on to the views and the default
    // handling.
    switch(event.getKeyCode())
    {
      // The event's action is not checked, so both the press and the release of the key show this
      // toast.
      case KeyEvent.KEYCODE_DPAD_CENTER:
        Toast.makeText(this, "被点击1!", Toast.LENGTH_SHORT).show();
        break;
      case KeyEvent.KEYCODE_ENTER:
        Toast.makeText(this, "被点击!", Toast.LENGTH_SHORT).show();
        break;
      
      default:
        break;
     
    }
    
    return super.dispatchKeyEvent(event);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before init, because bindViews looks up its views.
    setContentView(R.layout.home_disease);
    init();
  }


}
