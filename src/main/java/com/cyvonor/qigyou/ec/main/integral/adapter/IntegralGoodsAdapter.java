/*
 * Shows the goods of an integral order being confirmed, one row per item, with no click handling.
 * Each row shows the name, quantity, optional spec text, an integral price and a rounded picture
 * loaded by Glide. The price uses the discounted value when discount display text exists. Because
 * holders are recycled, every optional view is set visible or gone on each bind.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.integral.IntegralSureOrderEntity;
import com.cyvonor.qigyou.ec.main.integral.holder.IntegralGoodsHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class IntegralGoodsAdapter extends RecyclerView.Adapter<IntegralGoodsHolder> {
    /**
     * Shared by all image loads: corners are rounded by 15 pixels and the image is decoded at 300
     * by 300.
     */
    RoundedCorners roundedCorners= new RoundedCorners(15);
    RequestOptions options =RequestOptions
            .bitmapTransform(roundedCorners).override(300,300);
    private Context mContext;

    private List<IntegralSureOrderEntity> mData;

    public IntegralGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<IntegralSureOrderEntity> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public IntegralGoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralGoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_integral_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralGoodsHolder holder, int position) {
        IntegralSureOrderEntity data = mData.get(position);
        holder.tvGoodsName.setText(data.getGoodsName());
        // Example: exCartNum 2 shows "x2".
        holder.tvGoodsNum.setText("x" + data.getExCartNum());
        if (StringUtil.isNotEmpty(data.getStandardDetail())) {
            holder.tvGoodsStand.setVisibility(View.VISIBLE);
            holder.tvGoodsStand.setText(data.getStandardDetail());
        } else {
            holder.tvGoodsStand.setVisibility(View.GONE);
        }
        // With discount text, discountIntegral is the price and integral is shown as the
        // struck-through former price. Without it, integral is the price and both discount views
        // are hidden.
        if (StringUtil.isNotEmpty(data.getDiscountDisplay())) {
            holder.tvGoodsIntegral.setText(String.valueOf(data.getDiscountIntegral()));
            holder.tvGoodsDiscountDisplay.setText(data.getDiscountDisplay());
            holder.tvGoodsHistoryIntegral.setText(String.valueOf(data.getIntegral()));
            holder.tvGoodsDiscountDisplay.setVisibility(View.VISIBLE);
            holder.tvGoodsHistoryIntegral.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsIntegral.setText(String.valueOf(data.getIntegral()));
            holder.tvGoodsDiscountDisplay.setVisibility(View.GONE);
            holder.tvGoodsHistoryIntegral.setVisibility(View.GONE);
        }
        // For items where isJD() is true, the bundled jd mipmap is shown instead of the item's
        // image URL.
        if (data.isJD()) {
            Glide.with(mContext)
                    .load(R.mipmap.jd)
                    .error(R.mipmap.default_load_pic)
                    .fallback(R.mipmap.default_load_pic)
                    .apply(options)
                    .into(holder.ivGoodsPic);
        } else {
            // fallback covers a null image model and error covers a failed load; both show the
            // default picture.
            Glide.with(mContext)
                    .load(data.getGoodsImg())
                    .error(R.mipmap.default_load_pic)
                    .fallback(R.mipmap.default_load_pic)
                    .apply(options)
                    .into(holder.ivGoodsPic);
        }

        // Applied on every bind, whether or not the former price is visible, so a recycled holder
        // always carries the strike-through.
        holder.tvGoodsHistoryIntegral.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }
}
