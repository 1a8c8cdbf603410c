/*
 * A serializable holder for one page of results: a page number kept as text, a total count and the
 * list of items.
 */
package cn.sylatec.android.aspirin.tv.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Paging implements Serializable
{

	public String page = "1";// 页码，以字符串保存
	public int total;
	public List items = new ArrayList();

}
