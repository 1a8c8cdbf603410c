package cn.sylatec.android.aspirin.tv.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position in paged results; written in the order PageBeanCreator reads it.
 */
public class PageBean implements Parcelable
{
	public static final Parcelable.Creator	CREATOR	= new PageBeanCreator();

	public int	currentPage;
	public int	pageCount;

	@Override
	public int describeContents()
	{
		// No file descriptors are written, so no flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel( Parcel parcel, int flags )
	{
		// Swapping these two writes would swap currentPage and pageCount when read back.
		parcel.writeInt( currentPage );
		parcel.writeInt( pageCount );
	}
}
