/*
 * Adapter for point package cards; each card has an image, a name, a cost in points and a claim
 * button, and some also have a countdown. Rows whose type is "1" are timed. Their start and end
 * strings are converted to times and offset by the row's server time. A CountDownTimer then counts
 * down either to the start, with the button disabled, or to the end, with the button enabled.
 * Timers are stored in countDownCounters keyed by the hash code of the holder's time container, so
 * rebinding a recycled holder cancels that holder's earlier timer. Claim clicks go to the listener
 * with the row position, and cancelAllTimers stops every stored timer.
 */
package com.cyvonor.qigyou.ec.main.point.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.point.PointHomeEntity;
import com.cyvonor.qigyou.ec.main.point.holder.PointSuitHolder;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class PointSuitAdapter extends RecyclerView.Adapter<PointSuitHolder> {

    private List<PointHomeEntity.PointPackage> mData;
    private Context mContext;
    /**
     * Running timers keyed by holder.linStartTime.hashCode(), one entry per holder view; each
     * timed bind replaces that holder's entry.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    /**
     * Receives claim-button clicks. It must be set before any claim button is tapped, because it
     * is called without a null check.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public PointSuitAdapter(Context context) {
        this.mContext = context;
        countDownCounters = new SparseArray<>();
    }

    /**
     * Cancels every row's countdown; the screen that owns this adapter calls it when destroyed.
     */
    public void cancelAllTimers() {
        // Entries are cancelled but stay in the map; cancelling a CountDownTimer that has already
        // finished or been cancelled has no effect.
        for (int i = 0; i < countDownCounters.size(); i++) {
            countDownCounters.valueAt(i).cancel();
        }
    }

    public void setData(List<PointHomeEntity.PointPackage> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public PointSuitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PointSuitHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_point_suit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PointSuitHolder holder, int position) {
        // Both fallbacks show default_load_pic: error covers a failed load, and fallback covers a
        // null URL.
        Glide.with(mContext).load(mData.get(position).getImageUrl())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic).into(holder.ivPackagePic);
        holder.tvPackageName.setText(mData.get(position).getMc());
        holder.tvPackagePoint.setText(mData.get(position).getXhjf() + "积分");
        // Each bind sets a new listener that captures this bind's position, so a recycled holder
        // reports its current row.
        holder.tvGetNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
        if (mData.get(position).getType().equals("1")) {
            holder.linStartTime.setVisibility(View.VISIBLE);
            // cancel the timer left on this recycled view before starting a new one
            CountDownTimer countDown = countDownCounters.get(holder.linStartTime.hashCode());
            if (countDown != null) {
                countDown.cancel();
            }
            // Both offsets are measured against the server time, not the device clock, and
            // CountDownTimer uses them as milliseconds. For example, a sxsj 30000 ms after
            // getServerTime gives startTime 30000, a 30-second countdown to the start.
            long startTime = StringUtil.getStringToDateTimeNoT(mData.get(position).getSxsj()) - mData.get(position).getServerTime();
            long endTime = StringUtil.getStringToDateTimeNoT(mData.get(position).getXxsj()) - mData.get(position).getServerTime();
            // There are three cases: not started (startTime > 0), running (startTime < 0 and
            // endTime > 0), and anything else, which starts no timer. A startTime of exactly 0, or
            // a package past its end, falls through and keeps the button state the holder last
            // had.
            if (startTime > 0) {
                holder.tvStartText.setText("距开始");
                holder.tvGetNow.setText("未开始");
                // This call must stay after setOnClickListener above, because setting a listener
                // makes the view clickable again.
                holder.tvGetNow.setClickable(false);
                holder.tvGetNow.setBackgroundResource(R.drawable.round_corner_gary_bg);
                // Ticks once a second. onFinish makes the button claimable.
                CountDownTimer timer = new CountDownTimer(startTime, 1 * 1000) {
                    @Override
                    public void onTick(long l) {
                        // TimeUtil writes the remaining time l, in milliseconds, into tvStartTime.
                        TimeUtil.getCountTimeByLong(l, holder.tvStartTime);
                    }

                    @Override
                    public void onFinish() {
                        // Only the button changes when the start arrives; the end countdown begins
                        // on the row's next bind.
                        holder.tvGetNow.setText(mContext.getString(R.string.point_get_now));
                        holder.tvGetNow.setClickable(true);
                        holder.tvGetNow.setBackgroundResource(R.drawable.round_corner_logout_bg);
                    }
                };
                timer.start();
                // Stored under the same key that was checked above, so the next bind of this
                // holder can cancel it.
                countDownCounters.put(holder.linStartTime.hashCode(), timer);
            } else if (startTime < 0 && endTime > 0) {
                holder.tvStartText.setText("距结束");
                holder.tvGetNow.setText(mContext.getString(R.string.point_get_now));
                holder.tvGetNow.setClickable(true);
                holder.tvGetNow.setBackgroundResource(R.drawable.round_corner_logout_bg);
                CountDownTimer timer = new CountDownTimer(endTime, 1 * 1000) {
                    @Override
                    public void onTick(long l) {
                        // Exceptions from formatting are swallowed, so one failed tick does not
                        // end the countdown.
                        try {
                            TimeUtil.getCountTimeByLong(l, holder.tvStartTime);
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                timer.start();
                countDownCounters.put(holder.linStartTime.hashCode(), timer);
            }
        } else {
            // Untimed rows still cancel any timer left from a timed row that this holder showed
            // before; otherwise that countdown would keep writing into the hidden view and its
            // onFinish could change the button.
            holder.linStartTime.setVisibility(View.GONE);
            CountDownTimer countDown = countDownCounters.get(holder.linStartTime.hashCode());
            if (countDown != null) {
                countDown.cancel();
            }
            holder.tvGetNow.setText(mContext.getString(R.string.point_get_now));
            holder.tvGetNow.setClickable(true);
            holder.tvGetNow.setBackgroundResource(R.drawable.round_corner_logout_bg);
        }
    }

    private void setCanClick(LinearLayoutCompat lin, AppCompatTextView tvText, int position, String time) {
        lin.setVisibility(View.GONE);
        tvText.setText(mContext.getString(R.string.coupon_get_now));
        tvText.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_btn_bg_select));
        tvText.setClickable(true);
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the data is null or empty.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Callback for the claim button; view is the clicked button and position is the row index
     * captured when the row was bound.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
