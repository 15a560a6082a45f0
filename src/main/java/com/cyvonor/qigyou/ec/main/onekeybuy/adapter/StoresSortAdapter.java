/*
 * Lists stores as rows of adapter_store_sort, each showing the name, address, distance in km and a
 * rounded thumbnail. setData replaces the data list without notifying, so the caller must notify
 * the adapter. Row taps are reported with the bound position to a listener typed as
 * BrandsSortAdapter.OnItemClickListener.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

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
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBackendStoreListEntity;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.StoresSortHolder;

import java.util.ArrayList;
import java.util.List;

public class StoresSortAdapter extends RecyclerView.Adapter<StoresSortHolder> {


    /**
     * Starts as an empty list, so getItemCount is 0 before setData. setData may still set it to
     * null, and getItemCount treats that as 0 too.
     */
    List<NewBackendStoreListEntity.BodyBean> mData = new ArrayList<>();
    private Context mContext;
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);



    /**
     * Called without a null check when a row is tapped, so it must be set before the list can be
     * used.
     */
    private BrandsSortAdapter.OnItemClickListener monItemClickListener = null;

    public void setonItemClickListener(BrandsSortAdapter.OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }



    public StoresSortAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's reference rather than copying it.
     */
    public void setData(List<NewBackendStoreListEntity.BodyBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public StoresSortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoresSortHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_store_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StoresSortHolder holder, final int position) {
        final NewBackendStoreListEntity.BodyBean storeInfoBean = mData.get(position);

        holder.tvStoreName.setText(storeInfoBean.getStoreName());
        holder.tvStoreAddress.setText(storeInfoBean.getAddr());
        // The distance is appended as text with no rounding, so 1.5 shows as "1.5km".
        holder.tvStoreLength.setText(storeInfoBean.getDistance()+"km");

        // Uses the shared rounded-corner options. The default picture appears when the load fails
        // or the image URL is null.
        Glide.with(mContext)
                .load(storeInfoBean.getStoreImage())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivStorePic);




        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time. After inserts or removals it stays stale until
                // the row is bound again.
                monItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * 回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int Position);

    }

}
