/*
 * Shows a two-column staggered feed of posts, fetched ten rows per page, which is replaced on
 * pull-to-refresh and extended on load-more, and lets the user open a post, open its author's page
 * or toggle a like. Pull-to-refresh and load-more both go through getDataList, whose callbacks
 * close the matching spinner and write into dynamicItems, the list that the adapter shows and that
 * every click handler indexes by position. The add button, head clicks and likes first check the
 * login state and otherwise start one-key login on the parent delegate. A ShowRefreshEvent posted
 * on the event bus between onStart and onDestroy starts a fresh refresh.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowDynamicAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.recycler.DividerStaggerItemDecoration;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowDynamicsDelegate extends AtmosDelegate {

    /**
     * Null until creat or onCreate sets it; every click path below dereferences it, so it must be
     * set before the user can tap anything.
     */
    private AtmosDelegate mParentDelegate;

    /**
     * Keeps the parent delegate, which every navigation and login prompt below uses.
     * onCreate restores it after a recreation.
     */
    public static ShowDynamicsDelegate creat(AtmosDelegate mParentDelegate) {
        ShowDynamicsDelegate delegate = new ShowDynamicsDelegate();
        delegate.setDelegate(mParentDelegate);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fills the field when creat did not, and takes the parent fragment's own parent
        // delegate rather than the parent fragment itself.
        if (mParentDelegate == null && getParentFragment() instanceof AtmosDelegate) {
            mParentDelegate = ((AtmosDelegate) getParentFragment()).getParentDelegate();
        }
    }

    public void setDelegate(AtmosDelegate mParentDelegate) {
        this.mParentDelegate = mParentDelegate;
    }

    @OnClick(R2.id.iv_add_show)
    void onAddShow() {
        // Logged-out users are sent to one-key login instead of the add screen.
        if (LoginManager.getLoginStatus()) {

            // A stored is_black value of "1" blocks posting and shows the countdown tips dialog
            // instead of opening ShowAddDelegate.
            if (AtmosPreference.getCustomStringPre("is_black").equals("1")) {
                showStopTipsDialog();
            } else {
                mParentDelegate.getSupportDelegate().start(new ShowAddDelegate());
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), mParentDelegate);
        }
    }

    /**
     * Countdown for the tips dialog; each opening of the dialog creates a new timer and replaces
     * the reference.
     */
    private CountDownTimerUtil timer;

    /**
     * The dialog cannot be cancelled by back press or an outside touch, so the tv_sure listener is
     * its only way to close; lin_sure stays hidden until the three-second countdown ends.
     */
    private void showStopTipsDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        // The content view is set on the window after show(), so the lookups below search
        // dialog_show_stop_say.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_show_stop_say);
        // Width is 80% of the screen, truncated to int: a 1080 px screen gives 864 px; the height
        // wraps the content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        final LinearLayoutCompat lin_close_time = window.findViewById(R.id.lin_close_time);
        final AppCompatTextView tv_close_time = window.findViewById(R.id.tv_close_time);
        AppCompatTextView tv_sure = window.findViewById(R.id.tv_sure);
        LinearLayoutCompat lin_sure = window.findViewById(R.id.lin_sure);
        lin_close_time.setVisibility(View.VISIBLE);
        lin_sure.setVisibility(View.GONE);
        startCountDownTime(3, tv_close_time, lin_close_time, lin_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void startCountDownTime(long time, final AppCompatTextView tv_close_time, final LinearLayoutCompat lin_close_time, final LinearLayoutCompat lin_sure) {
        // time is in seconds and becomes milliseconds with one tick per second, so time 3 runs for
        // 3000 ms.
        timer = new CountDownTimerUtil(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates to whole seconds, e.g. 2400 ms left shows 2.
                tv_close_time.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Swapping the countdown row for the confirm row is what makes the dialog
                // dismissible.
                lin_close_time.setVisibility(View.GONE);
                lin_sure.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }

    @BindView(R2.id.rlv_show_list)
    RecyclerView rlvShowList = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    private ShowDynamicAdapter mAdapter;
    /**
     * Backing list for the adapter and for every position lookup; a refresh replaces the reference
     * with the server's list, and a load-more appends to it.
     */
    private List<DynamicListEntity.DataBean.StatusListBean> dynamicItems = new ArrayList<>();
    /**
     * 1-based page number: refresh resets it to 1 and load-more increments it before requesting.
     */
    private int page;
    /**
     * Set to "all" in initData and passed to getDataList by both refresh paths.
     */
    private String typeId;
    /**
     * Like state of the tapped item as the adapter reports it; clickPraise reads it both for the
     * request and to decide whether the count goes up or down.
     */
    private int mpraise;

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_dynamic_new;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The refresh listener must exist before initData calls autoRefresh, because that call
        // sends the first request through it.
        initPtrLayout();
        initData();
        initView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    private void initPtrLayout() {
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                // Refresh restarts at page 1 with pageType "1", so the response replaces the list.
                getDataList(typeId, "1", "", page);
            }

            @Override
            public void loadMore() {
                // Load-more sends nothing until a first page has loaded, so page is not advanced on
                // an empty list.
                if (dynamicItems.size() == 0) {
                    ptrLayout.finishLoadMore();
                    return;
                }
                // Advances before the request, e.g. after a refresh page 1 becomes 2.
                page++;
                getDataList(typeId, "2", "", page);
            }
        });
    }

    private void initData() {
        typeId = "all";
        // Fires the refresh listener, which loads page 1.
        ptrLayout.autoRefresh();
    }

    private void initView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new ShowDynamicAdapter(getContext());
        mAdapter.setOnClickListener(new ShowDynamicAdapter.OnClickListener() {
            @Override
            public void onDetail(View view, int position) {
                // Only release type "1" opens the detail; "2" and any other value do nothing.
                if (!dynamicItems.get(position).getStatusReleaseType().equals("2")) {
                    if (dynamicItems.get(position).getStatusReleaseType().equals("1")) {
                        mParentDelegate.getSupportDelegate().start(ShowDetailDelegate.create("2", dynamicItems.get(position).getStatusId(), true));
                    }
                }
            }

            @Override
            public void onPraiseClick(View view, int position, int isFabulous) {
                // Kept in a field because clickPraise reads the like state from mpraise, not from
                // a parameter.
                mpraise = isFabulous;
                // Type "3" marks a like toggle; the tapped view is the count text that clickPraise
                // updates in place.
                clickPraise(dynamicItems.get(position).getStatusId(), (AppCompatTextView) view, position, "3");
            }

            @Override
            public void onHeadClick(View view, int position) {
                // Opening a profile needs login; otherwise one-key login is started.
                if (LoginManager.getLoginStatus()) {
                    mParentDelegate.getSupportDelegate().start(ShowPresonalCenterDelegate.create(dynamicItems.get(position).getUserId()));
                } else {
                    LoginManager.onOneKeyLogin(getContext(), mParentDelegate);
                }
            }
        });
        rlvShowList.setAdapter(mAdapter);
        rlvShowList.addItemDecoration(new DividerStaggerItemDecoration(getContext()));
        rlvShowList.setLayoutManager(staggeredGridLayoutManager);
    }

    // pageType "1" replaces the list (refresh), anything else appends to it (load more)
    public void getDataList(String type, final String pageType, String orderType, int page) {

        // Sends the page as a string with a fixed page size of 10 rows.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        HttpHelper.RestClientPost(params, "newStatusList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final Type type = new TypeToken<DynamicListEntity>() {
                }.getType();
                final DynamicListEntity dynamicListEntity = new Gson().fromJson(response, type);
                try {
                    // Only code "1" changes the list; any other code still closes the spinner that
                    // started the request.
                    if (dynamicListEntity.getCode().equals("1")) {
                        if (pageType.equals("1")) {
                            ptrLayout.finishRefresh();
                            // The adapter gets this same list reference, so later appends and
                            // click lookups act on what it shows.
                            dynamicItems = dynamicListEntity.getData().getStatusList();
                            mAdapter.setData(dynamicItems, ShowDynamicsDelegate.this);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ptrLayout.finishLoadMore();
                            // An empty page adds nothing; the load-more spinner is already closed
                            // above.
                            if (dynamicListEntity.getData().getStatusList().size() != 0) {
                                dynamicItems.addAll(dynamicListEntity.getData().getStatusList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (pageType.equals("1")) {
                        ptrLayout.finishRefresh();
                    } else {
                        ptrLayout.finishLoadMore();
                    }
                } catch (Exception e) {

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Errors and failures close whichever spinner pageType started, so the layout is
                // not left spinning.
                if (pageType.equals("1")) {
                    ptrLayout.finishRefresh();
                } else {
                    ptrLayout.finishLoadMore();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (pageType.equals("1")) {
                    ptrLayout.finishRefresh();
                } else {
                    ptrLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Sends a like toggle (type "3", with isFabulous from mpraise) or a share (type "4") for a
     * status, then updates the tapped text view, the item in dynamicItems and the adapter from the
     * result; the only call shown passes "3".
     */
    private void clickPraise(final String statusId, final AppCompatTextView view, final int position, final String mType) {
        if (LoginManager.getLoginStatus()) {
            // The progress dialog is removed in each of the three callbacks.
            showProgressDialog(getString(R.string.show_wait));
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("statusId", statusId);
            params.put("type", mType);
            if (mType.equals("3")) {
                // isFabulous is the state before the tap: 0 means the item was not yet liked.
                params.put("isFabulous", String.valueOf(mpraise));
            }
            HttpHelper.RestClientPost(params, "edit_status", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    removeProgressDialog();
                    final Type type = new TypeToken<BaseEntity>() {
                    }.getType();
                    final BaseEntity baseEntity = new Gson().fromJson(response, type);
                    if (baseEntity.getCode().equals("1")) {
                        if ("3".equals(mType)) {
                            // Example: with mpraise 0 and text "12" the view shows a red heart and
                            // 13, and the item gets count 13 and flag 1; any other mpraise gives a
                            // gray heart, 11 and flag 0.
                            if (mpraise == 0) {
                                view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_heart, 0, 0, 0);
                                // The new count is computed from the view's current text, not from
                                // the item, so the text must hold a plain integer.
                                int roundNum = Integer.parseInt(view.getText().toString()) + 1;
                                view.setText(String.valueOf(roundNum));
                                dynamicItems.get(position).setStatusSupportNum(roundNum);
                                dynamicItems.get(position).setStatusSupportFlag(1);
                                // Handing the same list to the adapter again and notifying redraws
                                // every card with the stored count and flag.
                                mAdapter.setData(dynamicItems, ShowDynamicsDelegate.this);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gray_heart, 0, 0, 0);
                                int roundNum = Integer.parseInt(view.getText().toString()) - 1;
                                view.setText(String.valueOf(roundNum));
                                dynamicItems.get(position).setStatusSupportNum(roundNum);
                                dynamicItems.get(position).setStatusSupportFlag(0);
                                mAdapter.setData(dynamicItems, ShowDynamicsDelegate.this);
                                mAdapter.notifyDataSetChanged();

                            }
                        } else if ("4".equals(mType)) {
                            // The share count is likewise taken from the view's text plus one and
                            // stored on the item; the adapter is not notified here.
                            int statusNum = Integer.parseInt(view.getText().toString()) + 1;
                            view.setText(String.valueOf(statusNum));
                            dynamicItems.get(position).setStatusShareNum(statusNum);
                        }
                    } else if (baseEntity.getCode().equals("-1") || baseEntity.getCode().equals("-2")) {
                        // Codes "-1" and "-2" show the server message, "1011" asks the user to log
                        // in again with an empty callback, and other codes change nothing.
                        Toast.makeText(getActivity(), baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (baseEntity.getCode().equals("1011")) {
                        LoginManager.showAgainLoginDialog(getContext(), getParentDelegate(), new ViewCallback() {
                            @Override
                            public void refreshView() {
                            }
                        });
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    removeProgressDialog();

                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    removeProgressDialog();
                }
            });
        } else {
            LoginManager.onOneKeyLogin(getContext(), mParentDelegate);
        }
    }

    /**
     * Runs on the main thread; any event with non-null data reloads page 1 through the refresh
     * listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(final ShowRefreshEvent event) {
        if (event != null && event.getData() != null) {
           ptrLayout.autoRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check lets onStart run again without registering twice; registration
        // lasts until onDestroy, so events that arrive while the fragment is stopped still refresh
        // it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
