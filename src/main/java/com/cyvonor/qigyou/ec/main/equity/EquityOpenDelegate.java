/*
 * Shows a membership plan purchase screen. On binding it fills the city label, sets up two lists,
 * and sends two requests: one for plans and benefits, one for the brand list of the selected city.
 * The "pro_tc_info" response fills a horizontal plan list and a two-column benefit grid sorted by
 * module type. The plan click handler and the buy handler both read the adapter's selection flags,
 * and the buy handler also needs the terms box checked. The brand response only decides where the
 * "use plan" tap goes, and bus events received between onStart and onStop reload the plan data.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProSuitEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemOpenProInfoAdapter;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityOpenSuitAdapter;
import com.cyvonor.qigyou.ec.widget.SpacesItemDecoration;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderListDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.event.BackGetCouponEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MemProEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields hold the last parsed responses and the click handlers read them, so each stays at its
 * previous value, null at first, until its request succeeds.
 */
public class EquityOpenDelegate extends AtmosDelegate {

    /**
     * 数据
     */

    private EquityOpenSuitAdapter mAdapter = null;
    /**
     * Created in initRecycler, which runs before initData, so the plan response always finds the
     * adapter ready.
     */
    private EquityMemOpenProInfoAdapter mMemProInfoAdapter;
    /**
     * 全局数据
     */
    private EquityMemProSuitEntity mData;
    /**
     * Written only by a successful "brand_sort" response; while it is null, onBuySuit falls back
     * to the brand list page.
     */
    private NewBrandEntity mBrandsData;
    /**
     * Null until the first successful "pro_tc_info" response, so the plan click handlers read it
     * only after the list has been filled. That response sets it to an empty list when it has no
     * plans.
     */
    private List<EquityMemProSuitEntity.SuitList> mSuitData;
    /**
     * The very list object inside mData, so sorting it also reorders mData's list.
     */
    private List<EquityMemProSuitEntity.ProModuels> mProModuels;
    /**
     * Set only by onBuyNow, to the first plan marked as selected.
     */
    private EquityMemProSuitEntity.SuitList mSelectData;

    /**
     * view
     */

    @BindView(R2.id.rlv_coin_list)
    RecyclerView rlvCoinList = null;

    /**
     * The top and bottom agreement rows drive one shared state; only cbCheckAll is read when
     * buying.
     */
    @BindView(R2.id.lin_check_all)
    LinearLayoutCompat linCheckAll = null;

    @BindView(R2.id.cb_check_all)
    AppCompatCheckBox cbCheckAll = null;

    @BindView(R2.id.cb_bottom_check)
    AppCompatCheckBox cbBottomCheck = null;

    @BindView(R2.id.lin_tips_buy_suit)
    LinearLayoutCompat linTipsBuySuit = null;

    @BindView(R2.id.lin_suit_buied)
    LinearLayoutCompat linSuitBuied = null;

    @BindView(R2.id.tv_city)
    AppCompatTextView tvCity = null;

    @BindView(R2.id.tv_has_no_mem_suit)
    AppCompatTextView tvHasNoMemSuit = null;

    @BindView(R2.id.lin_has_mem_suit)
    LinearLayoutCompat linHasMemSuit = null;

    @BindView(R2.id.rlv_pro_info)
    RecyclerView rlvProInfo = null;

    @BindView(R2.id.tv_suit_desc)
    AppCompatTextView tvSuitDesc = null;

    @BindView(R2.id.tv_pay_money)
    AppCompatTextView tvPayMoney = null;
    @BindView(R2.id.lin_bottom_content)
    LinearLayoutCompat linBottomContent = null;


    /**
     * The new state is the inverse of the top box and is written to both boxes, so the two stay
     * equal whichever row is tapped.
     */
    @OnClick({R2.id.lin_check_all, R2.id.lin_bottom_check})
    void onSureTips() {
        if (cbCheckAll.isChecked()) {
            cbCheckAll.setChecked(false);
            cbBottomCheck.setChecked(false);
        } else {
            cbCheckAll.setChecked(true);
            cbBottomCheck.setChecked(true);
        }
    }

