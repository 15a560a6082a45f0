/*
 * A LinearLayout that shows two grids, news tasks and ladder rewards, and fills them from server
 * responses that arrive through the RequestDataListener callbacks. Each constructor reads the
 * chest margin attribute, prepares the ad manager and then builds the views, adapters and
 * presenters. On resume, loadTasks asks the presenter for both lists; onLoadDatas parses each JSON
 * reply by task type, stores the list in TaskDataHolder and posts the grid update to the main
 * thread. Clicking a type 1 news task keeps it in currentTask and starts it on the server, which
 * opens its URL; the next resume reports the task as ended, and a finished status reloads both
 * lists. Clicking a claimable ladder reward keeps it in pendingReward until the claim reply posts
 * a TaskStatusEvent and reloads the ladder.
 */
package com.talbenia.kankanzhuan.widget.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.alibaba.fastjson.TypeReference;
import com.talbenia.kankanzhuan.R;
import com.talbenia.kankanzhuan.entity.entry.LadderRewardSuccess;
import com.talbenia.kankanzhuan.entity.entry.LadderRewards;
import com.talbenia.kankanzhuan.entity.entry.NewsTaskList;
import com.talbenia.kankanzhuan.entity.entry.TaskProgress;
import com.talbenia.kankanzhuan.entity.entry.guide.GuideUpdataUserResponse;
import com.talbenia.kankanzhuan.entity.event.KanKanNewEvent;
import com.talbenia.kankanzhuan.entity.event.TaskStatusEvent;
import com.talbenia.kankanzhuan.manager.sdk.HttpCreatManager;
import com.talbenia.kankanzhuan.manager.sdk.KanNewsSDK;
import com.talbenia.kankanzhuan.mvp.controller.data.RequestDataListener;
import com.talbenia.kankanzhuan.mvp.presenter.DailyNewsPresenter;
import com.talbenia.kankanzhuan.mvp.presenter.enumerate.TaskEnumerate;
import com.talbenia.kankanzhuan.mvp.presenter.guide.BeginnerGuidePresenter;
import com.talbenia.kankanzhuan.mvp.ui.mobius.RewardVideoAdBastActivity;
import com.talbenia.kankanzhuan.mvp.ui.webes.BeginnerGuide;
import com.talbenia.kankanzhuan.net.HttpClient;
import com.talbenia.kankanzhuan.net.HttpResponse;
import com.talbenia.kankanzhuan.net.interfaces.NetCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;

import core.internal.base.ad.manager.AdManager;
import core.internal.base.analytics.event.TrackPoint;
import core.internal.base.ui.list.GridSpaceDecoration;
import core.internal.base.ui.list.adapter.LadderRewardAdapter;
import core.internal.base.ui.list.adapter.NewsTaskAdapter;
import core.internal.base.util.click.ClickGuard;
import core.internal.base.util.common.AppLogger;
import core.internal.base.util.common.TaskDataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Name 新闻列表
 */
public class DailyNewsView extends LinearLayout implements LifecycleObserver, RequestDataListener {

    public Context hostContext;         //激活SDK的宿主
    public View inflatedView;          //总布局

    // 加载布局
    public RelativeLayout loadingLayout;
    // 新闻任务 RecyclerView
    public RecyclerView newsTaskRecycler;
    public NewsTaskAdapter newsTaskAdapter;    //新闻Adapter
    public GridLayoutManager newsLayoutManager;   //GridLayoutManager
    // 每日任务RecyclerView
    public RecyclerView dayTaskRecycler;
    public GridLayoutManager ladderLayoutManager;
    public LadderRewardAdapter ladderAdapter;
    //宝箱距离
    public float chestMargin = 0f;

    /**
     * Also read by onResume, which sends EndTask for it while it is set and taskStarted is true,
     * so the list reload is skipped until a finished status clears it.
     */
    public NewsTaskList currentTask;                               //当前要完成的任务，点击新闻任务是赋值，新闻任务列表传过来进行更新的
    public CountDownTimer readTimer;                                   //阅读时长的计时器
    public boolean waitingForReturn;                       //是否是从任务页返回
    /**
     * True only after a URL-type (urlIntent 1) task has been sent to StartTask; every other click
     * type resets it, so onResume reports an ended task only for tasks that opened a link.
     */
    public boolean taskStarted;
    public DailyNewsPresenter dailyNewsPresenter;
    public BeginnerGuidePresenter beginnerGuidePresenter;

