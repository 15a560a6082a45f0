/*
 * Feeds a grid of ShareMenu items, each shown as an icon and a title from home_gridview_item.
 * getView recycles row views: it inflates a new row only when the grid passes no convertView. The
 * looked-up child views are kept in a ViewHolder stored as the view's tag, so rebinding a recycled
 * row skips findViewById.
 */
package com.cyvonor.qigyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvonor.qigyou.R;
import com.cyvonor.qigyou.entity.ShareMenu;

import java.util.List;

/**
 * 分享菜单网格：每项一个图标和标题
 */
public class MainMenuGridViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ShareMenu> mData;

    public MainMenuGridViewAdapter(Context context, List<ShareMenu> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing rather than failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the grid itself adds the returned view to parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_gridview_item, parent, false);
            holder = new ViewHolder();
            holder.ivIcon = convertView.findViewById(R.id.item_iv);
            holder.tvTitle = convertView.findViewById(R.id.item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShareMenu menu = mData.get(position);
        holder.ivIcon.setImageResource(menu.getIcon());
        holder.tvTitle.setText(menu.getTitle());
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
    }
}
