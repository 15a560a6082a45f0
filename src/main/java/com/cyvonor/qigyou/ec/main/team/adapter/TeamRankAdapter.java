/*
 * Feeds a RecyclerView a fixed number of ranking rows, each inflated from adapter_team_rank and
 * held in a TeamRankHolder.
 */
package com.cyvonor.qigyou.ec.main.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.team.holder.TeamRankHolder;

public class TeamRankAdapter extends RecyclerView.Adapter<TeamRankHolder> {
    private Context mContext;

    public TeamRankAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public TeamRankHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching, because the RecyclerView adds each row to the parent itself.
        return new TeamRankHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_team_rank,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        // Always twenty rows, independent of any data.
        return 20;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamRankHolder rankHolder, int i) {

    }
}
