/*
 * Feeds a list of DownloadItem objects to a list view, one recommend_list_item row each, and fills
 * in each row's icon, name and description. getView inflates a row only when no recycled view is
 * offered. It keeps the row's child views in a ViewHolder set as the row's tag, so recycled rows
 * skip findViewById.
 */
package cn.sylatec.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.common.LayoutIds;
import cn.sylatec.common.ViewIds;
import cn.sylatec.common.component.ImageLoader;
import cn.sylatec.common.model.DownloadItem;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * The list is kept by reference, not copied. Every element must be a DownloadItem or null,
	 * because getView casts it.
	 */
	private List items;

	public RecommendAdapter(Context context, List items) {
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// With a null root the row is inflated without a parent, so layout_ attributes on the
			// item layout's root are not turned into LayoutParams.
			convertView = inflater.inflate(LayoutIds.recommend_list_item, null);

			viewHolder = new ViewHolder(this);
			viewHolder.imageView = (ImageView) convertView.findViewById(ViewIds.recommend_list_item_imageview);
			viewHolder.downloadView = (ImageView) convertView.findViewById(ViewIds.recommend_list_item_downloadBtn);
			viewHolder.appNameView = (TextView)convertView.findViewById(ViewIds.recommend_list_item_appnameView);
			viewHolder.descView = (TextView) convertView.findViewById(ViewIds.recommend_list_item_descView);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		DownloadItem item = (DownloadItem)items.get(position);
		// A null item leaves a recycled row showing the previous item's icon and text.
		if (item != null) {
			ImageLoader imageLoader = new ImageLoader();
			imageLoader.load(context, viewHolder.imageView, item.iconPath);
			viewHolder.appNameView.setText(item.name);
			viewHolder.descView.setText(item.desc);
		}
		return convertView;
	}

}