    @OnClick({R2.id.tv_see_info, R2.id.tv_agreement})
    void onSeeInfo() {
        //获取服务条款
        getSupportDelegate().start(WebViewDelegate.create("https://image.vendor.example/qgyHtml/activity/protocol.html", "服务条款", true));
    }

    /**
     * Takes the first plan the adapter flagged as selected. If the terms box is checked, it opens
     * the order screen with that plan's uuid, name, regular and first amounts, free days as text
     * and the newcomer flag, then returns. Otherwise, or when no plan is selected, it falls
     * through to the toast.
     */
    @OnClick({R2.id.btn_buy_now, R2.id.lin_buy_now})
    void onBuyNow() {
        for (EquityMemProSuitEntity.SuitList suitList : mSuitData) {
            if (!suitList.isSelect()) {
                continue;
            }
            mSelectData = suitList;
            // An unchecked box breaks out at the first selected plan, so no later plan is tried.
            if (cbCheckAll.isChecked()) {
                //去购买会员专属套餐
                getSupportDelegate().start(EquityMemProOrderDelegate.create(true, mSelectData.getUuid(), mSelectData.getTcName(),
                        mSelectData.getTcAmount(), mSelectData.getFirstAmount(), String.valueOf(mSelectData.getSendDay()), mData.getData().isNewcomer()));
                return;
            }
            break;
        }
        showLongToast("请确认已勾选服务条款并正确选择了套餐");
    }

    @OnClick(R2.id.lin_pro_coupon)
    void onCoupon() {
        //查看我的优惠券
        getSupportDelegate().start(EquityMemProCouponDelegate.create(true,true));
    }

    @OnClick(R2.id.lin_pro_head)
    void onHead() {
        //查看我的头像框
        getSupportDelegate().start(new EquityMemProHeadDelegate());
    }

    /**
     * A logged-out user is sent to one-key login. A logged-in user moves on only when the stored
     * "selected_city_has_store" flag is true; otherwise the tap does nothing.
     */
    @OnClick(R2.id.lin_pro_buy_suit)
    void onBuySuit() {
        //去使用套餐
        if (LoginManager.getLoginStatus()){
            if (AtmosPreference.getAppFlag("selected_city_has_store")){
                // Without brand data the brand list page opens. With several brands the brand list
                // opens too. With exactly one, its store page opens directly. An empty brand list
                // leads nowhere.
                if (mBrandsData != null && mBrandsData.getData() != null){
                    if (mBrandsData.getData().getBrandList().size() > 1){
                        getSupportDelegate().start(BrandsPageForBuyDelegate.create(false));
                    }else if (mBrandsData.getData().getBrandList().size() > 0 && mBrandsData.getData().getBrandList().size() <=1){
                        getSupportDelegate().start(StoresPageForBuyDelegate.create(mBrandsData.getData().getBrandList().get(0).getBrandsId(),
                                mBrandsData.getData().getBrandList().get(0).getBrandsLogo(), "",false));
                    }
                }else {
                    getSupportDelegate().start(BrandsPageForBuyDelegate.create(false));
                }
            }
        }else {
            LoginManager.onOneKeyLogin(getContext(),getParentDelegate());
        }

    }

    @OnClick(R2.id.lin_suit_buied)
    void onBuied() {
        //去订单页使用套餐中心
        getSupportDelegate().start(new OrderListDelegate());
    }

