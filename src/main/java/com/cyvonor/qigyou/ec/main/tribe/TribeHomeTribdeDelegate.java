/*
 * Shows a topic grid and a paged list of posts, and publishes new posts it receives over EventBus.
 * A pull to refresh or a ShowRefreshEvent sets page to 1 and reloads both the topics and the first
 * ten posts. Load-more fetches the next page and appends it, and steps page back if that request
 * fails. A TribeTribeSendEvent supplies a TribeUploadInfoEntity that is kept in mUploadInfo. Its
 * local files are uploaded to OSS and their object keys written back into it, then sendDynamic
 * saves the post and reports the result as a TribeSendStatusEvent.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeTopInfoEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeUploadInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeHomeTribeAdapter;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeHomeTribeListAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.ec.widget.SimpleDividerItemDecoration;
import com.cyvonor.qigyou.ec.widget.WarpGridLayoutManager;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.event.TribeSendStatusEvent;
import com.cyvonor.qigyou.event.TribeTribeReSendEvent;
import com.cyvonor.qigyou.event.TribeTribeSendEvent;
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
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 部落首页下的拱呼页面
 */

public class TribeHomeTribdeDelegate extends AtmosDelegate {

    /**
     * The whole topic section; it is hidden when the topic list comes back empty.
     */
    @BindView(R2.id.ll_top_content)
    LinearLayoutCompat linTopContent;
    @BindView(R2.id.tv_smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rlv_tribe_type)
    RecyclerView rlvTribeType;
    @BindView(R2.id.rlv_tribe_list)
    RecyclerView rlvTribeList;
    /**
     * Arrow that expands or collapses the topic grid; it is hidden when there are four topics or
     * fewer.
     */
    @BindView(R2.id.iv_show_more)
    AppCompatImageView ivShowMore;

    private TribeHomeTribeAdapter mAdapter;
    private TribeHomeTribeListAdapter mListAdapter;
    /**
     * Last topic list answered with code 0; grid clicks index its body by position, so a click
     * only works once this has been set.
     */
    private TribeTopInfoEntity mTopData;
    /**
     * One-based number of the last requested post page: reset to 1 on refresh, raised before a
     * load-more and lowered by finishLoading when that load-more fails. Example: with pages 1 and
     * 2 loaded, a failed request for page 3 brings it back to 2, so the next pull asks for 3
     * again.
     */
    private int page;
    private TribeListEntity mData;
    /**
     * Posts that item clicks read by position; replaced on refresh, appended to on load-more, and
     * while empty it blocks load-more requests.
     */
    private List<TribeListEntity.BodyBean> dynamicItems = new ArrayList<>();
    /**
     * Set only through create or setDelegate, and handed to the one-key login prompt when a
     * logged-out user taps a poster.
     */
    private AtmosDelegate mParentDelegate;
    /**
     * Post being published: set by TribeTribeSendEvent, given uploaded keys by the OSS callbacks,
     * then read by sendDynamic and again by a resend.
     */
    private TribeUploadInfoEntity mUploadInfo;
    /**
     * Uploads still outstanding for a video post; it is set to 2 and each successful upload lowers
     * it by one.
     */
    private final AtomicInteger mVideoPending = new AtomicInteger(0);

    /**
     * The adapter's current item count picks the direction: at four or fewer it shows all topics
     * with the up arrow, otherwise it collapses the grid and shows the down arrow.
     */
    @OnClick(R2.id.iv_show_more)
    void onShowMore(){
        if (mAdapter.getItemCount() <= 4){
            mAdapter.setShowOnlyThree(false);
            Glide.with(getContext()).load(R.mipmap.icon_tribe_gary_up).into(ivShowMore);
        }else {
            mAdapter.setShowOnlyThree(true);
            Glide.with(getContext()).load(R.mipmap.icon_tribe_gary_down).into(ivShowMore);
        }

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_home_tribe;
    }

    /**
     * Builds the delegate and stores the given parent, which the login prompt later needs.
     */
    public static TribeHomeTribdeDelegate create(AtmosDelegate delegate){
        TribeHomeTribdeDelegate myOrderDelegate = new TribeHomeTribdeDelegate();
        myOrderDelegate.setDelegate(delegate);
        return myOrderDelegate;
    }


    public void setDelegate(AtmosDelegate delegate){
        mParentDelegate = delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Both adapters must exist before autoRefresh, because the refresh callbacks write into
        // them.
        initRefresh();
        initTypeRecycler();
        initTribeRecycler();
        // This fires onRefresh, which loads the topics and post page 1.
        refreshLayout.autoRefresh();//自动刷新
    }