    /**
     * Reused buffer: it is cleared on each task list reply before the finished tasks are collected
     * again.
     */
    public List<NewsTaskList> completedTasks;                     //已经完成的任务(用于排到列表末尾)

    /**
     * Built from KanNewsSDK.app while this field initialises, which is before any constructor body
     * runs, so that app context must already be set when the view is created.
     */
    public Handler mainHandler = new Handler(KanNewsSDK.app.getMainLooper()); // 主线程Handler

    /**
     * All four constructors store hostContext before calling initAttributes, because initViews
     * uses it for the presenters, the inflater and the lifecycle cast.
     */
    public DailyNewsView(Context context) {
        super(context);
        hostContext = context;
        initAttributes(context, null);
    }

    public DailyNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        initAttributes(context, attrs);
    }

    public DailyNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        initAttributes(context, attrs);
    }

    public DailyNewsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        hostContext = context;
        initAttributes(context, attrs);
    }

    /**
     * @Name 取消阅读时长计时器
     */
    public final void cancelReadTimer() {
        // Nulling the field makes repeated calls do nothing; startReadTimer calls this first so
        // that at most one timer runs at a time.
        if (readTimer != null) {
            readTimer.cancel();
            readTimer = null;
        }
    }

    /**
     * @Name 触发任务完成
     */
    public final void onTaskFinished() {
    }

    public RecyclerView getmDayTaskRv() {
        return dayTaskRecycler;
    }

    /**
     * Called on ON_DESTROY of a lifecycle this view observes; the ad manager is registered with
     * the host context before release and again before destroy, and in that order.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // 释放广告管理器
        AdManager.register(hostContext);
        AdManager.release();
        AdManager.register(hostContext);
        AdManager.destroy();
    }

    /**
     * Failure callbacks are posted to the main thread because they show a Toast; each request type
     * that has a branch here sends its own failure track code.
     */
    @Override
    public void onFailure(Throwable thr, int taskType, int errorCode, String msgStr) {
        mainHandler.post(() -> {
            // 错误提示
            Toast.makeText(hostContext, "Code：" + errorCode + msgStr, Toast.LENGTH_SHORT).show();
            AppLogger.log("mobius", "每日任务====类型：" + taskType + "   Code：" + errorCode + "  ErrorStr：" + msgStr);

            if (taskType == TaskEnumerate.DailyNewsReceiveReward) {                    //领取阅读奖励

            } else if (taskType == TaskEnumerate.DailyNewsStartTask) {

                HttpCreatManager.getInstance(hostContext).AppTrack(25, "1");
            } else if (taskType == TaskEnumerate.DaiyNewsEndTask) {

                HttpCreatManager.getInstance(hostContext).AppTrack(26, "1");
            } else if (taskType == TaskEnumerate.DaiyNewsGetTasks) {
                // -99 is not -204, so handleErrorCode does nothing here; only the track call has
                // an effect.
                handleErrorCode(-99, "请求失败：" + msgStr);
                HttpCreatManager.getInstance(hostContext).AppTrack(22, "1");
            } else if (taskType == TaskEnumerate.DaiyNewGetLadderRewards) {

                handleErrorCode(-99, "请求失败：" + msgStr);
                HttpCreatManager.getInstance(hostContext).AppTrack(23, "1");
            }
        });
    }

    @Override
    public void onLoadDatas(Object obj, int taskType, int requestCode) {
        // Every reply is expected as a JSON string; the cast throws if another type is passed.
        String message = (String) obj;
        // The claim reply is handled on the calling thread, unlike the other branches, which post
        // their UI work.
        if (taskType == TaskEnumerate.DailyNewsReceiveReward) {                    //领取阅读奖励
            try {
                if (TextUtils.isEmpty(message)) {
                    Toast.makeText(getContext(), "领取失败", Toast.LENGTH_SHORT).show();
                } else {
                    HttpResponse httpResponse = JSON.parseObject(message, HttpResponse.class);
                    if (httpResponse == null) {
                        Toast.makeText(getContext(), "领取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The server marks success with code 1; any other code shows its message in
                    // the toast.
                    if (httpResponse.code != 1) {
                        Toast.makeText(getContext(), "领取失败[" + httpResponse.msg + "]", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject jsonObject = JSON.parseObject(message);
                        AppLogger.log("http-" + hostContext.getString(R.string.str_api_receiveReward), jsonObject.toJSONString());
                        String data = jsonObject.getJSONObject("data").toJSONString();
                        LadderRewardSuccess ladderRewardSuccess = JSON.parseObject(data, new TypeReference<LadderRewardSuccess>() {
                        });
                        // pendingReward was set by the ladder click listener just before the claim
                        // request, so it names the reward this reply belongs to.
                        LiveEventBus.get("TaskStatusEvent").post(new TaskStatusEvent(pendingReward.getRewardId(), "", ladderRewardSuccess.getCoin()));
                        // 刷新阶梯奖励列表
                        dailyNewsPresenter.GetLadderRewards(TaskEnumerate.DaiyNewGetLadderRewards);
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), "领取失败[" + e.toString() + "]", Toast.LENGTH_SHORT).show();
            }
        } else if (taskType == TaskEnumerate.DailyNewsStartTask) {                //通知服务器开始任务
            // An empty reply means the task is not opened, and no timer or track call follows.
            if (!TextUtils.isEmpty(message)) {
                mainHandler.post(() -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The task's URL is opened with ACTION_VIEW; a URL that no app can handle
                        // throws, which the catch turns into a toast.
                        intent.setData(Uri.parse(currentTask.getUrl()));
                        hostContext.startActivity(intent);
                        startReadTimer(currentTask);
                        Toast.makeText(hostContext, "体验" + currentTask.getReadTime() + "秒", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(hostContext, "打开任务失败", Toast.LENGTH_SHORT).show();
                    }
                });

                HttpCreatManager.getInstance(hostContext).AppTrack(5, "1");
            }

        } else if (taskType == TaskEnumerate.DaiyNewsEndTask) {                    //通知服务器任务结束
            try {
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(message);
                // A reply without a data object is ignored, so the task stays in currentTask and
                // the next resume sends EndTask again.
                if (jsonObject == null || !jsonObject.containsKey("data")) {
                    return;
                }
                // 在主线程处理UI更新
                mainHandler.post(() -> {
                    TaskProgress taskProgress = JSON.parseObject(jsonObject.getJSONObject("data").toJSONString(), TaskProgress.class);
                    // Status 1 means the server counts the task as done; clearing currentTask lets
                    // the next resume reload the lists instead of ending the task again.
                    if (taskProgress.getTaskStatus() == 1) {
                        //任务完成
                        onTaskFinished();
                        currentTask = null;
                        loadTasks();
                    }
                });
                HttpCreatManager.getInstance(hostContext).AppTrack(6, "1");
            } catch (Exception e) {

                HttpCreatManager.getInstance(hostContext).AppTrack(26, "1");
            }
        } else if (taskType == TaskEnumerate.DaiyNewsGetTasks) {                    //获取任务列表
            if (TextUtils.isEmpty(message)) {
                handleErrorCode(-101, "任务列表数据为空");
                return;
            }
            try {
                HttpResponse httpResponse = JSON.parseObject(message, HttpResponse.class);
                if (httpResponse == null) {
                    handleErrorCode(-101, "任务列表数据为空");
                    return;
                }
                if (httpResponse.code != 1) {
                    handleErrorCode(httpResponse.code, httpResponse.msg);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(message);
                // The list is parsed off the main thread; only the adapter update below is posted.
                String taskdata = jsonObject.getJSONArray("data").toJSONString();
                List<NewsTaskList> list_data = JSONArray.parseArray(taskdata, NewsTaskList.class);
                // 全局保存返回的任务列表
                TaskDataHolder.newsTasks = list_data;

                // 在主线程中更新UI
                mainHandler.post(() -> {
                    loadingLayout.setVisibility(View.GONE);
                    newsTaskRecycler.setVisibility(View.VISIBLE);

                    completedTasks.clear();
                    // Moves finished tasks (status 1) to the end while keeping each group's order;
                    // i-- stops the element that shifts into slot i from being skipped. Statuses
                    // [1,0,1,0] for A, B, C, D become B, D, A, C.
                    for (int i = 0; i < list_data.size(); i++) {
                        if (list_data.get(i).getStatus() == 1) {
                            completedTasks.add(list_data.get(i));
                            list_data.remove(i);
                            i--;
                        }
                    }
                    list_data.addAll(completedTasks);
                    newsTaskAdapter.setData(list_data);
                    newsTaskAdapter.notifyDataSetChanged();

                    HttpCreatManager.getInstance(hostContext).AppTrack(2, "1");
                });

            } catch (Exception e) {
                // Parse errors take code -103, which handleErrorCode ignores; only the track call
                // follows.
                handleErrorCode(-103, e.toString());
                HttpCreatManager.getInstance(hostContext).AppTrack(22, "1");
            }

        } else if (taskType == TaskEnumerate.DaiyNewGetLadderRewards) {            //获取阶梯奖励列表
            if (TextUtils.isEmpty(message)) {
                handleErrorCode(-101, "任务列表数据为空");
                return;
            }
            try {
                HttpResponse httpResponse = JSON.parseObject(message, HttpResponse.class);
                if (httpResponse == null) {
                    handleErrorCode(-101, "任务列表数据为空");
                    return;
                }
                if (httpResponse.code != 1) {
                    handleErrorCode(httpResponse.code, httpResponse.msg);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(message);
                String taskdata = jsonObject.getJSONArray("data").toJSONString();
                List<LadderRewards> list_data = JSONArray.parseArray(taskdata, LadderRewards.class);
                // 全局保存返回的阶梯奖励列表
                TaskDataHolder.ladderRewards = list_data;
                // 在主线程中更新UI
                mainHandler.post(() -> {
                    loadingLayout.setVisibility(View.GONE);
                    dayTaskRecycler.setVisibility(View.VISIBLE);

                    // 计算进度信息
                    for (int i = 0; i < list_data.size(); i++) {
                        if (i == 0) {
                            list_data.get(0).setProgressSchedule(list_data.get(0).getDifferProgressCount());
                        } else {
                            int schedule = list_data.get(i - 1).getProgressSchedule() + list_data.get(i).getProgressCountNew();
                            list_data.get(i).setProgressSchedule(schedule);
                        }
                    }

                    // 更新数据
                    ladderAdapter.setData(list_data);
                    HttpCreatManager.getInstance(hostContext).AppTrack(3, "1");
                });
            } catch (Exception e) {
                handleErrorCode(-103, e.toString());
                HttpCreatManager.getInstance(hostContext).AppTrack(23, "1");
            }
        } else if (taskType == TaskEnumerate.GuideUpUserData) {                    //新手引导更新用户数据
            if (TextUtils.isEmpty(message)) {
                return;
            }
            JSONObject jsonObject = JSON.parseObject(message);
            if (jsonObject != null && jsonObject.containsKey("data")) {
                mainHandler.post(() -> {
                    GuideUpdataUserResponse guideUpdataUserResponse = JSON.parseObject(message, GuideUpdataUserResponse.class);
                    if (guideUpdataUserResponse == null || guideUpdataUserResponse.getData() == null) {
                        return;
                    }
                    // Only a flag of 1 is passed to the SDK; any other value leaves the stored
                    // flag as it was.
                    if (guideUpdataUserResponse.getData().getNewUserFlag() == 1) {
                        KanNewsSDK.setNewUserFlag(guideUpdataUserResponse.getData().getNewUserFlag());
                    }
                });
            }
        }


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        try {
            // Stopped on every resume, so reading time counts only while the task page is in
            // front.
            cancelReadTimer();    //先停止阅读时长计时器

            if (null != currentTask) {                            //如果点击了任务
                // After EndTask, the reload waits for its reply and happens only if that reply
                // marks the task finished.
                if (taskStarted) { //并打开了
                    //我们就通知服务器任务结束了
                    dailyNewsPresenter.EndTask(TaskEnumerate.DaiyNewsEndTask, currentTask.getTaskId(), currentTask.getUrl(), 0);
                    return;
                }
            }
            //如果是从其它页回到这页，就不刷新页面
            if (waitingForReturn) {
                return;
            }
            // The lists are requested only when user id, app key and token are all non-empty; any
            // exception in this method is swallowed.
            if (!TextUtils.isEmpty(KanNewsSDK.getUserId()) && !TextUtils.isEmpty(KanNewsSDK.getAppKey())
                    && !TextUtils.isEmpty(KanNewsSDK.getInstance().getToken())) {
                loadTasks();
            }
        } catch (Exception e) {

        }
    }

    /**
     * @Name 监听接收到的 KanKanNewEvent 消息
     */
    public void setObserve(LifecycleOwner lifecycleOwner) {
        // Events are delivered while the given owner is active; each one sends a progress report
        // for the event's task and then re-runs onResume whether the report succeeds or fails.
        LiveEventBus.get("KanKanNewEvent", KanKanNewEvent.class).observe(lifecycleOwner, new Observer<KanKanNewEvent>() {
            @Override
            public void onChanged(KanKanNewEvent event) {
                waitingForReturn = true; //从任务页返回
                AppLogger.log("TAG", "onChanged--" + event.getId() + "  " + event.getUrl());
                // The request body is the client's default JSON plus task id, URL, statistics type
                // 0 and the event's size as the task progress.
                JSONObject jsonObject = HttpClient.getInstance().getJsonDefault();
                jsonObject.put(hostContext.getString(R.string.str_task_Id), event.getId());
                jsonObject.put(hostContext.getString(R.string.str_http_url), event.getUrl());
                jsonObject.put(hostContext.getString(R.string.str_statisticsType), 0);
                jsonObject.put(hostContext.getString(R.string.str_task_taskProgress), event.getSize());

                HttpClient.getInstance().sendHttp(hostContext.getString(R.string.str_api_useing), jsonObject, new NetCallback() {
                    @Override
                    public void failed(int code, String msg) {
                        waitingForReturn = false;
                        onResume();
                    }

                    @Override
                    public void success(String message) {
                        waitingForReturn = false;
                        onResume();
                    }
                });

            }
        });

    }

    /**
     * Called once from initAttributes, so chestMargin is already read when the ladder adapter
     * receives it.
     */
    public final void initViews() {
        // 初始化 Presenter
        dailyNewsPresenter = new DailyNewsPresenter(hostContext, this, this);
        // 初始化 新手引导 Presenter
        beginnerGuidePresenter = new BeginnerGuidePresenter(hostContext, this);
        completedTasks = new ArrayList<>();

        //加载布局
        inflatedView = LayoutInflater.from(hostContext).inflate(R.layout.sdk_daily_view_layout, (ViewGroup) this.getRootView(), true);
        loadingLayout = (RelativeLayout) inflatedView.findViewById(R.id.load_news_layout);
        // 新闻任务
        newsTaskRecycler = (RecyclerView) inflatedView.findViewById(R.id.news_task_rv);
        loadingLayout.setVisibility(VISIBLE);
        // 每日任务
        dayTaskRecycler = (RecyclerView) inflatedView.findViewById(R.id.day_task_rv);

        // The news grid uses three columns.
        newsLayoutManager = new GridLayoutManager(hostContext, 3);
        newsTaskAdapter = new NewsTaskAdapter(hostContext);
        newsTaskAdapter.setClickListener(new NewsTaskAdapter.NewsTaskClickListener() {
            @Override
            public void onItemClick(NewsTaskList item, boolean guide) {
                // Repeated taps inside ClickGuard's window are dropped before any tracking or
                // request.
                if (ClickGuard.isFastClick()) return;
                HttpCreatManager.getInstance(KanNewsSDK.app).getAppTrackPoint(TrackPoint.TASK_CLICK.getCode(), item.getTaskId());

                // A guide item marks the user through the guide presenter and opens the beginner
                // guide instead of starting the task.
                if (guide) {
                    beginnerGuidePresenter.UpdateUser(TaskEnumerate.GuideUpUserData, 1);
                    BeginnerGuide.start(hostContext);
                    return;
                }
                switch (item.getUrlIntent()) {
                    case 1:
                        // Type 1 tasks need a URL, because the StartTask reply opens it in a
                        // viewer.
                        if (TextUtils.isEmpty(item.getUrl())) {
                            Toast.makeText(hostContext, "该任务无法打开", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Both fields are set before the request so that the StartTask reply and
                        // the later onResume see this task.
                        currentTask = item;
                        taskStarted = true;
                        dailyNewsPresenter.StartTask(TaskEnumerate.DailyNewsStartTask, item.getTaskId(), item.getUrl(), 0);
                        break;
                    case 2:
                        taskStarted = false;
                        break;
                    case 3:
                        taskStarted = false;
                        // A finished task (status 1) does not open the reward video again.
                        if (item.getStatus() != 1)
                            RewardVideoAdBastActivity.start(hostContext, item);
                        break;
                    default:
                        taskStarted = false;
                        break;
                }
            }
        });
        newsTaskRecycler.setAdapter(newsTaskAdapter);
        newsTaskRecycler.setLayoutManager(newsLayoutManager);
        newsTaskRecycler.addItemDecoration(
                new GridSpaceDecoration(2,
                        ContextCompat.getColor(hostContext, R.color.sdk_color_E9E9E9)));  // 添加间隔线


        // 每日阶梯任务列表
        ladderLayoutManager = new GridLayoutManager(hostContext, 3);
        // The margin is passed when the adapter is created, so a later change to chestMargin does
        // not reach it.
        ladderAdapter = new LadderRewardAdapter(hostContext, chestMargin);
        dayTaskRecycler.setAdapter(ladderAdapter);
        dayTaskRecycler.setLayoutManager(ladderLayoutManager);

        ladderAdapter.setRewardClickListener(reward -> {
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Only rewards with finish status 2 start a claim; taps on other rewards do nothing.
            if (reward.getFinishStatus() == 2) {
                pendingReward = reward;
                dailyNewsPresenter.ReceiveReward(TaskEnumerate.DailyNewsReceiveReward, reward.getRewardId(), 2);

            }
        });

        // The host context is cast to LifecycleOwner, so a host that is not one throws here while
        // the view is built; the observer only logs each event.
        LiveEventBus.get("TaskStatusEvent", TaskStatusEvent.class).observe((LifecycleOwner) hostContext, new Observer<TaskStatusEvent>() {
            @Override
            public void onChanged(TaskStatusEvent taskStatusEvent) {
                AppLogger.log("TAG", "TaskStatusEvent----" + taskStatusEvent.taskId + "  " + taskStatusEvent.orderId + "  " + taskStatusEvent.coin);
            }
        });
    }

    /**
     * Set just before a claim request and read by the claim reply handler in onLoadDatas.
     */
    public LadderRewards pendingReward;


    /**
     * @Name 加载阶梯奖励和任务列表
     */
    public final synchronized void loadTasks() {
        // Both requests are sent from one call, and each reply is handled on its own in
        // onLoadDatas; synchronized keeps two calls on this view from interleaving the sends.
        dailyNewsPresenter.GetLadderRewards(TaskEnumerate.DaiyNewGetLadderRewards);
        dailyNewsPresenter.GetTasks(TaskEnumerate.DaiyNewsGetTasks);
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        // Attributes not set in the layout keep their defaults, so chestMargin stays 0 when the
        // margin attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DailyNews_Treasure_chest);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.DailyNews_Treasure_chest_treasure_chest_about_margin) {
                chestMargin = typedArray.getDimension(typedArray.getIndex(i), chestMargin);
            }
        }
        // The TypedArray must be recycled after reading; nothing is read from it after this.
        typedArray.recycle();

        // 注册广告管理器
        AdManager.register(context);
        AdManager.preload();

        AdManager.register(context);
        AdManager.init();


        // Views are built last, after the margin is known and the ad manager is prepared.
        initViews();
    }

    /**
     * @param task
     * @Name 启动 读文章 倒计时
     */
    public final void startReadTimer(NewsTaskList task) {
        cancelReadTimer();
        // The countdown length is the task's read time in seconds times 1000 ms, ticking each
        // second; a read time of 30 gives 30000 ms and 30 ticks.
        readTimer = new CountDownTimer(task.getReadTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            }
        };
        readTimer.start();
    }

    /**
     * 统一错误处理方法
     */
    public final void handleErrorCode(int code, String message) {
        // Only -204 leads to onResume, which reloads the lists when the credentials are present;
        // every other code, such as -101 or -103, is ignored.
        if (code == -204) {
            onResume();
        }
    }
}
