/*
 * Binds a list of ExchangeCode entries into RecyclerView rows. Each row shows a brand logo loaded
 * through Glide, a store name and a coin count, then switches its buttons, expiry text and colours
 * by the entry's status and package type. The list and the click listener are held by reference
 * and replaced through setData and setonItemClickListener. setData does not notify the
 * RecyclerView, so callers must call a notify method afterwards. Button taps are forwarded to the
 * OnClickListener with the row's bound position.
 */
package com.cyvonor.qigyou.ec.main.mime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.mime.ExchangeCode;
import com.cyvonor.qigyou.ec.main.mime.holder.CoinCodeHolder;

import java.util.List;

public class CoinCodeAdapter extends RecyclerView.Adapter<CoinCodeHolder>{

    /**
     * Used on every bind to inflate rows, load images and read strings and colours.
     */
    private Context mContext;
    private List<ExchangeCode> mData;

    /**
     * One options object is shared by every bind: Glide rounds corners with a 15 pixel radius and
     * resizes each logo to 300 by 300. The inline assignment also stores the transform in
     * roundedCorners.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners = new RoundedCorners(15)).override(300,300);
    RoundedCorners roundedCorners;

    /**
     * Must be set before any button in a row is tapped, because the click handlers call it without
     * a null check.
     */
    private OnClickListener monClickListener = null;

    public CoinCodeAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ExchangeCode> data) {
        this.mData = data;
    }

    public void setonItemClickListener(OnClickListener onItemClickListener) {
        monClickListener = onItemClickListener;
    }

    @Override
    public CoinCodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_coin_code,parent,false);
        return new CoinCodeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CoinCodeHolder holder, int position) {
        // mData must be non-null here. getItemCount reports 0 for a null list, so no bind is
        // reached until data is set.
        ExchangeCode exchangeCode = mData.get(position);
        // A failed load shows the default picture through error, and a null logo URL shows it
        // through fallback.
        Glide.with(mContext)
                .load(exchangeCode.getBrandLogo())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivBrandPic);
        holder.tvStoreName.setText(exchangeCode.getStoreName());
        holder.tvCoinNum.setText(String.valueOf(exchangeCode.getcCoin()));

        // Status 1 shows the check-code and save buttons with an expiry line and theme-coloured
        // coin text. Status 2 shows only the service area and switches the coin text to
        // gary_text_color.
        if(exchangeCode.getcStatus() == 1){
            holder.tvService.setVisibility(View.GONE);
            holder.tvCheckCode.setVisibility(View.VISIBLE);
            holder.tvSaveCoin.setVisibility(View.VISIBLE);
            holder.linService.setVisibility(View.GONE);
            holder.tvGoneTime.setVisibility(View.VISIBLE);
            // coin_code_gone_time is used as a String.format pattern filled with getcTime().
            holder.tvGoneTime.setText(String.format(mContext.getString(R.string.coin_code_gone_time), exchangeCode.getcTime()));
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinText.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else if (exchangeCode.getcStatus() == 2){
            holder.tvService.setVisibility(View.VISIBLE);
            holder.tvCheckCode.setVisibility(View.GONE);
            holder.tvSaveCoin.setVisibility(View.GONE);
            holder.tvGoneTime.setVisibility(View.GONE);
            holder.linService.setVisibility(View.VISIBLE);
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
            holder.tvCoinText.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
        }

        // Runs after the status branch, so it decides tvSaveCoin's visibility for every status. A
        // non-11 package shows it unless status 2 hid it.
        if (exchangeCode.getPackageType() == 11) {
            holder.tvSaveCoin.setVisibility(View.GONE);
            holder.tvStorePackageOnly.setVisibility(View.VISIBLE);
        } else {
            holder.tvSaveCoin.setVisibility(exchangeCode.getcStatus() == 2 ? View.GONE : View.VISIBLE);
            holder.tvStorePackageOnly.setVisibility(View.GONE);
        }

        // Each bind installs fresh listeners, so a recycled holder reports the position of its
        // latest bind.
        holder.tvCheckCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onCheckCodeClick(v,position);
            }
        });
        holder.tvSaveCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onSaveCardClick(v,position);
            }
        });
        holder.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onService(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both give 0 rows.
        if(mData != null && mData.size() > 0){
            return mData.size();
        }

        return 0;
    }

    /**
     * Implemented by the screen using this adapter. Each method receives the tapped view and the
     * row position, which locates the ExchangeCode in the list passed to setData.
     */
    public interface OnClickListener{
        void onCheckCodeClick(View v,int position);
        void onSaveCardClick(View v,int position);
        void onService(View v,int position);
    }
}
