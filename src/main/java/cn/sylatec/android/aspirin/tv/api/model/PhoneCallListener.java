/*
 * Click handler for the popup's phone icon. It dials the number of whichever point the overlay has
 * selected at click time, not at the time the listener was made.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import android.view.View;

import cn.sylatec.android.dialog.ActivityUtil;

/** 打电话监听 */
class PhoneCallListener implements View.OnClickListener
{
	final PoiOverlay	overlay;

	PhoneCallListener( PoiOverlay poiOverlay )
	{
		overlay = poiOverlay;
	}

	@Override
	public void onClick( View v )
	{
		ActivityUtil.dialPhone( overlay.context, overlay.selectedPoi.phoneNum );
	}
}
