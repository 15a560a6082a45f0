/*
 * Shows a list of stores, each row with the name, the distance in km, the address and a logo
 * loaded by Glide. A tap on a row reports its position to the registered listener. Stores come
 * from setData and the listener from setonItemClickListener, which must be set before any row is
 * tapped.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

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
import com.cyvonor.qigyou.ec.entity.sign.SignStoreEntity;
import com.cyvonor.qigyou.ec.main.sign.holder.SignStoreGiftHolder;

import java.util.List;

public class SignStoreGiftAdapter extends RecyclerView.Adapter<SignStoreGiftHolder> {
    private Context mContext;
    private List<SignStoreEntity.Store> mData;
    RequestOptions options;
    RoundedCorners roundedCorners;

    private OnItemClickListener monItemClickListener = null;


    public SignStoreGiftAdapter(Context context) {
        mContext = context;
        // Built once and reused for every logo: corners rounded with radius 15 and the image sized
        // to 300 by 300 pixels.
        roundedCorners = new RoundedCorners(15);
        options = RequestOptions.bitmapTransform(roundedCorners).override(300,300);

    }

    public void setData(List<SignStoreEntity.Store> data) {
        mData = data;
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        monItemClickListener = listener;
    }

    @NonNull
    @Override
    public SignStoreGiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignStoreGiftHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_store_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignStoreGiftHolder holder, int position) {
        holder.tvStoreName.setText(mData.get(position).getStoreName());
        holder.tvStoreLength.setText(mData.get(position).getRange() + "km");
        holder.tvStoreAddress.setText(mData.get(position).getStoreAddress());
        // Glide shows the default picture both when the load fails and when the logo value is
        // null.
        Glide.with(mContext).load(mData.get(position).getStoreLogo()).error(R.mipmap.default_load_pic).fallback(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivStorePic);

        // A new listener is set on each bind and reports the position from that bind.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }

    /**
     * Receives the tapped view and its row position.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
