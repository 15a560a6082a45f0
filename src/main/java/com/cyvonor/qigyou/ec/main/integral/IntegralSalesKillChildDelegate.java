/*
 * Shows one SeckillGoods session as a countdown label above a list of its goods, all read from an
 * entity passed in the argument bundle. In onBindView the list is built first, with a status
 * derived from the session's start, end and server times. A CountDownTimer is then started toward
 * either the start or the end. Timers are kept in a SparseArray keyed by the start-time row's hash
 * code, and cancelAllTimers stops them when the view is rebuilt and in onDestroy. Tapping a goods
 * row opens its detail screen on the parent delegate's stack.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.integral.IntegralKillGoodsListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.integral.adapter.IntegralSalesKillAdapter;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.io.Serializable;

/**
 * 促销专场子表
 */
public class IntegralSalesKillChildDelegate extends AtmosDelegate implements Serializable {
    @BindView(R2.id.lin_start_time)
    LinearLayoutCompat linStartTime = null;
    @BindView(R2.id.tv_start_text)
    AppCompatTextView tvStartText = null;
    @BindView(R2.id.tv_start_time)
    AppCompatTextView tvStartTime = null;
    @BindView(R2.id.rlv_integral_sales_kill)
    RecyclerView rlvIntegralSalesKill = null;

    private String mStatus;
    /**
     * Null if no arguments exist; initRecycler and initTimer read it directly, so it must be set
     * through create() before the view is bound.
     */
    private IntegralKillGoodsListEntity.SeckillGoods mData;
    IntegralSalesKillAdapter mAdapter;

    /**
     * Null until the first initTimer call; holds at most one timer, stored under linStartTime's
     * hash code.
     */
    private SparseArray<CountDownTimer> countDownCounters;


    public static IntegralSalesKillChildDelegate create(IntegralKillGoodsListEntity.SeckillGoods killGoods) {
        final Bundle args = new Bundle();
        args.putSerializable("kill_goods", killGoods);
        final IntegralSalesKillChildDelegate delegate = new IntegralSalesKillChildDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            mData = (IntegralKillGoodsListEntity.SeckillGoods) args.getSerializable("kill_goods");
        }

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_sales_kill_child;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        initRecycler();
        initTimer();

    }

    /**
     * Times are measured against the server time in mData, not the device clock. untilStart is milliseconds
     * until start and untilEnd milliseconds until end. For example, start at 10:00:00 with server time
     * 09:59:30 gives untilStart = 30000, a 30-second countdown. A value of untilStart that is exactly 0 falls to the
     * last branch.
     */
    private void initTimer() {

        // Stops any timer left from an earlier binding before the array is replaced, so an old
        // countdown does not keep writing into the label.
        cancelAllTimers();
        countDownCounters = new SparseArray<>();
        CountDownTimer timerView = countDownCounters.get(linStartTime.hashCode());
        if (timerView != null) {
            timerView.cancel();
        }

        // Both values subtract the same server time, so a start that has already passed makes
        // untilStart negative.
        long untilStart = StringUtil.getStringToDateTimeNoT(mData.getStartTime()) - StringUtil.LongValueOf(mData.getServerTime(),0);
        long untilEnd = StringUtil.getStringToDateTimeNoT(mData.getEndTime()) - StringUtil.LongValueOf(mData.getServerTime(),0);
        // Before the start: count down to the start and grey out the label, the row and the time
        // text.
        if (untilStart > 0){
            tvStartText.setText("距开始");
            // Ticks every 1000 ms and writes the remaining time into tvStartTime; onFinish is
            // empty, so the label does not switch to the end countdown by itself.
            CountDownTimer countDownTimer_receive = new CountDownTimer(untilStart, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    TimeUtil.getTimeByLong(millisUntilFinished,tvStartTime);

                }
                @Override
                public void onFinish() {

                }
            }.start();
            countDownCounters.put(linStartTime.hashCode(), countDownTimer_receive);

            tvStartText.setBackgroundResource(R.drawable.round_corner_gary_mem_pro_suit_bg);
            linStartTime.setBackgroundResource(R.drawable.round_corner_gary_line_white_mem_pro_suit_bg);
            tvStartTime.setTextColor(getResources().getColor(R.color.gary_text_color));

        }else if(untilStart < 0 && untilEnd > 0) {
            tvStartText.setText("距结束");
            CountDownTimer countDownTimer_receive = new CountDownTimer(untilEnd, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Any exception thrown while formatting a tick is dropped, so the timer keeps
                    // running.
                    try {
                        TimeUtil.getTimeByLong(millisUntilFinished,tvStartTime);
                    }catch (Exception e) {

                    }

                }
                @Override
                public void onFinish() {

                }
            }.start();
            countDownCounters.put(linStartTime.hashCode(), countDownTimer_receive);

        }else {
            tvStartText.setText(getString(R.string.finished));

            tvStartText.setBackgroundResource(R.drawable.round_corner_gary_mem_pro_suit_bg);
            linStartTime.setBackgroundResource(R.drawable.round_corner_gary_line_white_mem_pro_suit_bg);
            tvStartTime.setTextColor(getResources().getColor(R.color.gary_text_color));
        }

    }

    private void initRecycler() {

        // Only strict comparisons move the status out of STARTED, so a server time equal to the
        // start or end counts as STARTED. For example, server time 10:00:00 with start 10:00:00
        // gives STARTED here.
        if (StringUtil.LongValueOf(mData.getServerTime(),0) < StringUtil.getStringToDateTimeNoT(mData.getStartTime())){
            mStatus = FusionCode.GOODS_KILL_STATUS.NOT_START;
        }else if(StringUtil.LongValueOf(mData.getServerTime(),0) > StringUtil.getStringToDateTimeNoT(mData.getEndTime())){
            mStatus = FusionCode.GOODS_KILL_STATUS.FINISHED;
        }else {
            mStatus = FusionCode.GOODS_KILL_STATUS.STARTED;
        }
        mAdapter = new IntegralSalesKillAdapter(getContext());
        mAdapter.setData(mData.getGoodsList(),mStatus);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rlvIntegralSalesKill.setAdapter(mAdapter);
        rlvIntegralSalesKill.setLayoutManager(linearLayoutManager);

        mAdapter.setonItemClickListener(new IntegralSalesKillAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen is pushed on the parent delegate's stack, not on this child's;
                // position indexes the same goods list given to the adapter.
                getParentDelegate().getSupportDelegate().
                        start(IntegralDetailDelegate.create(mData.getGoodsList().get(position).getGoodsId()));

            }
        });

    }


    /**
     * Returns at once before initTimer has created the array. Cancels each stored timer but leaves
     * the entries in place, and initTimer replaces the whole array afterwards.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        for (int i = 0, length = countDownCounters.size(); i < length; i++) {
            CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any countdown that is still ticking, so it does not keep updating views after the
        // delegate is gone.
        cancelAllTimers();
    }



}
