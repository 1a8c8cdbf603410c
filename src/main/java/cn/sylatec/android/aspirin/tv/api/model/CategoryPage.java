/*
 * Parses one page of categories. After the same "success" check as Category, it reads the page
 * number and total count from the top level of the response. It then builds one Category per
 * "data" element with only id, showName and company set, leaving the other Category fields at
 * their defaults.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import cn.sylatec.sso.model.ApiResult;
import cn.sylatec.sso.util.AppUtil;
import cn.sylatec.sso.util.ErrorCodeException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryPage implements Serializable
{

	public int	  count;
	public int	  page;
	public List	  categories;

	public static CategoryPage fromJson( JSONObject json ) throws ErrorCodeException
	{
		if ( !AppUtil.optBoolean( json, "success", false ) )
		{
			ApiResult result = ApiResult.fromJson( json );
			throw new ErrorCodeException( result.getMessage(), result.getCode() );
		}

		CategoryPage page = new CategoryPage();
		page.count = AppUtil.optIntOrZero( json, "count" );
		page.page = AppUtil.optIntOrZero( json, "page" );
		// Created before the loop, so categories is an empty list, not null, when "data" has no
		// elements.
		page.categories = new ArrayList();

		JSONArray dataArray = AppUtil.getJsonArray( json, "data" );
		for ( int i = 0; i < dataArray.length(); i++ )
		{
			JSONObject obj = AppUtil.getJsonObjectAt( dataArray, i );
			Category v = new Category();
			v.id = AppUtil.optIntOrZero( obj, "id" );
			v.showName = AppUtil.optString( obj, "showName" );
			v.company = AppUtil.optString( obj, "company" );
			page.categories.add( v );
		}

		return page;
	}
}
