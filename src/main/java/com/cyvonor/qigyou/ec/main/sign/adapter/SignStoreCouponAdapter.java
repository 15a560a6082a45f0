/*
 * Shows a list of store coupons, each row with the amount, a type label, the spending threshold
 * and the validity period. Coupons are supplied through setData. The use type decides both the
 * type label and the wording of the threshold.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.coupon.CouponGetEntity;
import com.cyvonor.qigyou.ec.main.sign.holder.SignStoreCouponHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class SignStoreCouponAdapter extends RecyclerView.Adapter<SignStoreCouponHolder> {

    private Context mContext;
    private List<CouponGetEntity.CouponGet> mData;


    public SignStoreCouponAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<CouponGetEntity.CouponGet> data) {
        mData = data;
    }


    @NonNull
    @Override
    public SignStoreCouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignStoreCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_store_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignStoreCouponHolder holder, int position) {
        CouponGetEntity.CouponGet mcouponGet = mData.get(position);
        holder.tvPrice.setText(mcouponGet.getcAmount());


        // Use type "0" gets the red-package label; any other value, including "1", gets the
        // coin-package label.
        if (mcouponGet.getUseType().equals("0")) {
            holder.tvCouponType.setText(mContext.getString(R.string.sign_red_package));
        } else {
            holder.tvCouponType.setText(mContext.getString(R.string.sign_coin_package));
        }

        // The limit is read through StringUtil.IntegerValueOf with 0 as the second argument; for
        // limit 100, amount 10 and use type "0" the text reads 满100减10元, and for use type "1" it
        // reads 满100元可用.
        if (StringUtil.IntegerValueOf(mcouponGet.getcLimit(), 0) > 0) {
            if (mcouponGet.getUseType().equals("0")) {
                holder.tvCouponUseMoney.setText("满" + mcouponGet.getcLimit() + "减" + mcouponGet.getcAmount() + "元");

            } else if (mcouponGet.getUseType().equals("1")) {
                holder.tvCouponUseMoney.setText("满" + mcouponGet.getcLimit() + "元可用");
            }
        } else {
            holder.tvCouponUseMoney.setText("无使用门槛");
        }

        // A non-empty expiry string is shown through the coupon_use_time format; otherwise the
        // start and end times are each parsed, reformatted as dates and joined with a dash.
        if (StringUtil.isNotEmpty(mcouponGet.getExpires())) {
            holder.tvCouponUseDate.setText(String.format(mContext.getString(R.string.coupon_use_time), mcouponGet.getExpires()));
        } else {
            holder.tvCouponUseDate.setText(StringUtil.getDateByTimestampNoTime(StringUtil.getStringToDateTimeNoT(mcouponGet.getUseStartTime())) + "-" + StringUtil.getDateByTimestampNoTime(StringUtil.getStringToDateTimeNoT(mcouponGet.getUseEndTime())));
        }


    }

    @Override
    public int getItemCount() {
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }
}
