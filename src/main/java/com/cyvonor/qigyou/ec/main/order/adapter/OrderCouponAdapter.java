/*
 * Shows RedPackage coupons as a single-choice list. The choice is kept in mCheckedStateMap, keyed
 * by row position as a string. A row tap or setSelectCoupon sets every key to false, marks one
 * position true and redraws the list, and onBindViewHolder turns that map into checkbox state. A
 * marked row shows as checked only when its coupon status is 0, and binding writes false back for
 * any row it leaves unchecked. Each tap is reported to the OnItemClickListener before the choice
 * moves.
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

public class OrderCouponAdapter extends RecyclerView.Adapter<OrderCouponListHolder> {
    private List<RedPackage> mData;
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

    public OrderCouponAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list without notifying. Keys in mCheckedStateMap still refer to positions in
     * the list that was there before.
     */
    public void setData(List<RedPackage> data) {
        this.mData = data;
    }

    /**
     * Example: with keys "0" to "3" present and position 2 passed in, the map becomes 0, 1 and 3
     * false and 2 true. Row 2 shows as checked on rebind only if its coupon status is 0.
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
        RedPackage data = mData.get(position);
        // The checkbox ignores taps, so only a row tap or setSelectCoupon can change the choice.
        holder.cbCheck.setClickable(false);
        if (mCheckedStateMap.get(String.valueOf(position)) != null) {
            // A true entry whose coupon status is not 0 is set back to false here. The choice is
            // dropped as soon as that row is bound.
            if (mCheckedStateMap.get(String.valueOf(position)) && data.getCouponStatus()==0) {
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



        holder.tvCouponPrice.setText(String.valueOf(data.getCouponSum()));
        holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string), String.valueOf(data.getCouponConditions())));
        holder.tvCouponUseStore.setText(data.getCouponName());
        // Coupon type 0 gets the red-packet icon, and every other type gets the coin icon.
        if (data.getCouponType() == 0) {
            Glide.with(mContext).load(R.mipmap.red_pag_select).into(holder.ivCouponType);
        } else {
            Glide.with(mContext).load(R.mipmap.coin_select).into(holder.ivCouponType);

        }

        // Channels "0" and "1" share the theme style and differ only in their label. Any other
        // value gets the blue style.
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
