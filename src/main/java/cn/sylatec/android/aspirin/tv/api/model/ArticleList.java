/*
 * Turns a JSON response into a list of Article objects. The "data" member is read as a string and
 * parsed again as a JSON array. The fields of each element are copied into a new Article, which is
 * appended to articles in array order.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import cn.sylatec.sso.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleList implements Serializable
{
	public List	articles	= new ArrayList();

	public static ArticleList fromJson( JSONObject json ) throws JSONException
	{
		ArticleList v = new ArticleList();

		// Unlike the other parsers here, this one makes no "success" check. If the "data" text is
		// not a valid JSON array, the JSONArray constructor throws JSONException.
		JSONArray dataArray = new JSONArray( AppUtil.optString( json, "data" ) );
		for ( int i = 0; i < dataArray.length(); i++ )
		{
			JSONObject obj = AppUtil.getJsonObjectAt( dataArray, i );
			Article article = new Article();
			article.id = AppUtil.optIntOrZero( obj, "id" );
			article.title = AppUtil.optString( obj, "title" );
			article.description = AppUtil.optString( obj, "description" );
			article.cateId = AppUtil.optIntOrZero( obj, "cateId" );
			article.cateName = AppUtil.optString( obj, "cateName" );
			article.thumb = AppUtil.optString( obj, "thumb" );
			article.time = AppUtil.optString( obj, "time" );
			v.articles.add( article );
		}

		return v;
	}
}
