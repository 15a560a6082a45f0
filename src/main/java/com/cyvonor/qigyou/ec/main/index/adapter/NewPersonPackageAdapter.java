/*
 * Renders coupon rows from a list of coupon records, giving each row a threshold label, a validity
 * period and a look that depends on the discount type. The discount type string decides the label
 * text and also which background, amount suffix and tip views are shown. The validity text comes
 * either from day offsets counted from claiming or from a fixed start and end time. Only the use
 * button passes taps on, through the listener set with setonItemClickListener.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.NewBackendPersonCouponEntity;
import com.cyvonor.qigyou.ec.main.index.holder.NewPersonPackageHolder;

import java.util.List;

public class NewPersonPackageAdapter extends RecyclerView.Adapter<NewPersonPackageHolder> {

    /**
     * Must be set before a use button is tapped, because the click calls it directly.
     */
    private OnItemClickListener monItemClickListener = null;
    private Context mContext;
    private List<NewBackendPersonCouponEntity.BodyBean.ListBean> mData;

    public NewPersonPackageAdapter(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @NonNull
    @Override
    public NewPersonPackageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewPersonPackageHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_new_person_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewPersonPackageHolder holder, final int position) {
        // A positive limit means a spending threshold applies. Types 1 and 2 combine the limit
        // string with the coupon price, and types 3 and 4 show only the limit. Any other type
        // leaves the name text as it was last bound. A limit of zero or less shows the fixed
        // no-threshold text.
        if (mData.get(position).getUseAmountLimit() > 0) {
            if (mData.get(position).getDiscountType().equals("1") || mData.get(position).getDiscountType().equals("2")) {
                holder.tvCouponName.setText("满" + mData.get(position).getUseAmountLimitStr() + "减" + mData.get(position).getCouponPriceStr() + "元");
            } else if (mData.get(position).getDiscountType().equals("4")) {
                holder.tvCouponName.setText("满" + mData.get(position).getUseAmountLimitStr() + "元可用");
            } else if (mData.get(position).getDiscountType().equals("3")) {
                holder.tvCouponName.setText("满" + mData.get(position).getUseAmountLimitStr() + "元可用");
            }
        } else {
            holder.tvCouponName.setText("无使用门槛");
        }

        // Type 1 validity counts from when the coupon is claimed; any other value joins the
        // absolute start and end strings with a dash.
        if (mData.get(position).getEnableTimeType().equals("1")) {
            // With dayBeginLimit 0 and dayEndLimit 7, only 7 fills the one-argument string; with 2
            // and 7, both values fill the start-end string.
            if (mData.get(position).getDayBeginLimit() <= 0) {
                //没有开始时间为空，则显示领取后几天内可用
                holder.tvUseTime.setText(String.format(mContext.getString(R.string.equity_mem_pro_coupon_new_time)
                        , String.valueOf(mData.get(position).getDayEndLimit())));
            } else {
                //有开始时间和结束时间，则显示领取后第几天到第几天可用
                holder.tvUseTime.setText(String.format(mContext.getString(R.string.equity_mem_pro_coupon_new_time_start_end)
                        , String.valueOf(mData.get(position).getDayBeginLimit())
                        , String.valueOf(mData.get(position).getDayEndLimit())));
            }
        } else {
            holder.tvUseTime.setText(mData.get(position).getStartTimeLimitStr()
                    + " - " + mData.get(position).getEndTimeLimitStr());
        }


        // Types 1 and 2 use the package background with the money tips. Type 4 switches to the
        // coin background and also shows the coin tip. Type 3 appends the discount suffix to the
        // price and hides the money tips. Other types change none of these views.
        if (mData.get(position).getDiscountType().equals("1") || mData.get(position).getDiscountType().equals("2")) {
            Glide.with(mContext).load(R.mipmap.bg_packages).into(holder.ivBg);
            holder.clLeft.setVisibility(View.VISIBLE);
            holder.tvCoinCouponTips.setVisibility(View.GONE);
            holder.tvMoney.setText(mData.get(position).getCouponPriceStr());
            holder.tvMoneyTips.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getDiscountType().equals("4")) {
            Glide.with(mContext).load(R.mipmap.bg_coin_coupon).into(holder.ivBg);
            holder.clLeft.setVisibility(View.VISIBLE);
            holder.tvCoinCouponTips.setVisibility(View.VISIBLE);
            holder.tvMoney.setText(mData.get(position).getCouponPriceStr());
            holder.tvMoneyTips.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getDiscountType().equals("3")) {
            Glide.with(mContext).load(R.mipmap.bg_packages).into(holder.ivBg);
            holder.clLeft.setVisibility(View.VISIBLE);
            holder.tvCoinCouponTips.setVisibility(View.GONE);
            holder.tvMoney.setText(mData.get(position).getCouponPriceStr() + "折");
            holder.tvMoneyTips.setVisibility(View.GONE);
        }

        // The position passed on is the one captured when the row was bound.
        holder.tvToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    public void setData(List<NewBackendPersonCouponEntity.BodyBean.ListBean> data) {
        mData = data;
    }
}
