/*
 * Binds exchange items into rows, each showing an image loaded by Glide, a name, a price and the
 * remaining stock. Taps on a row's content area go to a listener typed as
 * CouponGetNewAdapter.OnItemClickListener, which is passed the row position. setData only stores
 * the list, so the caller has to refresh the adapter afterwards.
 */
package com.cyvonor.qigyou.ec.main.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.coupon.CouponExchangeEntity;
import com.cyvonor.qigyou.ec.main.coupon.holder.CouponPointHolder;

import java.util.List;

public class CouponPointAdapter extends RecyclerView.Adapter<CouponPointHolder> {
    private Context mContext;
    private List<CouponExchangeEntity.DataBean> mData;
    /**
     * The field uses CouponGetNewAdapter's listener type, not the interface nested in this class.
     */
    private CouponGetNewAdapter.OnItemClickListener mOnItemClickListener;
    public CouponPointAdapter(Context context) {
        this.mContext = context;
    }
    public void setData(List<CouponExchangeEntity.DataBean> data) {
        this.mData = data;
    }
    public void setOnItemClickListener(CouponGetNewAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    @NonNull
    @Override
    public CouponPointHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponPointHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_coupon_point, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponPointHolder holder, int position) {
        final CouponExchangeEntity.DataBean data = mData.get(position);
        Glide.with(mContext).load(data.getImg())
                .error(mContext.getResources().getDrawable(R.mipmap.default_load_pic))
                .into(holder.ivImage);
        holder.tvPointSuitName.setText(data.getExchangeName());
        holder.tvPointNum.setText(String.valueOf(data.getPrice()));
        // The stock value is shown after the prefix 余：.
        holder.tvPointSuitLast.setText("余："+data.getStock());
        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before any tap.
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if(mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
