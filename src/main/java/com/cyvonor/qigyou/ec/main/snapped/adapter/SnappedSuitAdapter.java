/*
 * Binds flash-sale package rows: image, name, new and struck-through old price, a countdown, and a
 * buy button whose look and clickability depend on the package's buy flag and where the server
 * time falls against its online and offline times. onBindViewHolder picks the state and calls
 * setTimes, which starts a CountDownTimer toward either the online or the offline time and, when
 * it finishes, calls setCanClick or setCantClick. Timers are kept in countDownCounters per holder,
 * and each bind cancels the holder's previous timer. The owning screen must call setPackages
 * before binding and cancelAllTimers when it is torn down.
 */
package com.cyvonor.qigyou.ec.main.snapped.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.onekeybuy.Packages;
import com.cyvonor.qigyou.ec.main.snapped.holder.SnappedSuitHolder;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

/**
 * 特卖套餐Adapter
 */
public class SnappedSuitAdapter extends RecyclerView.Adapter<SnappedSuitHolder> {

    private Context mContext;
    private List<Packages> mPackages;
    /**
     * Keyed by the hash code of each holder's linTime view, so there is one live timer per holder,
     * not per data position.
     */
    private SparseArray<CountDownTimer> countDownCounters;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * onContentClick fires for a tap on the row body, and onItemClick fires for the buy button or
     * a countdown that finishes with a clickable button.
     */
    public interface OnItemClickLitener {
        void onContentClick(View view, int position);
        void onItemClick(View view, int position);
    }

    public SnappedSuitAdapter(Context context) {
        this.mContext = context;
        countDownCounters = new SparseArray<>();
    }

