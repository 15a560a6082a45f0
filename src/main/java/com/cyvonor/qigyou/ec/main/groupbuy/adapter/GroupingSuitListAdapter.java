/*
 * Shows open group-buy rows in a RecyclerView, each with a picture, price, missing-participant
 * count, coin count and a live countdown to the row's end time. setData stores the rows and a
 * system time string, and onBindViewHolder fills a GroupingSuitHolder and starts a one-second
 * CountDownTimer. Timers are kept in a SparseArray keyed by the holder's clTime view, so rebinding
 * a recycled holder replaces its timer. A finished countdown posts a GroupingSuitRefreshEvent on
 * EventBus, and cancelAllTimers stops the timers that are still running.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupingSuitEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.event.GroupingSuitRefreshEvent;
import com.cyvonor.qigyou.ec.main.groupbuy.holder.GroupingSuitHolder;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupingSuitListAdapter extends RecyclerView.Adapter<GroupingSuitHolder> {
    private Context mContext;
    private List<GroupingSuitEntity.BodyBean.CollageBean> mData;
    private String systemTime;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Stores the references without notifying the RecyclerView, so the caller must trigger the
     * redraw. systemTime is the point from which every row's countdown is measured.
     */
    public void setData(List<GroupingSuitEntity.BodyBean.CollageBean> mData,String systemTime) {
        this.mData = mData;
        this.systemTime = systemTime;
    }

    public GroupingSuitListAdapter(Context context) {
        mContext = context;
        countDownCounters = new SparseArray<>();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * Cancels every row's countdown; the screen that owns this adapter calls it when destroyed.
     */
    public void cancelAllTimers() {
        for (int i = 0; i < countDownCounters.size(); i++) {
            countDownCounters.valueAt(i).cancel();
        }
    }
    @Override
    public GroupingSuitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupingSuitHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_grouping_suit_list,parent,false));
    }
    /**
     * One timer per holder: the key is clTime.hashCode(), which stays the same while a holder is
     * recycled through different positions, so at most one live timer is stored per holder.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    @Override
    public void onBindViewHolder(GroupingSuitHolder holder, int position) {
        Glide.with(mContext).load(mData.get(position).getPackageMainPic()).fallback(R.mipmap.default_load_pic).into(holder.ivSuitImg);
        holder.tvSuitMoney.setText("￥"+mData.get(position).getCollagePriceStr());
        // Fills the string resource's placeholder with shortCount and renders the result as HTML,
        // so markup inside the resource styles the text.
        holder.tvNeedMore.setText(Html.fromHtml(String.format(mContext.getString(R.string.group_buy_more_person),String.valueOf(mData.get(position).getShortCount()))));
        holder.tvCoinNum.setText(String.valueOf(mData.get(position).getCoin()));
        // CountDownTimer reads this difference as milliseconds. For example, an end time ten
        // minutes after systemTime gives 600000, counted down in 1000 ms ticks.
        long time =StringUtil.getStringToDateTimeNoT(mData.get(position).getEndTime())-StringUtil.getStringToDateTimeNoT(systemTime);
        // a recycled holder may still run the timer of its previous item
        CountDownTimer countDownTimer = countDownCounters.get(holder.clTime.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // If time is zero or negative, CountDownTimer calls onFinish at once with no tick, so the
        // refresh event is posted immediately.
        countDownTimer= new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TimeUtil.getCountTimeByOneText(millisUntilFinished,holder.tvTime);
            }

            @Override
            public void onFinish() {
                // Asks subscribers to reload the list. The Bundle carries no data.
                EventBus.getDefault().post(new GroupingSuitRefreshEvent(new Bundle()));
            }
        }.start();
        countDownCounters.put(holder.clTime.hashCode(), countDownTimer);

        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked view and the position captured at bind time to the listener
                // from setOnItemClickListener.
                mOnItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so no row is bound before setData
        // supplies data.
        if (mData != null && mData.size()>0) {
            return mData.size();
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
