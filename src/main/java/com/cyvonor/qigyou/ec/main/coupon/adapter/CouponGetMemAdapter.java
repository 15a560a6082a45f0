/*
 * Binds a list of member coupons to RecyclerView rows, showing each coupon's price, its
 * minimum-spend condition and a background image chosen by discount type. setData only stores the
 * list, so the caller must trigger the refresh, and the item count stays 0 until a non-empty list
 * is set.
 */
package com.cyvonor.qigyou.ec.main.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProNewCouponEntity;
import com.cyvonor.qigyou.ec.main.coupon.holder.CouponGetMemHolder;

import java.util.List;

public class CouponGetMemAdapter extends RecyclerView.Adapter<CouponGetMemHolder> {
    private Context mContext;
    private List<EquityMemProNewCouponEntity.BodyBean.NewCouponListBean> mProCouponData;

    public CouponGetMemAdapter(Context ctx) {
        mContext = ctx;
    }

    public void setData(List<EquityMemProNewCouponEntity.BodyBean.NewCouponListBean> coupon) {
        mProCouponData = coupon;
    }

    @Override
    public CouponGetMemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(mContext).inflate(R.layout.adapter_get_mem_pro_coupon, parent, false);
        return new CouponGetMemHolder(rowView);
    }

    @Override
    public void onBindViewHolder(CouponGetMemHolder holder, final int position) {
        // Price and limit are numeric and turned into text here; e.g. a limit of 50 shows as
        // usable from 50, while 0 or less shows the no-threshold label.
        EquityMemProNewCouponEntity.BodyBean.NewCouponListBean bean = mProCouponData.get(position);
        holder.tvMoney.setText(String.valueOf(bean.getCouponPrice()));
        if (bean.getUseAmountLimit() > 0) {
            holder.tvCouponLim.setText("满" + bean.getUseAmountLimit() + "元可用");
        } else {
            holder.tvCouponLim.setText("无门槛");
        }

        // Background by discount type: "1"/"2" red, "4" coin
        if (bean.getDiscountType().equals("1") || bean.getDiscountType().equals("2")) {
            // Glide loads the local mipmap into ivBg asynchronously, with the request tied to the
            // lifecycle of the given context.
            Glide.with(mContext).load(R.mipmap.icon_mem_pro_get_coupon_red).into(holder.ivBg);
        } else if (bean.getDiscountType().equals("4")) {
            Glide.with(mContext).load(R.mipmap.icon_mem_pro_get_coupon_coin).into(holder.ivBg);
        }
    }

    @Override
    public int getItemCount() {
        return mProCouponData != null && mProCouponData.size() > 0 ? mProCouponData.size() : 0;
    }
}
