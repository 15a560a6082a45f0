/*
 * Shows the team home page: a vertical gift list and a sign view that opens a full-screen success
 * dialog. rlvGift must be filled by the view binding before onBindView calls initRecycler, or
 * setLayoutManager throws NullPointerException.
 */
package com.cyvonor.qigyou.ec.main.team;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.team.adapter.TeamHomeGiftAdapter;

public class TeamHomeDelegate extends AtmosDelegate {

    /**
     * Filled from the view with id rlv_right.
     */
    @BindView(R2.id.rlv_right)
    RecyclerView rlvGift;

    private TeamHomeGiftAdapter mAdapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_team_home;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycler();
    }

    @OnClick(R2.id.tv_team_sign)
    void onSign() {
        showSignSuccessDialog();
    }

    private void initRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The adapter receives only a context, so whatever list it shows comes from inside the
        // adapter.
        mAdapter = new TeamHomeGiftAdapter(getContext());
        rlvGift.setLayoutManager(manager);
        rlvGift.setAdapter(mAdapter);
    }

    private void showSignSuccessDialog() {
        // The window gets its content after show(), and setLayout then stretches it to fill the
        // screen both ways; cancelable means the back key dismisses it.
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_team_sign_success);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }
}
