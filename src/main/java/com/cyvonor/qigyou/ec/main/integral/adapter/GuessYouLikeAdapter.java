/*
 * Shows recommended goods as cards with a picture, name, description and an integral price. When
 * an item carries discount display text, the card shows the discount badge and uses the discounted
 * integral as the price, with the regular integral struck through. Otherwise the badge views are
 * hidden and the regular integral is the price. Tapping a card's content area reports its position
 * to the listener set with setonItemClickListener.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.integral.SignPushGoodsEntity;
import com.cyvonor.qigyou.ec.main.integral.holder.GuessLikeHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class GuessYouLikeAdapter extends RecyclerView.Adapter<GuessLikeHolder> {
    RoundedCorners roundedCorners= new RoundedCorners(15);
    RequestOptions options =RequestOptions
            .bitmapTransform(roundedCorners).override(300,300);
    private Context mContext;

    private List<SignPushGoodsEntity.Data> mData;

    private GuessYouLikeAdapter.OnItemClickListener monItemClickListener = null;

    public GuessYouLikeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<SignPushGoodsEntity.Data> data) {
        this.mData = data;
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @NonNull
    @Override
    public GuessLikeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuessLikeHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuessLikeHolder holder, final int position) {
        SignPushGoodsEntity.Data data = mData.get(position);
        // Loads with the application context, so the request is not tied to the lifecycle of the
        // screen holding the list. DATA caches the downloaded source bytes on disk, and
        // dontAnimate shows the picture without a fade.
        Glide.with(Atmos.getApplicationContext())
                .load(data.getGoodsImg())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .into(holder.ivGoodsPic);
        holder.tvGoodsName.setText(data.getGoodsName());
        holder.tvGoodsDesc.setText(data.getGoodsDesc());
        // Example: with non-empty discount text, discountIntegral 80 and integral 100, the card
        // shows price "80", the badge text, and "100" struck through.
        if (StringUtil.isNotEmpty(data.getDiscountDisplay())) {
            holder.ivDisplay.setVisibility(View.VISIBLE);
            holder.tvDisplay.setVisibility(View.VISIBLE);
            holder.tvDisplayIntegral.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(String.valueOf(data.getDiscountIntegral()));
            holder.tvDisplay.setText(data.getDiscountDisplay());
            holder.tvDisplayIntegral.setText(String.valueOf(data.getIntegral()));
            // Strikes through the regular integral. The else branch does not touch the flag
            // because it hides this view.
            holder.tvDisplayIntegral.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.hasDisplay.setVisibility(View.VISIBLE);
        } else {
            holder.ivDisplay.setVisibility(View.GONE);
            holder.tvDisplay.setVisibility(View.GONE);
            holder.tvDisplayIntegral.setVisibility(View.GONE);
            holder.tvPrice.setText(String.valueOf(data.getIntegral()));
            holder.hasDisplay.setVisibility(View.GONE);
        }
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. The listener must be set before any
                // card is tapped.
                monItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero items.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
