/*
 * Binds ongoing group offers into rows showing a picture, price, shortfall count, coin count and a
 * live countdown to each offer's end. Each row's countdown length is its end time minus the server
 * time passed with setData, so every row is measured against the same moment. Each bound time view
 * keeps one running CountDownTimer, and a rebind cancels the old timer before starting a new one.
 * When a countdown finishes, it posts a refresh event on the default EventBus.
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

import androidx.annotation.NonNull;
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

public class GroupingSuitAdapter extends RecyclerView.Adapter <GroupingSuitHolder>{

    private Context mContext;
    private List<GroupingSuitEntity.BodyBean.CollageBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * This value is parsed with the same helper as each row's end time, so both strings must share
     * one format.
     */
    private String systemTime;
    private SparseArray<CountDownTimer> countDownCounters;

    public void setData(List<GroupingSuitEntity.BodyBean.CollageBean> mData,String systemTime) {
        this.mData = mData;
        this.systemTime = systemTime;
    }

    public GroupingSuitAdapter(Context mContext) {
        this.mContext = mContext;
        // Holds one running timer per bound time view, so a recycled view's old timer can be
        // stopped, and all of them when the screen goes.
        countDownCounters = new SparseArray<>();
    }

    /**
     * Cancels every row's countdown; the screen that owns this adapter calls it when destroyed.
     */
    public void cancelAllTimers() {
        // Timers are cancelled but stay in the map.
        for (int i = 0; i < countDownCounters.size(); i++) {
            countDownCounters.valueAt(i).cancel();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public GroupingSuitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupingSuitHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_grouping_suit,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupingSuitHolder holder, final int position) {
        Glide.with(mContext).load(mData.get(position).getPackageMainPic())
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivSuitImg);
        holder.tvSuitMoney.setText("￥"+mData.get(position).getCollagePriceStr());
        holder.tvNeedMore.setText(Html.fromHtml(String.format(mContext.getString(R.string.group_buy_more_person), String.valueOf(mData.get(position).getShortCount()))));
        holder.tvCoinNum.setText(String.valueOf(mData.get(position).getCoin()));
        // The difference between the two parsed times is used directly as the countdown length in
        // milliseconds.
        long endTime = StringUtil.getStringToDateTimeNoT(mData.get(position).getEndTime()) - StringUtil.getStringToDateTimeNoT(systemTime);
        // The map is keyed by the time view's hash code, so a recycled holder finds and stops the
        // timer it ran for its previous row. Without this, two timers would write into the same
        // text view.
        CountDownTimer countDownTimer = countDownCounters.get(holder.clTime.hashCode());
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        // The timer ticks once per second and formats the remaining milliseconds into tvTime.
        countDownTimer = new CountDownTimer(endTime,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                TimeUtil.getCountTimeByOneText(millisUntilFinished, holder.tvTime);
            }

            @Override
            public void onFinish() {
                // The event carries an empty Bundle and no row data, so subscribers learn only
                // that some offer's countdown ended.
                Bundle bundle = new Bundle();
                EventBus.getDefault().post(new GroupingSuitRefreshEvent(bundle));

            }
        }.start();
        // The entry for this view is replaced, so the map holds at most one timer per time view.
        countDownCounters.put(holder.clTime.hashCode(),countDownTimer);

        // The bound position is sent to the listener, which must be set before any tap.
        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData!=null && mData.size()>0){
            return mData.size();
        }
        return 0;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
