/*
 * Shows the square feed: a highlighted topic header, a paged post list with pull-to-refresh and
 * load-more, and at most one native ad inserted per refresh. It also sends new posts in response
 * to EventBus events. Images, or a video plus its cover, are first uploaded to Alibaba OSS, and
 * then the post is saved with the resulting object keys. The upload callbacks share mUploadInfo,
 * and a counter decides when all uploads are done. Progress and results are reported back to the
 * rest of the app as TribeSendStatusEvent. A successful save posts ShowRefreshEvent, which this
 * same class handles by reloading the list.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cj.mobile.CJNativeExpress;
import cj.mobile.listener.CJNativeExpressListener;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.diooto.event.ImageMoreEvent;
import com.cyvonor.qigyou.ec.entity.ad.AdInfoEntity;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeTopInfoEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeUploadInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeHomeSquareAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.ec.widget.SimpleDividerItemDecoration;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.event.TribeSendStatusEvent;
import com.cyvonor.qigyou.event.TribeShowReSendEvent;
import com.cyvonor.qigyou.event.TribeShowSendEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 部落首页广场
 */
public class TribeHomeSquareDelegate extends AtmosDelegate {
    @BindView(R2.id.rlv_show_list)
    RecyclerView rlvShowList = null;
    /**
     * Hidden when the top-topic response has an empty or null body, and shown when it has at least
     * one topic.
     */
    @BindView(R2.id.rl_topic)
    ConstraintLayout clTopContent;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.ivHotImg)
    AppCompatImageView ivHotImg;
    @BindView(R2.id.tvHotDesc)
    AppCompatTextView tvHotDesc;
    @BindView(R2.id.tvTopic)
    AppCompatTextView tvTopic;
    @BindView(R2.id.tvPersonIn)
    AppCompatTextView tvPersonIn;
    /**
     * Built in initView with mParentDelegate, so the parent delegate must be set through create or
     * setDelegate before the view is bound.
     */
    private TribeHomeSquareAdapter mAdapter;
    /**
     * Feed rows in display order. A refresh replaces this with a new list, and load-more appends
     * to it. A loaded ad adds a BodyBean(true) placeholder row at a random index.
     */
    private List<TribeListEntity.BodyBean> dynamicItems = new ArrayList<>();
    private LinearLayoutManager manager;
    /**
     * One-based page of the last feed request. Load-more increments it before requesting, and an
     * HTTP error or failure on load-more decrements it again, so the next load-more asks for the
     * same page.
     */
    private int page;
    /**
     * Last top-list response whose header code was 0. The topic click handlers read the first body
     * entry from it.
     */
    private TribeTopInfoEntity mData;
    private int mpraise;
    private CountDownTimerUtil timer;
    private AtmosDelegate mParentDelegate;
    /**
     * The post currently being sent, taken from TribeShowSendEvent. Upload callbacks write the
     * uploaded object keys into it before sendDynamic reads them, and a resend event reuses it as
     * it stands.
     */
    private TribeUploadInfoEntity mUploadInfo;
    private CJNativeExpress nativeExpress = new CJNativeExpress();
    /**
     * Ad configuration fetched once in initAdInfo. It is read only when a refresh response
     * arrives, so an ad is inserted only if this request has already completed by then.
     */
    private AdInfoEntity mAdInfo;
    private String typeId;
    /**
     * Number of video-path uploads still outstanding. It is set to 2 before the video and cover
     * uploads start, and each success decrements it.
     */
    private final AtomicInteger mVideoPending = new AtomicInteger(0);

    @OnClick(R2.id.tvTopic)
    void onTopicList() {
        // Opens the detail page of the first header topic. Navigation goes through the grandparent
        // delegate's support delegate, not through mParentDelegate.
        getParentDelegate().getParentDelegate().getSupportDelegate().start(TribeTopicDetaileDelegate.create(String.valueOf(mData.getBody().get(0).getId())));
    }

    @OnClick(R2.id.tvShowMore)
    void onShowMore() {
        getParentDelegate().getParentDelegate().getSupportDelegate().start(new TribeTopicDelegate());
    }

    @OnClick({R2.id.tvHotDesc, R2.id.ivHotImg})
    void onTopicDetail() {
        // Guards the same navigation with a non-empty body check, so a click on an empty header
        // does nothing.
        if (mData.getBody() != null && mData.getBody().size() > 0) {
            getParentDelegate().getParentDelegate().getSupportDelegate().start(TribeTopicDetaileDelegate.create(String.valueOf(mData.getBody().get(0).getId())));
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_home_square;
    }

    /**
     * Factory that stores the hosting delegate. The adapter and ImageMoreEvent navigation later
     * use it.
     */
    public static TribeHomeSquareDelegate create(AtmosDelegate delegate) {
        TribeHomeSquareDelegate tribeHomeSquareDelegate = new TribeHomeSquareDelegate();
        tribeHomeSquareDelegate.setDelegate(delegate);
        return tribeHomeSquareDelegate;
    }

    public void setDelegate(AtmosDelegate atmosDelegate) {
        this.mParentDelegate = atmosDelegate;

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // initRefresh comes first so the refresh listener exists before the feed and header
        // requests start. initAdInfo is requested last and independently, so its result may arrive
        // before or after the first feed page.
        initRefresh();
        initData();
        initView();
        initAdInfo();
    }

    private void initCommunityTopList() {
        JSONObject object = new JSONObject();
        object.put("condition", "");
        object.put("relatedType", "1");
        object.put("page", "1");
        object.put("size", "10");
        object.put("top", "1");
        object.put("topicId", "");
        // Fetches the highlighted topic list and fills the header from its first entry only.
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_top_list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Any parse or view exception is swallowed, and HTTP errors and failures are
                // ignored too, so a failed request leaves the header as it was.
                try {
                    Type jsonType = new TypeToken<TribeTopInfoEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    TribeTopInfoEntity data = gson.fromJson(response, jsonType);
                    if (data.getHeader().getCode() == 0) {
                        mData = data;
                        if (mData.getBody() != null && mData.getBody().size() > 0) {
                            clTopContent.setVisibility(View.VISIBLE);
                            tvHotDesc.setText(mData.getBody().get(0).getTopicDesc());
                            Glide.with(getContext()).load(mData.getBody().get(0).getTopicImg()).into(ivHotImg);
                            tvTopic.setText("#" + mData.getBody().get(0).getTopicName() + "#");
                            if (mData.getBody().get(0).getCount() > 0) {
                                tvPersonIn.setVisibility(View.VISIBLE);
                                // Builds the participant line from the recent user and the count.
                                // For example, recentUser "Ann" and count 12 give "Ann等12人正在讨论". A
                                // count of 0 or less hides the line instead.
                                tvPersonIn.setText(mData.getBody().get(0).getRecentUser() + "等" + mData.getBody().get(0).getCount() + "人正在讨论");
                            } else {
                                tvPersonIn.setVisibility(View.GONE);
                            }
                        } else {
                            clTopContent.setVisibility(View.GONE);
                        }
                    } else if (data.getHeader().getCode() == -107) {
                        // Header code -107 clears the global tribe-open flag and posts
                        // TribeCloseCheckEvent with an empty bundle. The feed request and the post
                        // save handle the same code in the same way.
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle bundle = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                    }
                } catch (Exception e) {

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

    private void initView() {
        // Layout manager whose smooth scroll uses a custom speed and always aligns the target
        // row's top with the list's top.
        manager = new LinearLayoutManager(getContext()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    private static final float MILLISECONDS_PER_INCH = 150.0f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Returns milliseconds per pixel. At 480 dpi, 150 / 480 gives 0.3125 ms
                        // per pixel, so scrolling 1000 px takes about 312 ms.
                        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                    }

                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Ignores snapPreference and moves the view start onto the box start. For
                        // example, a view starting at 300 with a box starting at 0 gives -300,
                        // which brings the row to the top edge.
                        return boxStart - viewStart;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mAdapter = new TribeHomeSquareAdapter(getContext(), mParentDelegate);
        rlvShowList.setAdapter(mAdapter);
        rlvShowList.setLayoutManager(manager);
        // The divider decoration is added once, here. Calling initView again would stack another
        // divider.
        rlvShowList.addItemDecoration(new SimpleDividerItemDecoration(getContext()));

    }

    private void initAdInfo() {
        JSONObject object = new JSONObject();
        // Requests the ad configuration with the current time. Only the parsed response is kept;
        // errors and failures leave mAdInfo null, so no ad is shown.
        object.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        object.put("systemType", "2");
        object.put("position", "8");
        object.put("type", "3");
        HttpHelper.RestClientPostRaw(object, "/mobile/business/advertising/reward/min-external/queryAdvertisingActivity", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type jsonType = new TypeToken<AdInfoEntity>() {
                }.getType();
                Gson gson = new Gson();
                mAdInfo = gson.fromJson(response, jsonType);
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
     * flag "1" means a refresh and any other value means load-more. It selects which
     * SmartRefreshLayout indicator to finish and whether an ad is inserted.
     */
    private void initCommunityInfoList(String flag, int currentPage) {
        JSONObject object = new JSONObject();
        object.put("relatedType", "1");
        object.put("condition", "");
        object.put("page", String.valueOf(currentPage));
        object.put("size", "10");
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type jsonType = new TypeToken<TribeListEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    TribeListEntity info = gson.fromJson(response, jsonType);
                    if (info.getHeader().getCode() == 0) {
                        // On a refresh the page is appended to the freshly replaced list, and that
                        // list is passed to setData because the field now refers to a new object.
                        if (flag.equals("1")) {
                            refreshLayout.finishRefresh();
                            dynamicItems.addAll(info.getBody());
                            mAdapter.setData(dynamicItems);
                            mAdapter.notifyDataSetChanged();
                            if (mAdInfo != null) {
                                if (mAdInfo.getHeader().getCode() == 0) {
                                    Random random = new Random();
                                    // nextInt(7) yields 0 to 6, so the ad index is 3 to 9. For
                                    // example, a draw of 4 targets index 7.
                                    int randomPosition = random.nextInt(7) + 3;
                                    startLoadAd(randomPosition);
                                }
                            }

                        } else {
                            refreshLayout.finishLoadMore();
                            // An empty load-more page only stops the footer. The list and the page
                            // counter stay as they are.
                            if (info.getBody().size() != 0) {
                                dynamicItems.addAll(info.getBody());
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } else if (info.getHeader().getCode() == -107) {
                        finishLoading(flag);
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle bundle = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                    } else {
                        // Any other non-zero code shows the server message and ends the refresh
                        // or load-more.
                        finishLoading(flag);
                        // The message comes from the response header and is shown as a long toast.
                        showLongToast(info.getHeader().getMessage());
                    }
                } catch (Exception e) {
                    // A parse exception or a missing header only ends the spinner. Unlike errors
                    // and failures, it leaves page unchanged.
                    finishLoading(flag);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (flag.equals("1")) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // Rolls back the increment made in onLoadMore so the same page is requested
                    // again next time.
                    page--;
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (flag.equals("1")) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    page--;
                }
            }
        });
    }

    /**
     * Ends the refresh header for flag "1" and the load-more footer for anything else.
     */
    private void finishLoading(String flag) {
        if (flag.equals("1")) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With an empty list, load-more ends at once and page is not advanced, so paging
                // only starts after a refresh has produced rows.
                if (dynamicItems.size() != 0) {
                    page++;
                    initCommunityInfoList("2", page);
                } else {
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // A new list is created rather than cleared. The old rows stay on screen until the
                // refreshed page arrives and is passed to setData.
                dynamicItems = new ArrayList<>();
                initCommunityInfoList("1", page);
                //刷新头部内容
                initCommunityTopList();
            }
        });
    }

    private void startLoadAd(int randomPosition) {
        // Loads one native ad sized to the list's current width, with 0 passed as the height,
        // using the third-party id from mAdInfo.
        nativeExpress.loadAd(getProxyActivity(), rlvShowList.getWidth(), 0, mAdInfo.getBody().getThirdpartyId(), new CJNativeExpressListener() {

            @Override
            public void onShow(View view) {
                //广告展示回调
                adShow(String.valueOf(mAdInfo.getBody().getId()), "1");
            }

            @Override
            public void onClick(View view) {
                //广告点击回调
                adShow(String.valueOf(mAdInfo.getBody().getId()), "2");
            }

            @Override
            public void onClose(View view) {
                //广告关闭回调
            }

            @Override
            public void loadSuccess(View view) {
                //加载成功
                if (randomPosition <= dynamicItems.size()) {
                    dynamicItems.add(randomPosition, new TribeListEntity.BodyBean(true));
                    mAdapter.setAdView(view);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg, String code) {
                //出错回调
            }
        });
    }

    /**
     * Sends an ad show or click record. The response, errors and failures are all ignored.
     */
    private void adShow(String id, String showType) {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        object.put("showType", showType);
        HttpHelper.RestClientPostRaw(object, "/mobile/business/advertising/reward/min-external/addAdvertisingShow", new ISuccess() {
            @Override
            public void onSuccess(String response) {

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

    private void initData() {
        // Loads page 1 of the feed and the header. This is the same work a refresh does, without
        // replacing the list.
        typeId = "all";
        page = 1;
        initCommunityInfoList("1", page);
        initCommunityTopList();
    }

    /**
     * Uploads each local image path in parallel to OSS under the "status/" prefix. It collects the
     * resulting object keys, and then either saves the post or reports failure once the batch
     * counts as finished.
     */
    private void upLoadImages(int pathsSize, List<String> unUploadImagePaths) {
        StringBuffer ossBuffer = new StringBuffer();
        AtomicInteger count = new AtomicInteger(0);
        AtomicInteger failed = new AtomicInteger(0);
        // One file-name prefix, the stored user id plus the current milliseconds, is shared by the
        // whole batch. The loop index passed to getFileName distinguishes the files.
        String fileNamePrefix = AtmosPreference.getCustomStringPre("user_id") + System.currentTimeMillis();
        OSS oss = CommonUtils.makeOSSService(getContext());
        for (int i = 0; i < pathsSize; i++) {
            String upLoadNumber = "" + fileNamePrefix;
            String upLoadPath = "status/" + UploadFileManager.getFileName(upLoadNumber, i);
            // Bucket, object key, and the local file to upload, taken from the list at the same
            // index.
            PutObjectRequest put = new PutObjectRequest("example-test", upLoadPath, unUploadImagePaths.get(i));
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The StringBuffer is appended from concurrent callbacks. Keys arrive in
                    // completion order, each followed by a comma. For example, two successes give
                    // "status/x,status/y,".
                    ossBuffer.append(upLoadPath + ",");
                    int done = count.incrementAndGet();
                    // The last callback, success or failure, ends the batch once the count
                    // reaches the list size or 9. The post is sent only if no upload failed;
                    // otherwise a failure status is posted.
                    if (done == unUploadImagePaths.size() || done == 9) {
                        if (failed.get() > 0) {
                            postSendFailed();
                        } else {
                            // Only successful keys are in the buffer. This branch runs only when
                            // no failure was counted.
                            mUploadInfo.setRelatedImg(ossBuffer.toString());
                            sendDynamic(mUploadInfo);
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Failure closes the progress dialog; the last callback posts the failure status.
                    removeProgressDialog();
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // failed is incremented before count, so a success callback that finishes the
                    // batch afterwards sees the failure and reports failure instead of saving.
                    failed.incrementAndGet();
                    int done = count.incrementAndGet();
                    if (done == unUploadImagePaths.size() || done == 9) {
                        postSendFailed();
                    }
                }
            });
        }
    }

    /**
     * Posts a failed-send status with sendType "1". The success event from sendDynamic carries no
     * sendType.
     */
    private void postSendFailed() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("sendStatus", true);
        bundle.putBoolean("sendSuccess", false);
        bundle.putString("sendInfo", "发送失败！");
        bundle.putString("sendType", "1");
        EventBus.getDefault().post(new TribeSendStatusEvent(bundle));
    }

    /**
     * Uploads the local video file, whose path arrives in the parameter named pathsSize, to a
     * "status/" key built from the user id and the current time.
     */
    private void upLoadVideo(String pathsSize) {
        String fileNamePrefix = AtmosPreference.getCustomStringPre("user_id") + System.currentTimeMillis();
        OSS oss = CommonUtils.makeOSSService(getContext());
        String upLoadNumber = "" + fileNamePrefix;
        String upLoadPath = "status/" + UploadFileManager.getFileName(upLoadNumber);
        PutObjectRequest put = new PutObjectRequest("example-test", upLoadPath, pathsSize);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                // The uploaded video key replaces the local path stored in relatedImg.
                mUploadInfo.setRelatedImg(upLoadPath);
                // Only the second of the two video-path successes brings the counter to 0 and
                // saves the post. A failure never decrements, so after any failure the post is not
                // saved.
                if (mVideoPending.decrementAndGet() == 0) {
                    sendDynamic(mUploadInfo);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                removeProgressDialog();
                // Each failing upload posts its own failure status, so both uploads failing posts
                // it twice.
                postSendFailed();
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }

            }
        });
    }

    /**
     * Uploads the video cover image under a "status/" key with index 0, using the same naming
     * scheme as the image batch.
     */
    private void upLoadVideoImagePath(String pathsSize) {
        String fileNamePrefix = AtmosPreference.getCustomStringPre("user_id") + System.currentTimeMillis();
        String upLoadNumber = "" + fileNamePrefix;
        String upLoadImagePath = "status/" + UploadFileManager.getFileName(upLoadNumber, 0);
        OSS oss = CommonUtils.makeOSSService(getContext());
        PutObjectRequest put = new PutObjectRequest("example-test", upLoadImagePath, pathsSize);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // The uploaded cover key replaces the local path stored in videoImg before the
                // save reads it.
                mUploadInfo.setVideoImg(upLoadImagePath);
                if (mVideoPending.decrementAndGet() == 0) {
                    sendDynamic(mUploadInfo);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                removeProgressDialog();
                postSendFailed();
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * Saves the post with its uploaded keys, text, city, topic, attachment type and cover. Every
     * outcome of the request removes the progress dialog.
     */
    private void sendDynamic(TribeUploadInfoEntity uploadInfo) {
        JSONObject object = new JSONObject();
        object.put("relatedImg", uploadInfo.getRelatedImg());
        object.put("relatedType", "1");
        object.put("info", uploadInfo.getInfo());
        object.put("city", uploadInfo.getCity());
        // A null or empty topic id is sent as an empty string.
        if (StringUtil.isNotEmpty(uploadInfo.getTopicId())) {
            object.put("topicId", uploadInfo.getTopicId());
        } else {
            object.put("topicId", "");
        }
        object.put("attachmentType", uploadInfo.getAttachmentType());
        object.put("videoImg", uploadInfo.getVideoImg());
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_save", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();
                try {
                    Type jsonType = new TypeToken<BaseOrderEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    BaseOrderEntity info = gson.fromJson(response, jsonType);
                    if (info.getHeader().getCode() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("sendStatus", true);
                        bundle.putBoolean("sendSuccess", true);
                        bundle.putString("sendInfo", "发送成功！");
                        EventBus.getDefault().post(new TribeSendStatusEvent(bundle));
                        //刷新首页动态列表
                        Bundle bundle1 = new Bundle();
                        // This class subscribes to ShowRefreshEvent too, so a successful save also
                        // reloads this feed and its header.
                        EventBus.getDefault().post(new ShowRefreshEvent(bundle1));
                    } else {
                        postSendFailed();
                        // Code -1011 shows the server message and a re-login dialog. Its
                        // refreshView callback pops this delegate.
                        if (info.getHeader().getCode() == -1011) {
                            showLongToast(info.getHeader().getMessage());
                            LoginManager.showAgainLoginDialog(getProxyActivity(), TribeHomeSquareDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {
                                    getSupportDelegate().pop();
                                }
                            });
                        } else if (info.getHeader().getCode() == -107) {
                            FusionCode.TRIBE_IS_OPEN = false;
                            Bundle bundle1 = new Bundle();
                            EventBus.getDefault().post(new TribeCloseCheckEvent(bundle1));
                        }
                    }
                } catch (Exception e) {
                    // A parse exception or a missing header is reported as a failed send.
                    postSendFailed();
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                removeProgressDialog();
                postSendFailed();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                removeProgressDialog();
                postSendFailed();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ShowRefreshEvent event) {
        // Resets to page 1 with a new list and reloads the feed and the header, like a
        // pull-to-refresh, but without showing the refresh header animation.
        if (event == null || event.getData() == null) return;
        page = 1;
        dynamicItems = new ArrayList<>();
        initCommunityInfoList("1", page);
        //刷新头部内容
        initCommunityTopList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TribeShowReSendEvent event) {
        if (event == null || event.getData() == null) return;
        // Retries only the save, using the keys already stored in mUploadInfo, without uploading
        // again.
        sendDynamic(mUploadInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToDetail(ImageMoreEvent event) {
        if (event == null || event.getData() == null) return;
        // Opens the post detail for the statusId in the event bundle, navigating through
        // mParentDelegate.
        mParentDelegate.getSupportDelegate().start(TribeShowDetailDelegate.create("2", event.getData().getString("statusId"), false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTribeShowSend(TribeShowSendEvent event) {
        if (event == null || event.getData() == null) return;
        Bundle args = event.getData();
        // Replaces the stored post. Any callbacks still pending from an earlier send will write
        // into this new object.
        mUploadInfo = args.getParcelable("sendInfo");
        Bundle bundle = new Bundle();
        bundle.putBoolean("sendStatus", false);
        // Posts sendStatus false before any upload or save starts.
        EventBus.getDefault().post(new TribeSendStatusEvent(bundle));
        // Attachment type "0" takes the image path. With no images it saves directly. Any other
        // type takes the video path.
        if (mUploadInfo.getAttachmentType().equals("0")) {
            if (mUploadInfo.getUnUploadImagePaths() != null && mUploadInfo.getUnUploadImagePaths().size() > 0) {
                upLoadImages(mUploadInfo.getUnUploadImagePaths().size(), mUploadInfo.getUnUploadImagePaths());

            } else {
                sendDynamic(mUploadInfo);
            }
        } else {
            // The counter must be set before either upload starts, or an early success could
            // decrement a stale value.
            mVideoPending.set(2);
            upLoadVideo(mUploadInfo.getRelatedImg());
            // The cover and the video upload run in parallel; whichever succeeds last calls
            // sendDynamic, so videoImg carries the uploaded cover key.
            upLoadVideoImagePath(mUploadInfo.getVideoImg());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only in onDestroy, so events are still delivered after onStop while the
        // delegate is alive.
        EventBus.getDefault().unregister(this);
    }
}
