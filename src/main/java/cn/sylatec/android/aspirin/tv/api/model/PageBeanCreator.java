/*
 * Rebuilds PageBean objects from a Parcel for Android's Parcelable mechanism. currentPage and then
 * pageCount are read as two ints, and the writing side must write them in that same order.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PageBeanCreator implements Parcelable.Creator
{

	public PageBean readPageBean( android.os.Parcel parcel )
	{
		PageBean pagebeanobj = new PageBean();
		pagebeanobj.currentPage = parcel.readInt();
		pagebeanobj.pageCount = parcel.readInt();
		return pagebeanobj;
	}

	public PageBean[] newPageBeanArray( int i )
	{
		return new PageBean[i];
	}

	@Override
	public Object createFromParcel( Parcel parcel )
	{
		return readPageBean( parcel );
	}

	@Override
	public Object[] newArray( int i )
	{
		return newPageBeanArray( i );
	}
}
