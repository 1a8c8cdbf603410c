/*
 * List adapter that binds Article items to news rows showing a title, the time text and a
 * thumbnail. getView inflates a row only when no view is recycled, using the inflater service from
 * the context, and keeps its views in a NewsViewHolder stored as the row tag. The list given to
 * the constructor is read as is, with no setter to replace it.
 */
package cn.sylatec.android.aspirin.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.Article;
import cn.sylatec.common.component.TaggedImageLoader;
import cn.sylatec.sso.util.AppUtil;

import java.util.List;

/**
 * Article list adapter that falls back to the description when the title is blank, and loads a
 * thumbnail when an image URL exists.
 */
public class DrugToWarnAdapter extends BaseAdapter {

  private Context context;

  private List items;

  public DrugToWarnAdapter(Context context, List items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getCount() {
    // The list must be non-null; a null list throws here.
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
    NewsViewHolder holder;
    if (convertView == null) {
      holder = new NewsViewHolder(this);

      convertView =
          ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
              R.layout.news_list_item, null);
      holder.titleView = (TextView) convertView.findViewById(R.id.news_list_item_title);
      holder.timeView = (TextView) convertView.findViewById(R.id.news_list_item_time);
      holder.thumbView = (ImageView) convertView.findViewById(R.id.news_list_item_thumb);

      convertView.setTag(holder);
    } else {
      holder = (NewsViewHolder) convertView.getTag();
    }

    Article article = (Article) items.get(position);
    if (article != null) {
      if (AppUtil.isBlank(article.title)) {
        holder.titleView.setText(article.description);
      } else {
        holder.titleView.setText(article.title);
      }
      // The time string is shown exactly as the Article holds it.
      holder.timeView.setText(article.time);
      if (AppUtil.isNotBlank(article.thumb) && article.thumb.indexOf("/") != -1) {
      }
      // Rows without a URL hide any image left from an earlier bind.
      if (AppUtil.isNotBlank(article.thumb)) {
        // A new loader is created for every bind and given the context, the target view and the
        // URL.
        new TaggedImageLoader().load(this.context, holder.thumbView,
            article.thumb);
      } else {
        holder.thumbView.setVisibility(View.GONE);
      }
    }
    // Bold is switched off on every row, null items included, so a reused view cannot carry bold
    // over from an earlier use.
    holder.titleView.getPaint().setFakeBoldText(false);
    return convertView;
  }
}
