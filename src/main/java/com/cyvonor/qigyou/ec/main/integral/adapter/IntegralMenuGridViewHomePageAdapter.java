/*
 * Serves one page of a larger category list to an AdapterView such as a GridView. The full list, a
 * zero-based page index and a page size are fixed at construction. Each position the widget passes
 * in is shifted by curIndex * pageSize before it reaches the list, and getCount, getItem,
 * getItemId and getView all use this same offset, so they agree on which slice the page shows. Row
 * views are reused through a ViewHolder kept in the view tag. The holder loads the image, animated
 * when the URL ends in ".gif", and the name.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.integral.IntegralClassifyDataEntity;

import java.util.List;

public class IntegralMenuGridViewHomePageAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> mList; //列表数据
    /**
     * Zero-based page index. Together with pageSize it fixes the first list index this page shows:
     * curIndex * pageSize.
     */
    private int curIndex;
    private int pageSize;
    /**
     * Static, so it holds only the application context. Holders load images through their own
     * views.
     */
    private static Context mContext;

    /**
     * @param list     表示传入的数据
     * @param curIndex 当前页码
     * @param pageSize 一页显示的数量
     */
    public IntegralMenuGridViewHomePageAdapter(Context context, List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> list, int curIndex, int pageSize) {
        mList = list;
        mInflater = LayoutInflater.from(context);
        this.curIndex = curIndex;        //第几页
        this.pageSize = pageSize;        //每页数量
        mContext = context.getApplicationContext();
    }

    @Override
    public int getCount() {

        int count;
        // The last page holds whatever is left, and every other page is full. With 10 items and
        // pageSize 8, page 0 returns 8 and page 1 returns 10 - 8 = 2.
        if (mList.size() <= (curIndex + 1) * pageSize) {
            count = mList.size() - curIndex * pageSize; //剩余几项
        } else {
            count = pageSize;
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // For example, position 1 on page 1 with pageSize 8 reads list index 9.
        position += curIndex * pageSize;   //传入的position从0开始，这里加上curIndex * pageSize表示是该页面的第几项数据。
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute list index, so ids stay unique across pages.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_home_btns, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            // A reused view already holds its holder in the tag, so the findViewById lookups run
            // only once per inflated view.
            mViewHolder = (ViewHolder) convertView.getTag();   //复用
        }
        // Uses the same offset as getItem, so the holder receives the absolute index and the entry
        // stored there.
        position += curIndex * pageSize;
        mViewHolder.bindData(position, mList.get(position));
        return convertView;
    }

    private static class ViewHolder {
        ImageView iv;
        TextView tv;

        public ViewHolder(View view) {
            iv = view.findViewById(R.id.item_iv);
            tv = view.findViewById(R.id.item_tv);
        }

        public void bindData(int position, IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean data) {
            String[] names = data.getItemImgUrl().split("\\.");
            if (names[names.length - 1].equals("gif")) {
                // Glide is bound to the ImageView itself, so the load follows that view's
                // lifecycle instead of a stored context.
                Glide.with(iv).asGif().load(data.getItemImgUrl()).into(iv);
            } else {
                Glide.with(iv)
                        .load(data.getItemImgUrl())
                        .error(R.mipmap.default_load_pic)
                        .fallback(R.mipmap.default_load_pic)
                        .into(iv);
            }
            // A null name becomes empty text, so a reused cell does not keep the previous entry's
            // name.
            tv.setText(data.getItemName() == null ? "" : data.getItemName());
        }
    }
}
