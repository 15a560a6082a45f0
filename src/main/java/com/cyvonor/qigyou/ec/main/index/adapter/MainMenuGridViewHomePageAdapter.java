/*
 * Shows one page of a category grid. Each adapter instance is built for a single page index and
 * page size, and it maps its local grid positions onto a slice of the shared category list.
 * getView reuses recycled cells through a ViewHolder stored in the view's tag. The holder loads
 * the category image, using Glide's GIF path when the URL ends in gif, and sets the category name.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.HomeDataEntity;

import java.util.List;

public class MainMenuGridViewHomePageAdapter extends BaseAdapter {
    private List<HomeDataEntity.HomeCategory> mList;
    private LayoutInflater mInflater;

    /**
     * Zero-based index of the page this adapter shows; together with pageSize it sets the slice
     * offset curIndex * pageSize.
     */
    private int curIndex;
    private int pageSize;
    private Context mContext;

    public MainMenuGridViewHomePageAdapter(Context context, List<HomeDataEntity.HomeCategory> list, int curIndex, int pageSize) {
        mList = list;
        mInflater = LayoutInflater.from(context);
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Earlier pages are full and the last page holds the remainder. With 10 items and pageSize
        // 8, page 0 gives 8 because 10 > 8, and page 1 gives 10 - 8 = 2.
        return mList.size() <= (curIndex + 1) * pageSize ? mList.size() - curIndex * pageSize : pageSize;
    }

    public Object getItem(int position) {
        return mList.get(position + curIndex * pageSize);
    }

    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_home_btns, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Local position 1 on page 1 with pageSize 8 reads list index 9.
        int nposition = position + curIndex * pageSize;
        vh.bindData(nposition, mList.get(nposition));
        return convertView;
    }

    private static class ViewHolder {
        ImageView iv;
        TextView tv;

        public ViewHolder(View v) {
            iv = v.findViewById(R.id.item_iv);
            tv = v.findViewById(R.id.item_tv);
        }

        public void bindData(final int position, final HomeDataEntity.HomeCategory data) {
            // The URL must be non-null. The text after its last dot picks the loader, so a.gif
            // takes the GIF path, while a.GIF or a URL with no dot does not.
            String[] mUrl = data.getCategoryImgUrl().split("\\.");

            if (mUrl[mUrl.length - 1].equals("gif")) {
                Glide.with(iv.getContext()).asGif().load(data.getCategoryImgUrl()).into(iv);
            } else {
                Glide.with(iv.getContext()).load(data.getCategoryImgUrl())
                        .error(R.mipmap.default_load_pic)
                        .fallback(R.mipmap.default_load_pic)
                        .into(iv);
            }
            // A null category name is shown as empty text.
            String str = data.getCategoryName() == null ? "" : data.getCategoryName();
            tv.setText(str);
        }


    }
}
