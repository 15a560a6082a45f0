/*
 * Shows the list of stores returned for one brand and opens a store's package page when the user
 * taps a row, or at once when only one store comes back. Arguments from create are read in
 * onCreate. onBindView then builds the loading dialog and the list and posts the brand id, the
 * saved coordinates and the selected city to the store query endpoint. The parsed response is kept
 * in mData, which the row click handler indexes, so a tap uses the same list the adapter shows.
 * Back handling depends on the from argument, and onDestroy restores the status bar text color
 * according to the parent's flag.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBackendStoreListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.BrandsSortAdapter;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.StoresSortAdapter;
import com.cyvonor.qigyou.ec.main.order.OrderListDelegate;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.BackPriceEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class StoresPageForBuyDelegate extends AtmosDelegate {
    @BindView(R2.id.rlv_store)
    RecyclerView rlvStore = null;
    /**
     * Filled from the arguments in onCreate; these keep their empty default only when no arguments
     * were set.
     */
    private String brandId = "";
    private String brandImg = "";
    /**
     * Source screen tag compared in onBackPressedSupport, where "coupon", "order" and "mime"
     * decide which screen back returns to.
     */
    private String mFrom;
    /**
     * Whether the status bar text is switched back to the dark setting when this page is
     * destroyed.
     */
    private boolean mParentIsBlack;
    /** 进度条 */
    private Dialog dialog;
    StoresSortAdapter mAdapter;
    /**
     * Last parsed store response; row clicks read store ids from its body by position.
     */
    private NewBackendStoreListEntity mData;

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.iv_home)
    void onHome() {
        // Posts a HomeEvent for tab position 0, then pops back to EcBottomDelegate, which stays on
        // the stack because of the false flag.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_store_for_buy;
    }

    /**
     * Puts all four values into the argument bundle, and onCreate reads them back under the same
     * keys.
     */
    public static StoresPageForBuyDelegate create(String brandId, String brandImg, String from, boolean isBlack) {
        Bundle bundle = new Bundle();
        bundle.putString("brandId", brandId);
        bundle.putString("brandImg", brandImg);
        bundle.putString("from", from);
        bundle.putBoolean("parent_is_black", isBlack);
        StoresPageForBuyDelegate delegate = new StoresPageForBuyDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            brandId = args.getString("brandId");
            brandImg = args.getString("brandImg");
            mFrom = args.getString("from");
            mParentIsBlack = args.getBoolean("parent_is_black");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        initView();
        initNewBackendData();
    }

    private void initView() {
        // The dialog is created hidden here and must exist before initNewBackendData calls show on
        // it.
        dialog = DialogUtil.createLoadingDialogUnShow(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new StoresSortAdapter(getContext());
        rlvStore.setLayoutManager(manager);
        rlvStore.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new BrandsSortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes straight into mData's body, which is also the adapter's
                // data, so the tapped row and the store id that is looked up match.
                getSupportDelegate().start(PackageForBuyDelegate.create(mData.getBody().get(position).getStoreId(), true));
            }
        });

    }

    private void initNewBackendData() {
        dialog.show();
        // Coordinates are read from preferences and sent as strings, together with the brand id
        // and the selected city.
        String lon_position = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String lat_position = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
        JSONObject jsonObjectBrandId = new JSONObject();
        jsonObjectBrandId.put("brandId", brandId);
        jsonObjectBrandId.put("longitude", lon_position);
        jsonObjectBrandId.put("latitude", lat_position);
        jsonObjectBrandId.put("city",AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPostRaw(jsonObjectBrandId, "/min-common/min-external/store/online/queryDistanceList", (response) -> {
            // Each of the three callbacks dismisses the dialog first, so it closes on success, on
            // an error code and on network failure alike.
            dialog.dismiss();
            Type jsonType = new TypeToken<NewBackendStoreListEntity>() {
            }.getType();
            mData = new Gson().fromJson(response, jsonType);
            // Header code 0 is success. Code -110 means the city has no stores, so the page pops
            // itself and shows a toast asking the user to switch city. Any other code leaves the
            // list unchanged.
            if (mData.getHeader().getCode() == 0) {
                if (mData.getBody() != null) {
                    // When the body has exactly one entry, the package page for entry 0 is started
                    // at once, and the list below is still filled.
                    if (mData.getBody().size() == 1) {
                        // Only one store: open it directly
                        getSupportDelegate().start(PackageForBuyDelegate.create(mData.getBody().get(0).getStoreId(), true));
                    }
                }
                mAdapter.setData(mData.getBody());
                mAdapter.notifyDataSetChanged();
            } else if (mData.getHeader().getCode() == -110) {
                getSupportDelegate().pop();
                showLongToast("该城市尚未开设门店，请切换城市！");
            }
        }, (code, msg) -> {
            dialog.dismiss();
            showLongToast(msg);
        }, () -> {
            dialog.dismiss();
            showLongToast("网络请求失败，请稍后重试");
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // For "coupon", "order" or "mime", the method posts a refresh event, pops to that screen
        // and returns true to consume back. For any other value it returns false, so the default
        // back handling runs.
        if (mFrom.equals("coupon")) {
            EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
            getSupportDelegate().popTo(CouponListDelegate.class, false);
            return true;
        } else {
            if (mFrom.equals("order")) {
                EventBus.getDefault().post(new BackPriceEvent(new Bundle()));
                getSupportDelegate().popTo(OrderListDelegate.class, false);
                return true;
            } else {
                if (mFrom.equals("mime")) {
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                    getSupportDelegate().popTo(EcBottomDelegate.class, false);
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onBindView set the status bar for this page, so on destroy the color is put back to what
        // the parent page uses.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
