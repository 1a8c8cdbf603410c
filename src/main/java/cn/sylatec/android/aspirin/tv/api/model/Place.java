/*
 * A named place with an address, a phone number and coordinates. toLocation turns the stored
 * microdegree coordinates into an Android Location in degrees.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import android.location.Location;

import java.io.Serializable;

public class Place implements Serializable
{

	public String	name;
	public String	address;
	public String	phone;
	public double	latitude;
	public double	longitude;

	/**
	 * 将place数据(以微度为坐标单位)转换为location(以度为单位)
	 */
	public Location toLocation()
	{
		// For example, a stored latitude of 39915000 becomes 39.915 degrees below.
		Location ret = new Location( "" );
		// 以微度为单位
		double latitudeInDegrees = latitude / 1e6;
		double longitudeInDegrees = longitude / 1e6;
		// 转换成以度为单位
		ret.setLatitude( latitudeInDegrees );
		ret.setLongitude( longitudeInDegrees );

		return ret;
	}

}
