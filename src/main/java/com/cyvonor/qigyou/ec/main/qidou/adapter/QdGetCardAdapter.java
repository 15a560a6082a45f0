/*
 * Binds a list of redeemable entries to adapter_qd_get_card rows, showing each entry's goods name,
 * integral price, optional custom tag and picture. The owner passes the list to setData and a
 * listener to setOnItemClickListener. onBindViewHolder reads the entry at each position and
 * forwards taps on the row body and on the get-now view to the listener's two callbacks, along
 * with that position.
 */
package com.cyvonor.qigyou.ec.main.qidou.adapter;

import android.annotation.SuppressLint;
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
import com.cyvonor.qigyou.ec.entity.index.QdGetCouponEntity;
import com.cyvonor.qigyou.ec.main.index.holder.QdHomeGetCouponHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class QdGetCardAdapter extends RecyclerView.Adapter<QdHomeGetCouponHolder> {

    private Context mContext;
    private List<QdGetCouponEntity.BodyBean> mData;
    private OnItemClickListener mOnItemClickListener;
    RequestOptions options;
    RoundedCorners roundedCorners;

    {
        // Runs before the constructor body, so each adapter builds its Glide options once: corners
        // rounded at a 15-pixel radius and a 300 by 300 pixel request size.
        roundedCorners = new RoundedCorners(15);
        options = RequestOptions.bitmapTransform(roundedCorners)
                .override(300, 300);
    }

    public QdGetCardAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<QdGetCouponEntity.BodyBean> mData) {
        // Stores the reference only and notifies nothing, so the caller must refresh the adapter
        // afterward.
        this.mData = mData;
    }

    @NonNull
    @Override
    public QdHomeGetCouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QdHomeGetCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_qd_get_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QdHomeGetCouponHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.tvCouponName.setText(mData.get(position).getGoodsName());
        holder.tvQdNum.setText(String.valueOf(mData.get(position).getIntegralPrice()));

        // Both branches set visibility, so a recycled holder never keeps an earlier row's tag.
        if (StringUtil.isNotEmpty(mData.get(position).getCustomTag())) {
            holder.tvTips.setText(mData.get(position).getCustomTag());
            holder.tvTips.setVisibility(View.VISIBLE);
        } else {
            holder.tvTips.setVisibility(View.GONE);
        }

        // Glide shows default_load_pic when the picture is null or fails to load.
        Glide.with(mContext)
                .load(mData.get(position).getPicture())
                .fallback(R.mipmap.default_load_pic)
                .error(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivQdCouponPic);

        // The listener is called without a null check, so it must be set before rows can be
        // tapped.
        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, position);
            }
        });

        holder.tvGetNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onGetClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows while no list is set, and likewise for an empty one.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onGetClick(View view, int position);
    }

}
