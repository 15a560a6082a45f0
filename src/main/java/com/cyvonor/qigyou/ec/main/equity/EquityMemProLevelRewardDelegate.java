/*
 * Shows the PRO member level-reward screen. It displays the current level and experience, a
 * horizontal strip of level configurations, and a table with a vertical left column of privilege
 * titles and a horizontally scrolling right side of per-level privileges. onBindView first creates
 * the three adapters, then posts "pro_info_interest"; the success callback fills all three from
 * one parsed response. The status bar colour is set with true on entry and with false on Back or
 * Home. On pause and view destruction it is set from the parent_is_black argument given to create.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProLevelRewardEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemProLevelAdapter;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemProLevelLeftAdapter;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemProLevelRightAdapter;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EquityMemProLevelRewardDelegate extends AtmosDelegate {
    /**
     * Read from the arguments in onCreate; stays false when no arguments were set.
     */
    private boolean mParentIsBlack;
    /**
     * Left-column rows: a fixed header followed by the response's interest keys, rebuilt on each
     * fetch.
     */
    private List<String> titleData;
    @BindView(R2.id.rlv_pro_level)
    RecyclerView rlvProLevel;
    @BindView(R2.id.rlv_left_data)
    RecyclerView rlvLeftData;
    @BindView(R2.id.rlv_right_data)
    RecyclerView rlvRightData;
    @BindView(R2.id.tv_now_level)
    AppCompatTextView tvNowLevel;
    EquityMemProLevelAdapter mAdapter;
    EquityMemProLevelLeftAdapter mLeftAdapter;
    EquityMemProLevelRightAdapter mRightAdapter;

    @OnClick(R2.id.tv_how_update)
    void onHowUpdate() {
        // Opens EquityMemProUpRewardDelegate, passing true for both of its flags.
        getSupportDelegate().start(EquityMemProUpRewardDelegate.create(true, true));
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
        // Back and Home pass false here regardless of mParentIsBlack.
        changeStatusBarTextImgColor(false);
    }

    @OnClick(R2.id.iv_home)
    void onHome() {
        Bundle bundle = new Bundle();
        // Position 0 travels in a HomeEvent on the default EventBus for any subscriber. The stack
        // is then popped back to EcBottomDelegate, with false meaning EcBottomDelegate itself
        // stays.
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
        changeStatusBarTextImgColor(false);
    }

    /**
     * Stores parentIsBlack in the arguments Bundle under "parent_is_black", which onCreate reads
     * back, so the value is available again if the fragment is recreated.
     */
    public static EquityMemProLevelRewardDelegate create(boolean parentIsBlack) {
        final Bundle args = new Bundle();
        args.putBoolean("parent_is_black", parentIsBlack);
        EquityMemProLevelRewardDelegate fragment = new EquityMemProLevelRewardDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) mParentIsBlack = args.getBoolean("parent_is_black");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_equity_mem_pro_level_reward;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initRecycler must run before initProInfoInserest, because the success callback writes
        // into mAdapter, mLeftAdapter and mRightAdapter, which are null until initRecycler creates
        // them.
        changeStatusBarTextImgColor(true);
        initRecycler();
        initProInfoInserest();
    }

    /**
     * Posts "pro_info_interest" with no parameters and parses the body into
     * EquityMemProLevelRewardEntity. Only a code of "1" updates the views; the error and failure
     * callbacks do nothing, so on any failure the lists stay empty and tvNowLevel keeps its layout
     * text.
     */
    private void initProInfoInserest() {
        titleData = new ArrayList<>();

        HttpHelper.RestClientPost(null, "pro_info_interest", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<EquityMemProLevelRewardEntity>() {
                }.getType();
                EquityMemProLevelRewardEntity EquityMemProJiLuEntity = new Gson().fromJson(response, type);
                if (EquityMemProJiLuEntity.getCode().equals("1")) {
                    // Level and current experience are converted to strings and passed as the two
                    // format arguments in that order; for example, level 3 with experience 120
                    // supplies "3" and "120".
                    tvNowLevel.setText(String.format(getString(R.string.equity_pro_now_level),
                            String.valueOf(EquityMemProJiLuEntity.getData().getProMemberInfos().getLevel()),
                            String.valueOf(EquityMemProJiLuEntity.getData().getProMemberInfos().getCurExperience()))
                    );
                    // The header takes row 0, so interest key i lands at row i + 1 of the left
                    // column.
                    titleData.add("等级特权");
                    titleData.addAll(EquityMemProJiLuEntity.getData().getInterestKeys());
                    mLeftAdapter.setData(titleData);
                    // Besides the interest list, the right adapter receives the member's level and
                    // max-level flag.
                    mRightAdapter.setData(EquityMemProJiLuEntity.getData().getProInterestList(), EquityMemProJiLuEntity.getData().getProMemberInfos().getLevel()
                            , EquityMemProJiLuEntity.getData().getProMemberInfos().isMaxLevel());
                    mLeftAdapter.notifyDataSetChanged();
                    mRightAdapter.notifyDataSetChanged();

                    // The level strip gets every level configuration together with the current
                    // level and the user's image.
                    mAdapter.setData(EquityMemProJiLuEntity.getData().getLevelConfs(), EquityMemProJiLuEntity.getData().getProMemberInfos().getLevel(),
                            EquityMemProJiLuEntity.getData().getProMemberInfos().getUserImg());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
            }
        });
    }


    /**
     * The level strip and right table scroll horizontally, while the title column keeps
     * LinearLayoutManager's default vertical orientation. Each RecyclerView gets its own manager,
     * since a layout manager can serve only one RecyclerView at a time.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new EquityMemProLevelAdapter(getContext());
        rlvProLevel.setLayoutManager(manager);
        rlvProLevel.setAdapter(mAdapter);

        mLeftAdapter = new EquityMemProLevelLeftAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rlvLeftData.setLayoutManager(linearLayoutManager);
        rlvLeftData.setAdapter(mLeftAdapter);

        mRightAdapter = new EquityMemProLevelRightAdapter(getContext());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvRightData.setLayoutManager(linearLayoutManager1);
        rlvRightData.setAdapter(mRightAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the screen, whether by pause or view teardown, applies the colour the parent
        // asked for through parent_is_black.
        if (mParentIsBlack) changeStatusBarTextImgColor(true);
        else changeStatusBarTextImgColor(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mParentIsBlack) changeStatusBarTextImgColor(true);
        else changeStatusBarTextImgColor(false);
    }
}
