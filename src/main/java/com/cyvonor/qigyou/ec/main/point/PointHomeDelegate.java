/*
 * Point home screen for one store and card. onBindView builds two two-column package grids, each
 * with its own PointSuitAdapter. It then starts pull-to-refresh, whose refresh callback runs
 * initData to post pointsPackageByMdxx. A response with code "1" becomes mData and fills the store
 * name, valid points, expiry tip and both package lists. Tapping a package opens a confirm dialog;
 * confirming posts getPointsPackage and, on success, triggers another auto refresh. Two rows open
 * PointFlowListDelegate in mode "2" or "3" with the current valid point count. onDestroy cancels
 * the adapters' timers and passes false to changeStatusBarTextImgColor.
 */
package com.cyvonor.qigyou.ec.main.point;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.point.PointHomeEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.point.adapter.PointSuitAdapter;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

public class PointHomeDelegate extends AtmosDelegate {

    private String mCardNum = null;
    private String mCardId = null;
    private String mStoreId = null;
    /**
     * mAdapter shows getpJfPackageList and mTimeAdapter shows getxJfPackageList. Each one's click
     * handler indexes the matching list in mData.
     */
    private PointSuitAdapter mAdapter = null;
    private PointSuitAdapter mTimeAdapter = null;
    /**
     * Holds the last response whose code was "1"; it is null before the first such response.
     */
    private PointHomeEntity mData = null;

    @BindView(R2.id.rlv_pointToCoin)
    RecyclerView rlvPointToCoin = null;
    @BindView(R2.id.rlv_point_to_coin_times)
    RecyclerView rlvPointToCoinTimes = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName = null;
    @BindView(R2.id.tv_point)
    AppCompatTextView tvPoint = null;
    @BindView(R2.id.tv_point_ex_tips)
    AppCompatTextView tvPointExTips = null;
    @BindView(R2.id.tv_times_package)
    AppCompatTextView tvTimesPackage = null;
    @BindView(R2.id.lin_point_suit)
    LinearLayoutCompat linPointSuit = null;

    @OnClick(R2.id.tv_jfxq)
    void onTips() {
        getSupportDelegate().start(new PointWhatDelegate());
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.lin_flow_list)
    void onFlowList() {
        // Both rows need the parsed response for the valid point count. Until a response with code
        // "1" has been parsed, taps are ignored.
        if (mData != null)
            getSupportDelegate().start(PointFlowListDelegate
                    .create(mCardNum, mCardId, mStoreId, "2", mData.getData().getValidIntergral()));
    }

    /**
     * Mode "3" here, where onFlowList uses "2", is what makes PointFlowListDelegate show its
     * record wording and request records.
     */
    @OnClick(R2.id.lin_record_list)
    void onRecordList() {
        if (mData != null)
            getSupportDelegate().start(PointFlowListDelegate
                    .create(mCardNum, mCardId, mStoreId, "3", mData.getData().getValidIntergral()));
    }



