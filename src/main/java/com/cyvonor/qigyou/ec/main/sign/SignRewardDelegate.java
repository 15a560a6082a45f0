/*
 * Shows a given list of sign rewards in a horizontal strip. create stores the list in the
 * arguments under "sign_reward", onCreate reads it back into rewards, and onBindView hands it to a
 * new SignRewardAdapter. The back icon pops this delegate.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.sign.SignDetailsEntity;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignRewardAdapter;

import java.io.Serializable;
import java.util.List;

public class SignRewardDelegate extends AtmosDelegate {
    /**
     * Set from the arguments in onCreate. It stays null when no arguments exist, and is passed to
     * the adapter as it is.
     */
    private List<SignDetailsEntity.Reward> rewards;

    @BindView(R2.id.rlv_reward)
    RecyclerView rlvReward = null;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sign_reward;
    }

    public static SignRewardDelegate create(List<SignDetailsEntity.Reward> rewards_) {
        Bundle args = new Bundle();
        // The cast requires the list's class to implement Serializable, such as ArrayList;
        // otherwise it throws ClassCastException.
        args.putSerializable("sign_reward", (Serializable) rewards_);
        SignRewardDelegate signRewardDelegate = new SignRewardDelegate();
        signRewardDelegate.setArguments(args);
        return signRewardDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle param = getArguments();
        if (param != null) {
            // Unchecked cast back to the reward list that create stored.
            rewards = (List<SignDetailsEntity.Reward>) param.getSerializable("sign_reward");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycler();
    }

    private void initRecycler() {
        SignRewardAdapter mSignRewardAdapter = new SignRewardAdapter(getContext());
        mSignRewardAdapter.setData(rewards);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvReward.setLayoutManager(manager);
        rlvReward.setAdapter(mSignRewardAdapter);
    }
}
