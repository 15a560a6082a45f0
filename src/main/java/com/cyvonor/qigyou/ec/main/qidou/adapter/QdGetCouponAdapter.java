/*
 * Feeds adapter_qd_get_coupon rows in a RecyclerView from a list of redeemable entries, each
 * showing goods name, integral price as text, an optional custom tag and a rounded picture.
 * setData supplies the list and setOnItemClickListener the receiver. Every bind looks up the entry
 * by position and wires the row body to onItemClick and the get-now view to onGetClick, both with
 * the bound position.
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

public class QdGetCouponAdapter extends RecyclerView.Adapter<QdHomeGetCouponHolder> {

    private Context mContext;
    private List<QdGetCouponEntity.BodyBean> mData;
    private OnItemClickListener mOnItemClickListener;
    RequestOptions options;
    RoundedCorners roundedCorners;

    {
        // The instance initializer fills options before the constructor body runs: Glide
        // transforms the bitmap with a 15-pixel corner radius and loads it at 300 by 300 pixels.
        roundedCorners = new RoundedCorners(15);
        options = RequestOptions.bitmapTransform(roundedCorners)
                .override(300, 300);
    }


    public QdGetCouponAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<QdGetCouponEntity.BodyBean> mData) {
        // No notify call follows, so after passing a new or changed list the caller must refresh
        // the adapter itself.
        this.mData = mData;
    }

    @NonNull
    @Override
    public QdHomeGetCouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QdHomeGetCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_qd_get_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QdHomeGetCouponHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.tvCouponName.setText(mData.get(position).getGoodsName());
        holder.tvQdNum.setText(String.valueOf(mData.get(position).getIntegralPrice()));

        // The tag view is hidden in the else branch rather than left alone, so reused holders drop
        // a previous row's tag.
        if (StringUtil.isNotEmpty(mData.get(position).getCustomTag())) {
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(mData.get(position).getCustomTag());
        } else {
            holder.tvTips.setVisibility(View.GONE);
        }

        // Glide swaps in default_load_pic for a null picture model or a failed load.
        Glide.with(mContext)
                .load(mData.get(position).getPicture())
                .fallback(R.mipmap.default_load_pic)
                .error(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivQdCouponPic);

        // Neither click handler checks the listener for null, so setOnItemClickListener has to run
        // before taps arrive.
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
        // A null or empty list yields no rows.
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
