/*
 * Lists limit-coin entries and, for entries that expire soon, runs a one-second CountDownTimer
 * that rewrites the holder's time text as a countdown. Timers live in countDownCounters, keyed by
 * the hash code of each holder's time text view, so a holder has at most one; setTimes cancels the
 * old one before starting another. Binding starts or cancels timers per item. The attach listener
 * restarts a missing timer when a row comes on screen, and the detach listener cancels it when the
 * row leaves.
 */
package com.cyvonor.qigyou.ec.main.limitcoin.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.limitcoin.LimitCoinListEntity;
import com.cyvonor.qigyou.ec.main.limitcoin.holder.LimitCoinHolder;
import com.cyvonor.qigyou.ec.util.TimeUtil;

import java.util.List;

public class LimitCoinAdapter extends RecyclerView.Adapter<LimitCoinHolder> {

    private Context mContext;
    private List<LimitCoinListEntity.BodyBean.ListBean> mData;
    private LimitCoinAdapter.OnItemClickListener monItemClickListener = null;
    /**
     * Keyed by holder.tvUseTime.hashCode(), so the key follows the holder's view rather than the
     * data position.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public LimitCoinAdapter(Context context) {

        mContext = context;
        countDownCounters = new SparseArray<>();
    }

    public void setonItemClickListener(LimitCoinAdapter.OnItemClickListener listener){
        this.monItemClickListener=listener;
    }

    public void setData(List<LimitCoinListEntity.BodyBean.ListBean> data) {
        mData = data;
    }
    @Override
    public LimitCoinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LimitCoinHolder holder = new LimitCoinHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_my_limit_coin, parent,false));
        holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                int position = holder.getAdapterPosition();
                // Starts a timer only if this holder has none, the holder still maps to a
                // position, and that item expires soon.
                if (countDownCounters.get(holder.tvUseTime.hashCode()) == null
                        && position != RecyclerView.NO_POSITION
                        && mData.get(position).isExpiringSoon()) {
                    try {
                        setTimes(holder, position);
                    }catch (Exception e){}
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                CountDownTimer existing = countDownCounters.get(holder.tvUseTime.hashCode());
                if (existing != null) {
                    existing.cancel();
                    countDownCounters.remove(holder.tvUseTime.hashCode());
                }
            }
        });
        return holder;
    }
    @Override
    public void onBindViewHolder(LimitCoinHolder holder, int position) {
        holder.tvStoreName.setText(mData.get(position).getStoreName());
        holder.tvOrderNo.setText("单号："+mData.get(position).getOrderNo());
        // A usableMachine value of 1 labels the entry as usable on all machines; any other value
        // shows the specific-machine label.
        if(mData.get(position).getUsableMachine()==1){
            holder.tvMachineType.setText("全场机器");
        }else{
            holder.tvMachineType.setText("指定机台使用");
        }
        holder.tvCoinNum.setText(String.valueOf(mData.get(position).getRemainCoin()));
        if(mData.get(position).isExpiringSoon()) {
            try {
                setTimes(holder, position);
            }catch (Exception e){}
            holder.tvGoneTime.setVisibility(View.VISIBLE);
        }else {
            // a recycled holder may still run a countdown from an earlier item
            CountDownTimer existing = countDownCounters.get(holder.tvUseTime.hashCode());
            if (existing != null) {
                existing.cancel();
            }
            // A dateType of 3 replaces the time range with a pointer to the detail page.
            if(mData.get(position).getDateType() == 3){
                holder.tvUseTime.setText("特定时间可用，请查看详情");
            }else{
                holder.tvUseTime.setText(mData.get(position).getUsePeriodBeginTime()+"-"+mData.get(position).getUsePeriodEndTime()+"可用");
            }
            holder.tvGoneTime.setVisibility(View.INVISIBLE);
        }
        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured from this bind, so the listener reports the index as it was
                // when the row was bound.
                monItemClickListener.onDetailClick(view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }

    private void setTimes(LimitCoinHolder holder, int position) {

        // Remaining seconds become milliseconds: 90 seconds gives 90000 ms, and the text updates
        // once every 1000 ms.
        long millisInFuture = mData.get(position).getRemainExpireSeconds() * 1000L;

        CountDownTimer existing = countDownCounters.get(holder.tvUseTime.hashCode());
        if (existing != null) {
            existing.cancel();
        }

        // With no time left, no new timer starts and the text keeps whatever it showed before.
        if (millisInFuture > 0) {
            CountDownTimer counter = new CountDownTimer(millisInFuture, 1000) {
                public void onTick(long millisUntilFinished) {
                    holder.tvUseTime.setText(TimeUtil.getCountTimeByLong(millisUntilFinished)+"后过期");
                }

                // Nothing runs on finish, so the text stays at its last tick.
                public void onFinish() {

                }
            }.start();

            countDownCounters.put(holder.tvUseTime.hashCode(), counter);
        }
    }

    /**
     * Receives the view and the bound position when an item's content area is tapped.
     */
    public interface OnItemClickListener{
        void onDetailClick(View v, int position);
    }
}
