/*
 * A plain serializable pair of an integer id and a display name.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import java.io.Serializable;

/**
 * 带有标识的item
 * 
 */
public class NamedItem implements Serializable
{
	public int		id;		// 唯一标识item
	public String	name;	// 修饰的item文本

}
