/*
 * Shows banner tasks in a two-column grid, loaded through BannerPresenter, and reacts to lifecycle
 * events once it is registered as an observer. On resume it hides itself if the user id, app key
 * or token is empty. Otherwise it shows itself, claims coins for a pending bannerKey if one is
 * set, and asks for the task list. Replies arrive in onLoadDatas or onFailure; JSON is parsed with
 * fastjson, and UI changes are posted to the main thread. A tap on an item records a tracking
 * point and opens a screen chosen by the item's type. A coin dialog appears for a positive coin
 * result and for each BannerStatusEvent message.
 */
package com.talbenia.kankanzhuan.widget.sdk;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talbenia.kankanzhuan.R;
import com.talbenia.kankanzhuan.entity.entry.BannerCoins;
import com.talbenia.kankanzhuan.entity.entry.BannerTaskList;
import com.talbenia.kankanzhuan.manager.sdk.HttpCreatManager;
import com.talbenia.kankanzhuan.manager.sdk.KanNewsSDK;
import com.talbenia.kankanzhuan.mvp.controller.data.RequestDataListener;
import com.talbenia.kankanzhuan.mvp.presenter.BannerPresenter;
import com.talbenia.kankanzhuan.mvp.presenter.enumerate.TaskEnumerate;
import com.talbenia.kankanzhuan.mvp.ui.mobius.RewardVideoAdBastActivity;
import com.talbenia.kankanzhuan.mvp.ui.taskes.BrowseEarnListActivity;
import com.talbenia.kankanzhuan.mvp.ui.taskes.FastAppTaskListActivity;
import com.talbenia.kankanzhuan.mvp.ui.webes.ShowWebViewActivity;
import com.talbenia.kankanzhuan.net.HttpResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;

import lib.sdk.core.ad.manager.AdManager;
import lib.sdk.core.track.event.TrackPoint;
import lib.sdk.core.util.click.ClickGuard;
import lib.sdk.core.util.common.AppLogger;
import lib.sdk.core.util.common.TaskDataHolder;
import lib.sdk.core.util.display.density.DensityUtil;
import lib.sdk.core.widget.dialog.CoinRewardDialog;
import lib.sdk.core.widget.recycler.GridSpacingDecoration;
import lib.sdk.core.widget.recycler.adapter.BannerTaskAdapter;

import java.util.List;

public class BannerKanView extends LinearLayout implements LifecycleObserver, RequestDataListener {
    public Context context;
    public BannerPresenter presenter;
    public View contentView;
    public RecyclerView taskRecyclerView;
    public RelativeLayout loadingLayout;
    public BannerTaskAdapter adapter;

    /**
     * Key of the task whose reward is still to be claimed. It is set by type 4 or 7 clicks and by
     * the single-item auto action, and cleared at the start of each click and after each
     * successful list load. While it is non-empty, onResume sends a coin claim for it.
     */
    public String bannerKey;
    /**
     * Captured together with bannerKey and sent with it in the coin claim.
     */
    public long startTime;
    /**
     * Once true, the single-item auto action never runs again for this view instance.
     */
    public boolean skipped;
    /**
     * Bound to the application's main looper, so work posted from network callbacks runs on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(KanNewsSDK.app.getMainLooper());
    /**
     * Set for 500 ms after a type 4 or type 7 click; only the type 4 branch reads it.
     */
    public boolean clickLocked = false;
    // Releases the click lock set when a task item is opened.
    public Runnable unlockRunnable = new Runnable() {
        @Override
        public void run() {
            clickLocked = false;
        }
    };

    /**
     * Every constructor sets context before initPresenter, because the presenter is built from
     * this.context.
     */
    public BannerKanView(Context context) {
        super(context);
        this.context = context;
        initPresenter(context, null);
        initViews();
    }

