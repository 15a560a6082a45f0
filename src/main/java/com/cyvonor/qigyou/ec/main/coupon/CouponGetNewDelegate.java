/*
 * Shows a coupon screen with three areas: a membership new-coupon block, a vertical list of
 * site-wide coupons and a two-column grid of point-exchange items. onBindView creates the loading
 * dialog, requests the membership block, builds the three RecyclerViews and then starts the
 * pull-to-refresh layout, whose refresh listener reloads the site-wide list, the exchange grid and
 * the membership block. Each response is parsed with Gson in its callback and decides which
 * content or empty-state views are visible. A successful site-wide claim posts a MimeRefreshEvent,
 * opens a result dialog and reloads the lists. Login and back events received between onStart and
 * onStop trigger the same reloads.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.coupon.CouponExchangeEntity;
import com.cyvonor.qigyou.ec.entity.coupon.CouponNewListEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProNewCouponEntity;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.adapter.CouponGetMemAdapter;
import com.cyvonor.qigyou.ec.main.coupon.adapter.CouponGetNewAdapter;
import com.cyvonor.qigyou.ec.main.coupon.adapter.CouponPointAdapter;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.BackGetCouponEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponGetNewDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_coupon_list)
    RecyclerView rlvCouponList;
    @BindView(R2.id.lin_no_coupon)
    LinearLayoutCompat linNoCoupon;
    @BindView(R2.id.lin_coupon_list)
    LinearLayoutCompat linCouponList;
    @BindView(R2.id.lin_point_list)
    LinearLayoutCompat linPointList;
    @BindView(R2.id.rlv_point_goods_list)
    RecyclerView rlvPointGoodsList;
    @BindView(R2.id.lin_no_point_coupon)
    LinearLayoutCompat linNoPointCoupon;
    @BindView(R2.id.rlv_get_mem_coupon_list)
    RecyclerView rlvGetMemCouponList;
    /**
     * Starts as null and is filled by view binding; the network callbacks check it for null before
     * they finish the refresh animation.
     */
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.cl_mem_coupon_content)
    ConstraintLayout clMemCouponContent;
    @BindView(R2.id.cl_open_mem)
    ConstraintLayout clOpenMem;
    @BindView(R2.id.cl_get_coupon)
    ConstraintLayout clGetCoupon;
    @BindView(R2.id.tv_mem_money)
    AppCompatTextView tvMemMoney;
    @BindView(R2.id.tv_get_coupon)
    AppCompatTextView tvGetCoupon;
    @BindView(R2.id.tv_get_before_date)
    AppCompatTextView tvGetBeforeDate;
    @BindView(R2.id.tv_mem_coupon_tips)
    AppCompatTextView tvMemCouponTips;
    /**
     * Adapter of the site-wide list; it runs timers that onDestroy cancels.
     */
    private CouponGetNewAdapter mAdapter;
    private CouponGetMemAdapter mGetMemAdapter;
    /**
     * Last site-wide list from getNewCouponList, and the same list that mAdapter shows. Click
     * handlers index it by adapter position, so a position from mAdapter must match an entry here.
     */
    private List<CouponNewListEntity.BodyBean.ListBean> mCouponData;
    /**
     * Filtered membership coupons, cleared and refilled on each successful membership response and
     * handed to mGetMemAdapter. initNewCouponData puts a new list here on every call, and the
     * adapter gets that new list at the next successful response.
     */
    private List<EquityMemProNewCouponEntity.BodyBean.NewCouponListBean> mProCouponData;
    /**
     * Last exchange response; the grid click reads getData().get(position), so it must hold the
     * list shown by mPointAdapter.
     */
    private CouponExchangeEntity mCouponExchangeData;
    private CouponPointAdapter mPointAdapter;
    /**
     * Created hidden in onBindView; the claim requests show it and their callbacks dismiss it.
     */
    private Dialog mLoadDialog;
    /**
     * Set only by a parsed membership response; the claim button handler and onNewCouponGet read
     * its body, so a membership response must have arrived before either runs.
     */
    private EquityMemProNewCouponEntity mProCoupon;//会员领取优惠券


    /**
     * Opens the membership screen on top of this one.
     */
    @OnClick(R2.id.cl_open_mem)
    void onMemClick() {
        getSupportDelegate().start(new EquityOpenDelegate());
    }

    /**
     * Clears the status-bar flag set in onBindView, posts a HomeEvent with position 0 for whoever
     * listens, then pops back to EcBottomDelegate; the false argument keeps EcBottomDelegate
     * itself on the stack.
     */
    @OnClick(R2.id.iv_home)
    void onHome() {
        changeStatusBarTextImgColor(false);
        Bundle bundle = new Bundle();
        bundle.putInt("position",0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    /**
     * Resets the status-bar flag set in onBindView before leaving, so the previous screen does not
     * keep the colour chosen for this one.
     */
    @OnClick(R2.id.icon_top_back)
    void onBack() {
        changeStatusBarTextImgColor(false);
        getSupportDelegate().pop();
    }

    /**
     * Routes the one-key button by membership. Members with status "0" get a confirmation dialog;
     * members with any other status get a toast; non-members follow the rule below.
     */
    @OnClick(R2.id.tv_get_coupon)
    void onGetCouponOrGetPro() {
        if (mProCoupon.getBody().isPro()) {//是会员
            if (mProCoupon.getBody().getStatus().equals("0")) {//未领取
                // Of the two listeners, the first only closes the dialog; the second closes it and
                // then calls onNewCouponGet, so only that button sends the claim.
                DialogUtil.showPromptDialog(getContext(), getString(R.string.equity_coupon_get_tips), "领取后将在规定时间后失效，\n确认领取？", getString(R.string.sure), getString(R.string.equity_un_get_now), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        onNewCouponGet();
                    }
                });
            } else {
                showLongToast("暂无可领取的优惠券");
            }
        } else {//不是会员
            // For non-members, only the stored "is_mem_pro" values UN_OPEN and GONE open the
            // membership screen. Any other stored value makes the tap do nothing.
            if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.UN_OPEN)|| AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.GONE)) {//未开通或已过期
                getSupportDelegate().start(new EquityOpenDelegate());
            }
        }
    }

    /**
     * Layout resource that the base delegate inflates for this screen.
     */
    @Override
    public Object setLayout() {
        return R.layout.delegate_get_coupon_new;
    }

    /**
     * The loading dialog is created before any request that can show it. The membership response
     * handler uses mGetMemAdapter, which initRecycler creates right after the membership request
     * is sent. initPtrLayout runs last because it starts the refresh that loads the other two
     * areas.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        mLoadDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        initNewCouponData();
        initRecycler();
        initPtrLayout();
    }

    /**
     * Posts an empty JSON body for the membership coupon info. On code 0 with a body and coupon
     * list, it fills the block and switches between the member and non-member layouts. On -1011 it
     * shows the message and a re-login dialog. Any other code leaves the views unchanged. Errors
     * and failures end the refresh and hide the block.
     */
    private void initNewCouponData() {
        mProCouponData = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        HttpHelper.RestClientPostRaw(jsonObject, "min/min-proinfo/mobile/coupon/queryProNewCoupon", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The refresh is finished before parsing, so the spinner stops even when the
                    // parse below throws; any exception in this handler is caught and dropped.
                    if (ptrLayout != null) {
                        ptrLayout.finishRefresh();
                    }
                    final Type type = new TypeToken<EquityMemProNewCouponEntity>() {
                    }.getType();
                    final Gson gson = new Gson();
                    mProCoupon = gson.fromJson(response, type);
                    if (mProCoupon.getHeader().getCode() == 0) {
                        // When the body or its list is null the block keeps whatever visibility it
                        // had before.
                        if (mProCoupon.getBody() != null && mProCoupon.getBody().getNewCouponList() != null) {
                            clMemCouponContent.setVisibility(View.VISIBLE);
                            mProCouponData.clear();
                            // Copies every coupon except those whose discountType equals "5"; for
                            // discount types "1", "5", "2" the adapter gets two items.
                            for (EquityMemProNewCouponEntity.BodyBean.NewCouponListBean item : mProCoupon.getBody().getNewCouponList()) {
                                //去除 discountType 为 5 的券
                                if (!item.getDiscountType().equals("5")) {
                                    mProCouponData.add(item);
                                }
                            }
                            if (mProCoupon.getBody().isPro()) {//是会员
                                clOpenMem.setVisibility(View.GONE);
                                clGetCoupon.setVisibility(View.VISIBLE);
                                // Fills the coupon amount into the monthly tip text shown to
                                // members.
                                tvMemCouponTips.setText(String.format(getString(R.string.equity_coupon_month_get), String.valueOf(mProCoupon.getBody().getCouponAmount())));
                                // Only the status string "1" gets the gray claimed style; any
                                // other value, "0" included, gets the yellow style and the
                                // claim-before date from getEndTime.
                                if (mProCoupon.getBody().getStatus().equals("1")) {//已领取
                                    clGetCoupon.setBackgroundResource(R.drawable.round_corner_gary_20_bg);
                                    tvGetCoupon.setText(getString(R.string.equity_coupon_one_key_geted));
                                    tvGetBeforeDate.setVisibility(View.GONE);
                                } else {//未领取
                                    clGetCoupon.setBackgroundResource(R.drawable.round_corner_yellow_bg);
                                    tvGetCoupon.setText(getString(R.string.equity_coupon_one_key_get));
                                    tvGetBeforeDate.setText(String.format(getString(R.string.equity_coupon_please_get_before_date), mProCoupon.getBody().getEndTime()));
                                    tvGetBeforeDate.setVisibility(View.VISIBLE);
                                }
                            } else {
                                clOpenMem.setVisibility(View.VISIBLE);
                                clGetCoupon.setVisibility(View.GONE);
                                tvGetBeforeDate.setVisibility(View.GONE);
                                tvMemCouponTips.setText(String.format(getString(R.string.equity_coupon_open_get), String.valueOf(mProCoupon.getBody().getCouponAmount())));
                                // The month amount is divided by 100 as a float, so 1990 is shown
                                // as ￥19.9.
                                tvMemMoney.setText("￥" + (float) (mProCoupon.getBody().getMonthAmount() / 100f));
                            }
                            // The same filtered list is shown for members and non-members; only
                            // the panels around it differ.
                            mGetMemAdapter.setData(mProCouponData);
                            mGetMemAdapter.notifyDataSetChanged();
                        }
                    } else if (mProCoupon.getHeader().getCode() == -1011) {
                        showLongToast(mProCoupon.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), CouponGetNewDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    }

                } catch (Exception ignored) {
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Both the spinner and the membership block are handled inside the null check, so
                // the block is hidden only while the view is bound.
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                    clMemCouponContent.setVisibility(View.GONE);
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                    clMemCouponContent.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Starts a refresh at once and turns off load-more, so only refresh() does work. Each pull
     * reloads all three areas.
     */
    private void initPtrLayout() {
        ptrLayout.autoRefresh();
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // initData loads the site-wide list and the exchange grid; the membership block is
                // loaded by its own call.
                initData();
                initNewCouponData();
            }

            @Override
            public void loadMore() {
            }
        });
    }


    /**
     * Builds the three lists: the site-wide list is vertical, the membership list horizontal and
     * the exchange items a two-column staggered grid.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdapter = new CouponGetNewAdapter(getContext(),this);
        rlvCouponList.setLayoutManager(layoutManager);
        rlvCouponList.setAdapter(mAdapter);
        // The clicked view is cast to AppCompatTextView, so the adapter must pass its claim button
        // here, not the row.
        mAdapter.setOnItemClickListener(new CouponGetNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                couponGetNew(position,(AppCompatTextView)view);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGetMemAdapter = new CouponGetMemAdapter(getContext());
        rlvGetMemCouponList.setLayoutManager(manager);
        rlvGetMemCouponList.setAdapter(mGetMemAdapter);

        // Two columns, stacked vertically.
        StaggeredGridLayoutManager pointLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mPointAdapter = new CouponPointAdapter(getContext());
        rlvPointGoodsList.setAdapter(mPointAdapter);
        rlvPointGoodsList.setLayoutManager(pointLayoutManager);
        // The exchange adapter takes the listener type declared by CouponGetNewAdapter.
        mPointAdapter.setOnItemClickListener(new CouponGetNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the clicked item's id as a string, taken from the
                // stored exchange response at the same position.
                getSupportDelegate().start(CouponPointSuitDetailDelegate.create(String.valueOf(mCouponExchangeData.getData().get(position).getId())));
            }
        });
    }

    /**
     * The two requests run on their own, and their responses may come back in either order.
     */
    private void initData() {
        getNewCouponList();
        getExchangeCouponList();
    }

    /**
     * Posts without parameters. A non-empty list shows the grid, and an empty list or a null
     * response shows the empty view; linPointList is hidden in both cases. Exceptions are dropped,
     * errors show the message and failures do nothing.
     */
    private void getExchangeCouponList() {
        HttpHelper.RestClientPost(null, "exchange_coupon_list", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    final Type type = new TypeToken<CouponExchangeEntity>() {
                    }.getType();
                    final Gson gson = new Gson();
                    mCouponExchangeData = gson.fromJson(response, type);
                    if (mCouponExchangeData != null && mCouponExchangeData.getData().size() > 0) {
                        mPointAdapter.setData(mCouponExchangeData.getData());
                        mPointAdapter.notifyDataSetChanged();
                        rlvPointGoodsList.setVisibility(View.VISIBLE);
                        linNoPointCoupon.setVisibility(View.GONE);
                        linPointList.setVisibility(View.GONE);
                    } else {
                        rlvPointGoodsList.setVisibility(View.GONE);
                        linNoPointCoupon.setVisibility(View.VISIBLE);
                        linPointList.setVisibility(View.GONE);
                    }


                } catch (Exception ignored) {
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Shows the loading dialog and sends the stored activityId. On code 0 it shows the server
     * message and reloads the membership block so it is drawn from the new status. -1011 triggers
     * the re-login dialog, and other codes show the message.
     */
    private void onNewCouponGet() {
        mLoadDialog.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityId", mProCoupon.getBody().getActivityId());
        HttpHelper.RestClientPostRaw(jsonObject, "min/min-proinfo/mobile/coupon/getProNewCoupon", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    final Type type = new TypeToken<BaseOrderEntity>() {
                    }.getType();
                    final Gson gson = new Gson();
                    BaseOrderEntity baseOrderEntity = gson.fromJson(response, type);
                    // Dismissed once the response is parsed, before the code is checked, so every
                    // code path closes it.
                    mLoadDialog.dismiss();
                    if (baseOrderEntity.getHeader().getCode() == 0) {
                        showLongToast(baseOrderEntity.getHeader().getMessage());
                        initNewCouponData();
                    } else if(baseOrderEntity.getHeader().getCode() == -1011){
                        showLongToast(baseOrderEntity.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), CouponGetNewDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    }else {
                        showLongToast(baseOrderEntity.getHeader().getMessage());
                    }

                } catch (Exception ignored) {
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Error and failure both close the dialog; failure shows a generic message because
                // no text comes back.
                mLoadDialog.dismiss();
                showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadDialog.dismiss();
                showLongToast(getString(R.string.unknow_error));
            }
        });
    }

    /**
     * Claims a membership coupon with the activity id sent under the key "uuid" plus the id
     * numbers. A status of "10000" shows a toast and reloads the membership block; any other
     * status shows the server message.
     */
    private void couponGet(String activityId,String id_numbers) {
        mLoadDialog.show();
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uuid", activityId);
        params.put("idNumbers",id_numbers);
        HttpHelper.RestClientPost(params, "coupon/getProCoupon", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The loading dialog is only dismissed when it exists.
                if(mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }

                final Type type = new TypeToken<BaseEntity>() {
                }.getType();
                final Gson gson = new Gson();
                BaseEntity baseEntity = gson.fromJson(response, type);
                if (baseEntity.getStatus().equals("10000")) {
                    showLongToast("领取成功");
                    initNewCouponData();
                } else {
                    showShortToast(getContext(), baseEntity.getMsg());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                showShortToast(getContext(), msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Sends the city saved under "selected_city". Only code 0 changes the list views; other codes
     * and all errors leave the last state on screen.
     */
    private void getNewCouponList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("city", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPostRaw(jsonObject,"/mobile/business/activity/selectFullSiteCoupons", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final Type type = new TypeToken<CouponNewListEntity>() {
                }.getType();
                final Gson gson = new Gson();
                CouponNewListEntity body = gson.fromJson(response, type);
                if(body.getHeader().getCode() == 0){
                    // The adapter gets this same list, so the positions that click handlers use
                    // index it directly.
                    mCouponData = body.getBody().getList();
                    if (mCouponData != null && mCouponData.size() > 0) {
                        mAdapter.setData(mCouponData);
                        mAdapter.notifyDataSetChanged();
                        rlvCouponList.setVisibility(View.VISIBLE);
                        linNoCoupon.setVisibility(View.GONE);
                        linCouponList.setVisibility(View.VISIBLE);
                    } else {
                        rlvCouponList.setVisibility(View.GONE);
                        linNoCoupon.setVisibility(View.VISIBLE);
                        linCouponList.setVisibility(View.GONE);
                    }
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
     * Claims a site-wide coupon by couponId sent as "uuid". Status "10000" runs the success path,
     * "10002" greys out and disables the given button, "10005" shows the message and reloads, and
     * any other status is ignored.
     */
    private void couponGet(int position,AppCompatTextView tvCouponGetNow){
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uuid", mCouponData.get(position).getCouponId());
        HttpHelper.RestClientPost(params, "coupon/getCoupon", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final Type type = new TypeToken<BaseEntity>() {
                }.getType();
                final Gson gson = new Gson();
                BaseEntity baseEntity = gson.fromJson(response, type);

                if (baseEntity.getStatus().equals("10000")) {
                    // Posted before the context check, so other screens refresh even when this one
                    // is gone.
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                    // The user may have left the screen while the claim was on its way.
                    if (getContext() == null) {
                        return;
                    }
                    showDialog();
                    initData();
                } else if (baseEntity.getStatus().equals("10002")) {
                    showShortToast(getContext(), baseEntity.getMsg());
                    // Only the tapped button changes; the list data is not reloaded here, so the
                    // next reload redraws it from the server.
                    tvCouponGetNow.setText(getString(R.string.coupon_has_no_num));
                    tvCouponGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_bg));
                    tvCouponGetNow.setClickable(false);
                } else if (baseEntity.getStatus().equals("10005")) {
                    showShortToast(getContext(), baseEntity.getMsg());
                    initData();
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
     * Called by the site-wide list click. It sends the activityId as a string and the couponId
     * from the clicked entry.
     */
    private void couponGetNew(int position,AppCompatTextView view){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityId",String.valueOf(mCouponData.get(position).getActivityId()));
        jsonObject.put("couponId",mCouponData.get(position).getCouponId());
        HttpHelper.RestClientPostRaw(jsonObject,"/mobile/business/activity/getFullSiteCoupons", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                final Gson gson = new Gson();
                BaseOrderEntity body = gson.fromJson(response, type);
                // Code 0 notifies other screens, then opens the result dialog and reloads the
                // lists.
                if(body.getHeader().getCode() == 0){
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                    // The user may have left the screen while the claim was on its way.
                    if (getContext() == null) {
                        return;
                    }
                    showDialog();
                    initData();
                }else {
                    showLongToast(getContext(),body.getHeader().getMessage());
                    initData();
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
     * Builds the claim result dialog. It can be cancelled with back, its OK button opens the
     * coupon list screen created with true, and its close icon only dismisses it.
     */
    private void showDialog(){

        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        // The window is configured after show(). The width is 80% of the screen, so a 1080 px wide
        // screen gives 864 px.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_get_coupon);
        // 宽度为屏幕的 80%，高度自适应
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        // These views exist only after setContentView above, so the lookups must come after it.
        TextView tvContentType = window.findViewById(R.id.tv_ok);
        AppCompatImageView icCancel = window.findViewById(R.id.iv_cancel);
        tvContentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The coupon list screen is started before the dialog closes; either order leaves
                // this screen on the stack below it.
                getSupportDelegate().start(CouponListDelegate.create(true));
                dialog.dismiss();
            }
        });

        icCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Delivered on the main thread while registered. An event without data is ignored; otherwise
     * the status-bar flag set in onBindView is set again, a refresh starts and all three areas
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackGetCouponEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }

        changeStatusBarTextImgColor(true);
        ptrLayout.autoRefresh();
        initNewCouponData();
        initData();
    }

    /**
     * Same reload as the back event but leaves the status bar alone; an event without data is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }

        ptrLayout.autoRefresh();
        initNewCouponData();
        initData();
    }

    @Override
    public void onStart() {
        // Registered only from onStart to onStop, so events posted while the screen is stopped are
        // not delivered to it.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the status-bar flag and stops the site-wide adapter's timers; the null check covers a
     * destroy before initRecycler ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        changeStatusBarTextImgColor(false);
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }

}
