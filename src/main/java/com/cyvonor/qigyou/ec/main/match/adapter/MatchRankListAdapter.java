/*
 * Shows a match ranking as a list: setData keeps the list of FyMatchRankEntity.Data, and each bind
 * writes that entry's rank, name, candidate number after "No:", vote total followed by 票, and head
 * photo into a MatchRankListHolder. The list is kept by reference and no notify call is made here,
 * so the caller refreshes the view after setData.
 */
package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.match.FyMatchRankEntity;
import com.cyvonor.qigyou.ec.main.match.holder.MatchRankListHolder;

import java.util.List;

/**
 * describe:比赛排行榜适配器
 */
public class MatchRankListAdapter extends RecyclerView.Adapter<MatchRankListHolder> {
    private Context mContext;
    private List<FyMatchRankEntity.Data> mData;

    public MatchRankListAdapter(Context context){
        this.mContext = context;
    }

    public void setData(List<FyMatchRankEntity.Data> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public MatchRankListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchRankListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_match_rank_list,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchRankListHolder holder, int position) {
        holder.tvRankNum.setText(mData.get(position).getRank());
        holder.tvRankName.setText(mData.get(position).getName());
        holder.tvRankNo.setText("No:" + mData.get(position).getCandidateNo());
        holder.tvRankVote.setText(mData.get(position).getcTotal() + "票");
        // Glide draws default_head_photo when getImg() returns null, so a recycled row never keeps
        // the previous person's photo.
        Glide.with(mContext)
                .load(mData.get(position).getImg())
                .fallback(R.mipmap.default_head_photo)
                .into(holder.ivRankHead);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so no bind runs before setData supplies data.
        if (mData != null && mData.size() > 0)
            return mData.size();
            else
                return 0;
    }
}