    /**
     * storeId is stored as store_id and sent back to the server under the key mdxx.
     */
    public static PointHomeDelegate create(String storeId, String cardNum, String cardId) {
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storeId);
        bundle.putString("card_num", cardNum);
        bundle.putString("card_id", cardId);
        PointHomeDelegate fragment = new PointHomeDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStoreId = bundle.getString("store_id");
            mCardId = bundle.getString("card_id");
            mCardNum = bundle.getString("card_num");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_point_home;
    }

    /**
     * initRecycler runs before initPtrLayout so that both adapters exist before any refresh
     * response tries to fill them.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycler();
        initPtrLayout();
        // Passes true here; onDestroy passes false.
        changeStatusBarTextImgColor(true);
    }

    private void initData() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("mdxx", mStoreId);
        params.put("cardNum", mCardNum);
        params.put("cardId", mCardId);

        // finishRefresh is called on success, error and failure alike so the pull-to-refresh
        // indicator always stops. ptrLayout is null-checked before each call.
        HttpHelper.RestClientPost(params, "pointsPackageByMdxx", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<PointHomeEntity>() {
                }.getType();
                Gson gson = new Gson();
                // mData is replaced only by a response whose code is "1". The item
                // click handlers index into it.
                PointHomeEntity entity = gson.fromJson(response, type);
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
                if (entity.getCode().equals("1")) {
                    mData = entity;
                    tvStoreName.setText(mData.getData().getStoreName());
                    tvPoint.setText(mData.getData().getValidIntergral());
                    // exDay is read as an integer with 0 as the fallback. For example, an exDay of
                    // "5" shows the tip formatted with getExIntegral and 5, while "0" hides it.
                    if (StringUtil.IntegerValueOf(mData.getData().getExDay(), 0) > 0) {
                        tvPointExTips.setVisibility(View.VISIBLE);
                        tvPointExTips.setText(String.format(getString(R.string.point_gone_time_tips),
                                mData.getData().getExIntegral(), mData.getData().getExDay()));
                    } else {
                        tvPointExTips.setVisibility(View.GONE);
                    }
                    // Both adapters receive their lists before the visibility checks. The checks
                    // below only decide whether each section is shown.
                    mAdapter.setData(mData.getData().getpJfPackageList());
                    mAdapter.notifyDataSetChanged();
                    mTimeAdapter.setData(mData.getData().getxJfPackageList());
                    mTimeAdapter.notifyDataSetChanged();
                    // The first section hides its wrapper linPointSuit when the list is null or
                    // empty. The second section hides its header text and grid separately.
                    if (mData.getData().getpJfPackageList() != null && mData.getData().getpJfPackageList().size() > 0) {
                        linPointSuit.setVisibility(View.VISIBLE);
                    } else {
                        linPointSuit.setVisibility(View.GONE);
                    }
                    if (mData.getData().getxJfPackageList() != null &&
                            mData.getData().getxJfPackageList().size() > 0) {
                        tvTimesPackage.setVisibility(View.VISIBLE);
                        rlvPointToCoinTimes.setVisibility(View.VISIBLE);
                    } else {
                        tvTimesPackage.setVisibility(View.GONE);
                        rlvPointToCoinTimes.setVisibility(View.GONE);
                    }
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
            }
        });

    }

    private void initRecycler() {
        mAdapter = new PointSuitAdapter(getContext());
        mTimeAdapter = new PointSuitAdapter(getContext());
        // Each RecyclerView gets its own GridLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
        GridLayoutManager glm2 = new GridLayoutManager(getContext(), 2);
        rlvPointToCoin.setAdapter(mAdapter);
        rlvPointToCoin.setLayoutManager(glm);
        rlvPointToCoinTimes.setAdapter(mTimeAdapter);
        rlvPointToCoinTimes.setLayoutManager(glm2);
        mAdapter.setOnItemClickLitener(new PointSuitAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is used as an index into the same mData list that was
                // handed to this adapter.
                showPointBuyTipsDialog(mData.getData().getpJfPackageList().get(position));
            }
        });
        mTimeAdapter.setOnItemClickLitener(new PointSuitAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                showPointBuyTipsDialog(mData.getData().getxJfPackageList().get(position));
            }
        });
    }

    private void initPtrLayout() {
        ptrLayout.autoRefresh();
        // Load-more is turned off, which matches the empty loadMore callback.
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initData();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    /**
     * The dialog is shown first and only then given its content view and size. Its width is 80% of
     * the screen width, truncated to int (for example, 1080 px becomes 864), and its height wraps
     * the content.
     */
    private void showPointBuyTipsDialog(final PointHomeEntity.PointPackage pointPackage) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_point_buy_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        final AppCompatTextView tipsText = (AppCompatTextView) window.findViewById(R.id.tv_point_suit_but_tips);
        final AppCompatTextView sureText = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        final AppCompatTextView cancelText = (AppCompatTextView) window.findViewById(R.id.tv_cancel);
        // The point_suit_get_tips string is formatted with the package's getXhjf value.
        tipsText.setText(String.format(getString(R.string.point_suit_get_tips), pointPackage.getXhjf()));
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirm sends the claim request for this package's uuid and then closes the
                // dialog; cancel only closes it.
                PointSuitGet(pointPackage.getUuid());
                dialog.dismiss();

            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the package uuid as pointsId together with the card id. On code "1", autoRefresh
     * reloads the home data so the point count and lists update. The server message is toasted
     * whether the code is "1" or not.
     */
    private void PointSuitGet(String pointsId) {
        LoaderUtils.stopLoading();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pointsId", pointsId);
        params.put("cardId", mCardId);

        HttpHelper.RestClientPost(params, "getPointsPackage", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseEntity data = gson.fromJson(response, type);
                if (data.getCode().equals("1")) {
                    ptrLayout.autoRefresh();
                    BaseDelegate.showLongToast(data.getMessage());
                } else {
                    BaseDelegate.showLongToast(data.getMessage());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        changeStatusBarTextImgColor(false);
        // Both adapters are null-checked because onDestroy can run without onBindView having
        // created them. cancelAllTimers is called on each adapter that exists.
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
        if (mTimeAdapter != null) {
            mTimeAdapter.cancelAllTimers();
        }
    }
}
