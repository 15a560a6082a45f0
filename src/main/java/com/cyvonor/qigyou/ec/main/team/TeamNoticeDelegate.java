/*
 * Shows the team notice page from its layout alone; onBindView does no setup, so the page holds
 * only what delegate_team_notice declares.
 */
package com.cyvonor.qigyou.ec.main.team;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;

public class TeamNoticeDelegate extends AtmosDelegate {
    @Override
    public Object setLayout() {
        return R.layout.delegate_team_notice;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }
}
