/*
 * Lists BanCouponsBean coupons read-only. Each row shows the coupon's remark in the unuse-reason
 * area, plus price, threshold, a title, type icon, channel label and validity period. The row
 * layout is shared with the selectable coupon adapters, so binding turns the reason area on and
 * the checkbox off. The title and icon come from the string useType field, and the label style
 * comes from the string channel field. setAllUnCheck resets mCheckedStateMap and redraws.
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
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackageCouponEntity;
import com.cyvonor.qigyou.ec.main.order.holder.OrderCouponListHolder;

import java.util.HashMap;
import java.util.List;

public class OrderCantCouponNewAdapter extends RecyclerView.Adapter<OrderCouponListHolder> {
    private List<PackageCouponEntity.BodyBean.BanCouponsBean> mData;
    private HashMap<String, Boolean> mCheckedStateMap = new HashMap<>();
    private Context mContext;

    public OrderCantCouponNewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the list reference without notifying, so the rows change only after a later notify
     * call.
     */
    public void setData(List<PackageCouponEntity.BodyBean.BanCouponsBean> data) {
        this.mData = data;
    }






    @NonNull
    @Override
    public OrderCouponListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderCouponListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_order_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderCouponListHolder holder, int position) {
        PackageCouponEntity.BodyBean.BanCouponsBean data = mData.get(position);
        // The reason block is made visible on every bind and filled with the coupon's remark text.
        holder.clUnUseReason.setVisibility(View.VISIBLE);
        holder.tvUnUseReason.setText(data.getRemark());
        holder.cbCheck.setVisibility(View.GONE);
        // The amount field always shows getCouponIntPrice. Only the type "3" title below uses
        // getCouponPrice instead.
        holder.tvCouponPrice.setText(String.valueOf(data.getCouponIntPrice()));
        holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string), String.valueOf(data.getUseLimit())));
        // Type "4" titles the row as a bonus-coin coupon in yuan, "1" and "2" as an ordinary
        // coupon in yuan, and "3" as a discount coupon with its rate. Example: store "A", type
        // "1", integer price 10 gives "A 优惠券10元". Other type values leave the title untouched.
        if (data.getUseType().equals("4")){
            holder.tvCouponUseStore.setText(data.getStoreName()+" 赠币券"+data.getCouponIntPrice()+"元");
        }else  if (data.getUseType().equals("1")||data.getUseType().equals("2")){
            holder.tvCouponUseStore.setText(data.getStoreName()+" 优惠券"+data.getCouponIntPrice()+"元");
        }
        else  if (data.getUseType().equals("3")){
            holder.tvCouponUseStore.setText(data.getStoreName()+" 折扣券"+data.getCouponPrice()+"折");
        }
        // Only type "1" (red-packet icon) and type "4" (coin icon) load an icon.
        if (data.getUseType().equals("1")) {
            Glide.with(mContext).load(R.mipmap.red_pag_select).into(holder.ivCouponType);
        } else if (data.getUseType().equals("4")) {
            Glide.with(mContext).load(R.mipmap.coin_select).into(holder.ivCouponType);

        }

        // Channels "0" and "1" share the theme-colored style and differ only in their label. Any
        // other value gets the blue style with the order_coupon_all_way label.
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
        // The validity period is beginTime and endTime joined by " - ".
        holder.tvCouponUseTime.setText(data.getBeginTime()+" - "+data.getEndTime());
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
     * Sets every key already in the map to false and redraws the list.
     */
    public void setAllUnCheck() {
        for (String key : mCheckedStateMap.keySet()) {
            mCheckedStateMap.put(key, false);
        }
        notifyDataSetChanged();
    }
}
