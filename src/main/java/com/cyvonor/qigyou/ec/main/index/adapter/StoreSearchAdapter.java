/*
 * Binds store search results into a RecyclerView. Each row shows the short name, address, distance
 * in km and a rounded thumbnail loaded by Glide. Row taps go to a listener typed as
 * ShowSearchAdapter.OnItemClickListener, so the same listener type serves both the post and store
 * result lists.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.SearchStoreResultEntity;
import com.cyvonor.qigyou.ec.main.index.holder.StoreSearchHolder;

import java.util.List;

public class StoreSearchAdapter extends RecyclerView.Adapter<StoreSearchHolder> {
    private Context mContext;
    private List<SearchStoreResultEntity.DataBean.CurrentStoreBean> mData;
    /**
     * These options are shared by every row: a rounding radius of 15 and a fixed 300 by 300 size
     * override on each store image request.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
    private ShowSearchAdapter.OnItemClickListener monItemClickListener = null;

    public StoreSearchAdapter(Context context) {
        mContext = context;
    }

    public void setonItemClickListener(ShowSearchAdapter.OnItemClickListener onItemClickListener) {
        monItemClickListener = onItemClickListener;
    }

    /**
     * Stores the list reference without notifying the adapter.
     */
    public void setData(List<SearchStoreResultEntity.DataBean.CurrentStoreBean> data) {
        mData = data;
    }

    @NonNull
    @Override
    public StoreSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_store_search, parent, false);

        return new StoreSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreSearchHolder holder, int position) {
        SearchStoreResultEntity.DataBean.CurrentStoreBean currentStoreBean = mData.get(position);
        holder.tvStoreName.setText(currentStoreBean.getStoreShortName());
        holder.tvStoreAddress.setText(currentStoreBean.getStoreAddress());
        // Glide shows the default picture both when the load fails and when the URL is null.
        Glide.with(mContext).load(currentStoreBean.getStoreSmallImgUrl()).error(R.mipmap.default_load_pic).fallback(R.mipmap.default_load_pic).apply(options).into(holder.ivStorePic);
        // The unit is appended as text; for example, a distance of 2.5 is shown as 2.5km.
        holder.tvStoreDistance.setText(currentStoreBean.getDistance()+"km");
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                monItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
