/*
 * Shows the group-buy offers currently forming, filtered by the city saved under "selected_city"
 * and an optionally chosen store. The user can open an offer's order screen or pick a store.
 * onBindView fills the store header, fetches the rule text, and wires pull-to-refresh so that each
 * refresh posts a query and shows either the list or the empty view. EventBus events on the main
 * thread trigger a refresh or update the mStore fields and re-query; registration happens in
 * onStart and is undone in onDestroy, which also stops the countdowns. The rule button opens a
 * dialog that renders the rule as HTML and shows its confirm row only after a five-second
 * countdown.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupingSuitListAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupRuleEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupingSuitEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.event.GroupStoreCheckedEvent;
import com.cyvonor.qigyou.ec.main.groupbuy.event.GroupingSuitRefreshEvent;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupingListDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_rule)
    AppCompatTextView tvRule;
    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName;
    @BindView(R2.id.tv_store_km)
    AppCompatTextView tvStoreKm;

    //列表
    @BindView(R2.id.rlv_grouping_list)
    RecyclerView rlvGroupingList;
    //下拉刷新
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state view; after a successful query this and the RecyclerView are toggled so that
     * only one of them is visible.
     */
    @BindView(R2.id.lin_has_no_grouping)
    LinearLayoutCompat linHasNoGrouping;

    private GroupingSuitListAdapter mAdapter;
    /**
     * Last list received from the server; item clicks index into it, so it must stay the same list
     * handed to the adapter.
     */
    private List<GroupingSuitEntity.BodyBean.CollageBean> mGroupingSuit;

    /**
     * Empty strings mean no store is chosen: the query then sends an empty storeUuid and the
     * header shows the all-stores label.
     */
    private String mStoreName = "";
    private String mStoreKm = "";
    private String mStoreUuid = "";

    /**
     * Filled asynchronously by initRule and stays null until that request succeeds with header
     * code 0.
     */
    private String ruleString;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running; each opening of the
     * rule dialog replaces it.
     */
    private CountDownTimerUtil timer;

    @OnClick(R2.id.tv_go_grouping)
    void onGoGrouping() {
        // Leaves this screen the same way the back button does.
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.cl_group_now)
    void onSelectStore() {
        // Passes the current store uuid, which is empty when no store is chosen.
        getSupportDelegate().start(GroupingStoreCheckDelegate.create("", mStoreUuid));
    }

    @OnClick(R2.id.tv_rule)
    void onRule() {
        showGroupRuleDialog(ruleString);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_grouping_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The header is filled first from the mStore fields, which are still empty at bind time,
        // so it shows the all-stores label.
        initData();
        initRule();
        initRefreshLayout();
        initRecycler();
    }

    private void initRule() {
        // Errors and failures are ignored and leave ruleString unchanged.
        HttpHelper.RestClientPostRaw(new JSONObject(),
                "/mobile/business/collage/package/min-external/queryCollageRule",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response)  {
                        java.lang.reflect.Type type = new TypeToken<GroupRuleEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        GroupRuleEntity entity = gson.fromJson(response, type);
                        // Only a header code of 0 counts as success; any other code keeps the
                        // previous rule.
                        if (entity.getHeader().getCode() == 0) {
                            ruleString = entity.getBody().getRule();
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

    private void initRefreshLayout() {
        // Starts a refresh when the screen opens; the listener set below turns every refresh into
        // initGroupingData, and load-more is disabled so the list is a single page.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initGroupingData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    private void initData() {
        // onStoreCheckedEvent repeats this choice with an extra check for a distance of "null".
        if (StringUtil.isNotEmpty(mStoreName)){
            tvStoreName.setText(mStoreName);
            tvStoreKm.setText(mStoreKm + "km");
        }else {
            tvStoreName.setText("所有门店");
            tvStoreKm.setText("");
        }
    }

    private void initRecycler() {
        mAdapter = new GroupingSuitListAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvGroupingList.setLayoutManager(manager);
        rlvGroupingList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new GroupingSuitListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mGroupingSuit, the same list last passed to setData, so the
                // clicked offer's collage number opens its order submission screen.
                getSupportDelegate().start(GroupingOrderSubmitDelegate.create(mGroupingSuit.get(position).getCollageNo()));
            }
        });
    }

    private void initGroupingData() {
        JSONObject object = new JSONObject();
        // Filters by the city saved in preferences and by the chosen store; an empty storeUuid is
        // sent when no store is chosen.
        object.put("keyWord", AtmosPreference.getCustomStringPre("selected_city"));
        object.put("storeUuid", mStoreUuid);
        HttpHelper.RestClientPostRaw(object,
                "/mobile/business/collage/package/queryCollageIng",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The refresh indicator is stopped first so it ends even if parsing
                            // below throws; any exception is swallowed and leaves the previous
                            // list and visibility as they were.
                            refreshLayout.finishRefresh();

                            java.lang.reflect.Type type = new TypeToken<GroupingSuitEntity>() {
                            }.getType();
                            Gson gson = new Gson();
                            GroupingSuitEntity entity = gson.fromJson(response, type);
                            if (entity.getHeader().getCode() == 0) {
                                mGroupingSuit = entity.getBody().getCollage();

                                // A null or empty collage list shows the empty view, and setData
                                // is not called, so the adapter keeps its old items.
                                if (mGroupingSuit != null && mGroupingSuit.size() > 0){
                                    // The server's sysTime is handed over together with the items.
                                    mAdapter.setData(mGroupingSuit, entity.getBody().getSysTime());
                                    mAdapter.notifyDataSetChanged();
                                    rlvGroupingList.setVisibility(View.VISIBLE);
                                    linHasNoGrouping.setVisibility(View.GONE);
                                }else {
                                    linHasNoGrouping.setVisibility(View.VISIBLE);
                                    rlvGroupingList.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception e) {
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        try {
                            // Error and failure only stop the refresh indicator; the visible list
                            // stays unchanged.
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {

                        }
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        try {
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void showGroupRuleDialog(String ruleString) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        // Not cancelable, so a back press cannot close it; only the confirm text, revealed after
        // the countdown, dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_group_rule);
        // Width is 80% of the screen: a 1080 px screen gives (int)(864.0) = 864 px, and the height
        // wraps its content.
        dialogWindow.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        WebView wvRuleInfo = dialogWindow.findViewById(R.id.wv_rule_info);

        wvRuleInfo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wvRuleInfo.setBackgroundColor(Color.TRANSPARENT);
        // Wraps the rule HTML in a font tag to shrink the text, then loads it as UTF-8 HTML with a
        // null base URL.
        ruleString = "<font size='2px'>"+ruleString+"</font>";
        wvRuleInfo.loadDataWithBaseURL(null, ruleString, "text/html", "UTF-8", null);

        LinearLayoutCompat linCloseTime = dialogWindow.findViewById(R.id.lin_close_time);
        LinearLayoutCompat linSure = dialogWindow.findViewById(R.id.lin_sure);
        AppCompatTextView tvSure = dialogWindow.findViewById(R.id.tv_sure);
        AppCompatTextView tvCloseTime = dialogWindow.findViewById(R.id.tv_close_time);

        // The countdown row shows first and the confirm row stays hidden until onFinish swaps
        // them.
        linCloseTime.setVisibility(View.VISIBLE);
        linSure.setVisibility(View.GONE);
        startCountDownTime(5, tvCloseTime, linCloseTime, linSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 倒计时开启
     */
    private void startCountDownTime(long second, AppCompatTextView tvCloseTime, LinearLayoutCompat linCloseTime, LinearLayoutCompat linSure) {
        // 5 seconds gives 5000 ms in total with a tick every 1000 ms; a tick reporting 3999 ms
        // shows "3" because integer division truncates.
        timer = new CountDownTimerUtil(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCloseTime.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                linCloseTime.setVisibility(View.GONE);
                linSure.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupingRefreshEvent(GroupingSuitRefreshEvent event) {
        // Needs a non-null payload; the refresh it starts reruns the query through the refresh
        // listener.
        if (event != null && event.getData() != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreCheckedEvent(GroupStoreCheckedEvent event) {
        if (event != null && event.getData() != null) {
            //更新数据
            mStoreUuid = event.getData().getString("storeId");
            mStoreName = event.getData().getString("storeName");
            mStoreKm = event.getData().getString("storeKm");

            if (StringUtil.isNotEmpty(mStoreName)){
                tvStoreName.setText(mStoreName);
                // The distance is shown only when it is non-empty and is not the literal text
                // "null"; for example "1.2" becomes "1.2km".
                if (StringUtil.isNotEmpty(mStoreKm) && !mStoreKm.equals("null")){
                    tvStoreKm.setText(mStoreKm + "km");
                }else {
                    tvStoreKm.setText("");
                }
            }else {
                tvStoreName.setText("所有门店");
                tvStoreKm.setText("");
            }
            // Re-queries directly with the new storeUuid instead of through autoRefresh, so no
            // pull-to-refresh animation runs.
            initGroupingData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one instance, so registration is guarded against
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册事件
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the rule dialog's countdown and the adapter's timers so that no tick touches
        // views after destruction.
        if (timer != null) {
            timer.cancel();
        }
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }

}