    public BannerKanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPresenter(context, attrs);
        initViews();
    }

    public BannerKanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPresenter(context, attrs);
        initViews();
    }

    public BannerKanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initPresenter(context, attrs);
        initViews();
    }

    /**
     * Removes a pending unlockRunnable so the handler stops holding the callback after the owner
     * is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        AdManager.attach(context);
        AdManager.detach();
        AdManager.attach(context);
        AdManager.stop();
        if (mainHandler != null) {
            mainHandler.removeCallbacks(unlockRunnable);
        }
    }

    /**
     * Passes this view twice to the presenter; replies come back through onLoadDatas and
     * onFailure.
     */
    public final void initPresenter(Context context, AttributeSet attrs) {
        AdManager.attach(context);
        AdManager.register();
        AdManager.attach(context);
        AdManager.start();
        presenter = new BannerPresenter(this.context, this, this);
    }

    public final void initViews() {
        // Before this view has a parent, getRootView returns the view itself. So the layout is
        // attached as this view's child, and contentView, the value inflate returns when
        // attaching, is this view.
        contentView = LayoutInflater.from(context).inflate(R.layout.sdk_banner_view_layout, (ViewGroup) getRootView(),
                true);
        loadingLayout = contentView.findViewById(R.id.load_news_layout);
        taskRecyclerView = contentView.findViewById(R.id.banner_task_rv);
        // The loading layout shows and the list stays hidden until the first successful list load
        // swaps them.
        loadingLayout.setVisibility(VISIBLE);
        taskRecyclerView.setVisibility(GONE);
        adapter = new BannerTaskAdapter(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // Each item takes one of the two spans, so items fill the grid two to a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        taskRecyclerView.setLayoutManager(gridLayoutManager);
        taskRecyclerView.addItemDecoration(new GridSpacingDecoration(2, DensityUtil.dp2px(6), false));
        taskRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BannerTaskAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View itemView, BannerTaskList item, int position) {
                // Rapid repeat taps are dropped before any state changes.
                if (ClickGuard.isFastClick())
                    return;
                // Cleared on every click, so only a type 4 or 7 click leaves a key for the next
                // onResume to claim.
                bannerKey = "";
                if (item.getType() == 4) {
                    // A second type 4 tap within 500 ms of the first is ignored.
                    if (clickLocked) return;
                    HttpCreatManager.getInstance(KanNewsSDK.app).getAppTrackPoint(TrackPoint.SEARCH.getValue(), item.getType() + "");
                    clickLocked = true;
                    // unlockRunnable clears the lock after 500 ms.
                    mainHandler.postDelayed(unlockRunnable, 500);
                    bannerKey = item.getBannerKey();
                    startTime = TaskDataHolder.getCurrentTime();
                    onBannerAction(item.getBannerKey(), item.getBannerPkg());
                } else if (item.getType() == 1) {
                    HttpCreatManager.getInstance(KanNewsSDK.app).getAppTrackPoint(TrackPoint.BROWSER.getValue(), item.getType() + "");
                    BrowseEarnListActivity.start(getContext(), item.getBannerId(), "22", item.getTitle());
                } else if (item.getType() == 5) {
                    HttpCreatManager.getInstance(KanNewsSDK.app).getAppTrackPoint(TrackPoint.KYY.getValue(), item.getType() + "");
                    FastAppTaskListActivity.start(getContext(), item.getBannerId(), item.getTitle(), item.getTitle());
                } else if (item.getType() == 6) {
                    HttpCreatManager.getInstance(KanNewsSDK.app).getAppTrackPoint(TrackPoint.SHARE.getValue(), item.getType() + "");
                    // Passes the item's coin value to the web view screen.
                    ShowWebViewActivity.start(getContext(), item.getCoin());
                } else if (item.getType() == 7) {
                    HttpCreatManager.getInstance(KanNewsSDK.app).getAppTrackPoint(TrackPoint.INSPIRE.getValue(), item.getType() + "");
                    // Sets the same lock, key and start time as type 4, then opens the reward
                    // video screen with the whole item.
                    clickLocked = true;
                    mainHandler.postDelayed(unlockRunnable, 500);
                    bannerKey = item.getBannerKey();
                    startTime = TaskDataHolder.getCurrentTime();
                    RewardVideoAdBastActivity.start(getContext(), item);
                } else if (item.getType() == 8) {
                    // Type 8 records only a tracking point; no screen opens.
                    HttpCreatManager.getInstance(KanNewsSDK.app).getAppTrackPoint(TrackPoint.DIANDIAN.getValue(), item.getType() + "");
                } else {
                    // Any type not matched above is tracked as OTHER and opens the same browse
                    // list as type 1.
                    HttpCreatManager.getInstance(KanNewsSDK.app).getAppTrackPoint(TrackPoint.OTHER.getValue(), item.getType() + "");
                    BrowseEarnListActivity.start(getContext(), item.getBannerId(), "22", item.getTitle());
                }
            }
        });
        // The context must be a LifecycleOwner, or this cast throws during construction. The
        // observer is tied to that owner's lifecycle.
        LiveEventBus.get("BannerStatusEvent", Integer.class).observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                AppLogger.log("mobius", "收到金币领取通知----" + integer);
                // Each event opens a new dialog that uses the received integer as the coin count.
                CoinRewardDialog dialog = new CoinRewardDialog(getContext(), integer);
                dialog.show();
            }
        });
    }

    public final void onBannerAction(String bannerKey, String bannerPkg) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // If any credential is empty, the view hides and no request is sent.
        if (TextUtils.isEmpty(KanNewsSDK.getInstance().getUserId()) || TextUtils.isEmpty(KanNewsSDK.getInstance().getAppKey()) || TextUtils.isEmpty(KanNewsSDK.getInstance().getToken())) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            });
            return;
        }
        // Visibility changes are posted through mainHandler rather than applied here directly.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        });
        // Claims coins for the task opened before leaving, using its key and start time. Example:
        // tap a type 7 item, come back, and this sends the claim and then the list request. A
        // successful list load clears the key, so the claim is not repeated on the next resume.
        if (!TextUtils.isEmpty(bannerKey)) {
            presenter.UserBannerCoins(TaskEnumerate.BannerUserBannerCoins, bannerKey, startTime);
        }
        presenter.GetBanner(TaskEnumerate.BannerGetBanners);
    }

    @Override
    public void onLoadDatas(Object result, int funcId, int requestCode) {
        // The presenter must deliver a String here, or this cast throws ClassCastException.
        String res = (String) result;
        AppLogger.log("http-" + "onLoadDatas", "result：" + res);
        if (funcId == TaskEnumerate.BannerUserBannerCoins) {
            if (TextUtils.isEmpty(res)) {
                return;
            }
            try {
                HttpResponse baseResponse = JSON.parseObject(res, HttpResponse.class);
                // Only code 1 counts as success for the coin claim; other codes are ignored here.
                if (baseResponse.code == 1) {
                    JSONObject jsonObject = JSON.parseObject(res);
                    AppLogger.log("http-" + context.getString(R.string.str_api_userBannerCoins), jsonObject.toJSONString());
                    BannerCoins coins = JSONObject.toJavaObject(jsonObject.getJSONObject("data"), BannerCoins.class);
                    mainHandler.post(()->{
                        // The dialog appears only for a coin count above zero; zero or a negative
                        // count shows nothing.
                        if (coins.getCoinCount() > 0) {
                            CoinRewardDialog dialog = new CoinRewardDialog(context, coins.getCoinCount());
                            dialog.show();
                        }
                    });
                }
            } catch (Exception e) {
                // handleError acts only on -204, so a parse failure here triggers no retry.
                handleError(-103, e.toString());
            }
        } else if (funcId == TaskEnumerate.BannerGetBanners) {
            if (TextUtils.isEmpty(res)) {
                handleError(-101, "任务列表数据为空");
                return;
            }
            try {
                HttpResponse httpResponse = JSON.parseObject(res, HttpResponse.class);
                if (httpResponse == null) {
                    handleError(-101, "任务列表数据为空");
                    return;
                }
                if (httpResponse.code == 1) {
                    // A successful list load clears any pending key, so an earlier claim is not
                    // sent again.
                    bannerKey = "";
                    // Any failure while reading the data array lands in the catch below as -103.
                    List<BannerTaskList> tasks = JSONArray.parseArray(JSON.parseObject(res).getJSONArray("data").toJSONString(), BannerTaskList.class);
                    mainHandler.post(()->{
                        // The auto action runs only when the list has exactly one task, it has not
                        // run before and that task's skip flag is 1. It then sets the key and
                        // start time just as a type 4 click does, so the next resume claims the
                        // coins.
                        if (tasks != null && tasks.size() == 1) {
                            if (!skipped){
                                BannerTaskList bannerTaskList = tasks.get(0);
                                if (bannerTaskList.getSkipFlag() == 1) {
                                    skipped = true;
                                    bannerKey = bannerTaskList.getBannerKey();
                                    startTime = TaskDataHolder.getCurrentTime();
                                    onBannerAction(bannerTaskList.getBannerKey(), bannerTaskList.getBannerPkg());
                                }
                            }
                        }
                        // The loading view gives way to the list on every successful load, even
                        // when the task list is empty.
                        loadingLayout.setVisibility(GONE);
                        taskRecyclerView.setVisibility(VISIBLE);
                        adapter.setData(tasks);
                        HttpCreatManager.getInstance(context).AppTrack(1, "1");
                    });
                } else {
                    // The server's code and message go to handleError; a -204 restarts loading
                    // through onResume.
                    handleError(httpResponse.code, httpResponse.msg);
                }
            } catch (Exception e) {
                handleError(-103, e.toString());
                HttpCreatManager.getInstance(context).AppTrack(21, "1");
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, int funcId, int errorCode, String message) {
        // Every failed request shows a toast on the main thread. A failed list request is also
        // sent to handleError and tracked with AppTrack code 21, the same call the list
        // parse-error path makes.
        mainHandler.post(()-> {
            Toast.makeText(context, "Code：" + errorCode + message, Toast.LENGTH_SHORT).show();
            if (funcId == TaskEnumerate.BannerGetBanners) {
                handleError(-99, "请求失败：" + message);
                HttpCreatManager.getInstance(context).AppTrack(21, "1");
            }
        });
    }

    /**
     * Only -204 has an effect: it reruns onResume, which checks the credentials again and requests
     * again. All other codes are ignored.
     */
    public final void handleError(int errorCode, String message) {
        if (errorCode == -204) {
            onResume();
        }
    }
}
