/*
 * Supplies a RecyclerView with a fixed run of rows, each inflated from adapter_team_home_right and
 * wrapped in a TeamHomeGiftHolder, with a count that does not depend on any data.
 */
package com.cyvonor.qigyou.ec.main.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.team.holder.TeamHomeGiftHolder;

public class TeamHomeGiftAdapter extends RecyclerView.Adapter<TeamHomeGiftHolder> {
    private Context mContext;

    public TeamHomeGiftAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public TeamHomeGiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since the RecyclerView adds the row itself
        // while the parent's layout params still apply.
        return new TeamHomeGiftHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_team_home_right,parent,false));
    }

    @Override
    public int getItemCount() {
        // Always ten rows, whatever the screen holds.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamHomeGiftHolder holder, int position) {

    }
}
