/*
 * Binds coupon entries into RecyclerView rows that show the coupon's type, usage channel,
 * remaining stock, spending threshold and a claim button whose state depends on the activity's
 * begin and end times. onBindViewHolder compares each entry's own systime with its activity begin
 * time, then usually starts a CountDownTimer toward either the begin or the end time. Timers sit
 * in a SparseArray keyed by the row's time view, so rebinding a recycled holder cancels that
 * holder's old timer first, and cancelAllTimers stops the rest. Tapping an enabled claim button
 * reports the bound position through OnItemClickListener, while tapping the row body opens
 * CouponGetDetailDelegate through the AtmosDelegate given to the constructor.
 */
package com.cyvonor.qigyou.ec.main.coupon.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.coupon.CouponNewListEntity;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetDetailDelegate;
import com.cyvonor.qigyou.ec.main.coupon.holder.CouponGetNewHolder;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class CouponGetNewAdapter extends RecyclerView.Adapter<CouponGetNewHolder> {

    /**
     * Used for inflating rows, loading images with Glide and reading strings, colors and
     * drawables.
     */
    private Context mContext;
    private CouponGetNewAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Maps the hashCode of a holder's clTime view to the CountDownTimer last started for it. A
     * later bind of the same holder finds and cancels that timer before starting a new one.
     */
    private  SparseArray<CountDownTimer> countDownCounters;
    /**
     * Host screen; a tap on a row body starts the detail screen through it.
     */
    private AtmosDelegate mDelegate;
    private List<CouponNewListEntity.BodyBean.ListBean> mData;
    /**
     * Stores the reference only and does not notify the RecyclerView, so the caller must trigger a
     * refresh after handing over a new list.
     */
    public void setData(List<CouponNewListEntity.BodyBean.ListBean> mData) {
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public CouponGetNewAdapter(Context context, AtmosDelegate mDelegate) {
        this.mContext = context;
        this.mDelegate =  mDelegate;
        countDownCounters = new SparseArray<>();
    }

    /**
     * Cancels every row's countdown; the screen that owns this adapter calls it when destroyed.
     */
    public void cancelAllTimers() {
        for (int i = 0; i < countDownCounters.size(); i++) {
            countDownCounters.valueAt(i).cancel();
        }
    }

    @NonNull
    @Override
    public CouponGetNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new CouponGetNewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_get_coupon_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponGetNewHolder couponGetNewHolder, int i) {
        final CouponNewListEntity.BodyBean.ListBean mCouponGet = mData.get(i);
        // Discount types "1", "2" and "4" show the left block with a type icon and the "元" suffix,
        // and "5" hides the left block. Other types leave these views as the holder's previous
        // binding set them.
        if(mCouponGet.getDiscountType().equals("1") || mData.get(i).getDiscountType().equals("2")){
            couponGetNewHolder.clLeftView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.red_pag_select).into(couponGetNewHolder.ivCouponType);
            couponGetNewHolder.tvNumEnd.setText("元");
        }else if (mCouponGet.getDiscountType().equals("4")){
            couponGetNewHolder.clLeftView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.coin_select).into(couponGetNewHolder.ivCouponType);
            couponGetNewHolder.tvNumEnd.setText("元");
        }else if (mCouponGet.getDiscountType().equals("5")){
            couponGetNewHolder.clLeftView.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.icon_mem_pro_coupon_un_use_change).into(couponGetNewHolder.ivCouponType);
        }

        //渠道 0（APP）、1（小程序）、其他（全场通用）
        if(mCouponGet.getChannel().equals("0")){
            couponGetNewHolder.tvUseWhere.setText(R.string.coupon_app_use);
            Glide.with(mContext).load(R.mipmap.bg_get_coupon_app_use).into(couponGetNewHolder.ivBg);
            Glide.with(mContext).load(R.mipmap.bg_red_coupon_right_top).into(couponGetNewHolder.ivRightTop);
        }else if (mCouponGet.getChannel().equals("1")){
            couponGetNewHolder.tvUseWhere.setText(R.string.coupon_mini_use);
            Glide.with(mContext).load(R.mipmap.bg_get_coupon_mini_use).into(couponGetNewHolder.ivBg);
            Glide.with(mContext).load(R.mipmap.bg_red_coupon_right_top).into(couponGetNewHolder.ivRightTop);
        }else {
            // Any channel other than "0" or "1" gets the all-use label, background and blue corner
            // image.
            couponGetNewHolder.tvUseWhere.setText(R.string.coupon_all_use);
            Glide.with(mContext).load(R.mipmap.bg_get_coupon_all_use).into(couponGetNewHolder.ivBg);
            Glide.with(mContext).load(R.mipmap.bg_blue_coupon_right_top).into(couponGetNewHolder.ivRightTop);
        }

        // Remaining share of stock as a percentage, truncated by the int cast. For example, stock
        // 200 and issued 50 give 150/200 = 0.75, so progress is 75.
        float y = (float) (mCouponGet.getStockNum() - mCouponGet.getIssueNum()) / mCouponGet.getStockNum();
        int progress = (int) (y * 100);
        couponGetNewHolder.progressView.setProgress(progress);

        couponGetNewHolder.tvStoreName.setText(mData.get(i).getCouponName());
        couponGetNewHolder.tvNum.setText(mData.get(i).getCouponPrice());
        // The remaining-count text comes from getLostNum, not from the stock and issue values used
        // for the progress bar.
        couponGetNewHolder.tvCouponLast.setText(String.format(mContext.getString(R.string.coupon_last_num_num), String.valueOf(mCouponGet.getLostNum())));
        // Any positive limit builds the threshold text from the limit and price. For example, type
        // "1", limit 100 and price "10" give "满100减10元", while types "3" and "4" with limit 100
        // give "满100元可用".
        if(mCouponGet.getUseAmountLimit() > 0){
            if(mData.get(i).getDiscountType().equals("1") || mData.get(i).getDiscountType().equals("2")){
                couponGetNewHolder.tvCouponLim.setText("满"+mData.get(i).getUseAmountLimit()+"减"+mData.get(i).getCouponPrice()+"元");
            }else if(mData.get(i).getDiscountType().equals("4")){
                couponGetNewHolder.tvCouponLim.setText("满"+mData.get(i).getUseAmountLimit()+"元可用");
            }else if(mData.get(i).getDiscountType().equals("3")){
                couponGetNewHolder.tvCouponLim.setText("满"+mData.get(i).getUseAmountLimit()+"元可用");
            }

        }else {
            couponGetNewHolder.tvCouponLim.setText("无使用门槛");
        }
        //活动状态
        if(StringUtil.getStringToDateTimeNoT(mData.get(i).getSystime())>StringUtil.getStringToDateTimeNoT(mData.get(i).getActivityBeginTime())){
            //开始了 查看用户是否领取过优惠券
            if(mData.get(i).isReceiveFlag()){
                //还在活动时间内
                //领取过优惠券
                //距结束
                long millisInFuture = StringUtil.getStringToDateTimeNoT(mData.get(i).getActivityEndTime())-StringUtil.getStringToDateTimeNoT(mData.get(i).getSystime());
                // Started and already claimed: the countdown runs from the entry's systime to the
                // activity end. Both times are converted by StringUtil.getStringToDateTimeNoT, and
                // their difference is used as milliseconds.
                couponGetNewHolder.clTime.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_10_pink_bg));
                couponGetNewHolder.tvCouponTimeTitle.setText("距结束");
                // The key is the view's hash, so this finds the timer started when the same holder
                // was bound to an earlier row. Cancelling it stops an old countdown from writing
                // into this row's views.
                CountDownTimer countDownTimer = countDownCounters.get(couponGetNewHolder.clTime.hashCode());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Ticks every 1000 ms. Each tick writes the remaining time through TimeUtil and
                // shows the time block only in the final two hours.
                countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        TimeUtil.getCountTimeByOneText(millisUntilFinished, couponGetNewHolder.tvCouponTime);
                        // The threshold is 2 × 60 × 60 × 1000 = 7,200,000 ms. For example, 3 hours
                        // left hides clTime, and 1 h 59 min left shows it.
                        if(millisUntilFinished<=2*60*60*1000){
                            couponGetNewHolder.clTime.setVisibility(View.VISIBLE);
                        }else {
                            couponGetNewHolder.clTime.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the end is reached, the row switches to the not-started background
                        // and keeps a disabled button with the claimed label.
                        couponGetNewHolder.ivBg.setBackgroundResource(R.mipmap.bg_get_coupon_un_start);
                        setCantClick(couponGetNewHolder.clTime,couponGetNewHolder.tvGetNow,i,mContext.getString(R.string.coupon_geted));
                    }
                }.start();
                // Replaces any earlier entry for this view, so later binds and cancelAllTimers
                // reach this timer.
                countDownCounters.put(couponGetNewHolder.clTime.hashCode(), countDownTimer);

                // The disabled claimed-state button is set right away, independent of the timer.
                couponGetNewHolder.tvGetNow.setTextColor(mContext.getResources().getColor(R.color.gary_text));
                couponGetNewHolder.tvGetNow.setText(mContext.getString(R.string.coupon_geted));
                couponGetNewHolder.tvGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_white_bg_20dp));
                couponGetNewHolder.tvGetNow.setClickable(false);

            }else {
                //还在活动时间内
                //没有领取过优惠券 按库存显示是否可领取
                //距结束
                long millisInFuture = StringUtil.getStringToDateTimeNoT(mData.get(i).getActivityEndTime())-StringUtil.getStringToDateTimeNoT(mData.get(i).getSystime());
                // Started but not claimed: the countdown toward the activity end is the same as
                // the claimed branch, but on finish the button shows the finished label.
                couponGetNewHolder.clTime.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_10_pink_bg));
                couponGetNewHolder.tvCouponTimeTitle.setText("距结束");
                CountDownTimer countDownTimer = countDownCounters.get(couponGetNewHolder.clTime.hashCode());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        TimeUtil.getCountTimeByOneText(millisUntilFinished, couponGetNewHolder.tvCouponTime);
                        if(millisUntilFinished<=2*60*60*1000){
                            couponGetNewHolder.clTime.setVisibility(View.VISIBLE);
                        }else {
                            couponGetNewHolder.clTime.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        couponGetNewHolder.ivBg.setBackgroundResource(R.mipmap.bg_get_coupon_un_start);
                        setCantClick(couponGetNewHolder.clTime,couponGetNewHolder.tvGetNow,i,mContext.getString(R.string.coupon_finish));
                    }
                }.start();
                countDownCounters.put(couponGetNewHolder.clTime.hashCode(), countDownTimer);

                // The button can be claimed only while the stock exceeds the issued count. Equal
                // values, such as 100 issued of 100, show the no-stock label.
                if(mCouponGet.getStockNum()>mCouponGet.getIssueNum()){
                    setCanClick(couponGetNewHolder.clTime,couponGetNewHolder.tvGetNow,i,mContext.getString(R.string.coupon_get_now));
                }else {
                    couponGetNewHolder.tvGetNow.setTextColor(mContext.getResources().getColor(R.color.gary_text));
                    couponGetNewHolder.tvGetNow.setText(mContext.getString(R.string.coupon_has_no_num));
                    couponGetNewHolder.tvGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_white_bg_20dp));
                    couponGetNewHolder.tvGetNow.setClickable(false);
                }
            }
        }else {
            // The activity has not begun: the entry's systime is at or before the begin time, and
            // equal times also land here. The countdown targets the begin time, and the time block
            // uses the gray background.
            couponGetNewHolder.ivBg.setBackgroundResource(R.mipmap.bg_get_coupon_un_start);
            long millisInFuture = StringUtil.getStringToDateTimeNoT(mData.get(i).getActivityBeginTime())-StringUtil.getStringToDateTimeNoT(mData.get(i).getSystime());
            couponGetNewHolder.clTime.setVisibility(View.VISIBLE);
            couponGetNewHolder.clTime.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_10_gary_bg));
            couponGetNewHolder.tvCouponTimeTitle.setText("距开始");
            CountDownTimer countDownTimer = countDownCounters.get(couponGetNewHolder.clTime.hashCode());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // A timer starts only when some time is left. Otherwise the else path restores the
            // channel background immediately.
            if(millisInFuture>0){
                countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        TimeUtil.getCountTimeByOneText(millisUntilFinished, couponGetNewHolder.tvCouponTime);
                        if(millisUntilFinished<=2*60*60*1000){
                            couponGetNewHolder.clTime.setVisibility(View.VISIBLE);
                        }else {
                            couponGetNewHolder.clTime.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the begin time arrives, the channel background comes back, the time
                        // block hides and the claim button becomes active. This is done through
                        // the captured mCouponGet and bind position i.
                        if(mCouponGet.getChannel().equals("0")){
                            couponGetNewHolder.ivBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.bg_get_coupon_app_use));
                        }else  if (mCouponGet.getChannel().equals("1")){
                            couponGetNewHolder.ivBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.bg_get_coupon_mini_use));
                        }else {
                            couponGetNewHolder.ivBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.bg_get_coupon_all_use));
                        }
                        couponGetNewHolder.clTime.setVisibility(View.GONE);
                        setCanClick(couponGetNewHolder.clTime,couponGetNewHolder.tvGetNow,i,mContext.getString(R.string.coupon_get_now));
                    }
                }.start();
                countDownCounters.put(couponGetNewHolder.clTime.hashCode(), countDownTimer);
            }else {
                if(mCouponGet.getChannel().equals("0")){
                    couponGetNewHolder.ivBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.bg_get_coupon_app_use));
                }else  if (mCouponGet.getChannel().equals("1")){
                    couponGetNewHolder.ivBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.bg_get_coupon_mini_use));
                }else {
                    couponGetNewHolder.ivBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.bg_get_coupon_all_use));
                }
                setCanClick(couponGetNewHolder.clTime,couponGetNewHolder.tvGetNow,i,mContext.getString(R.string.coupon_get_now));
            }
            // These four lines run after both branches above. Both branches therefore leave bind
            // with a disabled button showing the not-started label, until a running timer's
            // onFinish changes it.
            couponGetNewHolder.tvGetNow.setText(mContext.getString(R.string.coupon_un_start));
            couponGetNewHolder.tvGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_white_bg_20dp));
            couponGetNewHolder.tvGetNow.setClickable(false);
            couponGetNewHolder.tvGetNow.setTextColor(mContext.getResources().getColor(R.color.gary_text));
        }

        couponGetNewHolder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entry's fields, with stock, issue, activity id and amount limit
                // turned into strings, and an empty string in the sixth position.
                mDelegate.start(CouponGetDetailDelegate.create(mCouponGet.getCouponId(),
                        String.valueOf(mCouponGet.getActivityId()),
                        mCouponGet.getDiscountType(),
                        mCouponGet.getCouponName(),
                        mCouponGet.getCouponPrice(),
                        "",
                        mCouponGet.getEnableTimeType(),
                        mCouponGet.getActivityBeginTime(),
                        mCouponGet.getSystime(),
                        mCouponGet.getUseStart(),
                        mCouponGet.getUseEnd(),
                        mCouponGet.isReceiveFlag(),
                        String.valueOf(mCouponGet.getStockNum()),
                        String.valueOf(mCouponGet.getIssueNum()),
                        mCouponGet.getChannel(),
                        mCouponGet.getRemark(),
                        mCouponGet.getStoreNames(),
                        String.valueOf(mCouponGet.getUseAmountLimit())));
            }
        });
    }

    /**
     * Sets the get-now label, the theme text color and clickable state. It also installs a
     * listener that forwards position i to mOnItemClickListener, so setOnItemClickListener must be
     * called before the user taps.
     */
    private void setCanClick(ConstraintLayout clTime,AppCompatTextView tvGetNow,int i,String tvGetNowStr){
        tvGetNow.setText(mContext.getString(R.string.coupon_get_now));
        tvGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_white_bg_20dp));
        tvGetNow.setClickable(true);
        tvGetNow.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        tvGetNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position captured when the row was bound, not the holder's current
                // adapter position.
                mOnItemClickListener.onItemClick(v, i);
            }
        });
    }

    /**
     * Shows the given label on a gray, non-clickable button. Any click listener set earlier stays
     * attached but does not fire while the view is not clickable.
     */
    private void setCantClick(ConstraintLayout clTime,AppCompatTextView tvGetNow,int i,String tvGetNowStr){
        tvGetNow.setText(tvGetNowStr);
        tvGetNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_white_bg_20dp));
        tvGetNow.setTextColor(mContext.getResources().getColor(R.color.gary_text));
        tvGetNow.setClickable(false);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder is never asked for a position
        // until setData supplies items.
        if (mData != null && mData.size()>0){
            return mData.size();
        }else {
            return 0;
        }
    }

    /**
     * Receives the claim-button view and the bound position of the row that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }
}
