/*
 * Shows the brands for the currently selected city, first revealing only one brand and expanding
 * to the rest on request. onBindView sets dark status bar text, builds the loading dialog and
 * adapter, then posts the stored city name to the brand endpoint; the success callback parses the
 * reply with Gson into mBrandData and seeds oneBrandsList. The show-more click copies the
 * remaining entries from mBrandData into that same list, and tapping a row opens the store list
 * for that brand. On destroy the status bar text color is set according to the flag passed to
 * create.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBackendBrandEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.BrandsSortAdapter;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 一键购页面
 */
public class BrandsPageForBuyDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_brands)
    RecyclerView rlvBrands = null;
    @BindView(R2.id.lin_show_more)
    LinearLayoutCompat linShowMore = null;

    /**
     * Read from the arguments in onCreate; decides which status bar text color onDestroy restores.
     */
    private boolean mParentIsBlack;

    /**
     * Created in initView, so initNewBrandData must run after it or dialog.show() hits null.
     */
    private Dialog dialog;

    private BrandsSortAdapter mAdapter;

    /**
     * Full parsed reply; oneBrandsList holds only the entries on screen, while the row click
     * indexes mBrandData's body directly, which lines up because the shown entries are its leading
     * items in order.
     */
    private NewBackendBrandEntity mBrandData;
    private List<NewBackendBrandEntity.BodyBean> oneBrandsList = new ArrayList<>();//当前显示的品牌
    /**
     * Number of body entries already copied into oneBrandsList; onShowMore starts copying from
     * this index, e.g. with 5 brands and showBrandNum 1 it appends indices 1 to 4.
     */
    private int showBrandNum = 0;//用来记录精选商户列表当前显示的个数

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    /**
     * 显示更多
     */
    @OnClick(R2.id.lin_show_more)
    void onShowMore() {
        // Before a reply has been parsed, or when it has no body, there is nothing to expand, so
        // the click does nothing and the more row stays visible.
        if (mBrandData == null || mBrandData.getBody() == null) {
            return;
        }
        for (int j = showBrandNum; j < mBrandData.getBody().size(); j++) {
            oneBrandsList.add(mBrandData.getBody().get(j));
            // Notifying each insertion at the new last index lets the list animate the added rows
            // instead of rebinding everything.
            mAdapter.notifyItemInserted(oneBrandsList.size() - 1);
        }
        linShowMore.setVisibility(View.GONE);
    }

    /**
     * @param parentIsBlack 关闭本页后状态栏文字是否恢复为深色
     */
    public static BrandsPageForBuyDelegate create(boolean parentIsBlack) {
        // The flag travels in the fragment arguments, which survive the framework recreating the
        // fragment; onCreate reads it back under the same key.
        Bundle args = new Bundle();
        args.putBoolean("parent_is_black", parentIsBlack);
        BrandsPageForBuyDelegate fragment = new BrandsPageForBuyDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was built without create there are no arguments, and mParentIsBlack
        // keeps its default false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mParentIsBlack = arguments.getBoolean("parent_is_black");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_brands_for_buy;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Order matters: initView must build the dialog and adapter before initNewBrandData shows
        // the dialog and the callback fills the adapter.
        changeStatusBarTextImgColor(true);
        initView();
        initNewBrandData();
    }

    private void initView() {
        dialog = DialogUtil.createLoadingDialog(getContext());

        mAdapter = new BrandsSortAdapter(getContext());
        rlvBrands.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvBrands.setAdapter(mAdapter);

        // position indexes mBrandData's body; the brand id and logo are passed to the store page
        // with an empty string and true.
        mAdapter.setonItemClickListener((v, position) -> {
            //进入该品牌的门店列表
            getSupportDelegate().start(StoresPageForBuyDelegate.create(mBrandData.getBody().get(position).getBrandsId(), mBrandData.getBody().get(position).getBrandsLogo(), "", true));
        });
    }

    private void initNewBrandData() {
        dialog.show();
        // The city comes from preferences under selected_city and is sent as the cityName field of
        // the raw JSON body.
        String cityName = AtmosPreference.getCustomStringPre("selected_city");

        JSONObject contentString = new JSONObject();
        contentString.put("cityName", cityName);

        HttpHelper.RestClientPostRaw(contentString,"/min-common/min-external/brand/online/findBrandByCity", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The dialog is dismissed on every outcome: success here, an error code, or a
                // network failure below.
                dialog.dismiss();
                Type typeBrand = new TypeToken<NewBackendBrandEntity>() {}.getType();
                Gson gson = new Gson();
                mBrandData = gson.fromJson(response.toString(), typeBrand);
                try {
                    // A header code of 0 counts as success; any other code, or an empty body,
                    // leaves the list empty. An exception in this block, such as from a missing
                    // header, is caught and ignored, so the list stays as it was.
                    if (mBrandData.getHeader().getCode() == 0){
                        if (mBrandData.getBody().size() > 0){
                            // Both branches show only the first brand and set showBrandNum to 1;
                            // with exactly one brand the more row is hidden since nothing is left,
                            // while a body of 3 keeps it visible for indices 1 and 2.
                            if (mBrandData.getBody().size() > 1){
                                showBrandNum = 1;
                                oneBrandsList.add(mBrandData.getBody().get(0));
                                mAdapter.setData(oneBrandsList);
                                mAdapter.notifyDataSetChanged();
                            }else {
                                showBrandNum = 1;
                                oneBrandsList.add(mBrandData.getBody().get(0));
                                mAdapter.setData(oneBrandsList);
                                mAdapter.notifyDataSetChanged();
                                linShowMore.setVisibility(View.GONE);
                            }
                        }
                    }
                }catch (Exception e){ }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                dialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the status bar for the screen underneath: dark text when the flag is true, light
        // when it is false.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }

}
