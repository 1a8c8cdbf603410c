/*
 * Shows an enlarged image over whichever home button gains focus, and hides it when that button
 * loses focus. For each button it first hides all enlarged images through the fragment's
 * hideBigImages. It then sets AbsoluteLayout coordinates from a button's window position and the
 * size difference between image and button, and makes the image visible. Extra offsets apply on
 * screens 540 to 599 dp tall and on screens taller than 720 px. Focus on the fourth and fifth
 * buttons also writes flags into the fragment's shared preferences.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AbsoluteLayout;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.dialog.ViewUtils;

class HomeFocusListener implements View.OnFocusChangeListener {
	final HomeFragment homeFragment;

	HomeFocusListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
			case R.id.home_index_1:
				if (hasFocus) {
					homeFragment.hideBigImages();
					int[] position = new int[2];
					homeFragment.diseaseButton.getLocationInWindow(position);
					AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) homeFragment.diseaseBigImage.getLayoutParams();
					// Centring offset. For example, a 300 px image over a 200 px button gives w =
					// 50, so the image starts 50 px left of the button and both share a centre.
					int w = (ViewUtils.getViewWidth(homeFragment.diseaseBigImage) - ViewUtils.getViewWidth(homeFragment.diseaseButton)) / 2;
					params.x = position[0] - w;
					// The tag records that the 10 px shift of y was already applied. Because y is
					// never recomputed here, each focus would otherwise push the image down
					// another 10 px.
					if (homeFragment.screenDpHeight >= 540 && homeFragment.screenDpHeight < 600 && homeFragment.diseaseButton.getTag() == null) {
						params.y += 10;
						homeFragment.diseaseButton.setTag(1);
					}
					homeFragment.diseaseBigImage.setLayoutParams(params);
					homeFragment.diseaseBigImage.setVisibility(View.VISIBLE);
				} else {
					homeFragment.diseaseBigImage.setVisibility(View.INVISIBLE);
				}
				break;

			case R.id.home_index_2:
				if (hasFocus) {
					homeFragment.hideBigImages();
					int[] position = new int[2];
					HomeFragment.drugButton.getLocationInWindow(position);
					int[] position2 = new int[2];
					homeFragment.diseaseButton.getLocationInWindow(position2);
					AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) homeFragment.drugBigImage.getLayoutParams();
					int[] position3 = new int[2];
					homeFragment.diseaseBigImage.getLocationInWindow(position3);
					// Half the width difference, subtracted from x as a centring offset.
					int w = (ViewUtils.getViewWidth(homeFragment.drugBigImage) - ViewUtils.getViewWidth(HomeFragment.drugButton)) / 2;
					// x is taken from diseaseButton's left edge plus its width, not from
					// drugButton's own window x.
					params.x = position2[0] + ViewUtils.getViewWidth(homeFragment.diseaseButton) - w;
					int h = (ViewUtils.getViewHeight(homeFragment.drugBigImage) - ViewUtils.getViewHeight(HomeFragment.drugButton)) / 2;
					if (homeFragment.screenHeight > 720) {
						// y is only set on screens taller than 720 px: drugButton's window y minus
						// offsetY and 60 px. On other screens y keeps its layout value.
						params.y = position[1] - homeFragment.offsetY - 60;
					}
					// x is recomputed above, so the nudge applies on every focus.
					if (homeFragment.screenDpHeight >= 540 && homeFragment.screenDpHeight < 600) {
						params.x -= 5;
					}
					homeFragment.drugBigImage.setLayoutParams(params);
					homeFragment.drugBigImage.setVisibility(View.VISIBLE);
				} else {
					homeFragment.drugBigImage.setVisibility(View.INVISIBLE);
				}
				break;

			case R.id.home_index_3:
				if (hasFocus) {
					homeFragment.hideBigImages();
					int[] position = new int[2];
					homeFragment.diseaseButton.getLocationInWindow(position);
					AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) homeFragment.healthFoodBigImage.getLayoutParams();
					int w = (ViewUtils.getViewWidth(homeFragment.healthFoodBigImage) - ViewUtils.getViewWidth(homeFragment.healthFoodButton)) / 2;
					int h = (ViewUtils.getViewHeight(homeFragment.healthFoodBigImage) - ViewUtils.getViewHeight(homeFragment.healthFoodButton)) / 2;
					// x is diseaseButton's right edge minus w, so this image's horizontal place
					// depends on the first button.
					params.x = position[0] + ViewUtils.getViewWidth(homeFragment.diseaseButton) - w;
					// y uses heights, not window positions. For example, a 240 px image over a 200
					// px button gives h = 20; with drugButton 200 px tall, y = 200 − 20 + 50 =
					// 230, or 290 above 720 px.
					params.y = ViewUtils.getViewHeight(HomeFragment.drugButton) - h + 50;
					if (homeFragment.screenHeight > 720) {
						params.y += 60;
					}
					if (homeFragment.screenDpHeight >= 540 && homeFragment.screenDpHeight < 600) {
						params.x += 5;
					}
					homeFragment.healthFoodBigImage.setLayoutParams(params);
					homeFragment.healthFoodBigImage.setVisibility(View.VISIBLE);
				} else {
					homeFragment.healthFoodBigImage.setVisibility(View.INVISIBLE);
				}
				break;

			case R.id.home_index_4:
				if (hasFocus) {
					homeFragment.hideBigImages();
					int[] position = new int[2];
					homeFragment.healthFoodButton.getLocationInWindow(position);
					AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) homeFragment.searchBigImage.getLayoutParams();
					int w = (ViewUtils.getViewWidth(homeFragment.searchBigImage) - ViewUtils.getViewWidth(homeFragment.searchButton)) / 2;
					int h = (ViewUtils.getViewHeight(homeFragment.searchBigImage) - ViewUtils.getViewHeight(homeFragment.searchButton)) / 2;
					// x follows healthFoodButton's right edge, in the same way the third case
					// follows diseaseButton's.
					params.x = position[0] + ViewUtils.getViewWidth(homeFragment.healthFoodButton) - w;
					params.y = ViewUtils.getViewHeight(HomeFragment.drugButton) - h + 50;
					if (homeFragment.screenHeight > 720) {
						params.y += 60;
					}
					if (homeFragment.screenDpHeight >= 540 && homeFragment.screenDpHeight < 600) {
						params.x += 5;
					}
					homeFragment.searchBigImage.setLayoutParams(params);
					homeFragment.searchBigImage.setVisibility(View.VISIBLE);
					// forward2 is set to false here, and the fifth button sets it to true. commit
					// writes the change synchronously before returning.
					SharedPreferences.Editor editor = HomeFragment.preferences.edit();
					editor.putBoolean("forward2", false);
					editor.commit();
				} else {
					homeFragment.searchBigImage.setVisibility(View.INVISIBLE);
				}
				break;

			case R.id.home_index_5:
				if (hasFocus) {
					homeFragment.hideBigImages();
					int[] position = new int[2];
					HomeFragment.drugButton.getLocationInWindow(position);
					AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) HomeFragment.hospitalBigImage.getLayoutParams();
					int w = (ViewUtils.getViewWidth(HomeFragment.hospitalBigImage) - ViewUtils.getViewWidth(HomeFragment.hospitalButton)) / 2;
					// x is drugButton's right edge minus the centring offset w.
					params.x = position[0] + ViewUtils.getViewWidth(HomeFragment.drugButton) - w;
					// This case tags with a String where the first case uses an Integer; only
					// whether the tag is null matters.
					if (homeFragment.screenDpHeight >= 540 && homeFragment.screenDpHeight < 600 && HomeFragment.hospitalButton.getTag() == null) {
						params.y += 10;
						HomeFragment.hospitalButton.setTag("5");
					}
					HomeFragment.hospitalBigImage.setLayoutParams(params);
					HomeFragment.hospitalBigImage.setVisibility(View.VISIBLE);
					SharedPreferences.Editor editor = HomeFragment.preferences.edit();
					editor.putBoolean("forward2", true);
					editor.commit();
				} else {
					HomeFragment.hospitalBigImage.setVisibility(View.INVISIBLE);
					// Losing focus clears back1. HomeFragment.restoreFocus reads back1 to decide
					// whether to move focus back to this button.
					SharedPreferences.Editor editor = HomeFragment.preferences.edit();
					editor.putBoolean("back1", false);
					editor.commit();
				}
				break;
		}
	}
}
