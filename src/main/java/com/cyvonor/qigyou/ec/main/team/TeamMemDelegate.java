/*
 * Shows the team member list. When onBindView runs, it gives rlvMem a TeamMemAdapter built from
 * the context and a vertical LinearLayoutManager; rlvMem must already be bound at that point.
 */
package com.cyvonor.qigyou.ec.main.team;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.team.adapter.TeamMemAdapter;

public class TeamMemDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_mem)
    RecyclerView rlvMem;
    private TeamMemAdapter mAdapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_team_mem;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new TeamMemAdapter(getContext());
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());

        // The adapter is set before the layout manager; RecyclerView lays out nothing until it has
        // a layout manager, so this order does not change what appears.
        rlvMem.setAdapter(mAdapter);
        rlvMem.setLayoutManager(manager);
    }
}
