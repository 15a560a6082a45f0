/*
 * Shows ValidCouponsBean coupons as a single-choice list. The choice is kept in mCheckedStateMap,
 * keyed by row position as a string. A row tap or setSelectCoupon sets every key to false, marks
 * one position true and redraws the list, and onBindViewHolder then shows checked exactly where
 * the map holds true. No coupon status is consulted here. Each row hides the shared layout's
 * unuse-reason area and builds its title and icon from the string useType field. Each tap is
 * reported to the OnItemClickListener before the choice moves.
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

public class OrderCouponNewAdapter extends RecyclerView.Adapter<OrderCouponListHolder> {
    private List<PackageCouponEntity.BodyBean.ValidCouponsBean> mData;
    /**
     * Holds the checked state for each position string. A key exists only after its position has
     * been bound or passed to setSelectCoupon. After any tap or setSelectCoupon call, at most one
     * value is true.
     */
    private HashMap<String, Boolean> mCheckedStateMap = new HashMap<>();
    private Context mContext;

    private OnItemClickListener monItemClickListener = null;

    /**
     * The last position passed to setSelectCoupon.
     */
    private int selectCouponPosition;

    public OrderCouponNewAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list without notifying. Existing keys keep pointing at positions, not at
     * coupons.
     */
    public void setData(List<PackageCouponEntity.BodyBean.ValidCouponsBean> data) {
        this.mData = data;
    }

    /**
     * Example: with keys "0" to "2" present and position 1 passed in, the map becomes 0 and 2
     * false and 1 true, and row 1 is checked on the redraw.
     */
    public void setSelectCoupon(int position){
        selectCouponPosition=position;
        for (String key : mCheckedStateMap.keySet()) {
            mCheckedStateMap.put(key, false);
        }
        mCheckedStateMap.put(String.valueOf(selectCouponPosition),true);
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public OrderCouponListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderCouponListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_order_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderCouponListHolder holder, final int position) {
        PackageCouponEntity.BodyBean.ValidCouponsBean data = mData.get(position);
        // Valid coupons have no unuse reason, so the block from the shared layout is hidden on
        // every bind.
        holder.clUnUseReason.setVisibility(View.GONE);

        // The checkbox ignores taps, so only a row tap or setSelectCoupon changes the choice.
        holder.cbCheck.setClickable(false);
        if (mCheckedStateMap.get(String.valueOf(position)) != null) {
            // Unlike OrderCouponAdapter, there is no status test here, so a true entry always
            // shows as checked.
            if (mCheckedStateMap.get(String.valueOf(position))) {
                holder.cbCheck.setChecked(true);
            } else {
                mCheckedStateMap.put(String.valueOf(position), false);
                holder.cbCheck.setChecked(false);
            }
        } else {
            // A position's first bind records false, so the clearing loops include it from then
            // on.
            mCheckedStateMap.put(String.valueOf(position), false);
            holder.cbCheck.setChecked(false);
        }

        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first with the tapped position, then the choice moves there. A
                // listener must be set before rows can be tapped.
                monItemClickListener.onItemClick(v, position);
                for (String key : mCheckedStateMap.keySet()) {
                    mCheckedStateMap.put(key, false);
                }
                mCheckedStateMap.put(String.valueOf(position), true);
                // A full redraw rebinds the row that was checked before, so it appears unchecked.
                notifyDataSetChanged();
            }
        });



        // The amount field always shows getCouponIntPrice. Only the type "3" title below uses
        // getCouponPrice instead.
        holder.tvCouponPrice.setText(String.valueOf(data.getCouponIntPrice()));
        holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string), String.valueOf(data.getUseLimit())));
        // Type "4" titles the row as a bonus-coin coupon in yuan, "1" and "2" as an ordinary
        // coupon in yuan, and "3" as a discount coupon with its rate. Example: store "B", type
        // "3", price 8.5 gives "B 折扣券8.5折". Other type values leave the title untouched.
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
     * Clears the choice for every key already in the map and redraws the list.
     */
    public void setAllUnCheck() {
        for (String key : mCheckedStateMap.keySet()) {
            mCheckedStateMap.put(key, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Called for a row tap with the position captured when that row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