    /**
     * Cancels every row's countdown; the screen that owns this adapter calls it when destroyed.
     */
    public void cancelAllTimers() {
        for (int i = 0; i < countDownCounters.size(); i++) {
            // Cancelling only stops the callbacks; entries stay in the array and are replaced the
            // next time that holder is bound.
            countDownCounters.valueAt(i).cancel();
        }
    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards.
     */
    public void setPackages(List<Packages> packages) {
        this.mPackages = packages;
    }

    @Override
    public SnappedSuitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SnappedSuitHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_snapped_suit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final SnappedSuitHolder holder, final int position) {
        // Glide shows the default picture when the URL is null.
        Glide.with(mContext).load(mPackages.get(position).getPackagesSmallUrl()).fallback(R.mipmap.default_load_pic).into(holder.ivSuitPic);
        holder.tvSuitName.setText(mPackages.get(position).getPackagesName());
        holder.tvNewPrice.setText(String.format(mContext.getString(R.string.snapped_price), String.valueOf(mPackages.get(position).getPackagesNewPrice())));
        holder.tvOldPrice.setText(String.format(mContext.getString(R.string.snapped_price), String.valueOf(mPackages.get(position).getPackagesOldPrice())));

        //添加中划线
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Content taps are wired on every bind, whatever the sale state.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onContentClick(v, position);
            }
        });

        // The holder may be recycled from another row, and its old timer would keep writing that
        // row's countdown into these views.
        CountDownTimer timer = countDownCounters.get(holder.linTime.hashCode());
        if (timer != null) {
            timer.cancel();
        }
        //第一种状态：未到开团时间
        if (StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOnlineTime()) > mPackages.get(position).getServerTime()) {
            holder.tvHour.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
            holder.tvSecond.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
            holder.tvMinute.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
            holder.tvText.setText(mContext.getString(R.string.snapped_start));
            // Counts down to the online time; canClick true makes the button clickable once the
            // countdown ends.
            setTimes(holder, position, mContext.getString(R.string.coupon_get_now), true, false);
            holder.tvBuyNow.setText(mContext.getString(R.string.coupon_get_now));
            //按钮不可点击
            holder.tvBuyNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
            holder.tvBuyNow.setClickable(false);
        }
        // Reset here so a recycled holder does not keep the previous row's badge; the branches
        // below show it again where needed.
        holder.ivPackageStatus.setVisibility(View.GONE);
        //购买标识flag为2
        if (mPackages.get(position).getPackagesBuyFlag() == 2) {
            //已开团
            if (StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOnlineTime()) <= mPackages.get(position).getServerTime()
                    && mPackages.get(position).getServerTime() < StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOffLineTime())) {
                // The sale is open when online ≤ server time < offline; for flag 2 the boxes turn
                // red and the countdown targets the offline time.
                holder.tvHour.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_red_bg));
                holder.tvSecond.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_red_bg));
                holder.tvMinute.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_red_bg));
                holder.tvText.setText(mContext.getString(R.string.snapped_end));
                //倒计时显示
                setTimes(holder, position, mContext.getString(R.string.coupon_get_now), false, true);
                holder.tvBuyNow.setText(mContext.getString(R.string.coupon_get_now));
                //按钮可点击
                holder.tvBuyNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_red_bg));
                holder.tvBuyNow.setClickable(true);
                // Only this flag-2 open state gives the button a buy click during the sale.
                holder.tvBuyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(v, position);
                    }
                });
            } else if (mPackages.get(position).getServerTime() >= StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOffLineTime())) {
                //活动已结束
                holder.tvHour.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvSecond.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvMinute.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                //更改标题
                holder.tvText.setText(mContext.getString(R.string.snapped_ended));
                // Ended rows always use the hour/minute/second layout and show all zeros instead
                // of a running timer.
                holder.lin24Hour.setVisibility(View.VISIBLE);
                holder.linDay.setVisibility(View.GONE);
                //倒计时设置为0
                holder.tvHour.setText("00");
                holder.tvMinute.setText("00");
                holder.tvSecond.setText("00");
                holder.tvBuyNow.setText(mContext.getString(R.string.snapped_ended));
                //按钮不可点击
                holder.tvBuyNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvBuyNow.setClickable(false);
                //最上方的状态图片切已抢完
                holder.ivPackageStatus.setVisibility(View.VISIBLE);
                holder.ivPackageStatus.setImageResource(R.mipmap.icon_finished);
            }
        } else if (mPackages.get(position).getPackagesBuyFlag() == 1) {
            //购买标识flag为1
            if (StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOnlineTime()) <= mPackages.get(position).getServerTime()
                    && mPackages.get(position).getServerTime() < StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOffLineTime())) {
                // Flag 1 during the sale still counts down in red, but the button shows the
                // already-got text and stays disabled.
                holder.tvHour.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_red_bg));
                holder.tvSecond.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_red_bg));
                holder.tvMinute.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_red_bg));
                holder.tvText.setText(mContext.getString(R.string.snapped_end));
                //倒计时显示
                setTimes(holder, position, mContext.getString(R.string.snapped_ended), false, true);
                // setTimes is told canClick false, so the button stays disabled when this
                // countdown ends.
                holder.tvBuyNow.setText(mContext.getString(R.string.snapped_geted));
                //按钮不可点击
                holder.tvBuyNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvBuyNow.setClickable(false);
            } else if (mPackages.get(position).getServerTime() >= StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOffLineTime())) {
                //活动已结束
                holder.tvHour.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvSecond.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvMinute.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                //更改标题
                holder.tvText.setText(mContext.getString(R.string.snapped_ended));
                holder.lin24Hour.setVisibility(View.VISIBLE);
                holder.linDay.setVisibility(View.GONE);
                //倒计时设置为0
                holder.tvHour.setText("00");
                holder.tvMinute.setText("00");
                holder.tvSecond.setText("00");
                holder.tvBuyNow.setText(mContext.getString(R.string.snapped_ended));
                //按钮不可点击
                holder.tvBuyNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvBuyNow.setClickable(false);
                //最上方的状态图片切已抢完
                holder.ivPackageStatus.setVisibility(View.VISIBLE);
                holder.ivPackageStatus.setImageResource(R.mipmap.icon_finished);
            }

        } else if (mPackages.get(position).getPackagesBuyFlag() == 0) {
            //购买标识flag为0
            if (StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOnlineTime()) <= mPackages.get(position).getServerTime()
                    && mPackages.get(position).getServerTime() < StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOffLineTime())) {
                // Flag 0 during the sale greys the countdown and shows the none-left badge while
                // the timer still runs to the offline time.
                holder.tvHour.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvSecond.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvMinute.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvText.setText(mContext.getString(R.string.snapped_end));
                //倒计时显示
                setTimes(holder, position, mContext.getString(R.string.snapped_ended), false, true);
                holder.tvBuyNow.setText(mContext.getString(R.string.snapped_has_no));
                //按钮不可点击
                holder.tvBuyNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvBuyNow.setClickable(false);
                // This is the only state that shows icon_has_none; both ended states show
                // icon_finished.
                holder.ivPackageStatus.setVisibility(View.VISIBLE);
                holder.ivPackageStatus.setImageResource(R.mipmap.icon_has_none);
            } else if (mPackages.get(position).getServerTime() >= StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOffLineTime())) {
                //活动已结束
                holder.tvHour.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvSecond.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvMinute.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                //更改标题
                holder.tvText.setText(mContext.getString(R.string.snapped_ended));
                // The ended state is the same for flags 0, 1 and 2.
                holder.lin24Hour.setVisibility(View.VISIBLE);
                holder.linDay.setVisibility(View.GONE);
                //倒计时设置为0
                holder.tvHour.setText("00");
                holder.tvMinute.setText("00");
                holder.tvSecond.setText("00");
                holder.tvBuyNow.setText(mContext.getString(R.string.snapped_ended));
                //按钮不可点击
                holder.tvBuyNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
                holder.tvBuyNow.setClickable(false);
                //最上方的状态图片切已抢完
                holder.ivPackageStatus.setVisibility(View.VISIBLE);
                holder.ivPackageStatus.setImageResource(R.mipmap.icon_finished);
            }
        }
    }

    /**
     * Runs when a countdown reaches zero with canClick true, or immediately if no time is left: it
     * hides the countdown and enables the button with the selected background.
     */
    private void setCanClick(LinearLayoutCompat linTime, AppCompatTextView tvBuyNow, int position, String time) {
        //倒计时设置隐藏
        linTime.setVisibility(View.GONE);
        //按钮可点击
        tvBuyNow.setText(mContext.getString(R.string.coupon_get_now));
        tvBuyNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_btn_bg_select));
        tvBuyNow.setClickable(true);
        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    /**
     * The disabled counterpart of setCanClick: it hides the countdown and greys the button without
     * adding a click listener.
     */
    private void setCantClick(LinearLayoutCompat linTime, AppCompatTextView tvBuyNow, int position, String time) {
        //倒计时设置隐藏
        linTime.setVisibility(View.GONE);
        tvBuyNow.setText(mContext.getString(R.string.coupon_get_now));
        tvBuyNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_snapped_gary_bg));
        //按钮不可点击
        tvBuyNow.setClickable(false);
    }

    @Override
    public int getItemCount() {
        // Zero rows until a non-empty package list has been set.
        return mPackages != null && mPackages.size() > 0 ? mPackages.size() : 0;
    }

    /**
     * hasStart chooses the target: the offline time for an open sale, otherwise the online time.
     * canClick decides which end-of-countdown helper runs.
     */
    private void setTimes(final SnappedSuitHolder snappedSuitHolder, final int position, final String time, final boolean canClick, boolean hasStart) {
        //目标时间
        long start;
        //服务器时间
        long end;

        //已开团时按下线时间倒计时
        if (hasStart) {
            // The remaining time is the target minus the server time; for example, an offline time
            // 3,600,000 after the server time gives a one-hour countdown.
            start = StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOffLineTime());
            end = mPackages.get(position).getServerTime();
        } else {
            start = StringUtil.getStringToDateTimeNoT(mPackages.get(position).getOnlineTime());
            end = mPackages.get(position).getServerTime();
        }
        //倒计时显示毫秒数
        long times = start - end;
        //倒计时大于1天，按天显示
        if (times > 1 * 24 * 60 * 60 * 1000) {
            // Used when more than 86,400,000 ms remain; for example, 90,000,000 ms shows the day
            // layout driven through tvTimes.
            snappedSuitHolder.lin24Hour.setVisibility(View.GONE);
            snappedSuitHolder.linDay.setVisibility(View.VISIBLE);
            // Cancelled again here because setTimes replaces this holder's timer.
            CountDownTimer timer = countDownCounters.get(snappedSuitHolder.linTime.hashCode());
            if (timer != null) {
                timer.cancel();
            }
            //如果时间大于0则执行
            if (times > 0) {
                // Ticks once per second until the remaining time runs out; each tick rewrites the
                // day-format text.
                final CountDownTimer countDownTimer = new CountDownTimer(times, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // TimeUtil formats the remaining milliseconds into the tvTimes view.
                        TimeUtil.getCountTimeByLong(millisUntilFinished, snappedSuitHolder.tvTimes);
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时完成后执行
                        if (canClick) {
                            // onFinish runs only if this timer was not cancelled by a rebind, so
                            // position still refers to this holder's row.
                            setCanClick(snappedSuitHolder.linTime, snappedSuitHolder.tvBuyNow, position, time);
                        } else {
                            setCantClick(snappedSuitHolder.linTime, snappedSuitHolder.tvBuyNow, position, time);
                        }
                    }
                }.start();
                // Stored under the same key the next bind checks, so that bind can cancel it.
                countDownCounters.put(snappedSuitHolder.linTime.hashCode(), countDownTimer);
            } else {
                // With no time left, the button state is applied at once and no timer is created.
                if (canClick) {
                    setCanClick(snappedSuitHolder.linTime, snappedSuitHolder.tvBuyNow, position, time);
                } else {
                    setCantClick(snappedSuitHolder.linTime, snappedSuitHolder.tvBuyNow, position, time);
                }
            }
        } else {
            // Used for 86,400,000 ms or less; for example, 3,600,000 ms shows 01:00:00 in separate
            // boxes.
            snappedSuitHolder.lin24Hour.setVisibility(View.VISIBLE);
            snappedSuitHolder.linDay.setVisibility(View.GONE);
            CountDownTimer timer = countDownCounters.get(snappedSuitHolder.linTime.hashCode());
            if (timer != null) {
                timer.cancel();
            }
            //如果时间大于0则执行
            if (times > 0) {
                // Same one-second countdown as above, split across the hour, minute and second
                // boxes.
                final CountDownTimer countDownTimer = new CountDownTimer(times, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick refreshes all three boxes from the remaining milliseconds.
                        TimeUtil.getCountTimeByLong(millisUntilFinished, snappedSuitHolder.tvHour, snappedSuitHolder.tvMinute, snappedSuitHolder.tvSecond);
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时完成后执行
                        if (canClick) {
                            setCanClick(snappedSuitHolder.linTime, snappedSuitHolder.tvBuyNow, position, time);
                        } else {
                            setCantClick(snappedSuitHolder.linTime, snappedSuitHolder.tvBuyNow, position, time);
                        }
                    }
                }.start();
                // Replaces any earlier entry for this holder, which was already cancelled above.
                countDownCounters.put(snappedSuitHolder.linTime.hashCode(), countDownTimer);
            } else {
                if (canClick) {
                    setCanClick(snappedSuitHolder.linTime, snappedSuitHolder.tvBuyNow, position, time);
                } else {
                    setCantClick(snappedSuitHolder.linTime, snappedSuitHolder.tvBuyNow, position, time);
                }
            }
        }

    }

}
