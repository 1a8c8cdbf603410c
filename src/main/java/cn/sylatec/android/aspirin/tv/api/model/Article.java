package cn.sylatec.android.aspirin.tv.api.model;

import java.io.Serializable;

/**
 * One warning article as ArticleList reads it.
 */
public class Article implements Serializable
{
	/**
	 * The class implements Serializable with no custom handling, so every field must stay a
	 * serializable type.
	 */
	public int		id;
	public String	title;
	public String	description;
	public int		cateId;
	public String	cateName;
	public String	thumb;
	public String	time;
}
