/*
 * Draws a list of map search results as markers and shows one shared popup for the tapped marker.
 * The constructor turns each result into an OverlayItem at its point and then calls populate.
 * After that, the base overlay fetches items through size and createItem. Tapping a marker moves
 * the popup there and fills in the name and address; the phone icon shows only when a number
 * exists.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.sso.util.AppUtil;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PoiOverlay extends ItemizedOverlay
{

	/**
	 * Runs parallel to items: index i in both lists refers to the same result, and onTap(int)
	 * relies on this.
	 */
	private List			poiInfos;								// poi信息列表
	private List			items		 = new ArrayList();			// overlay条目列表
	private TextView		nameView;
	private TextView		addressView;
	private ImageView		phoneView;
	private View			popView;
	Context					context;
	MKPoiInfo				selectedPoi;							// 选中的
	private MapView	mapView;


	public PoiOverlay( Context context, List poiInfos, Drawable d, final MapView mapView, View popView,
			final MyApplication app )
	{
		// boundCenterBottom anchors each marker image at its bottom centre, so the tip of the
		// marker sits on the point.
		super( ItemizedOverlay.boundCenterBottom( d ) );// 定义item的位置，居中等等
		this.poiInfos = poiInfos;
		this.context = context;
		this.mapView = mapView;
		this.popView = popView;
		this.nameView = (TextView) popView.findViewById( R.id.overlay_pop_nameView );
		this.addressView = (TextView) popView.findViewById( R.id.overlay_pop_addressView );
		this.phoneView = (ImageView) popView.findViewById( R.id.overlay_pop_phoneView );

		buildItems();
		// populate must come after buildItems, because it reads size and createItem. If called
		// earlier, it would see an empty list.
		populate();// 这句一定得有
	}

	/**
	 * 添加item
	 */
	private void buildItems()
	{
		for ( Iterator it = poiInfos.iterator(); it.hasNext(); )
		{
			MKPoiInfo info = (MKPoiInfo) it.next();
			items.add( new OverlayItem( info.pt, info.name, info.address ) );
		}
	}

	@Override
	protected OverlayItem createItem( int i )
	{
		return (OverlayItem) items.get( i );
	}


	/**
	 * 只绘制非阴影层
	 */
	@Override
	public void draw( Canvas canvas, MapView mapView, boolean shadow )
	{
		if ( shadow == false )
		{
			super.draw( canvas, mapView, shadow );
		}
	}

	/**
	 * 
	 * @param i
	 *            第几个对象
	 */
	@Override
	protected boolean onTap( int i )
	{
		setFocus( (OverlayItem) items.get( i ) );
		GeoPoint point = ( (OverlayItem) items.get( i ) ).getPoint();
		mapView.updateViewLayout( popView, new MapView.LayoutParams( MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, point, MapView.LayoutParams.BOTTOM_CENTER ) );
		
		selectedPoi = (MKPoiInfo) poiInfos.get( i );

		nameView.setText( selectedPoi.name );
		addressView.setText( selectedPoi.address );
		popView.setVisibility( View.VISIBLE );
		// 控制电话是否可见和点击监听
		if ( AppUtil.isNotBlank( selectedPoi.phoneNum ) )
		{
			phoneView.setVisibility( View.VISIBLE );
			// A new listener is set on each tap. It reads selectedPoi when clicked, so it dials
			// the current selection.
			phoneView.setOnClickListener( new PhoneCallListener( this ) );
		}else {
			// GONE rather than INVISIBLE, so the icon takes no space in the popup layout.
			phoneView.setVisibility( View.GONE );
		}
			

		return true;
	}

	/**
	 * 点中了地图，隐藏popView
	 */
	@Override
	public boolean onTap( GeoPoint point, MapView mapView )
	{
		if ( items.contains( point ) )
		{
			popView.setVisibility( View.VISIBLE );
		}
		else
		{
			popView.setVisibility( View.GONE );
		}
		return super.onTap( point, mapView );
	}

	@Override
	public int size()
	{
		return items.size();
	}

}
