/*
 * Shows the Pro-member monthly coupon list and lets the user claim coupons one at a time or all at
 * once. Pull-to-refresh drives loading. initPtrLayout triggers an automatic refresh whose listener
 * calls initCouponData, which parses the response into mData, builds the list of claimable uuids
 * and the displayed list mCanGetCouponList, and hands that list to the adapter. Claims go through
 * couponGet, and a successful claim triggers another automatic refresh so the list reloads. The
 * "is_mem_pro" preference decides the main button's image and whether a tap claims coupons or
 * leads to the open-membership page.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.equity.entity.EquityMemProCouponEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemProCouponAdapter;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Instances should be built through create so that both flags read in onCreate are set; with no
 * arguments, both stay false.
 */
public class EquityMemProCouponDelegate extends AtmosDelegate {
    @BindView(R2.id.rlv_mem_pro_coupon_list)
    RecyclerView rlvMemProCoupon = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.iv_get_coupon_or_get_pro)
    AppCompatImageView ivGetCouponOrGetPro = null;
    @BindView(R2.id.tv_month_get_coupon)
    AppCompatTextView tvMonthGetCoupon = null;//本月可得优惠券

    /**
     * 父级的状态栏颜色
     */
    private boolean mParentIsBlack;

    /**
     * Created in initRecycler, which onBindView runs before initPtrLayout, so the adapter exists
     * before the first load calls setData on it.
     */
    private EquityMemProCouponAdapter mAdapter;

    /**
     * Last parsed response; its member level is used both by the load filter and by the claim-all
     * filter.
     */
    private EquityMemProCouponEntity mData;
    /**
     * Full coupon list from the server, null until the first successful load; the claim-all
     * handler iterates it and can only be reached after that load has made the button visible.
     */
    private List<EquityMemProCouponEntity.Data.CouponGet> mCouponData;
    /**
     * Subset actually shown by the adapter; item-click positions index into this list, so it must
     * be the same list passed to setData.
     */
    private List<EquityMemProCouponEntity.Data.CouponGet> mCanGetCouponList;

    private boolean isFromOpen = false;//判断页面是否来自于快速开通会员

    /**
     * Created hidden in initView, shown while a claim request runs and dismissed in every callback
     * of that request.
     */
    private Dialog mLoadDialog;

    @OnClick(R2.id.iv_get_coupon_or_get_pro)
    void onGetCouponOrGetPro() {
        // Three membership states are handled: NORMAL claims coupons, and UN_OPEN or GONE leads to
        // opening Pro. Any other preference value makes the tap do nothing.
        if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
            //是Pro-正常
            StringBuffer buffer = new StringBuffer();
            // Same claimable filter as initCouponData: status "1" and a level no higher than the
            // member's. With member level 3, coupons A(level 2, "1"), B(level 4, "1") and C(level
            // 1, "2") give the buffer "A," only.
            for (EquityMemProCouponEntity.Data.CouponGet couponGet : mCouponData) {
                if (couponGet.getLedStatus().equals("1") && couponGet.getLevel() <= mData.getData().getLevel()) {
                    buffer.append(couponGet.getUuid());
                    buffer.append(",");
                }
            }
            // The buffer keeps a trailing comma, e.g. "a,b,". An empty buffer means nothing is
            // claimable, so a toast replaces the dialog.
            if (StringUtil.isNotEmpty(buffer.toString())) {
                DialogUtil.showPromptDialog(
                        getContext(),
                        getString(R.string.equity_coupon_get_tips),
                        "领取后将在规定时间后失效，\n确认领取？",
                        getString(R.string.sure),
                        getString(R.string.equity_un_get_now),
                        sweetAlertDialog -> sweetAlertDialog.dismiss(),
                        sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            // Claim-all sends an empty uuid and the comma-joined ids as idNumbers;
                            // the single-item path does the reverse.
                            couponGet("", buffer.toString());
                        }
                );
            } else {
                showLongToast("暂无可领取的优惠券");
            }
        } else if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.UN_OPEN)
                || AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.GONE)) {
            //去开通Pro
            if (isFromOpen) {
                //直接pop
                getSupportDelegate().popTo(EquityOpenDelegate.class, false);
            } else {
                // Otherwise a new open page is pushed. The branch above instead pops back to an
                // existing EquityOpenDelegate and keeps it (the inclusive flag is false), so it
                // relies on that page being in the stack whenever isFromOpen is true.
                getSupportDelegate().start(new EquityOpenDelegate());
            }
        }
    }

    @OnClick(R2.id.iv_coupon)
    void onCoupon() {
        //去优惠券
        getSupportDelegate().start(CouponListDelegate.create(true));
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * The bundle keys written here must match the ones read back in onCreate.
     */
    public static EquityMemProCouponDelegate create(
            boolean parentIsBlack,
            boolean proFromOpen
    ) {
        final Bundle args = new Bundle();
        args.putBoolean("parent_is_black", parentIsBlack);
        args.putBoolean("pro_from_open", proFromOpen);
        final EquityMemProCouponDelegate delegate =
                new EquityMemProCouponDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Without arguments, mParentIsBlack stays false, so onDestroyView takes its false branch.
        if (args != null) {
            mParentIsBlack = args.getBoolean("parent_is_black");
            isFromOpen = args.getBoolean("pro_from_open");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mem_pro_month_coupon;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        //改变状态栏文字颜色
        changeStatusBarTextImgColor(true);

        // initView must run first because it creates the loading dialog. initRecycler must precede
        // initPtrLayout because autoRefresh leads to initCouponData, which uses mAdapter.
        initView();
        initRecycler();
        initPtrLayout();
    }

    private void initView() {
        mLoadDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        // Hidden until a successful load makes it visible, which keeps the claim-all handler from
        // running while mCouponData is still null.
        ivGetCouponOrGetPro.setVisibility(View.GONE);
        // A provisional image from the preference; initCouponData replaces it after each load.
        if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
            ivGetCouponOrGetPro.setImageResource(R.mipmap.bg_mem_pro_get_all);
        } else {
            ivGetCouponOrGetPro.setImageResource(R.mipmap.bg_get_mem_pro);
        }
    }

    /**
     * Sends no parameters. Every outcome ends the refresh indicator; on an error or failure, the
     * previously shown list stays as it was.
     */
    private void initCouponData() {
        HttpHelper.RestClientPost(
                null,
                "coupon/proCouponList",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (ptrLayout != null) {
                            ptrLayout.finishRefresh();
                        }

                        final Type type = new TypeToken<EquityMemProCouponEntity>() {
                        }.getType();
                        final Gson gson = new Gson();
                        mData = gson.fromJson(response, type);

                        // If the data or its coupon list is null, nothing on screen changes,
                        // including the button's visibility.
                        if (mData.getData() != null && mData.getData().getCouponResultList() != null) {
                            mCouponData = mData.getData().getCouponResultList();
                            ivGetCouponOrGetPro.setVisibility(View.VISIBLE);
                            mCanGetCouponList = new ArrayList<>();
                            StringBuffer buffer = new StringBuffer();
                            if (mCouponData != null && mCouponData.size() > 0) {
                                for (EquityMemProCouponEntity.Data.CouponGet couponGet : mCouponData) {
                                    // This buffer is used only to choose the button image below,
                                    // not to send a claim.
                                    if (couponGet.getLedStatus().equals("1") && couponGet.getLevel() <= mData.getData().getLevel()) {
                                        buffer.append(couponGet.getUuid());
                                        buffer.append(",");
                                    }
                                    // The display filter is broader than the claimable one: a
                                    // coupon is shown when its level is within the member's, or
                                    // when its status is "2" at any level. With level 3: (2, "1")
                                    // is shown and claimable, (4, "1") is hidden, and (5, "2") is
                                    // shown but not claimable.
                                    if (couponGet.getLevel() <= mData.getData().getLevel() || couponGet.getLedStatus().equals("2")) {
                                        mCanGetCouponList.add(couponGet);
                                    }
                                }
                            }

                            // For NORMAL members the image depends on whether anything is
                            // claimable; every other state gets the open-Pro image.
                            if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
                                //是Pro-正常
                                if (StringUtil.isEmpty(buffer.toString())) {
                                    ivGetCouponOrGetPro.setImageResource(R.mipmap.bg_mem_pro_un_get_all);
                                } else {
                                    ivGetCouponOrGetPro.setImageResource(R.mipmap.bg_mem_pro_get_all);
                                }
                            } else {
                                ivGetCouponOrGetPro.setImageResource(R.mipmap.bg_get_mem_pro);
                            }

                            // A new list object replaces the old one on each load, and the member
                            // level is passed along with it.
                            mAdapter.setData(mCanGetCouponList, mData.getData().getLevel());
                            mAdapter.notifyDataSetChanged();
                            // Fills the month template string with couponAmount from the response.
                            tvMonthGetCoupon.setText(String.format(getString(R.string.equity_coupon_month_get), mData.getData().getCouponAmount()));
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (ptrLayout != null) {
                            ptrLayout.finishRefresh();
                        }
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        if (ptrLayout != null) {
                            ptrLayout.finishRefresh();
                        }
                    }
                }
        );
    }

    private void initRecycler() {
        mAdapter = new EquityMemProCouponAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvMemProCoupon.setLayoutManager(manager);
        rlvMemProCoupon.setAdapter(mAdapter);

        mAdapter.setOnItemClickLitener(new EquityMemProCouponAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //领取 该优惠券
                if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
                    //是Pro-正常
                    DialogUtil.showPromptDialog(
                            getContext(),
                            getString(R.string.equity_coupon_get_tips),
                            "领取后将在规定时间后失效，\n确认领取？",
                            getString(R.string.sure),
                            getString(R.string.equity_un_get_now),
                            sweetAlertDialog -> sweetAlertDialog.dismiss(),
                            sweetAlertDialog -> {
                                sweetAlertDialog.dismiss();
                                // The position indexes mCanGetCouponList, the list handed to the
                                // adapter; a single claim sends the uuid with an empty idNumbers.
                                couponGet(mCanGetCouponList.get(position).getUuid(), "");
                            }
                    );
                } else {
                    // Non-NORMAL members get a toast and no request is sent.
                    showLongToast("开通Pro会员才可以领取哦~");
                }
            }
        });
    }

    private void initPtrLayout() {
        // autoRefresh fires the listener set below, which starts the first load. Load-more is
        // turned off and its callback is empty.
        ptrLayout.autoRefresh();
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(
                new BaseRefreshListener() {
                    @Override
                    public void refresh() {
                        // Each refresh starts initCouponData on a newly created thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initCouponData();
                            }
                        }).start();
                    }

                    @Override
                    public void loadMore() {

                    }
                }
        );
    }

    /**
     * Exactly one of uuid or idNumbers is non-empty, depending on whether one coupon or all
     * claimable coupons are claimed.
     */
    private void couponGet(String uuid, String idNumbers) {
        mLoadDialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uuid", uuid);
        params.put("idNumbers", idNumbers);
        HttpHelper.RestClientPost(
                params,
                "coupon/getProCoupon",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (mLoadDialog != null) {
                            mLoadDialog.dismiss();
                        }
                        final Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        final Gson gson = new Gson();
                        BaseEntity data = gson.fromJson(response, type);
                        // Only status "10000" takes the success path, which refreshes to reload
                        // claim states; any other status shows the server's message.
                        if (data.getStatus().equals("10000")) {
                            showLongToast("领取成功");
                            ptrLayout.autoRefresh();
                        } else {
                            showShortToast(getContext(), data.getMsg());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (mLoadDialog != null) {
                            mLoadDialog.dismiss();
                        }
                        showShortToast(getContext(), msg);
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        if (mLoadDialog != null) {
                            mLoadDialog.dismiss();
                        }
                        showLongToast("领取失败");
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // onBindView switched the status bar to the true setting, so leaving restores whichever
        // setting the parent page asked for.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
