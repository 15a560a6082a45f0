/*
 * Draws the membership level ladder, one row per level with its name, required experience and a
 * progress bar segment. setData supplies the levels, the user's current level and an avatar path;
 * rows at or below the current level get the gold style, and only the current level's row shows
 * the avatar and frame. Level numbers are one-based while positions are zero-based, so row p
 * stands for level p+1.
 */
package com.cyvonor.qigyou.ec.main.equity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProLevelRewardEntity;
import com.cyvonor.qigyou.ec.main.equity.holder.EquityMemProLevelHolder;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.util.List;

public class EquityMemProLevelAdapter extends RecyclerView.Adapter<EquityMemProLevelHolder> {

    private Context mContext;
    private List<EquityMemProLevelRewardEntity.LevelConf> mData;
    private int nowLevel;
    private String headImg;

    public EquityMemProLevelAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<EquityMemProLevelRewardEntity.LevelConf> data, int nowLevel, String headImg) {
        this.mData = data;
        this.nowLevel = nowLevel;
        this.headImg = headImg;
    }

    @NonNull
    @Override
    public EquityMemProLevelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pro_level, parent, false);
        return new EquityMemProLevelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EquityMemProLevelHolder holder, int position) {
        // The cast assumes the progress view sits in a LinearLayoutCompat in the row layout.
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) holder.ivProLevelProgress.getLayoutParams();
        if (position == 0) {
            params.height = 20;
        }else {
            // Height grows with the row index: with five levels, position 2 gets (2/5)*300 = 120
            // pixels and position 4 gets 240, while position 0 is fixed at 20.
            params.height = (int) (((double) position/mData.size())*300);
        }
        holder.ivProLevelProgress.setLayoutParams(params);
        // headImg is appended to a fixed base URL, so it must be a relative path; the frame comes
        // from stored preferences.
        Glide.with(mContext).load("http://image.cdn.example/".concat(headImg)).into(holder.civHead);
        Glide.with(mContext).load(AtmosPreference.getCustomStringPre("frame_url")).into(holder.ivHeadTop);
        holder.tvLevel.setText("V" + mData.get(position).getLevel());
        holder.tvNowLevelExp.setText(String.valueOf(mData.get(position).getEmpiric()));

        // With nowLevel 3, positions 0 to 2 take the reached style; with nowLevel 0 no row does.
        if ((position+1) <= nowLevel) {
            //当前经历已达到该等级
            holder.ivProLevelProgress.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_equity_level_progress_bg));
            holder.tvLevel.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_gold_bg));
            holder.tvLevel.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
        }else {
            holder.ivProLevelProgress.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_equity_level_progress_gary_bg));
            holder.tvLevel.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            holder.tvLevel.setTextColor(mContext.getResources().getColor(R.color.equity_level_gary_color));
        }

        // Exactly one row matches when nowLevel is between 1 and the number of levels; otherwise
        // no avatar is shown.
        if (nowLevel == (position+1)) {
            //当前的等级
            holder.civHead.setVisibility(View.VISIBLE);
            holder.ivHeadTop.setVisibility(View.VISIBLE);
        }else {
            holder.civHead.setVisibility(View.GONE);
            holder.ivHeadTop.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives zero rows, so binding never runs before setData.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }else {
            return 0;
        }
    }
}
