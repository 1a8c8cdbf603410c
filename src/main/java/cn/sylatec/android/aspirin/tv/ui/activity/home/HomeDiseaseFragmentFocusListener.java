/*
 * Places and shows the enlarged image of whichever disease button gains focus, and records
 * navigation flags in the fragment's pageCache preferences. On focus gain, a case calls
 * hideBigImages, derives an AbsoluteLayout x and y for its image from button window positions and
 * measured sizes, applies them, and shows the image. On focus loss, it hides only its own image.
 * The first button sets back1 and the second clears it; the fourth clears forward3 and the fifth
 * sets it; focus loss clears forward2 on the first and back2 on the fifth.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.dialog.ViewUtils;

class HomeDiseaseFragmentFocusListener implements View.OnFocusChangeListener { 
	final HomeDiseaseFragment fragment;
	HomeDiseaseFragmentFocusListener(HomeDiseaseFragment fragment){
		this.fragment = fragment;
	}
	// Positions the enlarged image over the focused button; the offsets depend on screen size
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.disease_01:
			if (hasFocus) {
				fragment.hideBigImages();
				int[] location = new int[2];
				fragment.firstDiseaseButton.getLocationInWindow(location);
				// The cast assumes the big images sit inside an AbsoluteLayout; reading the
				// current params keeps their XML y as the starting value.
				AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) fragment.firstDiseaseBigImage.getLayoutParams();
				// Half the width difference centres the wider image over the button: image 300 and
				// button 240 give 30, so a button at x 100 puts the image at 70.
				int offset = (ViewUtils.getViewWidth(fragment.firstDiseaseBigImage) - ViewUtils
						.getViewWidth(fragment.firstDiseaseButton)) / 2;
				params.x = location[0] - offset ;
				if(fragment.heightDp>=540 && fragment.heightDp<600){
					// params.y is read back and increased, so without the tag it would creep down
					// 10 px on every focus; the tag limits the nudge to once per button view.
					if(fragment.firstDiseaseButton.getTag()==null){
						params.y = params.y+10;
						fragment.firstDiseaseButton.setTag(1);
					}
				}
				fragment.firstDiseaseBigImage.setLayoutParams(params);
				fragment.firstDiseaseBigImage.setVisibility(View.VISIBLE);
				// commit writes synchronously, so the flag is stored before the focus change
				// returns.
				SharedPreferences.Editor e = fragment.preferences.edit();
				e.putBoolean("back1", true);
				e.commit();
			}else{
				fragment.firstDiseaseBigImage.setVisibility(View.INVISIBLE);
				SharedPreferences.Editor e = fragment.preferences.edit();
				e.putBoolean("forward2", false);
				e.commit();
			}
			break;
		case R.id.disease_02:
			if (hasFocus) {
				fragment.hideBigImages();
				int[] point = new int[2];
				fragment.secondDiseaseButton.getLocationInWindow(point);
				int[] point1 = new int[2];
				fragment.firstDiseaseButton.getLocationInWindow(point1);
				AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) fragment.secondDiseaseBigImage.getLayoutParams();
				int[] point2 = new int[2];
				fragment.secondDiseaseBigImage.getLocationInWindow(point2);
				int offset = (ViewUtils.getViewWidth(fragment.secondDiseaseBigImage) - ViewUtils
						.getViewWidth(fragment.secondDiseaseButton)) / 2;

				// x is taken from the first button's right edge rather than from the second
				// button's own position.
				params.x = point1[0]+ ViewUtils.getViewWidth(fragment.firstDiseaseButton)-offset ;
				
				if (fragment.screenHeight > 720) {
					// Only on screens taller than 720 px is y rewritten, as the button's window y
					// less offsetY and 60, e.g. 400 - 100 - 60 = 240; otherwise the XML y stays.
					params.y = point[1] - fragment.offsetY-60;
				}
				// x is rebuilt above, so the nudge applies on every focus.
				if(fragment.heightDp>=540 && fragment.heightDp<600){
					params.x = params.x+5;
				}
				fragment.secondDiseaseBigImage.setLayoutParams(params);
				fragment.secondDiseaseBigImage.setVisibility(View.VISIBLE);
				SharedPreferences.Editor e = fragment.preferences.edit();
				e.putBoolean("back1", false);
				e.commit();
			}else{
				fragment.secondDiseaseBigImage.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.disease_03:
			if (hasFocus) {
				fragment.hideBigImages();
				int[] point = new int[2];
				fragment.firstDiseaseButton.getLocationInWindow(point);
				AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) fragment.thirdDiseaseBigImage.getLayoutParams();
				
				int offset = (ViewUtils.getViewWidth(fragment.thirdDiseaseBigImage) - ViewUtils
						.getViewWidth(fragment.thirdDiseaseButton)) / 2;
				int offset1 = (ViewUtils.getViewHeight(fragment.thirdDiseaseBigImage)- ViewUtils
						.getViewHeight(fragment.thirdDiseaseButton)) / 2;

				params.x = point[0]+ ViewUtils.getViewWidth(fragment.firstDiseaseButton)-offset;
				// y is rebuilt from the second button's height on every focus: second button 200,
				// image 260 and this button 220 give offset1 20 and y 230, or 290 on screens
				// taller than 720 px.
				params.y = ViewUtils.getViewHeight(fragment.secondDiseaseButton)-offset1+50;
				if (fragment.screenHeight > 720) {
					params.y = params.y+60;
				}
				if(fragment.heightDp>=540 && fragment.heightDp<600){
					params.x = params.x+5;
				}
				fragment.thirdDiseaseBigImage.setLayoutParams(params);
				fragment.thirdDiseaseBigImage.setVisibility(View.VISIBLE);
			}else{
				fragment.thirdDiseaseBigImage.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.disease_04:
			if (hasFocus) {
				fragment.hideBigImages();
				int[] point = new int[2];
				fragment.thirdDiseaseButton.getLocationInWindow(point);
				AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) fragment.fourthDiseaseBigImage.getLayoutParams();
				
				int offset = (ViewUtils.getViewWidth(fragment.fourthDiseaseBigImage) - ViewUtils
						.getViewWidth(fragment.fourthDiseaseButton)) / 2;
				int offset1 = (ViewUtils.getViewHeight(fragment.fourthDiseaseBigImage)- ViewUtils
						.getViewHeight(fragment.fourthDiseaseButton)) / 2;

				// Same y formula as the third case, so the third and fourth images share a row; x
				// follows the third button's right edge.
				params.x = point[0]+ ViewUtils.getViewWidth(fragment.thirdDiseaseButton)-offset;
				params.y = ViewUtils.getViewHeight(fragment.secondDiseaseButton)-offset1+50;
				if (fragment.screenHeight > 720) {
					params.y = params.y+60;
				}
				fragment.fourthDiseaseBigImage.setLayoutParams(params);
				fragment.fourthDiseaseBigImage.setVisibility(View.VISIBLE);
				SharedPreferences.Editor e = fragment.preferences.edit();
				e.putBoolean("forward3", false);
				e.commit();
			}else{
				fragment.fourthDiseaseBigImage.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.disease_05:
			if (hasFocus) {
				fragment.hideBigImages();
				int[] point = new int[2];
				fragment.secondDiseaseButton.getLocationInWindow(point);
				AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) fragment.fifthDiseaseBigImage.getLayoutParams();
				int offset = (ViewUtils.getViewWidth(fragment.fifthDiseaseBigImage) - ViewUtils
						.getViewWidth(fragment.fifthDiseaseButton)) / 2;

				params.x = point[0]+ ViewUtils.getViewWidth(fragment.secondDiseaseButton)-offset;
				if (fragment.screenHeight > 720) {
					params.y = point[1] - fragment.offsetY-50;
					// The scale set here stays on the view after this branch, since nothing in
					// this listener resets it.
					fragment.fifthDiseaseBigImage.setScaleType(ImageView.ScaleType.FIT_XY);
					fragment.fifthDiseaseBigImage.setScaleX(1.1f);
					fragment.fifthDiseaseBigImage.setScaleY(1.1f);
				}
				if(fragment.heightDp>=540 && fragment.heightDp<600){
					if(fragment.fifthDiseaseButton.getTag()==null){
						fragment.fifthDiseaseButton.setTag(1);
					}
				}
				fragment.fifthDiseaseBigImage.setLayoutParams(params);
				fragment.fifthDiseaseBigImage.setVisibility(View.VISIBLE);
				SharedPreferences.Editor e = fragment.preferences.edit();
				e.putBoolean("forward3", true);
				e.commit();
			}else{
				fragment.fifthDiseaseBigImage.setVisibility(View.INVISIBLE);
				SharedPreferences.Editor e = fragment.preferences.edit();
				e.putBoolean("back2", false);
				e.commit();
			}
			break;
		
		default:
			break;
		}
	}
}
