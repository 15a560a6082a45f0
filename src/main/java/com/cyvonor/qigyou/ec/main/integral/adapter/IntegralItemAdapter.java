/*
 * Fills a grid of category entries from the list given to setData. Only entries whose super index
 * is 0 get an image and a name. URLs ending in ".gif" load as animated GIFs, and other URLs load
 * as static images with a default picture on error or a null URL. Every row, whatever its index or
 * content, passes taps on its content area to the listener with the row position. setData does not
 * notify the adapter, so the caller refreshes it.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.integral.IntegralClassifyDataEntity;
import com.cyvonor.qigyou.ec.main.integral.holder.IntegralItemsHolder;

import java.util.List;

public class IntegralItemAdapter extends RecyclerView.Adapter<IntegralItemsHolder> {

    private Context mContext;
    private OnItemClickListener monItemClickListener = null;
    private List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> mData;

    public IntegralItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> mData) {
        this.mData = mData;
    }

    public void setonItemClickListener(IntegralItemAdapter.OnItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    @NonNull
    @Override
    public IntegralItemsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralItemsHolder(LayoutInflater.from(mContext).inflate(R.layout.home_gridview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralItemsHolder holder, int position) {
        IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean data = mData.get(position);
        if (data != null) {
            // Entries with any other superIndex leave the recycled image and text as they were.
            // Only the click listener below is replaced for them.
            if (data.getSuperIndex() == 0) {
                // The text after the last dot is taken as the extension. For example, "a/b.gif"
                // gives "gif", but "b.gif?v=2" gives "gif?v=2" and loads as a static image.
                String[] names = data.getItemImgUrl().split("\\.");
                if (names[names.length - 1].equals("gif")) {
                    Glide.with(mContext).asGif().load(data.getItemImgUrl()).into(holder.ivItem);
                } else {
                    Glide.with(mContext)
                            .load(data.getItemImgUrl())
                            .error(R.mipmap.default_load_pic)
                            .fallback(R.mipmap.default_load_pic)
                            .into(holder.ivItem);
                }
                holder.tvItem.setText(data.getItemName());
            }
        }
        // Attached even when the entry is null. The listener field is read at click time, so
        // setonItemClickListener must have been called first.
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero cells.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
