/*
 * Shows the sign quest layout: a vertical list backed by SignQuestAdapter. onBindView only
 * configures that list and sets no data on it.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignQuestAdapter;

public class SignQuestDelegate extends AtmosDelegate {
    private SignQuestAdapter mAdapter;

    @BindView(R2.id.rlv_quest)
    RecyclerView rlvQuest = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_sign_quset;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new SignQuestAdapter(getContext());
        rlvQuest.setAdapter(mAdapter);
        rlvQuest.setLayoutManager(manager);
        // The list's own size is declared independent of adapter content changes.
        rlvQuest.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        rlvQuest.setNestedScrollingEnabled(false);
    }
}
