/*
 * Lists RedPackage coupons read-only in the same row layout the selectable coupon list uses. The
 * checkbox is hidden and no tap handling is attached. setData stores the list and getItemCount
 * reports its size. onBindViewHolder fills each row's price, usage threshold, name, type icon,
 * channel label and validity period. setAllUnCheck resets the entries of mCheckedStateMap and
 * redraws.
 */
package com.cyvonor.qigyou.ec.main.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.order.RedPackage;
import com.cyvonor.qigyou.ec.main.order.holder.OrderCouponListHolder;

import java.util.HashMap;
import java.util.List;

public class OrderCantCouponAdapter extends RecyclerView.Adapter<OrderCouponListHolder> {
    private List<RedPackage> mData;
    private HashMap<String, Boolean> mCheckedStateMap = new HashMap<>();
    private Context mContext;

    public OrderCantCouponAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the list reference without notifying the RecyclerView, so a notify call is needed
     * before the new rows show.
     */
    public void setData(List<RedPackage> data) {
        this.mData = data;
    }






    @NonNull
    @Override
    public OrderCouponListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderCouponListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_order_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderCouponListHolder holder, int position) {
        RedPackage data = mData.get(position);

        // The shared row layout's checkbox is hidden, so rows here show no selection state.
        holder.cbCheck.setVisibility(View.GONE);
        holder.tvCouponPrice.setText(String.valueOf(data.getCouponSum()));
        // The threshold from getCouponConditions is turned into a string and filled into the
        // coupon_coin_use_info_string template.
        holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string), String.valueOf(data.getCouponConditions())));
        holder.tvCouponUseStore.setText(data.getCouponName());
        // Coupon type 0 gets the red-packet icon, and every other type gets the coin icon.
        if (data.getCouponType() == 0) {
            Glide.with(mContext).load(R.mipmap.red_pag_select).into(holder.ivCouponType);
        } else {
            Glide.with(mContext).load(R.mipmap.coin_select).into(holder.ivCouponType);

        }

        // Channels "0" and "1" share the theme-colored frame and text and differ only in their
        // label. Any other value gets the blue frame and the order_coupon_all_way label.
        if (data.getChannel().equals("0")) {
            holder.tvCouponWay.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
            holder.tvCouponWay.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCouponWay.setText(mContext.getResources().getString(R.string.order_coupon_app_way));
        } else if (data.getChannel().equals("1")) {
            holder.tvCouponWay.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
            holder.tvCouponWay.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCouponWay.setText(mContext.getResources().getString(R.string.order_coupon_mini_way));
        } else {
            holder.tvCouponWay.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_blue_no_bg));
            holder.tvCouponWay.setTextColor(mContext.getResources().getColor(R.color.blue_color));
            holder.tvCouponWay.setText(mContext.getResources().getString(R.string.order_coupon_all_way));
        }
        // The validity period is the start date and deadline joined by " - ".
        holder.tvCouponUseTime.setText(data.getCouponStartDate()+" - "+data.getCouponDeadline());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Sets every key already in the map to false, then redraws every row.
     */
    public void setAllUnCheck() {
        for (String key : mCheckedStateMap.keySet()) {
            mCheckedStateMap.put(key, false);
        }
        notifyDataSetChanged();
    }
}
