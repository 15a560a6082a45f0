/*
 * Shows the list of sign-in reward tiers. Each row shows the days, the points and, when present, a
 * coupon amount, with a divider under every row except the last. The tiers are supplied through
 * setData. getPointNum is a separate helper that pulls the digits out of a point string.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.sign.SignDetailsEntity;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignRewardAdapter extends RecyclerView.Adapter<SignRewardViewHolder> {
    private Context mContext;
    private List<SignDetailsEntity.Reward> mData;

    public SignRewardAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<SignDetailsEntity.Reward> data) {
        mData = data;
    }

    @NonNull
    @Override
    public SignRewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignRewardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sign_reward_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignRewardViewHolder holder, int position) {
        SignDetailsEntity.Reward reward = mData.get(position);
        holder.tvSignRewardEvery.setText(reward.getDays());
        holder.tvSignRewardQd.setText(reward.getIntegral());
        // The coupon line is hidden when the amount is empty; both branches set the visibility, so
        // a recycled row drops an earlier coupon.
        if (StringUtil.isNotEmpty(reward.getCouponMoney())) {
            holder.tvRedPackage.setVisibility(View.VISIBLE);
            holder.tvRedPackage.setText(String.format(mContext.getString(R.string.coupon_num), reward.getCouponMoney()));
        } else {
            holder.tvRedPackage.setVisibility(View.GONE);
        }
        // With three tiers, the divider shows under positions 0 and 1 and is hidden under position
        // 2.
        if (position == mData.size() - 1) {
            holder.ivLine.setVisibility(View.GONE);
        } else {
            holder.ivLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }


    /**
     * Keeps the first space-separated word and strips every non-digit from it: "120 pts" gives
     * "120", "1a2 b" gives "12", and a first word with no digits gives an empty string.
     */
    public String getPointNum(String point) {
        String[] points;
        Pattern pattern = Pattern.compile("[^0-9]");
        points = point.split(" ");
        Matcher matcher = pattern.matcher(points[0]);
        return matcher.replaceAll("").trim();
    }
}
