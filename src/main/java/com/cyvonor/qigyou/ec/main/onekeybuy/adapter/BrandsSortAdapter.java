/*
 * Shows a list of brand rows, each with a store-count label and the brand logo drawn as the row
 * background, and reports row taps by adapter position. The caller hands in the list through
 * setData and the listener through setonItemClickListener, and the adapter reads that same list on
 * every bind. setData does not notify the RecyclerView, so a refresh after swapping data has to
 * come from the caller.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBackendBrandEntity;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.BrandsSortHolder;

import java.util.List;

public class BrandsSortAdapter extends RecyclerView.Adapter<BrandsSortHolder> {
    /**
     * The list passed to setData, read directly on every bind; getItemCount treats null the same
     * as empty.
     */
    private List<NewBackendBrandEntity.BodyBean> mData;
    private Context mContext;

    public BrandsSortAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Receives row taps and must be set before any row is tapped, because the click handler calls
     * it directly.
     */
    private OnItemClickListener monItemClickListener=null;
    public void setonItemClickListener(OnItemClickListener monItemClickListener){
        this.monItemClickListener=monItemClickListener;
    }

    public  void setData(List<NewBackendBrandEntity.BodyBean> mData){
        this.mData=mData;
    }

    @NonNull
    @Override
    public BrandsSortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandsSortHolder(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_brands_sort,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandsSortHolder holder, final int position) {

        // position is captured as final, so the click handler reports the position the row had
        // when it was bound.
        final NewBackendBrandEntity.BodyBean data=mData.get(position);
        // Appends the fixed suffix to the store count, so a count of 12 shows as "12" followed by
        // that suffix.
        holder.tvStores.setText(data.getStoreNum()+"家门店");
        // The click target is rlBrand, the same view whose background the logo replaces below.
        holder.rlBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view,position);
            }
        });

        // Loads the logo into a custom target that sets it as the row background. A failed load or
        // a null URL shows the default picture. onResourceCleared leaves the background as it is.
        Glide.with(mContext).load(data.getBrandsLogo()).error(R.mipmap.default_load_pic).fallback(R.mipmap.default_load_pic).into(new CustomViewTarget<View, Drawable>(holder.rlBrand) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The loaded drawable becomes the background of rlBrand, so it is drawn across the
                // row's full bounds.
                holder.rlBrand.setBackground(resource);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the adapter can be attached before setData is
        // called.
        if (mData!=null&&mData.size()>0){
            return mData.size();
        }else {
            return 0;
        }
    }

    /**
     * Single callback for row taps, carrying the tapped view and the position from bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
