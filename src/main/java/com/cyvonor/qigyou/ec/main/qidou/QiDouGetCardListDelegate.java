/*
 * Lists items that can be exchanged for points in a pull-to-refresh RecyclerView, paging ten at a
 * time from queryExchangeGoods with goodsType 2. onBindView wires the adapter and the refresh
 * listener, then starts a refresh; refresh reloads page 1 and replaces mCardData, while load more
 * raises page and appends. Tapping a row opens CouponGetByQdDetailDelegate with that row's fields.
 * Tapping its get button asks a logged-in user to confirm and then posts the exchange, or opens
 * login for guests. A successful exchange pops this delegate, posts BackGetCouponEvent and opens
 * the coupon list.
 */
package com.cyvonor.qigyou.ec.main.qidou;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.index.QdGetCouponEntity;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetByQdDetailDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.main.qidou.adapter.QdGetCardAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.BackGetCouponEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QiDouGetCardListDelegate extends AtmosDelegate {
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rlv_coupon_list)
    RecyclerView rlvCardList;
    @BindView(R2.id.lin_no_coupon)
    LinearLayoutCompat linNoCoupon;
    @BindView(R2.id.tv_has_no_info)
    AppCompatTextView tvHasNoInfo;

    private QdGetCardAdapter mAdapter;
    /**
     * Rows currently shown, indexed by adapter position in both click handlers. It is null until
     * the first refresh, replaced by each page-1 response and appended to by load more.
     */
    private List<QdGetCouponEntity.BodyBean> mCardData;
    /**
     * Last page requested. Refresh sets it to 1, onLoadMore raises it before sending, and
     * finishLoading lowers it again when that load-more request fails, so a retry asks for the
     * same page.
     */
    private int page;

    @Override
    public Object setLayout() {
        return R.layout.delegate_qd_get_coupon_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Adapter and listener must exist before autoRefresh, because autoRefresh fires onRefresh
        // and the response handler then calls mAdapter.
        initListView();
        initRefresh();
        refreshLayout.autoRefresh();
        tvHasNoInfo.setText(getString(R.string.card_no_have_point));
    }

    private void initListView() {
        mAdapter = new QdGetCardAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlvCardList.setLayoutManager(layoutManager);
        rlvCardList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new QdGetCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Discount type "5" rows pass getCouponPriceContent as the third argument, where
                // every other type passes getCouponName. All other arguments are the same in both
                // branches, with id, quantity and points price turned into strings.
                if (mCardData.get(position).getDiscountType().equals("5")) {
                    getParentDelegate().getSupportDelegate().start(
                            CouponGetByQdDetailDelegate.create(String.valueOf(mCardData.get(position).getId()),
                                    mCardData.get(position).getDiscountType(),
                                    mCardData.get(position).getCouponPriceContent(),
                                    mCardData.get(position).getCouponPrice(),
                                    mCardData.get(position).getEnableTimeType(),
                                    mCardData.get(position).getStartTimeLimit(),
                                    mCardData.get(position).getEndTimeLimit(),
                                    mCardData.get(position).getDayBeginLimit(),
                                    mCardData.get(position).getDayEndLimit(),
                                    mCardData.get(position).getExchangeRules(),
                                    mCardData.get(position).getUseAmountLimit(),
                                    String.valueOf(mCardData.get(position).getQuantity()),
                                    String.valueOf(mCardData.get(position).getIntegralPrice())));
                } else {
                    getParentDelegate().getSupportDelegate().start(
                            CouponGetByQdDetailDelegate.create(String.valueOf(mCardData.get(position).getId()),
                                    mCardData.get(position).getDiscountType(),
                                    mCardData.get(position).getCouponName(),
                                    mCardData.get(position).getCouponPrice(),
                                    mCardData.get(position).getEnableTimeType(),
                                    mCardData.get(position).getStartTimeLimit(),
                                    mCardData.get(position).getEndTimeLimit(),
                                    mCardData.get(position).getDayBeginLimit(),
                                    mCardData.get(position).getDayEndLimit(),
                                    mCardData.get(position).getExchangeRules(),
                                    mCardData.get(position).getUseAmountLimit(),
                                    String.valueOf(mCardData.get(position).getQuantity()),
                                    String.valueOf(mCardData.get(position).getIntegralPrice())));
                }
            }

            @Override
            public void onGetClick(View view, int position) {
                // Logged-in users get a prompt that shows the points price. Only the second
                // listener sends the exchange, after dismissing the dialog; the first listener
                // just dismisses it.
                if (LoginManager.getLoginStatus()) {
                    DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                            String.format(getString(R.string.point_get_coupon_suit_tips), String.valueOf(mCardData.get(position).getIntegralPrice())), getString(R.string.point_sure_get),
                            getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    exchangeCoupon(String.valueOf(mCardData.get(position).getId()));
                                }
                            });
                } else {
                    // Guests get the login screen instead, started from the parent delegate.
                    getParentDelegate().start(new LoginDelegate());
                }
            }
        });
    }

    /**
     * Posts the item id as raw JSON to exchangeGoods. Header code 0 means success, 1001 opens a
     * re-login dialog with an empty callback, and any other code shows the server's message. An
     * error callback shows its message; a failure does nothing.
     */
    private void exchangeCoupon(String couponId) {
        JSONObject object = new JSONObject();
        object.put("id", couponId);
        HttpHelper.RestClientPostRaw(object, "/mobile/business/exchange/info/exchangeGoods", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type entityType = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity entity = new Gson().fromJson(response, entityType);
                if (entity.getHeader().getCode() == 0) {
                    DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                            getString(R.string.point_get_success_tips), getString(R.string.sure),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Runs once the user acknowledges success: this delegate pops,
                                    // BackGetCouponEvent is posted with an empty bundle, and the
                                    // parent starts CouponListDelegate with true.
                                    getSupportDelegate().pop();
                                    Bundle bundle = new Bundle();
                                    EventBus.getDefault().post(new BackGetCouponEvent(bundle));
                                    getParentDelegate().getSupportDelegate().start(CouponListDelegate.create(true));

                                }
                            });
                } else if (entity.getHeader().getCode() == 1001) {
                    LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                } else {
                    showLongToast(entity.getHeader().getMessage());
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

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more sends a request only when rows are already shown. With no rows it just
                // stops the indicator and leaves page unchanged.
                if (mCardData != null && mCardData.size() != 0) {
                    // For example, after a refresh page is 1, so this asks for page 2. If that
                    // request fails, finishLoading sets page back to 1.
                    page++;
                    initCouponList("2", page);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh rewinds to page 1 and keeps the shown list until the response replaces
                // it. pageType "1" tells the response handler to replace the list rather than
                // append to it.
                if (mCardData == null) {
                    mCardData = new ArrayList<>();
                }
                page = 1;
                initCouponList("1", page);
            }
        });
    }

    /**
     * pageType "1" means refresh and replaces the list; any other value appends to it. Only a
     * response with header code 0 changes the data. Every other outcome goes through
     * finishLoading, which stops the indicator and gives back a failed load-more page.
     */
    private void initCouponList(String pageType, int page) {
        JSONObject object = new JSONObject();
        object.put("pageNum", String.valueOf(page));
        object.put("pageSize", "10");
        object.put("goodsType", "2");
        // Every request carries the current time as updatedTime, formatted by
        // StringUtil.getDateByTimestamp.
        object.put("updatedTime", StringUtil.getDateByTimestamp(System.currentTimeMillis()));
        try {
            HttpHelper.RestClientPostRaw(object, "/mobile/business/exchange/info/min-external/queryExchangeGoods", new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Type entityType = new TypeToken<QdGetCouponEntity>() {
                    }.getType();
                    QdGetCouponEntity entity = new Gson().fromJson(response, entityType);

                    if (entity.getHeader().getCode() == 0) {
                        if (pageType.equals("1")) {
                            refreshLayout.finishRefresh();
                            // The body itself becomes the list. A null or empty body therefore
                            // leaves mCardData null or empty, and the next load more then stops
                            // without a request.
                            mCardData = entity.getBody();
                            if (mCardData != null && mCardData.size() > 0) {
                                // Shows either the list or the empty-state block, depending on
                                // whether any rows came back.
                                rlvCardList.setVisibility(View.VISIBLE);
                                linNoCoupon.setVisibility(View.GONE);
                                mAdapter.setData(mCardData);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                rlvCardList.setVisibility(View.GONE);
                                linNoCoupon.setVisibility(View.VISIBLE);
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            // An empty page adds nothing and keeps page at its raised value; only
                            // error paths roll page back.
                            if (entity.getBody() != null && entity.getBody().size() != 0) {
                                // Appends into mCardData and only notifies the adapter, without
                                // calling setData again.
                                mCardData.addAll(entity.getBody());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        finishLoading(pageType);
                        showLongToast("数据异常");
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    finishLoading(pageType);
                    showLongToast(msg);
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    finishLoading(pageType);
                    showLongToast("数据异常");
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or sending the request, and only shows the
            // toast.
            showLongToast("数据异常");
        }
    }

    /**
     * Stops whichever indicator the request started. For load more it also undoes the page
     * increment made in onLoadMore.
     */
    private void finishLoading(String pageType) {
        if (pageType.equals("1")) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

}
