/*
 * Parses a list of categories from a JSON response. When "success" is not true, it throws
 * ErrorCodeException with the server's message and code; otherwise it builds one Category per
 * element of the "data" array. CategoryPage also builds Category objects but fills only id,
 * showName and company.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import cn.sylatec.sso.util.AppUtil;
import cn.sylatec.sso.util.ErrorCodeException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category implements Serializable
{

	public int			id;
	public String		name;
	public String		otherName;
	public String		position;
	public List			recommendCategories;

	// 厂商和别名
	public String		company;
	public String		showName;

	private static List splitCategories( String recommendCategoriesString )
	{
		// Splits on semicolons, so "a;b" gives [a, b]. The returned list is fixed-size, so adding
		// or removing elements throws UnsupportedOperationException.
		return Arrays.asList( recommendCategoriesString.split( ";" ) );
	}

	public static List fromJson( JSONObject json ) throws ErrorCodeException
	{
		// A missing "success" counts as false, so such a reply is treated as an error.
		if ( !AppUtil.optBoolean( json, "success", false ) )
		{
			cn.sylatec.sso.model.ApiResult result = cn.sylatec.sso.model.ApiResult.fromJson( json );
			throw new ErrorCodeException( result.getMessage(), result.getCode() );
		}

		JSONArray dataArray = AppUtil.getJsonArray( json, "data" );
		List ret = new ArrayList();
		for ( int i = 0; i < dataArray.length(); i++ )
		{
			JSONObject obj = AppUtil.getJsonObjectAt( dataArray, i );
			Category v = new Category();
			v.id = AppUtil.optIntOrZero( obj, "id" );
			v.name = AppUtil.optString( obj, "name" );
			v.otherName = AppUtil.optString( obj, "otherName" );
			v.position = AppUtil.optString( obj, "postion" );
			v.recommendCategories = splitCategories( AppUtil.optString( obj, "recommendCategory" ) );
			ret.add( v );
		}

		return ret;
	}
}
