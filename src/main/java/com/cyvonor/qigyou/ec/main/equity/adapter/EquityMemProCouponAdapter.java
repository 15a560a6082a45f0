/*
 * Shows coupons in a RecyclerView. Each row has a name, an amount, a use-threshold text, a
 * validity range and a get button whose look depends on the coupon's status and level. setData
 * supplies the coupon list together with the user's level. When a coupon's status is "1",
 * onBindViewHolder compares that level with the coupon's own level. Only a status "1" coupon whose
 * level is not above the user's gets a clickable button, through setCanClick, which forwards a tap
 * to the registered listener with the row position.
 */
package com.cyvonor.qigyou.ec.main.equity.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.equity.entity.EquityMemProCouponEntity;
import com.cyvonor.qigyou.ec.main.equity.holder.EquityMemProCouponHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class EquityMemProCouponAdapter extends RecyclerView.Adapter<EquityMemProCouponHolder> {

    private Context mContext;
    private List<EquityMemProCouponEntity.Data.CouponGet> mData;
    private OnItemClickLitener mOnItemClickLitener;
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * User level passed to setData. A coupon whose getLevel is above this value gets a hidden,
     * unclickable button.
     */
    private int level;

    public EquityMemProCouponAdapter(Context context) {
        this.mContext = context;
        countDownCounters = new SparseArray<>();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces the list and the level without notifying the adapter; the caller refreshes the
     * rows.
     */
    public void setData(List<EquityMemProCouponEntity.Data.CouponGet> data, int level) {
        this.mData = data;
        this.level = level;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public EquityMemProCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EquityMemProCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_mem_pro_month_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(final EquityMemProCouponHolder holder, final int position) {
        final EquityMemProCouponEntity.Data.CouponGet item = mData.get(position);
        holder.tvCouponName.setText(item.getcName());
        holder.tvCouponPrice.setText(item.getcAmount());
        // When IntegerValueOf of the limit, with 0 as its default, is above zero, the use type
        // picks the threshold text. With limit "100" and amount "10", type "0" shows 满100减10元 and
        // type "1" shows 满100元可用. Any other type leaves the text as last set on this holder. A
        // limit of zero or below shows 无使用门槛.
        if (StringUtil.IntegerValueOf(item.getcLimit(), 0) > 0) {
            if (item.getUseType().equals("0")) {
                holder.tvCouponUseInfo.setText("满" + item.getcLimit() + "减" + item.getcAmount() + "元");
            } else if (item.getUseType().equals("1")) {
                holder.tvCouponUseInfo.setText("满" + item.getcLimit() + "元可用");
            }
        } else {
            holder.tvCouponUseInfo.setText("无使用门槛");
        }
        // Holders are recycled, so the button is made visible again on every bind; only the
        // above-level branch hides it.
        holder.tvCouponGetNow.setVisibility(View.VISIBLE);
        // The status string chooses the button state. "1" depends on level, "2" shows
        // coupon_geted, "0" shows coupon_un_start, and "3" shows equity_coupon_gone with grey
        // colors. Any other status leaves the button as the holder last showed it.
        if (mData.get(position).getLedStatus().equals("1")) {
            // Within the user's level the get button is active; above it the button is hidden. When the coupon's level is above the
            // user's, its text is still filled from coupon_level_can_get with the required level.
            if (mData.get(position).getLevel() <= level) {
                holder.tvCouponUseTime.setVisibility(View.VISIBLE);
                // setCanClick sets the get text, background, clickability and listener; the colors
                // and background image are set here after it.
                setCanClick(holder.tvCouponGetNow, position, null);
                holder.tvCouponGetNow.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.linCouponBg.setBackgroundResource(R.mipmap.bg_mem_pro_coupon_un_get);
                holder.tvCouponMoneyIcon.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else {
                holder.tvCouponUseTime.setVisibility(View.VISIBLE);
                holder.tvCouponGetNow.setVisibility(View.GONE);
                holder.tvCouponGetNow.setText(String.format(mContext.getString(R.string.coupon_level_can_get), String.valueOf(mData.get(position).getLevel())));
                holder.tvCouponGetNow.setTextColor(mContext.getResources().getColor(R.color.equity_geted_text_color));
                holder.tvCouponGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_mem_pro_geted_bg));
                holder.tvCouponGetNow.setClickable(false);
                holder.linCouponBg.setBackgroundResource(R.mipmap.bg_mem_pro_coupon_un_get);
                holder.tvCouponMoneyIcon.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            }
        } else if (mData.get(position).getLedStatus().equals("2")) {
            holder.tvCouponUseTime.setVisibility(View.VISIBLE);
            holder.tvCouponGetNow.setText(mContext.getString(R.string.coupon_geted));
            holder.tvCouponGetNow.setTextColor(mContext.getResources().getColor(R.color.equity_geted_text_color));
            holder.tvCouponGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_mem_pro_geted_bg));
            holder.tvCouponGetNow.setClickable(false);
            holder.linCouponBg.setBackgroundResource(R.mipmap.bg_mem_pro_coupon_un_get);
            holder.tvCouponMoneyIcon.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else if (mData.get(position).getLedStatus().equals("0")) {
            holder.tvCouponUseTime.setVisibility(View.VISIBLE);
            holder.tvCouponGetNow.setText(mContext.getString(R.string.coupon_un_start));
            holder.tvCouponGetNow.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvCouponGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_mem_pro_un_start_bg));
            holder.tvCouponGetNow.setClickable(false);
            holder.linCouponBg.setBackgroundResource(R.mipmap.bg_mem_pro_coupon_un_get);
            holder.tvCouponMoneyIcon.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else if (mData.get(position).getLedStatus().equals("3")) {
            holder.tvCouponUseTime.setVisibility(View.VISIBLE);
            holder.tvCouponGetNow.setText(mContext.getString(R.string.equity_coupon_gone));
            holder.tvCouponGetNow.setTextColor(mContext.getResources().getColor(R.color.equity_geted_text_color));
            holder.tvCouponGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_mem_pro_geted_bg));
            // Status "3" is the only branch that uses the coupon_geted background image and grey
            // icon and price colors; the other branches set the theme color.
            holder.linCouponBg.setBackgroundResource(R.mipmap.bg_mem_pro_coupon_geted);
            holder.tvCouponMoneyIcon.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
            holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
            holder.tvCouponGetNow.setClickable(false);
        }

        // Runs after the status branches for every status, so each row shows its start and end
        // times joined by " - ". Each time is converted by getStringToDateTimeNoT and then
        // formatted by getDateByTimestampLong.
        holder.tvCouponUseTime.setText(StringUtil.getDateByTimestampLong(StringUtil.getStringToDateTimeNoT(item.getStartTime())) + " - " + StringUtil.getDateByTimestampLong(StringUtil.getStringToDateTimeNoT(item.getEndTime())));
    }

    /**
     * Called only for a status "1" coupon within the user's level. The position is the one from
     * this bind, and a listener must be registered before any tap.
     */
    private void setCanClick(final AppCompatTextView view, final int position, String params) {
        view.setText(mContext.getString(R.string.equity_mem_pro_coupon_get));
        view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_mem_pro_get_bg));
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mData == null)
            return 0;
        if (mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }
}
