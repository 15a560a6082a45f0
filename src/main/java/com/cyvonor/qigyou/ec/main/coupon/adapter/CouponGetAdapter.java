/*
 * Fills a RecyclerView with coupons a user can claim, binding each CouponGet to a row that shows
 * its icon, name, amount, remaining stock, usage threshold and a claim button. The coupon's status
 * sets the button's text, background and clickability. For coupons that have not started, a
 * CountDownTimer counts down to the start time and then enables the button. Timers are kept in a
 * SparseArray keyed by the row's start-time layout so that a rebind can cancel the old one, and
 * cancelAllTimers stops them all. Enabled buttons report taps through the listener given to
 * setOnItemClickLitener.
 */
package com.cyvonor.qigyou.ec.main.coupon.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.coupon.CouponGetEntity;
import com.cyvonor.qigyou.ec.main.coupon.holder.CouponGetHolder;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class CouponGetAdapter extends RecyclerView.Adapter<CouponGetHolder> {
    private Context mContext;
    private AtmosDelegate mDelegate;
    private List<CouponGetEntity.CouponGet> mData;
    /**
     * Running countdowns keyed by the hashCode of a holder's linStartTime view, so each holder has
     * at most one stored entry and its next bind finds that entry and cancels it.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Enabled claim buttons call this directly with no null check, so it must be set before any
     * such button is tapped.
     */
    private VoucherAdapter.OnItemClickLitener mOnItemClickLitener;

    public CouponGetAdapter(Context ctx, AtmosDelegate delegate) {
        mContext = ctx;
        mDelegate = delegate;
        countDownCounters = new SparseArray<>();
    }

    public void setOnItemClickLitener(VoucherAdapter.OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Only stores the list reference; the caller must trigger a RecyclerView notify call for the
     * rows to show it.
     */
    public void setData(List<CouponGetEntity.CouponGet> data) {
        mData = data;
    }

    @Override
    public CouponGetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(mContext).inflate(R.layout.adapter_get_coupon, parent, false);
        return new CouponGetHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final CouponGetHolder holder, final int position) {
        final CouponGetEntity.CouponGet couData = mData.get(position);
        // Use type "0" gets the red-packet icon; any other value, including "1", gets the coin
        // icon.
        if (mData.get(position).getUseType().equals("0")) {
            holder.ivCouponType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.red_pag_select));
        } else {
            holder.ivCouponType.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.coin_select));
        }
        holder.tvCouponName.setText(mData.get(position).getcName());
        holder.tvCouponPrice.setText(mData.get(position).getcAmount());
        // Remaining stock is inventory minus received count, each parsed with 0 given as the
        // default; e.g. inventory "10" and received "3" show 7.
        int couponLeftNum = StringUtil.IntegerValueOf(couData.getInventory(), 0) - StringUtil.IntegerValueOf(couData.getReceiveNum(), 0);
        holder.tvCouponNum.setText(String.format(mContext.getString(R.string.coupon_last_num), String.valueOf(couponLeftNum)));
        // A positive limit gives threshold text by use type: with limit "100" and amount "10",
        // type "0" reads as spend 100 get 10 off and type "1" as usable from 100.
        if (StringUtil.IntegerValueOf(mData.get(position).getcLimit(), 0) > 0) {
            if (mData.get(position).getUseType().equals("0")) {
                holder.tvCouponUseInfo.setText("满" + mData.get(position).getcLimit() + "减" + mData.get(position).getcAmount() + "元");
            } else if (mData.get(position).getUseType().equals("1")) {
                holder.tvCouponUseInfo.setText("满" + mData.get(position).getcLimit() + "元可用");
            }
        } else {
            holder.tvCouponUseInfo.setText("无使用门槛");
        }

        // A recycled holder may still run a timer from the row it showed before, whatever this
        // row's status. Cancelling it stops that timer from overwriting this row's time fields or
        // enabling its button.
        CountDownTimer countDownTimer = countDownCounters.get(holder.linStartTime.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Status "1" is claimable: the button is enabled only while inventory exceeds the received
        // count, otherwise it turns gray and unclickable with the out-of-stock text.
        if (mData.get(position).getLedStatus().equals("1")) {
            holder.linStartTime.setVisibility(View.GONE);
            if (StringUtil.IntegerValueOf(couData.getInventory(), 0) > StringUtil.IntegerValueOf(couData.getReceiveNum(), 0)) {
                setCanClick(holder.linStartTime, holder.tvCouponGetNow, position, mContext.getString(R.string.coupon_get_now));
            } else {
                holder.tvCouponGetNow.setText(mContext.getString(R.string.coupon_has_no_num));
                holder.tvCouponGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_gary_bg));
                holder.tvCouponGetNow.setClickable(false);
            }


        } else if (mData.get(position).getLedStatus().equals("2")) {
            holder.linStartTime.setVisibility(View.GONE);
            holder.tvCouponGetNow.setText(mContext.getString(R.string.coupon_geted));
            holder.tvCouponGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_gary_bg));
            holder.tvCouponGetNow.setClickable(false);
        } else if (mData.get(position).getLedStatus().equals("0")) {
            // Not started yet: show the countdown state unless the start time has already passed
            holder.linStartTime.setVisibility(View.VISIBLE);
            holder.tvCouponGetNow.setText(mContext.getString(R.string.coupon_un_start));
            holder.tvCouponGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_gary_bg));
            holder.tvCouponGetNow.setClickable(false);

            long startTime = StringUtil.getStringToDateTimeNoT(mData.get(position).getStartTime());
            // Milliseconds until the start, measured against the coupon's server time rather than
            // the device clock; e.g. a start 90,000 ms after server time gives a 90 s countdown
            // that ticks once per second.
            long countTime = startTime - mData.get(position).getServerTime();
            if (countTime > 0) {
                countDownTimer = new CountDownTimer(countTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        TimeUtil.getCountTimeByLong(millisUntilFinished, holder.tvHour, holder.tvMinute, holder.tvSecond);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends the row switches to the claimable state; a tap
                        // still reports the position captured at bind time.
                        setCanClick(holder.linStartTime, holder.tvCouponGetNow, position, mContext.getString(R.string.coupon_get_now));
                    }
                }.start();
                // Stored so that the next bind of this holder, or cancelAllTimers, can stop it.
                countDownCounters.put(holder.linStartTime.hashCode(), countDownTimer);
            } else {
                // The start time has already been reached, so the button is enabled at once
                // without a timer.
                setCanClick(holder.linStartTime, holder.tvCouponGetNow, position, mContext.getString(R.string.coupon_get_now));
            }
        }

        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Hides the countdown layout and turns the button into the enabled claim button; its tap
     * forwards the view and the bind-time position to mOnItemClickLitener.
     */
    private void setCanClick(LinearLayoutCompat linearLayout, AppCompatTextView tvGetNow, final int position, final String mes) {
        linearLayout.setVisibility(View.GONE);
        tvGetNow.setText(mContext.getString(R.string.coupon_get_now));
        tvGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_btn_bg_select));
        tvGetNow.setClickable(true);
        tvGetNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a non-empty list has been set, so the list renders empty before setData.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Cancels every stored timer but leaves the entries in place; a later bind that finds one
     * simply cancels it again.
     */
    public void cancelAllTimers() {
        SparseArray<CountDownTimer> mCounters = this.countDownCounters;
        if (mCounters == null) {
            return;
        }
        final int size = mCounters.size();
        for (int i = 0; i < size; i++) {
            final int key = mCounters.keyAt(i);
            final CountDownTimer timer = mCounters.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View v, int position);
    }

}
