/*
 * Shows a flash sale of point-priced goods, with one tab and one child page for each sale session
 * returned by the "querySeckillGoods" request. onBindView starts the request under a loading
 * indicator. A success with code "1" and a non-empty list leads to initTabLayout, which builds the
 * pager and the custom session tabs; an empty list shows an error toast and leaves the screen.
 * Each tab's status label, and the session shown first, come from comparing the server time sent
 * with each session against that session's start and end times. The selected tab is drawn in white
 * with a larger time, and unselected tabs in gray.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.integral.IntegralKillGoodsListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.integral.adapter.TabKillPagerAdapter;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IntegralSalesKillDelegate extends AtmosDelegate {
    @BindView(R2.id.tl_sales_info)
    TabLayout tlSalesInfo;
    @BindView(R2.id.vp_sales_kill_goods)
    ViewPager vpSalesKillGoods;

    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_sales_kill;
    }

    /**
     * Starts the data load and sets the status bar flag that onDestroy switches back to false.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initKillGoodsData();
        changeStatusBarTextImgColor(true);
    }


    private void initKillGoodsData() {
        LoaderUtils.showLoading(getContext());
        // Posts with no parameters. Every outcome stops the loading indicator, and error or
        // failure does nothing more, so no tabs are built.
        HttpHelper.RestClientPost(null, "querySeckillGoods", getContext(),new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                Type type = new TypeToken<IntegralKillGoodsListEntity>(){}.getType();
                IntegralKillGoodsListEntity entity = new Gson().fromJson(response, type);
                // A code other than "1" only hides the loader; the screen stays open with no tabs.
                if (entity.getCode().equals("1")){
                    // A null or empty session list is treated as an error: a toast is shown and
                    // the screen pops itself. As a result, initTabLayout is only reached with at
                    // least one session.
                    if (entity.getData() != null && entity.getData().size() > 0){
                        initTabLayout(entity.getData());
                    }else {
                        showLongToast(getString(R.string.unknow_error));
                        getSupportDelegate().pop();
                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LoaderUtils.stopLoading();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                LoaderUtils.stopLoading();
            }
        });
    }

    /**
     * Pages and tabs are both created in list order, so tab i always shows session data.get(i) and
     * pairs with page i.
     */
    private void initTabLayout(List<IntegralKillGoodsListEntity.SeckillGoods> data) {
        int selectPos = 0;
        boolean isStart = false;
        boolean hasfind = false;
        List<Fragment> fragmentList = new ArrayList<>();
        for (IntegralKillGoodsListEntity.SeckillGoods seckillGoods : data) {
            fragmentList.add(IntegralSalesKillChildDelegate.create(seckillGoods));
        }
        TabKillPagerAdapter myAdapter = new TabKillPagerAdapter(getChildFragmentManager(), fragmentList);
        vpSalesKillGoods.setAdapter(myAdapter);
        // A limit of 20 keeps up to 20 pages on each side of the current one alive. With that many
        // sessions or fewer, no child page is destroyed and recreated while swiping.
        vpSalesKillGoods.setOffscreenPageLimit(20);
        tlSalesInfo.setupWithViewPager(vpSalesKillGoods);
        // setupWithViewPager fills the strip with plain tabs from the adapter. Those are removed
        // here and replaced with custom tabs, which must be added in page order so that selection
        // stays in step with the pager.
        tlSalesInfo.removeAllTabs();
        for (int i = 0; i < data.size(); i++) {
            TabLayout.Tab tab = tlSalesInfo.newTab();
            View customView = View.inflate(getContext(), R.layout.tab_sales_time, null);
            AppCompatTextView tvSalesStartTime = customView.findViewById(R.id.tv_sales_start_time);
            AppCompatTextView tvSalesStartDate = customView.findViewById(R.id.tv_sales_start_date);
            AppCompatTextView tvStatus = customView.findViewById(R.id.tv_status);
            tvSalesStartDate.setText(data.get(i).getDate());
            tvSalesStartTime.setText(data.get(i).getTime());
            // Times are parsed by StringUtil.getStringToDateTimeNoT and compared as numbers:
            // before the start shows the not-started text, after the end shows the ended text, and
            // anything else shows started. Example: a server time of 10:30 in a 10:00 to 11:00
            // session falls to the started branch.
            if (StringUtil.getStringToDateTimeNoT(data.get(i).getServerTime()) < StringUtil.getStringToDateTimeNoT(data.get(i).getStartTime())){
                tvStatus.setText(getString(R.string.coupon_un_start));
            }else if (StringUtil.getStringToDateTimeNoT(data.get(i).getServerTime()) > StringUtil.getStringToDateTimeNoT(data.get(i).getEndTime())){
                tvStatus.setText(getString(R.string.snapped_ended));
            }else {
                tvStatus.setText(getString(R.string.started));
            }
            tab.setCustomView(customView);
            // Stores the tab index as a tag on the view that holds the custom view.
            View root = (View) tab.getCustomView().getParent();
            root.setTag(i);
            tlSalesInfo.addTab(tab);
        }
        // First choice: the earliest-listed session whose server time lies strictly between its
        // start and end.
        for (int i = 0; i < data.size(); i++) {
            if (StringUtil.getStringToDateTimeNoT(data.get(i).getServerTime()) > StringUtil.getStringToDateTimeNoT(data.get(i).getStartTime()) &&
                    StringUtil.getStringToDateTimeNoT(data.get(i).getServerTime()) < StringUtil.getStringToDateTimeNoT(data.get(i).getEndTime())){
                isStart = true;
                hasfind = true;
                selectPos = i;
                break;
            }
        }
        // If no session is running, the first session that has not started yet is chosen instead.
        if (!isStart){
            for (int i = 0; i < data.size(); i++) {
                if (StringUtil.getStringToDateTimeNoT(data.get(i).getServerTime()) < StringUtil.getStringToDateTimeNoT(data.get(i).getStartTime())){
                    hasfind = true;
                    selectPos = i;
                    break;
                }
            }
        }
        // If every session has ended, the last tab is chosen. Example: ended, not started, not
        // started gives no running match, and the second search stops at index 1, so tab 1 is
        // selected. If all three have ended, selectPos becomes 2.
        if (!hasfind && data.size() > 0){
            selectPos = data.size() - 1;
        }
        // The initial selection is styled by hand because the listener that styles selected tabs
        // is registered only afterwards and does not see this select call.
        tlSalesInfo.getTabAt(selectPos).select();
        View customView = tlSalesInfo.getTabAt(selectPos).getCustomView();
        AppCompatTextView tvSalesStartTime = customView.findViewById(R.id.tv_sales_start_time);
        AppCompatTextView tvSalesStartDate = customView.findViewById(R.id.tv_sales_start_date);
        AppCompatTextView tvStatus = customView.findViewById(R.id.tv_status);
        tvSalesStartDate.setTextColor(getResources().getColor(R.color.white));
        tvSalesStartTime.setTextColor(getResources().getColor(R.color.white));
        tvStatus.setTextColor(getResources().getColor(R.color.white));
        tvSalesStartTime.setTextSize(18);
        // Keeps the highlight in step with the selection: the newly selected tab gets white text
        // and a time size of 18, and the tab left behind gets gray text and size 14. Reselecting
        // changes nothing. Sizes passed to setTextSize are in scaled pixels.
        tlSalesInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                AppCompatTextView tvSalesStartTime = customView.findViewById(R.id.tv_sales_start_time);
                AppCompatTextView tvSalesStartDate = customView.findViewById(R.id.tv_sales_start_date);
                AppCompatTextView tvStatus = customView.findViewById(R.id.tv_status);
                tvSalesStartDate.setTextColor(getResources().getColor(R.color.white));
                tvSalesStartTime.setTextColor(getResources().getColor(R.color.white));
                tvStatus.setTextColor(getResources().getColor(R.color.white));
                tvSalesStartTime.setTextSize(18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                AppCompatTextView tvSalesStartTime = customView.findViewById(R.id.tv_sales_start_time);
                AppCompatTextView tvSalesStartDate = customView.findViewById(R.id.tv_sales_start_date);
                AppCompatTextView tvStatus = customView.findViewById(R.id.tv_status);
                tvSalesStartDate.setTextColor(getResources().getColor(R.color.gray_un_start));
                tvSalesStartTime.setTextColor(getResources().getColor(R.color.gray_un_start));
                tvStatus.setTextColor(getResources().getColor(R.color.gray_un_start));
                tvSalesStartTime.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Restores the status bar flag set in onBindView when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        changeStatusBarTextImgColor(false);
    }
}
