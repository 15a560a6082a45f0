/*
 * Shows the point rules screen as four tabs, and each tab is a PointWebViewDelegate page holding
 * one rule text. onBindView starts a POST to queryPointsRule and shows a loading indicator, which
 * each of the three callbacks stops. On success the response is parsed with Gson into mData. Only
 * when the parsed code equals "1" does initView build the pages, attach them to the ViewPager
 * through TabPagerAdapter and link the TabLayout. The titles array and the page list are matched
 * by index, so their order must stay aligned.
 */
package com.cyvonor.qigyou.ec.main.point;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.point.PointRuleEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PointWhatDelegate extends AtmosDelegate {

    /**
     * Tab titles; titles[i] labels the i-th page added in initView.
     */
    String[] titles = {"积分定义", "如何使用", "如何获得", "扣减规则"};

    @BindView(R.id.tl_title)
    TabLayout tlTitle = null;

    @BindView(R.id.vp_point)
    ViewPager vpPoint = null;

    private PointRuleEntity mData;

    @OnClick(R.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_what_point;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initData();
    }

    private void initView() {
        // The rules may come after the user has left, when the views are unbound.
        if (getView() == null) {
            return;
        }
        // Page i gets titles[i]: the texts come from getPointsDef, getHowTouser, getHowToget and
        // getDeductRule, in that order.
        List<Fragment> pagerList = new ArrayList<>();
        PointWebViewDelegate delegate0 = PointWebViewDelegate.create(mData.getData().getPointsDef());
        PointWebViewDelegate delegate1 = PointWebViewDelegate.create(mData.getData().getHowTouser());
        PointWebViewDelegate delegate2 = PointWebViewDelegate.create(mData.getData().getHowToget());
        PointWebViewDelegate delegate3 = PointWebViewDelegate.create(mData.getData().getDeductRule());
        pagerList.add(delegate0);
        pagerList.add(delegate1);
        pagerList.add(delegate2);
        pagerList.add(delegate3);
        // The child fragment manager is used because the pages are nested inside this fragment and
        // should follow its lifecycle.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pagerList, titles);
        vpPoint.setAdapter(pagerAdapter);
        vpPoint.setOffscreenPageLimit(0);
        // setupWithViewPager fills the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        tlTitle.setupWithViewPager(vpPoint);
    }

    private void initData() {
        LoaderUtils.showLoading(getContext());
        HttpHelper.RestClientPost(null, "queryPointsRule", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                Type type = new TypeToken<PointRuleEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // A code other than "1" leaves the pager empty; the loading indicator has already
                // been stopped above.
                if (mData.getCode().equals("1")) {
                    initView();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // The error and failure paths only stop the loading indicator, so no pages are
                // built.
                LoaderUtils.stopLoading();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                LoaderUtils.stopLoading();
            }
        });
    }

}