    /**
     * Loads the topic grid in one request of up to 100 entries, with no paging. As in the post
     * list, a response that cannot be parsed is caught; mTopData, which grid clicks read, only
     * takes a code 0 answer.
     */
    private void initTribeTopInfo(){
        JSONObject object = new JSONObject();
        object.put("condition","");
        object.put("relatedType","2");
        object.put("page","1");
        object.put("size","100");
        object.put("top","0");
        object.put("topicId","");
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_top_list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type = new TypeToken<TribeTopInfoEntity>() {}.getType();
                    final Gson gson = new Gson();
                    TribeTopInfoEntity topData = gson.fromJson(response , type);
                    // On code 0 the grid is fed the new body, and the section's visibility follows
                    // its size.
                    if (topData.getHeader().getCode() == 0){
                        mTopData = topData;
                        mAdapter.setData(mTopData.getBody());
                        mAdapter.notifyDataSetChanged();
                        // Example: 0 topics hide the section, 3 show it without the arrow, 6 show
                        // it with the arrow.
                        if (mTopData.getBody().size() <= 0){
                            linTopContent.setVisibility(View.GONE);
                        }else {
                            if (mTopData.getBody().size() <= 4){
                                ivShowMore.setVisibility(View.GONE);
                            }else {
                                ivShowMore.setVisibility(View.VISIBLE);
                            }
                            linTopContent.setVisibility(View.VISIBLE);
                        }
                    }else if (topData.getHeader().getCode() == -107){
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle mBundle = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(mBundle));
                    }
                }catch (Exception e){

                }
            }
        }, new IError() {
            // Errors and failures leave the grid unchanged; the refresh spinner is stopped only by
            // the post list request.
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void initRefresh(){
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no posts loaded there is nothing to extend, so the footer is closed without
                // a request.
                if (dynamicItems.size() != 0){
                    page += 1;
                    initCommunityInfoList("2",page);
                }else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging and reloads both sections in parallel.
                page = 1;
                initTribeTopInfo();
                initCommunityInfoList("1",page);
            }
        });
    }

    /**
     * A types value of "1" means refresh and replaces the list; any other value means load-more
     * and appends to it. Each page holds up to ten posts.
     */
    private void initCommunityInfoList(String types, int page){
        JSONObject object = new JSONObject();
        object.put("relatedType","2");
        object.put("condition","");
        object.put("page", String.valueOf(page));
        object.put("size", "10");
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type = new TypeToken<TribeListEntity>() {}.getType();
                    final Gson gson = new Gson();
                    mData = gson.fromJson(response , type);
                    // Only code 0 changes the list; every other outcome goes through finishLoading
                    // so the header or footer spinner stops.
                    if (mData.getHeader().getCode() == 0){
                        // A refresh swaps in the returned list as dynamicItems, so later appends
                        // and clicks work on that list.
                        if (types.equals("1")){
                            refreshLayout.finishRefresh();
                            dynamicItems = mData.getBody();
                            mListAdapter.setData(dynamicItems);
                            mListAdapter.notifyDataSetChanged();
                        }else{
                            refreshLayout.finishLoadMore();
                            // An empty page adds nothing; page stays advanced, since only failures
                            // step it back.
                            if (mData.getBody().size() != 0){
                                dynamicItems.addAll(mData.getBody());
                                mListAdapter.notifyDataSetChanged();
                            }
                        }
                    }else {
                        // The spinner is stopped first, then code -107 closes the tribe and any
                        // other code shows the server message.
                        finishLoading(types);
                        if (mData.getHeader().getCode() == -107){
                            FusionCode.TRIBE_IS_OPEN = false;
                            Bundle mBundle = new Bundle();
                            EventBus.getDefault().post(new TribeCloseCheckEvent(mBundle));
                        }else {
                            BaseDelegate.showLongToast(mData.getHeader().getMessage());
                        }
                    }
                }catch (Exception e){
                    // A response that cannot be parsed counts as a failed load, so a failed
                    // load-more still steps page back.
                    finishLoading(types);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                finishLoading(types);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                finishLoading(types);
            }
        });
    }

    /**
     * Stops whichever spinner the request started; only load-more undoes the page step taken in
     * onLoadMore.
     */
    private void finishLoading(String types){
        if (types.equals("1")){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    private void initTribeRecycler(){
        mListAdapter = new TribeHomeTribeListAdapter(getContext());
        LinearLayoutManager ll = new LinearLayoutManager(getContext());
        rlvTribeList.setLayoutManager(ll);
        rlvTribeList.setAdapter(mListAdapter);
        rlvTribeList.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        mListAdapter.setonItemClickListener(new TribeHomeTribeListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // An attachmentType of 0 opens the plain post detail and any other value opens the
                // video detail; both start on the grandparent delegate's support delegate.
                if (dynamicItems.get(position).getAttachmentType() == 0){
                    getParentDelegate().getParentDelegate().getSupportDelegate().start(TribeNormalDetailDelegate.create(dynamicItems.get(position).getId(),false));
                }else {
                    getParentDelegate().getParentDelegate().getSupportDelegate().start(TribeVideoDetailDelegate.create(dynamicItems.get(position).getId(),false));
                }

            }

            @Override
            public void onPerson(View view, int position) {
                // Logged-in users open the poster's personal center from the post's getHyxx value;
                // others get the one-key login prompt.
                if (LoginManager.getLoginStatus()){
                    getParentDelegate().getParentDelegate().getSupportDelegate().start(TribePersonalCenterDelegate.create(dynamicItems.get(position).getHyxx()));
                }else {
                    LoginManager.onOneKeyLogin(getContext(),mParentDelegate);
                }
            }
        });
    }

    private void initTypeRecycler(){
        mAdapter = new TribeHomeTribeAdapter(getContext());
        // Four columns; the grid starts collapsed until the arrow is tapped.
        WarpGridLayoutManager gl = new WarpGridLayoutManager(getContext(),4);
        rlvTribeType.setAdapter(mAdapter);
        rlvTribeType.setLayoutManager(gl);
        mAdapter.setShowOnlyThree(true);
        mAdapter.setonItemClickListener(new TribeHomeTribeAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Opens the topic list for the clicked topic's id and name, read from mTopData at
                // the same position.
                getParentDelegate().getParentDelegate().getSupportDelegate().start(TribeListDelegate.create(String.valueOf(mTopData.getBody().get(position).getId()),mTopData.getBody().get(position).getTopicName()));
            }
        });
    }

    /**
     * Uploads the cover image of a picture post, then saves the post with the uploaded key.
     */
    private void upLoadImages(String path){
        final String userId = AtmosPreference.getCustomStringPre("user_id");
        final long currentTime = System.currentTimeMillis();
        final String id = userId + currentTime;
        OSS oss = CommonUtils.makeOSSService(getContext());

        // The object key is "status/" plus a file name built from the stored user_id and the
        // current time in milliseconds.
        final String upLoadPath = "status/" + UploadFileManager.getImgFileName(id+"");

        PutObjectRequest put = new PutObjectRequest("qsmx-test", upLoadPath, path);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The cover image changes from the local path to the uploaded key before the post
                // is saved. On failure the post is not saved, the dialog is dismissed and a failure
                // status is posted.
                mUploadInfo.setCoverImage(upLoadPath);
                sendDynamic(mUploadInfo);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure the dialog is removed and the failure status posted, while the
                // exceptions are only logged.
                removeProgressDialog();
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                postSendFailed();
            }
        });
    }

    private void postSendFailed(){
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("sendStatus",true);
        mBundle.putBoolean("sendSuccess",false);
        mBundle.putString("sendInfo","发送失败！");
        mBundle.putString("sendType","2");
        EventBus.getDefault().post(new TribeSendStatusEvent(mBundle));
    }

    /**
     * Uploads the video file of a video post; it is one of two parallel uploads that share
     * mVideoPending.
     */
    private void upLoadVideo(String path){
        final String userId = AtmosPreference.getCustomStringPre("user_id");
        final long currentTime = System.currentTimeMillis();
        final String id = userId + currentTime;
        OSS oss = CommonUtils.makeOSSService(getContext());
        final String upLoadVideoPath = "status/" + UploadFileManager.getFileName(id+"");
        PutObjectRequest put = new PutObjectRequest("qsmx-test", upLoadVideoPath, path);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                // Whichever of the video and thumbnail uploads succeeds last saves the post, so
                // videoImg holds the uploaded thumbnail key.
                mUploadInfo.setRelatedImg(upLoadVideoPath);
                // decrementAndGet is atomic, so only one of the two callbacks sees zero and saves
                // the post. Example: video done first goes 2→1 and waits; thumbnail done then goes
                // 1→0 and sends.
                if (mVideoPending.decrementAndGet() == 0){
                    sendDynamic(mUploadInfo);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload never lowers the counter, so it cannot reach zero and the other
                // upload's success does not save the post.
                removeProgressDialog();
                postSendFailed();
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Runs at the same time as upLoadVideo and records the thumbnail key; it saves the post if it
     * finishes after the video.
     */
    private void upLoadVideoImagePath(String path){
        final String userId = AtmosPreference.getCustomStringPre("user_id");
        final long currentTime = System.currentTimeMillis();
        final String id = userId + currentTime;
        OSS oss = CommonUtils.makeOSSService(getContext());
        // Key for the thumbnail, built from the same user_id and time pattern but with the extra 0
        // argument to getFileName.
        final String upLoadImagePath = "status/" + UploadFileManager.getFileName(id+"",0);
        PutObjectRequest put = new PutObjectRequest("qsmx-test", upLoadImagePath, path);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                mUploadInfo.setVideoImg(upLoadImagePath);
                if (mVideoPending.decrementAndGet() == 0){
                    sendDynamic(mUploadInfo);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                removeProgressDialog();
                postSendFailed();
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Saves the post from the entity's current fields, which by now hold uploaded keys, and ends
     * every path by dismissing the progress dialog and posting a send status.
     */
    private void sendDynamic(TribeUploadInfoEntity data){
        JSONObject object = new JSONObject();
        object.put("coverImage",data.getCoverImage());
        object.put("relatedImg",data.getRelatedImg());
        object.put("relatedType","2");
        object.put("info",data.getInfo());
        object.put("city",data.getCity());
        object.put("title",data.getTitle());
        // An empty or missing topic id is sent as an empty string.
        if (StringUtil.isNotEmpty(data.getTopicId())){
            object.put("topicId",data.getTopicId());
        }else {
            object.put("topicId","");
        }
        object.put("attachmentType",data.getAttachmentType());
        object.put("videoImg",data.getVideoImg());
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_save", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();
                try {
                    Type type = new TypeToken<BaseOrderEntity>() {
                    }.getType();
                    final Gson gson = new Gson();
                    BaseOrderEntity mData = gson.fromJson(response, type);
                    // On success a status event is posted, then a ShowRefreshEvent, which this
                    // delegate also receives and uses to reload both lists.
                    if (mData.getHeader().getCode() == 0) {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("sendStatus",true);
                        mBundle.putBoolean("sendSuccess",true);
                        mBundle.putString("sendInfo","发送成功！");
                        EventBus.getDefault().post(new TribeSendStatusEvent(mBundle));
                        //刷新列表
                        Bundle mRefreshBundle = new Bundle();
                        EventBus.getDefault().post(new ShowRefreshEvent(mRefreshBundle));
                    }else {
                        // The failure status is posted before the code-specific handling, so
                        // listeners hear of the failure whatever the code is.
                        postSendFailed();
                        if (mData.getHeader().getCode() == -1011){
                            BaseDelegate.showLongToast(mData.getHeader().getMessage());
                            // Code -1011 shows the server message and the re-login dialog; the
                            // dialog's callback pops this delegate.
                            LoginManager.showAgainLoginDialog(getProxyActivity(), TribeHomeTribdeDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {
                                    //退出该页面
                                    getSupportDelegate().pop();
                                }
                            });
                        }else if (mData.getHeader().getCode() == -107){
                            FusionCode.TRIBE_IS_OPEN = false;
                            Bundle bundle = new Bundle();
                            EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                        }else {
                            BaseDelegate.showLongToast(mData.getHeader().getMessage());
                        }
                    }
                }catch (Exception e){
                    // A save response that cannot be parsed is reported as a failed send.
                    postSendFailed();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Network errors and failures both dismiss the dialog and report a failed send.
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

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTribeShowSend(TribeTribeSendEvent msg) {
        // The entity is read from the bundle key "sendInfo", and a status with sendStatus false is
        // posted before any upload starts.
        if (msg != null && msg.getData() != null) {
            mUploadInfo = msg.getData().getParcelable("sendInfo");
            Bundle mBundle = new Bundle();
            mBundle.putBoolean("sendStatus",false);
            EventBus.getDefault().post(new TribeSendStatusEvent(mBundle));
            // attachmentType is compared as the string "0": picture posts upload only the cover,
            // and any other value uploads video and thumbnail.
            if (mUploadInfo.getAttachmentType().equals("0")){
                upLoadImages(mUploadInfo.getCoverImage());
            }else {
                // The counter is set before either upload starts, so no callback can decrement it
                // before it holds 2.
                mVideoPending.set(2);
                upLoadVideo(mUploadInfo.getRelatedImg());
                upLoadVideoImagePath(mUploadInfo.getVideoImg());
            }
        }
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ShowRefreshEvent msg) {
        // Performs the same reset and double load as a pull to refresh, without moving the refresh
        // header.
        if (msg != null && msg.getData() != null) {
            page = 1;
            initTribeTopInfo();
            initCommunityInfoList("1",page);
        }
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TribeTribeReSendEvent msg) {
        if (msg != null && msg.getData() != null) {
            // Resends mUploadInfo as it stands without uploading again, so keys set by earlier
            // successful uploads are reused.
            sendDynamic(mUploadInfo);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // onStart can run many times, so registering is skipped when this instance is already
            // registered.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here ends event delivery to this instance, including the refresh it posts
        // to itself.
        super.onDestroy();
        // 进行解绑
        EventBus.getDefault().unregister(this);
    }
}
