/*
 * Binds a list of membership coupons into cards showing a whole-number price, a usage-threshold
 * line, a validity period and a claimed or unclaimed style. setData stores the list together with
 * a level and a status string shared by every row, and onBindViewHolder reads them per position.
 * setData only stores references and does not notify the RecyclerView, so the caller must trigger
 * a refresh after calling it.
 */
package com.cyvonor.qigyou.ec.main.equity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProNewCouponEntity;
import com.cyvonor.qigyou.ec.main.equity.holder.EquityMemProCouponNewHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class EquityMemProCouponNewAdapter extends RecyclerView.Adapter<EquityMemProCouponNewHolder> {

    private List<EquityMemProNewCouponEntity.BodyBean.NewCouponListBean> mData;

    private int level;
    private String status;

    private Context mContext;

    public EquityMemProCouponNewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Must be called with a non-null status before rows bind, because onBindViewHolder calls
     * status.equals without a null check.
     */
    public void setData(List<EquityMemProNewCouponEntity.BodyBean.NewCouponListBean> data, int level, String status) {
        this.mData = data;
        this.level = level;
        this.status = status;
    }

    @NonNull
    @Override
    public EquityMemProCouponNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mem_pro_month_coupon_new, parent, false);
        return new EquityMemProCouponNewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EquityMemProCouponNewHolder holder, int position) {
        EquityMemProNewCouponEntity.BodyBean.NewCouponListBean couponEntity = mData.get(position);

        holder.tvCouponName.setText(couponEntity.getCouponName());
        String priceShort;
        // Keeps only the integer part of the price string, so "10.50" becomes "10" and "8" stays
        // "8"; the same priceShort is reused in the threshold text below.
        if (couponEntity.getCouponPrice().contains(".")) {
            priceShort = couponEntity.getCouponPrice().split("\\.")[0];
        }else {
            priceShort = couponEntity.getCouponPrice();
        }
        holder.tvCouponPrice.setText(priceShort);
        // A positive limit picks text by discount type: "1" or "2" gives "spend limit, save
        // priceShort yuan", "4" gives "usable from limit yuan", and any other type leaves the text
        // as it was; a limit of zero or less shows the no-threshold label.
        if (couponEntity.getUseAmountLimit() > 0) {
            if (couponEntity.getDiscountType().equals("1") || couponEntity.getDiscountType().equals("2")) {
                holder.tvCouponUseInfo.setText("满" + couponEntity.getUseAmountLimit() + "减" + priceShort + "元");
            }else if (couponEntity.getDiscountType().equals("4")) {
                holder.tvCouponUseInfo.setText("满" + couponEntity.getUseAmountLimit() + "元可用");
            }
        }else {
            holder.tvCouponUseInfo.setText("无使用门槛");
        }

        // Statuses other than "0" and "1" change neither the background nor the price colours.
        if (status.equals("0")) {
            //0未领取
            holder.tvCouponUseTime.setVisibility(View.VISIBLE);
            holder.linCouponBg.setBackgroundResource(R.mipmap.bg_mem_pro_coupon_un_get);
            holder.tvCouponMoneyIcon.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else if (status.equals("1")) {
            //1已领取
            holder.tvCouponUseTime.setVisibility(View.VISIBLE);
            holder.linCouponBg.setBackgroundResource(R.mipmap.bg_mem_pro_coupon_geted);
            holder.tvCouponMoneyIcon.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
            holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
        }

        // Type "1" counts days after claiming; a begin limit of zero or less uses the single-value
        // format with only the end day, otherwise both begin and end days fill the range format.
        // Any other type converts the start and end time strings through StringUtil and joins them
        // with " - ".
        if (mData.get(position).getEnableTimeType().equals("1")) {
            //领取后使用（固定天数使用）
            if (mData.get(position).getDayBeginLimit()<=0) {
                holder.tvCouponUseTime.setText(String.format(mContext.getString(R.string.equity_mem_pro_coupon_new_time), String.valueOf( mData.get(position).getDayEndLimit())));
            }else {
                holder.tvCouponUseTime.setText(String.format(mContext.getString(R.string.equity_mem_pro_coupon_new_time_start_end), String.valueOf(mData.get(position).getDayBeginLimit()),String.valueOf( mData.get(position).getDayEndLimit())));
            }
        }else {
            holder.tvCouponUseTime.setText(StringUtil.getDateByTimestampNoTime(StringUtil.getStringToDateTime(couponEntity.getStartTimeLimit())) + " - " + StringUtil.getDateByTimestampNoTime(StringUtil.getStringToDateTime(couponEntity.getEndTimeLimit())));
        }

        // Discount type "5" hides the left info block; every other type makes it visible, so a
        // recycled row never keeps the hidden state.
        if (couponEntity.getDiscountType().equals("5")) {
            holder.linLeftInfo.setVisibility(View.GONE);
        }else {
            holder.linLeftInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero while no list has been set, so onBindViewHolder never runs before setData.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }else {
            return 0;
        }
    }
}
