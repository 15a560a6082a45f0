/*
 * Renders a log of balance changes. Each adapter_qidou_list row shows a label for the entry's
 * source, the signed change in balance colored by operation type, and the creation time. The owner
 * supplies the IntegralLog list through setData. onBindViewHolder derives every view from the
 * entry at that position, and getItemCount reports zero until a non-empty list is set.
 */
package com.cyvonor.qigyou.ec.main.qidou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.qidou.QiDouEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.qidou.holder.QiDouListHolder;

import java.util.List;

public class QiDouListAdapter extends RecyclerView.Adapter<QiDouListHolder> {

    private Context mContext;
    /**
     * Null until setData runs; getItemCount turns that into zero rows, so no bind reads it before
     * a list exists.
     */
    private List<QiDouEntity.IntegralLog> mData;

    public QiDouListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the reference only and notifies nothing, so the caller must refresh the adapter
     * afterward.
     */
    public void setData(List<QiDouEntity.IntegralLog> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public QiDouListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QiDouListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_qidou_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QiDouListHolder holder, int position) {

        // getSource() is compared against the FusionCode.QIDOU_TYPE constants from top to bottom,
        // and the first equal one picks the fixed label. Because equals is called on the source
        // itself, each entry's source must be non-null.
        if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_DUIHUAN)) {
            holder.tvQiDouName.setText("兑换");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_SIGN)) {
            holder.tvQiDouName.setText("签到");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_BUY_COIN)) {
            holder.tvQiDouName.setText("购币");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_ACTIVITY)) {
            holder.tvQiDouName.setText("活动");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_CHOUJIANG)) {
            holder.tvQiDouName.setText("抽奖");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_GAME)) {
            holder.tvQiDouName.setText("游戏SDK");
        }
        else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_CUSTOME_GIFT)) {
            holder.tvQiDouName.setText("定制礼品");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_DAZHUANPAN)) {
            holder.tvQiDouName.setText("大转盘");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_VISITY)) {
            holder.tvQiDouName.setText("邀请用户奖励");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_NEW_PERSON)) {
            holder.tvQiDouName.setText("新用户送奇豆");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_SHARE)) {
            holder.tvQiDouName.setText("分享兑换奖励");
        }
        else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_RECHARGE)) {
            holder.tvQiDouName.setText("开心连连");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_FOOTBALL)) {
            holder.tvQiDouName.setText("世界杯竞猜");
        }
        else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_TICKET)) {
            holder.tvQiDouName.setText("旅游门票");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_BACK)) {
            holder.tvQiDouName.setText("兑换退还");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_LOTTERYTICKET)) {
            holder.tvQiDouName.setText("彩票转奇豆");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_OLDINTEGRAL)) {
            holder.tvQiDouName.setText("旧奇豆账户");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_SETBRITHDAY_REWARD)) {
            holder.tvQiDouName.setText("设置生日奖励");
        }
        else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_SYSTEM)) {
            holder.tvQiDouName.setText("系统");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_TO_COUPON)) {
            holder.tvQiDouName.setText("奇豆兑券");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_SHARE_PERSON)) {
            holder.tvQiDouName.setText("分享助力");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_GOODS)) {
            holder.tvQiDouName.setText("即时抽奖");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_CODE)) {
            holder.tvQiDouName.setText("兑换码领取");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_GONE)) {
            holder.tvQiDouName.setText("奇豆过期");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_FROM_VIDEO)) {
            holder.tvQiDouName.setText("观看视频奖励");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_JD_VOP)) {
            holder.tvQiDouName.setText("商城兑换");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_JD_VOP_BACK)) {
            holder.tvQiDouName.setText("商城兑换退单");
        } else if (mData.get(position).getSource().equals(FusionCode.QIDOU_TYPE.QIDOU_GUESS_ACTIVITY)) {
            holder.tvQiDouName.setText("猜谜活动");
        } else {
            // Any source matching none of the constants gets this catch-all label. Since every
            // path sets some text, a recycled row never keeps a previous label.
            holder.tvQiDouName.setText("其他");
        }

        // An op type of "0" colors the amount with color_green, and any other value uses
        // theme_color. Like the source, getOpType() must be non-null, and both branches set a
        // color so recycled holders are always overwritten.
        if (mData.get(position).getOpType().equals("0")) {
            holder.tvQiDouNum.setTextColor(mContext.getResources().getColor(R.color.color_green));
        } else {
            holder.tvQiDouNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }

        // The amount is afterChange minus beforeChange, computed again in each expression. A rise
        // gets an explicit plus sign: before 100 and after 130 gives "+" followed by qidou_item
        // formatted with "30". A fall already carries its minus from String.valueOf, so 130 to 100
        // passes "-30", and no change passes "0" with no sign.
        if (mData.get(position).getAfterChange() - mData.get(position).getBeforeChange() > 0) {
            holder.tvQiDouNum.setText("+" + String.format(mContext.getString(R.string.qidou_item), String.valueOf(mData.get(position).getAfterChange() - mData.get(position).getBeforeChange())));
        } else {
            holder.tvQiDouNum.setText(String.format(mContext.getString(R.string.qidou_item), String.valueOf(mData.get(position).getAfterChange() - mData.get(position).getBeforeChange())));
        }

        // The creation time is shown exactly as the entry holds it, with no parsing or formatting
        // here.
        holder.tvQiDouTime.setText(mData.get(position).getCreateTime());

    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }



}