    /**
     * Posts a HomeEvent carrying position 1 before popping back to the bottom delegate, so that
     * delegate can switch tabs as it reappears.
     */
    @OnClick(R2.id.lin_pro_store)
    void onStore() {
        //去首页选择门店
        final Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @OnClick(R2.id.tv_see_more)
    void onSeeMoreLevel() {
        //查看等级奖励
        getSupportDelegate().start(EquityMemProLevelRewardDelegate.create(true));
    }


    /**
     * The refresh event carries an empty bundle and is posted before the pop, so the profile page
     * is told to refresh as this screen closes.
     */
    @OnClick(R2.id.icon_back)
    void onBack() {
        //通知我的页面刷新
        Bundle bundle = new Bundle();
        EventBus.getDefault().post(new MimeRefreshEvent(bundle));
        getSupportDelegate().pop();
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_equity_open;
    }

    /**
     * initRecycler must run before initData because the plan response writes into both adapters;
     * the brand request runs alongside it without a loading indicator.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        initView();
        initRecycler();
        initData();
        getBrandsInfo();
        //埋点
        MobclickAgent.onEvent(getContext(), "qgykthy");
    }

    private void initView() {
        tvCity.setText(AtmosPreference.getCustomStringPre("selected_city"));
    }

    /**
     * Posts with no parameters behind a loading indicator, and each of the three callbacks stops
     * it. Code "1" fills the screen. Code "1011" shows the login-again dialog and pops this screen
     * when it refreshes. Any other code leaves the views as they were.
     */
    private void initData() {
        LoaderUtils.showLoading(getContext());
        HttpHelper.RestClientPost(null, "pro_tc_info", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                Type type = new TypeToken<EquityMemProSuitEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                if (mData.getCode().equals("1")) {
                    //成功
                    //如果没有套餐 展示没有套餐 如果有套餐展示套餐列表
                    // An answer without plans leaves an empty list, so a tap on buy finds no plan.
                    mSuitData = mData.getData().getTcs() != null ? mData.getData().getTcs() : Collections.emptyList();
                    // A non-empty list shows the plan section and hides the "no plan" text; a null
                    // or empty list does the reverse.
                    if (mData.getData().getTcs() != null && mData.getData().getTcs().size() > 0) {
                        linHasMemSuit.setVisibility(View.VISIBLE);
                        tvHasNoMemSuit.setVisibility(View.GONE);
                        // The newcomer flag goes to the adapter along with the plans, for use when
                        // it draws each plan.
                        mAdapter.setData(mData.getData().isNewcomer(), mData.getData().getTcs());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        linHasMemSuit.setVisibility(View.GONE);
                        tvHasNoMemSuit.setVisibility(View.VISIBLE);
                    }

                    mProModuels = mData.getData().getProModuels();

                    //将专属权益排个序吧
                    Collections.sort(mProModuels, new Comparator<EquityMemProSuitEntity.ProModuels>() {
                        @Override
                        public int compare(EquityMemProSuitEntity.ProModuels t1, EquityMemProSuitEntity.ProModuels t2) {
                            if (t1.getModuelType().compareTo(t2.getModuelType()) > 0) {
                                return 1;
                            } else if (t1.getModuelType().compareTo(t2.getModuelType()) == 0) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });

                    mMemProInfoAdapter.setData(mProModuels);
                    mMemProInfoAdapter.notifyDataSetChanged();
                    // The bottom buy bar appears only after a successful response, so the buy
                    // button is out of view before plans arrive.
                    linBottomContent.setVisibility(View.VISIBLE);
                } else if (mData.getCode().equals("1011")) {
                    LoginManager.showAgainLoginDialog(getProxyActivity(), EquityOpenDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            getSupportDelegate().pop();
                        }
                    });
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

    private void initRecycler() {
        mAdapter = new EquityOpenSuitAdapter(getContext());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvCoinList.addItemDecoration(new SpacesItemDecoration(15));
        rlvCoinList.setAdapter(mAdapter);
        rlvCoinList.setLayoutManager(layoutManager1);

        // The clicked position is ignored. The handler scans mSuitData for the first plan the
        // adapter flagged as selected. Each unselected plan passed on the way clears the
        // description. If none is selected, the description ends empty and the shown price keeps
        // its old value.
        mAdapter.setonItemClickListener(new EquityOpenSuitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //选择套餐
                for (EquityMemProSuitEntity.SuitList suitList : mSuitData) {
                    if (suitList.isSelect()) {
                        tvSuitDesc.setText(suitList.getTcDesc());
                        // A newcomer pays the first-time amount, unless it is 0, in which case the
                        // regular amount is used. Cents are shown in yuan, 1999 as 19.99.
                        if (mData.getData().isNewcomer()) {
                            // A first amount of 2000 cents shows as "20", because
                            // stripTrailingZeros drops the ".00". A regular amount of 0 shows as
                            // "0".
                            if (suitList.getFirstAmount() != 0) {
                                tvPayMoney.setText(BigDecimal.valueOf(suitList.getFirstAmount(), 2).stripTrailingZeros().toPlainString());
                            } else {
                                tvPayMoney.setText(BigDecimal.valueOf(suitList.getTcAmount(), 2).stripTrailingZeros().toPlainString());
                            }
                        } else {
                            tvPayMoney.setText(BigDecimal.valueOf(suitList.getTcAmount(), 2).stripTrailingZeros().toPlainString());
                        }
                        break;
                    } else {
                        tvSuitDesc.setText("");
                    }
                }
            }
        });


        mMemProInfoAdapter = new EquityMemOpenProInfoAdapter(getContext());
        // Two columns, with the same 15 spacing decoration as the plan list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rlvProInfo.addItemDecoration(new SpacesItemDecoration(15));
        rlvProInfo.setLayoutManager(layoutManager);
        rlvProInfo.setAdapter(mMemProInfoAdapter);

        // Looks up the module type at the clicked position and maps it to a screen. Four types
        // open the reward page for that type, and a fifth opens the same page for point rewards.
        // The head type opens the avatar frame page, and the shop type returns home on tab 1, as
        // onStore does. Skin and day coupon taps do nothing.
        mMemProInfoAdapter.setOnItemClickLitener(new EquityMemOpenProInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击查看每个模块的详情
                if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.MONTH_SUIT)) {
                    //月度套餐礼遇
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false,FusionCode.MODULE_TYPE.MONTH_SUIT));
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.MONTH_COUPON)) {
                    //月度优惠券礼遇
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false,FusionCode.MODULE_TYPE.MONTH_COUPON));
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.HEAD_TOP)) {
                    //头像装饰
                    getSupportDelegate().start(new EquityMemProHeadDelegate());
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.INTEGRAL_SHOP)) {
                    //积分商城
                    final Bundle bundle = new Bundle();
                    bundle.putInt("position", 1);
                    EventBus.getDefault().post(new HomeEvent(bundle));
                    getSupportDelegate().popTo(EcBottomDelegate.class, false);
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.MIAO)) {
                    //喵喵券礼遇
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false,FusionCode.MODULE_TYPE.MIAO));
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.BIRTHDAY)) {
                    //生日好礼
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false,FusionCode.MODULE_TYPE.BIRTHDAY));
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.SKIN)) {
                    //皮肤装扮
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.DAY_COUPON)) {
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.ORDER_POINT)) {
                    //积分礼遇
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false,FusionCode.MODULE_TYPE.ORDER_POINT));
                }
            }
        });
    }

    /**
     * Sends the stored city name with longitude as "jd" and latitude as "wd", both turned into
     * strings. Errors and failures are ignored, leaving mBrandsData as it was.
     */
    private void getBrandsInfo(){

        String cityName = AtmosPreference.getCustomStringPre("selected_city");
        String jd  = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String wd  = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
        // Keys are string literals, which stay strongly reachable, so the weak map keeps its three
        // entries while the request is built.
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("cityName",cityName);
        params.put("jd",jd);
        params.put("wd",wd);
        HttpHelper.RestClientPost(params, "brand_sort", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<NewBrandEntity>() {
                }.getType();
                Gson gson = new Gson();
                // The parsed result is stored whatever its contents; onBuySuit checks only that it
                // and its data are non-null.
                mBrandsData = gson.fromJson(response.toString(),type);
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
     * Delivered on the main thread, so initData may touch views; an event with null data is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemProEvent event) {
        if (event != null && event.getData() != null) {
            initData();
        }
    }

    /**
     * A login event with data reloads the plans, so the newcomer state and prices follow the new
     * account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null && event.getData() != null) {
            initData();
        }
    }

    /**
     * The subscription lasts only while the delegate is started, so events posted while it is
     * stopped are not received here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restores the status bar colour set in onBindView and posts a coupon event with an empty
     * bundle whenever the delegate is destroyed, whether by the back icon or otherwise.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        changeStatusBarTextImgColor(false);
        EventBus.getDefault().post(new BackGetCouponEvent(new Bundle()));
    }
}
