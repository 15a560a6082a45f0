/*
 * Shows coupon goods as cards with a name, an integral price, an optional custom tag and a rounded
 * thumbnail. The listener interface has two callbacks. Tapping the card calls onItemClick, and
 * tapping the get-now button calls onGetClick; both pass the position the card was bound with. The
 * caller sets the data with setData and the listener with setOnItemClickListener before the list
 * is shown and tapped.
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
import com.cyvonor.qigyou.ec.entity.index.QdGetCouponEntity;
import com.cyvonor.qigyou.ec.main.index.holder.QdHomeGetCouponHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class QdHomeGetCouponAdapter extends RecyclerView.Adapter<QdHomeGetCouponHolder> {

    /**
     * Must be set before any card or button is tapped, because both clicks call it directly.
     */
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<QdGetCouponEntity.BodyBean> mData;

    /**
     * Shared by every bind: it rounds corners with a 15 pixel radius and limits the decoded
     * thumbnail to 300 by 300.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    //通过RequestOptions扩展功能,override:采样率,可以压缩图片,降低内存消耗
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    public QdHomeGetCouponAdapter(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onGetClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<QdGetCouponEntity.BodyBean> data) {
        mData = data;
    }

    @NonNull
    @Override
    public QdHomeGetCouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QdHomeGetCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_qd_home_get_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QdHomeGetCouponHolder holder, final int position) {
        holder.tvCouponName.setText(mData.get(position).getGoodsName());
        // String.valueOf stops setText's int overload from reading the number as a string resource
        // id.
        holder.tvQdNum.setText(String.valueOf(mData.get(position).getIntegralPrice()));
        // Both branches set visibility, so a recycled card that showed a tag hides it when the new
        // item has none.
        if (StringUtil.isNotEmpty(mData.get(position).getCustomTag())) {
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(mData.get(position).getCustomTag());
        } else {
            holder.tvTips.setVisibility(View.GONE);
        }
        // A null picture URL or a failed load shows the default picture.
        Glide.with(mContext).load(mData.get(position).getPicture())
                .fallback(R.mipmap.default_load_pic)
                .error(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivQdCouponPic);

        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });

        holder.tvGetNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onGetClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero cards.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
}
