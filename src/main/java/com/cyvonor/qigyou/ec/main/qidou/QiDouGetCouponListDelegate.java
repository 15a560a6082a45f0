/*
 * Shows a paged, two-column grid of coupons that can be exchanged for points, with pull-to-refresh
 * and load-more. A refresh resets the page to 1 and replaces the shared coupon list. A load-more
 * increments the page and appends to that same list. Both paths post to the same query endpoint
 * through initCouponList, and finishCouponRequest handles failures for either. Tapping an item
 * opens a detail page in the parent delegate. Tapping "get" either asks for confirmation and then
 * calls exchangeCoupon, or sends the user to login when they are not signed in.
 */
package com.cyvonor.qigyou.ec.main.qidou;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.cyvonor.qigyou.ec.main.qidou.adapter.QdGetCouponAdapter;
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

public class QiDouGetCouponListDelegate extends AtmosDelegate {
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rlv_coupon_list)
    RecyclerView rlvCouponList;
    @BindView(R2.id.lin_no_coupon)
    LinearLayoutCompat linNoCoupon;
    @BindView(R2.id.tv_has_no_info)
    AppCompatTextView tvHasNoInfo;

    private QdGetCouponAdapter mAdapter;
    /**
     * Current page number. It is 1 after a refresh, is incremented before each load-more request,
     * and is decremented again if that request fails.
     */
    private int page;
    /**
     * Null until the first refresh starts. After a successful refresh it is the list the adapter
     * was given, so the load-more path appends to it in place.
     */
    private List<QdGetCouponEntity.BodyBean> mCouponData;

    @Override
    public Object setLayout() {
        return R.layout.delegate_qd_get_coupon_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initListView();
        initRefresh();
        // autoRefresh fires onRefresh, which loads page 1. initRefresh must run first so the
        // listener is installed when this triggers.
        refreshLayout.autoRefresh();
        tvHasNoInfo.setText(getString(R.string.coupon_no_have_point));
    }

    private void initListView() {
        mAdapter = new QdGetCouponAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rlvCouponList.setLayoutManager(gridLayoutManager);
        rlvCouponList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new QdGetCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The two branches pass the same arguments except the third one: discount type "5"
                // passes the coupon price content, and every other type passes the coupon name.
                if (mCouponData.get(position).getDiscountType().equals("5")) {
                    getParentDelegate().getSupportDelegate().start(CouponGetByQdDetailDelegate.create(String.valueOf(mCouponData.get(position).getId()),
                            mCouponData.get(position).getDiscountType(), mCouponData.get(position).getCouponPriceContent(), mCouponData.get(position).getCouponPrice(),
                            mCouponData.get(position).getEnableTimeType(), mCouponData.get(position).getStartTimeLimit(),
                            mCouponData.get(position).getEndTimeLimit(), mCouponData.get(position).getDayBeginLimit(),
                            mCouponData.get(position).getDayEndLimit(), mCouponData.get(position).getExchangeRules(),
                            mCouponData.get(position).getUseAmountLimit(), String.valueOf(mCouponData.get(position).getQuantity()),
                            String.valueOf(mCouponData.get(position).getIntegralPrice())));
                } else {
                    getParentDelegate().getSupportDelegate().start(CouponGetByQdDetailDelegate.create(String.valueOf(mCouponData.get(position).getId()),
                            mCouponData.get(position).getDiscountType(), mCouponData.get(position).getCouponName(), mCouponData.get(position).getCouponPrice(),
                            mCouponData.get(position).getEnableTimeType(), mCouponData.get(position).getStartTimeLimit(),
                            mCouponData.get(position).getEndTimeLimit(), mCouponData.get(position).getDayBeginLimit(),
                            mCouponData.get(position).getDayEndLimit(), mCouponData.get(position).getExchangeRules(),
                            mCouponData.get(position).getUseAmountLimit(), String.valueOf(mCouponData.get(position).getQuantity()),
                            String.valueOf(mCouponData.get(position).getIntegralPrice())));
                }
            }

            @Override
            public void onGetClick(View view, int position) {
                // A logged-in user gets a confirmation dialog showing the item's integral price.
                // Anyone else is sent to LoginDelegate and no exchange happens.
                if (LoginManager.getLoginStatus()) {
                    DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                            String.format(getString(R.string.point_get_coupon_suit_tips), String.valueOf(mCouponData.get(position).getIntegralPrice())),
                            getString(R.string.point_sure_get), getString(R.string.cancel),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    exchangeCoupon(String.valueOf(mCouponData.get(position).getId()));
                                }
                            });
                } else {
                    getParentDelegate().start(new LoginDelegate());
                }
            }
        });
    }

    /**
     * Posts the coupon id to the exchange endpoint and reads the response header code. Code 0
     * shows a success prompt, code 1001 shows the re-login dialog, and any other code toasts the
     * server message. An IError toasts its message, and an IFailure does nothing.
     */
    private void exchangeCoupon(String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/exchange/info/exchangeGoods", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity body = new Gson().fromJson(response, type);
                if (body.getHeader().getCode() == 0) {
                    DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.point_get_success_tips),
                            getString(R.string.sure), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Pops this page, posts a BackGetCouponEvent with an empty
                                    // Bundle, and then opens CouponListDelegate through the
                                    // parent. The parent is used because this delegate has just
                                    // been popped.
                                    getSupportDelegate().pop();

                                    Bundle args = new Bundle();
                                    EventBus.getDefault().post(new BackGetCouponEvent(args));
                                    getParentDelegate().getSupportDelegate().start(CouponListDelegate.create(true));
                                }
                            });
                } else if (body.getHeader().getCode() == 1001) {
                    // refreshView is empty, so nothing is reloaded after the user logs in again.
                    LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                } else {
                    showLongToast(body.getHeader().getMessage());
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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When no coupons are loaded (the list is null or empty), load-more finishes at
                // once and leaves page unchanged. This keeps the append path from running on a
                // null list.
                if (mCouponData == null || mCouponData.size() == 0) {
                    refreshLayout.finishLoadMore();
                } else {
                    // Incremented before the request. For example, page 2 becomes 3 here, and if
                    // the request fails, finishCouponRequest sets it back to 2.
                    page++;
                    initCouponList("2", page);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The adapter is emptied right away, so old items disappear while page 1 loads.
                mCouponData = new ArrayList<>();
                mAdapter.setData(mCouponData);
                mAdapter.notifyDataSetChanged();
                page = 1;
                initCouponList("1", page);
            }
        });
    }

    /**
     * refreshType "1" means refresh: replace the list and finish the refresh animation. "2" means
     * load more: append and finish load-more. The body always asks for 10 items of goodsType "1"
     * on the given page, stamped with the current time.
     */
    private void initCouponList(String refreshType, int pageNum) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", String.valueOf(pageNum));
        jsonObject.put("pageSize", "10");
        jsonObject.put("goodsType", "1");
        jsonObject.put("updatedTime", StringUtil.getDateByTimestamp(System.currentTimeMillis()));
        try {
            HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/exchange/info/min-external/queryExchangeGoods", new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Type type = new TypeToken<QdGetCouponEntity>() {
                    }.getType();
                    QdGetCouponEntity body = new Gson().fromJson(response, type);

                    // Any non-zero header code takes the failure path with a fixed message, which
                    // rolls the page back when loading more.
                    if (body.getHeader().getCode() == 0) {
                        if (refreshType.equals("1")) { //刷新
                            refreshLayout.finishRefresh();

                            // The response list itself becomes both the shared list and the
                            // adapter's data, so a later addAll on it shows up in the adapter.
                            mCouponData = body.getBody();
                            // For an empty first page the adapter is not touched, because
                            // onRefresh already gave it an empty list. Only the visibility
                            // switches to the no-coupon layout.
                            if (mCouponData == null || mCouponData.size() <= 0) {
                                rlvCouponList.setVisibility(View.GONE);
                                linNoCoupon.setVisibility(View.VISIBLE);
                            } else {
                                rlvCouponList.setVisibility(View.VISIBLE);
                                linNoCoupon.setVisibility(View.GONE);
                                mAdapter.setData(mCouponData);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else { //加载更多
                            refreshLayout.finishLoadMore();
                            if (body.getBody() == null || body.getBody().size() == 0) {

                            } else {
                                // Appends to the list the adapter already holds, then redraws the
                                // whole grid.
                                mCouponData.addAll(body.getBody());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        finishCouponRequest(refreshType, "数据异常");
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    finishCouponRequest(refreshType, msg);
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    finishCouponRequest(refreshType, "数据异常");
                }
            });
        } catch (Exception e) {
            showLongToast("数据异常");
        }
    }

    /**
     * Marks the refresh or load-more as failed. For load-more it also decrements page, so the next
     * load-more asks for the same page again. For example, page 3 fails, page becomes 2, and the
     * next attempt increments it back to 3.
     */
    private void finishCouponRequest(String refreshType, String msg) {
        if (refreshType.equals("1")) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
        showLongToast(msg);
    }
}
