/*
 * Shows one status post on a pull-to-refresh screen: the author, the text, the images or video
 * cover, the counters and a paged comment list. It lets the user follow the author, like, comment,
 * reply, delete, report and share. onBindView first requests the post detail; its success handler
 * stores the post in item and calls setViewData, which builds the image grid and the comment
 * adapter. Comments then arrive through getCommentList, ten rows per page, driven by the refresh
 * listener. Fields such as operateType, mpraise, replyUserId and repluCommentId carry toggle and
 * reply state from server callbacks to the next user action, and EventBus delivers share results
 * from onStart until onDestroy.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.entity.show.CommentListEntity;
import com.cyvonor.qigyou.ec.entity.show.DynamicDetailEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.report.ReportDelegate;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowCommentAdapter;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowImgAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.SimpleControlPanel;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.ec.widget.InputDialogUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.entity.ShareInfoEntity;
import com.cyvonor.qigyou.event.QQShareEvent;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.WxShareEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.panpf.sketch.SketchImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.ScaleType;
import org.salient.artplayer.VideoView;

/**
 * Must be built through create() so that onCreate finds the status id and the parent's status-bar
 * flag in its arguments.
 */
public class ShowDetailDelegate extends AtmosDelegate {

    /**
     * A pull-down reloads comment page 1 and a pull-up asks for the next page. Deleting a comment
     * also calls autoRefresh on it to reload the list.
     */
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    //头像框
    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;
    //头像
    @BindView(R2.id.iv_head)
    CircleImageView ivHead = null;

    /**
     * Text turns blue in setViewData when the author's level is "1".
     */
    @BindView(R2.id.tv_nick_name)
    AppCompatTextView tvNickName = null;

    @BindView(R2.id.tv_time)
    AppCompatTextView tvTime = null;

    @BindView(R2.id.tv_show_content)
    AppCompatTextView tvShowContent = null;

    @BindView(R2.id.rlv_images)
    RecyclerView rlvImages = null;

    @BindView(R2.id.tv_address)
    AppCompatTextView tvAddress = null;

    @BindView(R2.id.tv_browse)
    AppCompatTextView tvBrowse = null;

    @BindView(R2.id.tv_comment)
    AppCompatTextView tvComment = null;

    /**
     * editStatus parses this text as an integer to adjust the like count, so it must only ever
     * hold a plain number.
     */
    @BindView(R2.id.tv_praise)
    AppCompatTextView tvPraise = null;

    @BindView(R2.id.lin_content)
    LinearLayoutCompat linContent = null;

    @BindView(R2.id.tv_comment_num)
    AppCompatTextView tvCommentNum = null;

    @BindView(R2.id.rlv_comment_list)
    RecyclerView rlvCommentList = null;

    /**
     * Placeholder shown instead of rlvCommentList whenever the first comment page is null or
     * empty.
     */
    @BindView(R2.id.lin_no_comment)
    LinearLayoutCompat linNoComment = null;

    /**
     * Re-enabled and recolored red when a comment request errors or fails.
     */
    @BindView(R2.id.tv_send)
    AppCompatTextView tvSend = null;

    /**
     * Its icon mirrors operateType, and it is hidden when the post belongs to the stored
     * "user_id".
     */
    @BindView(R2.id.iv_focus_on)
    AppCompatImageView ivFocusOn = null;

    @BindView(R2.id.tv_show_topic)
    AppCompatTextView tvShowTopic = null;

    /**
     * Sends follow_user with the current operateType. On code "1" it flips the state: "2" becomes
     * "1" with the focus_on icon and the del_fans_success toast, and any other value becomes "2"
     * with focus_out and add_fans_success. Other codes, errors and failures only hide the loader,
     * so the state stays as it was.
     */
    @OnClick(R2.id.iv_focus_on)
    void onAddFans() {
        try {
            // Logged-out users go to one-key login instead. item is read inside the try, so a tap
            // before the detail has loaded ends in the catch toast rather than propagating.
            if (LoginManager.getLoginStatus()) {
                WeakHashMap<String, Object> mparams = new WeakHashMap<>();
                mparams.put("pasUserId", item.getUserId());
                mparams.put("operateType", operateType);
                LoaderUtils.showLoading(getContext());
                HttpHelper.RestClientPost(mparams, "follow_user", getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<BaseEntity>(){
                        }.getType();
                        // The response is parsed as a plain BaseEntity only so its code can be
                        // checked.
                        BaseEntity entity = new Gson().fromJson(response,type);
                        if (entity.getCode().equals("1")){
                            //关注
                            if (operateType.equals("2")){
                                operateType = "1";
                                ivFocusOn.setImageResource(R.mipmap.icon_focus_on);
                                showShortToast(getContext(),getString(R.string.del_fans_success));
                            }else{
                                operateType = "2";
                                ivFocusOn.setImageResource(R.mipmap.icon_focus_out);
                                showShortToast(getContext(),getString(R.string.add_fans_success));
                            }
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String info) {
                        LoaderUtils.stopLoading();

                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        LoaderUtils.stopLoading();
                    }
                });

            } else {
                LoginManager.onOneKeyLogin(getContext(), this);
            }
        } catch (Exception e) {
            showShortToast(getContext(), "数据异常，请重新登录后再次尝试~");
        }

    }

    /**
     * Opens the post author's profile; the catch covers a tap made while item is still null.
     */
    @OnClick(R2.id.iv_head)
    void onPersonal() {
        try {
            getSupportDelegate().start(ShowPresonalCenterDelegate.create(item.getUserId()));
        } catch (Exception e) {
            showShortToast(getContext(), "数据异常，请重新登录后再次尝试~");
        }
    }

    /**
     * Behaves like onComment: a stored "is_black" of "1" shows the countdown notice, and otherwise
     * a direct-comment input opens with an empty reply name and type "1".
     */
    @OnClick(1413)
    void onPopDialog() {
        if (AtmosPreference.getCustomStringPre("is_black").equals("1")) {
            showStopTipsDialog();
        } else {
            ShowInputDialog("", "1");
        }
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        // Goes through the activity's back handling, so leaving here follows the normal back stack
        // and ends in onDestroy.
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_comment)
    void onComment() {
        if (AtmosPreference.getCustomStringPre("is_black").equals("1")) {
            showStopTipsDialog();
        } else {
            ShowInputDialog("", "1");
        }
    }

    @OnClick(R2.id.tv_praise)
    void onPraise() {
        // Toggles the like through editStatus type "3". The direction is taken from mpraise inside
        // editStatus, not from this call.
        editStatus(mStatusId,"3");
    }

    @OnClick(R2.id.iv_share)
    void onShare() {
        // Without a loaded item the share sheet is not built and only the error toast appears.
        if (item != null) {
            hideSoftKeyboard();
            ShareInfoEntity infoEntity = new ShareInfoEntity();
            // When the post has no share title, the comment_share_title string is used. When it
            // has no share content, the post description is used.
            infoEntity.setTitle(item.getStatusShareTitle() == null ? getString(R.string.comment_share_title) : item.getStatusShareTitle());
            infoEntity.setContent(item.getStatusShareContent() == null ? item.getStatusDescription() : item.getStatusShareContent());
            // Release type "1" uses the first small image as the thumbnail and "2" uses the video
            // cover. Any other type leaves the image URL unset.
            if (item.getStatusReleaseType().equals("1")) {
                infoEntity.setImgUrl(item.getStatusSmallImgs().get(0));
            } else if (item.getStatusReleaseType().equals("2")) {
                infoEntity.setImgUrl(item.getStatusVideoImg());
            }
            infoEntity.setUrl(item.getStatusShareUrl());
            ShareManager.getInstance().showVideoPopup(getProxyActivity(), infoEntity, new IUiListener() {
                @Override
                public void onComplete(Object response) {

                }

                @Override
                public void onError(UiError error) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onWarning(int code) {

                }
            }, linContent,new Handler(message -> {
            return false;
            }),item.getUserId());
            // Actions from the share popup. Copy puts the share URL on the clipboard, report opens
            // ReportDelegate for item's status id, and delete reuses editStatus type "2", which
            // pops this screen on success.
            ShareManager.getInstance().setonItemClickListener(new ShareManager.OnClickListener() {
                @Override
                public void copyConnect() {
                    StringUtil.copyToClipboard(item.getStatusShareUrl(),getProxyActivity());
                }

                @Override
                public void Report() {
                    getSupportDelegate().start(ReportDelegate.create(item.getStatusId()));
                }

                @Override
                public void Delete() {
                    editStatus(item.getStatusId(),"2");
                }
            });
        } else {
            showShortToast(getContext(), "数据异常，请重新登录后再次尝试~");
        }
    }

    private String mType;
    /**
     * Status id from the arguments. It is sent by the detail, comment, comment-delete, like and
     * settings-sheet requests, while the share menu's report and delete use item's id.
     */
    private String mStatusId;
    private ShowImgAdapter mAdapter;
    private GridLayoutManager manager;
    /**
     * Backing list for the comment adapter. A refresh swaps in the server's list object, so the
     * adapter has to be given the new reference; load-more appends to the current list in place.
     */
    private List<CommentListEntity.DataBean.ComentListBean> commentItems = new ArrayList<>();
    private ShowCommentAdapter mCommentAdapter;
    private DialogPlus mDialogPlus;
    /**
     * Post detail, null until newStatusOne succeeds. Handlers that read it earlier rely on the
     * null check in onShare or on the surrounding catch blocks.
     */
    private DynamicListEntity.DataBean.StatusListBean item;
    /**
     * Set by a comment tap just before the reply dialog opens. sendComment sends it for every type
     * other than "1".
     */
    private String replyUserId = "";//回复用户名对应的userId
    /**
     * For a second-level reply this holds the parent top-level comment's id, not the id of the
     * tapped reply.
     */
    private String repluCommentId = "";//当二级回复时的评论Id
    private Dialog mLoadingDialog;
    /**
     * 1 when the current user has liked the post and 0 otherwise. It is seeded from the detail
     * response and flipped after each successful like request.
     */
    private int mpraise;//是否点赞
    /**
     * Passed back to changeStatusBarTextImgColor in onDestroy, so the previous screen gets its own
     * status-bar setting again.
     */
    private boolean mParentIsBlack;//上个界面是否是黑色字体
    /**
     * Holds only the most recently started countdown.
     */
    private CountDownTimerUtil timer;
    /**
     * Created on the first ShowInputDialog call and reused by every later call.
     */
    private InputDialogUtils mInputDialogUtils = null;
    /**
     * Last comment page requested. A refresh resets it to 1, load-more increments it before the
     * request, and finishCommentLoad decrements it on failure.
     */
    private int page = 1;

    /**
     * Follow action sent on the next tap: "2" when the detail says the author is already followed
     * and "1" otherwise, swapped after each successful follow_user.
     */
    private String operateType;//操作类型 1关注 2取消关注

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_detail;
    }

    /**
     * Packs the three arguments that onCreate reads back; the key strings must match in both
     * methods.
     */
    public static ShowDetailDelegate create(String type, String statusId,boolean isBlack) {
        Bundle bundle = new Bundle();
        bundle.putString("show_type", type);
        bundle.putString("show_status_id", statusId);
        bundle.putBoolean("parent_is_black", isBlack);
        ShowDetailDelegate fragment = new ShowDetailDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // Without arguments, the status id and type stay null and the parent flag stays false.
        if (bundle != null) {
            mType = bundle.getString("show_type");
            mStatusId = bundle.getString("show_status_id");
            mParentIsBlack = bundle.getBoolean("parent_is_black");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        // Created before initShowDetailData, because that method shows this dialog right away.
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        // Starts the detail request; setViewData and initDialog run only when it succeeds.
        initShowDetailData("");
        ptrLayout.autoRefresh();
        initPtrLayout();
    }

    private void initPtrLayout() {
        //设置刷新监听
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                getCommentList("1","",1);
            }

            @Override
            public void loadMore() {
                // With no comments loaded, a pull-up only ends the animation and no request is
                // sent.
                if (commentItems.size() != 0){
                    // Incremented before the request. If the request fails, finishCommentLoad
                    // rolls it back so the next pull-up asks for the same page again.
                    page++;
                    getCommentList("2","",page);
                }else{
                    ptrLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Sorted image URLs. initRecycleView fills this list, hands it to the adapter, and the viewer
     * callbacks read it later to map a grid position to an image.
     */
    final List<String> newImgs = new ArrayList<>();
    //初始化数据 如果是图片则进入图片浏览页面，如果是视频则进入视频播放页

    private void initRecycleView() {
        List<String> imglist = new ArrayList<>();
        // More than one small image gives a three-column grid. Zero images, one image or a null
        // list gives one column, so a lone image or the video cover spans the width.
        if (item.getStatusSmallImgs() != null && item.getStatusSmallImgs().size() > 1) {
            manager = new GridLayoutManager(getContext(), 3);
        } else {
            manager = new GridLayoutManager(getContext(), 1);
        }
        ShowImgAdapter adapter = new ShowImgAdapter(getContext());
        if (item.getStatusReleaseType().equals("1")) {

            // The URLs are copied into an array so the sort below can swap entries without
            // touching item's list.
            String[] strs = new String[item.getStatusSmallImgs().size()];

            for (int j = 0; j < item.getStatusSmallImgs().size(); j++) {
                strs[j] = item.getStatusSmallImgs().get(j);
            }
            //按文件名扩展名前的一位数字做冒泡排序
            for (int i = 0; i < strs.length - 1; i++) {
                for (int j = 0; j < strs.length - 1 - i; j++) {
                    String str = strs[j].substring(strs[j].length() - 5, strs[j].length() - 4);
                    String str2 = strs[j + 1].substring(strs[j + 1].length() - 5, strs[j + 1].length() - 4);
                    int key = StringUtil.IntegerValueOf(str, 0);
                    int nextKey = StringUtil.IntegerValueOf(str2, 0);
                    if (key > nextKey) {
                        //如果后面的比前面的小，就交换
                        String word = strs[j];
                        strs[j] = strs[j + 1];
                        strs[j + 1] = word;
                    }
                }
            }
            // The sorted URLs are appended to newImgs, which then becomes the list shown by the
            // adapter.
            for (int i = 0; i < strs.length; i++) {
                newImgs.add(strs[i]);
            }

            imglist = newImgs;
        } else {
            // Posts that are not of type "1" show a single cell holding the video cover.
            imglist.add(item.getStatusVideoImg());
        }

        // The release type goes to the adapter along with the URLs, so it can tell image cells
        // from a video cell.
        adapter.setData(imglist, item.getStatusReleaseType());
        rlvImages.setLayoutManager(manager);
        rlvImages.setAdapter(adapter);
        adapter.setonItemClickListener(new ShowImgAdapter.OnClickListener() {
            @Override
            public void onPicClick(View v, int position2) {
                // Photo posts open the viewer at the tapped position over the sorted URLs. The
                // same order is used in the grid, so position N shows the same image in both.
                if (item.getStatusReleaseType().equals("1")) {
                    String[] urls = newImgs.toArray(new String[newImgs.size()]);
                    new Diooto(getContext()).indicatorVisibility(View.VISIBLE).urls(urls).type(DiootoConfig.PHOTO).immersive(true).position(position2, 0).views(rlvImages,v.getId()).loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                        @Override
                        public void loadView(SketchImageView image, int loadPosition) {
                            // Each viewer page loads its image from newImgs by the index the
                            // viewer passes in.
                            image.displayImage(newImgs.get(loadPosition));
                            image.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    // Shows a toast and returns false, so the long click is not
                                    // consumed.
                                    Toast.makeText(getContext(), "Long click", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                            });
                        }
                    }).start();

                } else if (item.getStatusReleaseType().equals("2")) {
                    // Video posts open the viewer with the cover image. When loading ends, the
                    // content view is treated as the VideoView supplied by onProvideVideoView, and
                    // it gets a control panel and plays statusVideoUrl.
                    new Diooto(getContext()).urls(item.getStatusVideoImg()).position(position2).views(v).type(DiootoConfig.VIDEO).onProvideVideoView(() -> new VideoView(getContext())).loadPhotoBeforeShowBigImage((imgView, loadPosition) -> {
                        imgView.displayImage(item.getStatusVideoImg());
                    }).onVideoLoadEnd((diootoDragView, videoAreaView, videoProgress) -> {
                        VideoView videoView = (VideoView) diootoDragView.getContentView();
                        SimpleControlPanel controlPanel = new SimpleControlPanel(getContext());
                        // Tapping the control panel shrinks the viewer back to the tapped cell.
                        controlPanel.setOnClickListener(v1 -> diootoDragView.backToMin());
                        // Once the video is prepared, the cover area and the progress view are
                        // hidden so the playing video shows.
                        controlPanel.setOnVideoPreparedListener(() -> {
                            videoAreaView.setVisibility(View.GONE);
                            videoProgress.setVisibility(View.GONE);

                        });
                        videoView.setControlPanel(controlPanel);
                        videoView.setUp(item.getStatusVideoUrl());
                        videoView.start();
                        diootoDragView.notifySize(1080, 1920);
                        MediaPlayerManager.instance().setScreenScale(ScaleType.SCALE_CENTER_CROP);
                    }).onFinish(diootoDragView -> {
                        // When the viewer closes, the shared MediaPlayerManager releases its
                        // player.
                        MediaPlayerManager.instance().releasePlayerAndView(null);
                    }).start();
                    // Switches the status bar with false while the video viewer is up, the
                    // opposite of the true set in onBindView.
                    changeStatusBarTextImgColor(false);
                }
            }
        });
        mCommentAdapter = new ShowCommentAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter starts with the current commentItems. A refresh passes a new list object and
        // load-more relies on the adapter holding that same list.
        mCommentAdapter.setData(commentItems);
        rlvCommentList.setAdapter(mCommentAdapter);
        rlvCommentList.setLayoutManager(layoutManager);
        mCommentAdapter.setonItemClickListener(new ShowCommentAdapter.OnClickListener() {
            @Override
            public void onPersonalClick(View v, int position) {
                // Opens the profile of the author of the tapped top-level comment.
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(position).getUserId()));
            }

            @Override
            public void onCommentClick(View v, int position) {
                if (LoginManager.getLoginStatus()) {
                    //评论回复
                    if (commentItems.size() > 0) {
                        CommentListEntity.DataBean.ComentListBean mBean = commentItems.get(position);
                        if (mBean.getUserId() == null) {
                            return;
                        }
                        if (mBean.getUserId().equals(AtmosPreference.getCustomStringPre("user_id"))) {
                            return;
                        }
                        replyUserId = mBean.getUserId();
                        repluCommentId = mBean.getCommentId();

                        ShowInputDialog(mBean.getNickName(), "");
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(), ShowDetailDelegate.this);
                }

            }

            @Override
            public void onCommentDelClick(View v, int position) {
                // Asks for confirmation, and the first listener only closes the prompt. After the
                // confirm, delete_status_comment is sent only when the comment's isMyself flag is
                // true, with this status id and the comment id as "uuid".
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete), getString(R.string.sure), getString(R.string.cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetDialog.dismiss();
                                if (commentItems.get(position).isMyself()){
                                    LoaderUtils.showLoading(getContext());
                                    WeakHashMap<String, Object> mParams = new WeakHashMap<>();
                                    mParams.put("statusId", mStatusId);
                                    mParams.put("uuid", commentItems.get(position).getCommentId());
                                    HttpHelper.RestClientPost(mParams, "delete_status_comment", getContext(), new ISuccess() {
                                        @Override
                                        public void onSuccess(String response) {
                                            LoaderUtils.stopLoading();
                                            Type type = new TypeToken<BaseEntity>() {
                                            }.getType();
                                            BaseEntity entity = new Gson().fromJson(response, type);
                                            // On code "1" the list reloads through autoRefresh,
                                            // which also resets the paging. Any other code shows
                                            // comment_del_failed.
                                            if (entity.getCode().equals("1")) {
                                                showShortToast(getContext(),getString(R.string.comment_del_success));
                                                //刷新当前评论列表
                                                ptrLayout.autoRefresh();
                                            } else {
                                                showShortToast(getContext(),getString(R.string.comment_del_failed));

                                            }
                                        }
                                    }, new IError() {
                                        @Override
                                        public void onError(int code, String info) {
                                            LoaderUtils.stopLoading();
                                        }
                                    }, new IFailure() {
                                        @Override
                                        public void onFailure() {
                                            LoaderUtils.stopLoading();
                                        }
                                    });
                                }

                            }
                        });
            }

            @Override
            public void onTwoPersonalClick(View v, int position, int twoPosition) {
                // Opens the profile of the author of a nested reply, looked up by the parent index
                // and then the nested index.
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(position).getcStatusCommentList().get(twoPosition).getUserId()));
            }

            @Override
            public void onTwoCommentClick(View v, int position, int twoPosition) {
                if (LoginManager.getLoginStatus()) {
                    //二级评论回复
                    if (commentItems.size() > 0) {
                        CommentListEntity.DataBean.ComentListBean mBean = commentItems.get(position).getcStatusCommentList().get(twoPosition);
                        if (mBean.getUserId() == null) {
                            return;
                        }
                        if (mBean.getUserId().equals(AtmosPreference.getCustomStringPre("user_id"))) {
                            return;
                        }
                        replyUserId = mBean.getUserId();
                        repluCommentId = commentItems.get(position).getCommentId();

                        ShowInputDialog(mBean.getNickName(), "");
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(), ShowDetailDelegate.this);
                }
            }

            @Override
            public void onTowCommentDelClick(View v, int position, int twoPosition) {
                // Same confirmation and delete flow as onCommentDelClick, but for a nested reply.
                // Both the isMyself check and the "uuid" come from that reply.
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete), getString(R.string.sure), getString(R.string.cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetDialog.dismiss();
                                if (commentItems.get(position).getcStatusCommentList().get(twoPosition).isMyself()){
                                    LoaderUtils.showLoading(getContext());
                                    WeakHashMap<String, Object> mParams = new WeakHashMap<>();
                                    mParams.put("statusId", mStatusId);
                                    mParams.put("uuid", commentItems.get(position).getcStatusCommentList().get(twoPosition).getCommentId());
                                    HttpHelper.RestClientPost(mParams, "delete_status_comment", getContext(), new ISuccess() {
                                        @Override
                                        public void onSuccess(String response) {
                                            LoaderUtils.stopLoading();
                                            Type type = new TypeToken<BaseEntity>() {
                                            }.getType();
                                            BaseEntity entity = new Gson().fromJson(response, type);
                                            if (entity.getCode().equals("1")) {
                                                showShortToast(getContext(),getString(R.string.comment_del_success));
                                                //刷新当前评论列表
                                                ptrLayout.autoRefresh();
                                            } else {
                                                showShortToast(getContext(),getString(R.string.comment_del_failed));

                                            }
                                        }
                                    }, new IError() {
                                        @Override
                                        public void onError(int code, String info) {
                                            LoaderUtils.stopLoading();
                                        }
                                    }, new IFailure() {
                                        @Override
                                        public void onFailure() {
                                            LoaderUtils.stopLoading();
                                        }
                                    });
                                }

                            }
                        });
            }
        });

    }

    /**
     * 动态详情接口
     */
    private void initShowDetailData(String page) {
        // Loads the post by statusId. Code "1" fills the counters, the topic, the like state and
        // the follow state, then calls setViewData and initDialog, which both need item. Code "-1"
        // shows the server message, and "1011" asks the user to log in again and pops the screen
        // on refreshView. An error or failure shows a toast and leaves the screen.
        mLoadingDialog.show();
        WeakHashMap<String, Object> mParams = new WeakHashMap<>();
        mParams.put("statusId", mStatusId);

        HttpHelper.RestClientPost(mParams, "newStatusOne", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<DynamicDetailEntity>() {
                }.getType();
                DynamicDetailEntity entity = new Gson().fromJson(response, type);
                // Any exception from a missing field is swallowed, and the views stay as they
                // were.
                try {
                    if (entity.getCode().equals("1")) {
                        tvBrowse.setText(entity.getData().getViewNum());
                        tvComment.setText(entity.getData().getCommentSize());
                        tvPraise.setText(entity.getData().getSupportNum());

                        item = entity.getData().getStatus();
                        // A topic name is shown wrapped in '#', so "Travel" becomes "#Travel#". A
                        // null or empty name hides the view.
                        if (entity.getData().getStatus().getStatusType().getStatusTypeName() != null && entity.getData().getStatus().getStatusType().getStatusTypeName().length() > 0){
                            tvShowTopic.setVisibility(View.VISIBLE);
                            tvShowTopic.setText("#"+entity.getData().getStatus().getStatusType().getStatusTypeName()+"#");
                        }else{
                            tvShowTopic.setVisibility(View.GONE);
                        }
                        // A support flag of 1 shows the red heart and sets mpraise to 1. Any other
                        // value shows the black heart and sets it to 0.
                        if (entity.getData().getStatus().getStatusSupportFlag() == 1){
                            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_heart,0,0,0);
                            mpraise = 1;
                        }else{
                            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_balck_heart,0,0,0);
                            mpraise = 0;
                        }

                        // An isFollow of "1" shows the focus_out icon and makes the next tap send
                        // "2".
                        if (entity.getData().getIsFollow().equals("1")){
                            ivFocusOn.setImageResource(R.mipmap.icon_focus_out);
                            operateType = "2";
                        }else{
                            ivFocusOn.setImageResource(R.mipmap.icon_focus_on);
                            operateType = "1";
                        }
                        // The follow button is hidden on the user's own post, so onAddFans cannot
                        // target the current user from here.
                        if (entity.getData().getStatus().getUserId().equals(AtmosPreference.getCustomStringPre("user_id"))){
                            ivFocusOn.setVisibility(View.GONE);
                        }else{
                            ivFocusOn.setVisibility(View.VISIBLE);
                        }
                        // item has been assigned by now, which setViewData and initDialog both
                        // read.
                        setViewData();
                        initDialog();
                    }else if (entity.getCode().equals("-1")) {
                        BaseDelegate.showLongToast(entity.getMessage());
                    } else if (entity.getCode().equals("1011")) {
                        LoginManager.showAgainLoginDialog(getProxyActivity(), ShowDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });

                    }
                } catch (Exception e) {

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String info) {
                mLoadingDialog.dismiss();
                BaseDelegate.showLongToast(info);
                _mActivity.onBackPressed();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                BaseDelegate.showLongToast(getString(R.string.unknow_error));
                _mActivity.onBackPressed();
            }
        });
    }

    /**
     * 发送评论
     *
     * @param comment
     * @param type    1 直接评论动态，其他为回复评论
     */
    private void sendComment(String comment, String type) {
        // Type "1" posts a top-level comment with empty reply fields, and any other value sends
        // the stored reply target. The text passes through StringUtil.replseJs before it is sent.
        mLoadingDialog.show();
        WeakHashMap<String, Object> mParams = new WeakHashMap<>();
        mParams.put("statusId", mStatusId);
        mParams.put("commentContent", StringUtil.replseJs(comment));
        if (type.equals("1")) {
            mParams.put("replyUserId", "");
            mParams.put("replyCommentId", "");
        } else {
            mParams.put("replyUserId", replyUserId);
            mParams.put("replyCommentId", repluCommentId);
        }
        HttpHelper.RestClientPost(mParams, "comment_status", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                BaseEntity mEntity = new Gson().fromJson(response, type);
                if (mEntity != null) {
                    // Code "1" shows send_success and reloads comment page 1. "1011" sends the
                    // user to login, "1012" shows the countdown notice, and any other code shows
                    // the server message.
                    if (mEntity.getCode().equals("1")) {
                        BaseDelegate.showLongToast(getString(R.string.send_success));
                        getCommentList("1","",1);
                    } else if (mEntity.getCode().equals("1011")) {
                        LoginManager.onOneKeyLogin(getContext(), ShowDetailDelegate.this);
                    } else if (mEntity.getCode().equals("1012")) {
                        showStopTipsDialog();
                    } else {
                        BaseDelegate.showLongToast(mEntity.getMessage());
                    }
                } else {
                    BaseDelegate.showLongToast("数据异常");
                }
            }

        }, new IError() {
            @Override
            public void onError(int code, String info) {
                mLoadingDialog.dismiss();
                // On error or failure the send button is recolored red and made clickable again.
                tvSend.setTextColor(getResources().getColor(R.color.red_color));
                tvSend.setClickable(true);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                tvSend.setTextColor(getResources().getColor(R.color.red_color));
                tvSend.setClickable(true);
            }
        });
    }

    /**
     * pageType "1" replaces the list as a refresh and "2" appends as load-more. pageNum is sent as
     * "page" together with "rows" of "10". Only code "1" changes the list, and "-1" shows the
     * server message.
     */
    private void getCommentList(String pageType,String page,int pageNum) {
        //获取评论列表接口
        WeakHashMap<String, Object> mParams = new WeakHashMap<>();
        mParams.put("statusId", mStatusId);
        mParams.put("page", String.valueOf(pageNum));
        mParams.put("rows", "10");
        HttpHelper.RestClientPost(mParams, "newStatusCommentList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<CommentListEntity>() {
                }.getType();
                CommentListEntity entity = new Gson().fromJson(response, type);
                try {
                    if (entity.getCode().equals("1")) {
                        if (pageType.equals("1")){
                            // The refresh animation is ended before the result is looked at, so it
                            // stops even when the page is empty.
                            ptrLayout.finishRefresh();
                            if (entity.getData().getCommentList() != null && entity.getData().getCommentList().size() != 0){
                                linNoComment.setVisibility(View.GONE);
                                rlvCommentList.setVisibility(View.VISIBLE);
                                // The new list object replaces the field, so it is handed to the
                                // adapter again before notifying.
                                commentItems = entity.getData().getCommentList();
                                mCommentAdapter.setData(commentItems);
                                mCommentAdapter.notifyDataSetChanged();
                                tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "" + entity.getData().getCommentSize()));
                                // Brings the header counters in line with the totals in the
                                // comment response.
                                RefreshHeadView(entity.getData().getCommentSize(), entity.getData().getSupportNum(), entity.getData().getViewNum());
                            }else{
                                linNoComment.setVisibility(View.VISIBLE);
                                rlvCommentList.setVisibility(View.GONE);
                                tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "0"));
                            }
                        }else if (pageType.equals("2")){
                            ptrLayout.finishLoadMore();
                            // An empty page ends load-more without changing the list.
                            if (entity.getData().getCommentList().size() != 0){
                                commentItems.addAll(entity.getData().getCommentList());
                                mCommentAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (entity.getCode().equals("-1")) {
                        BaseDelegate.showLongToast(entity.getMessage());
                    }
                } catch (Exception e) {

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String info) {
                // An error or failure ends the pending animation, and for load-more it also undoes
                // the page step.
                finishCommentLoad(pageType);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                finishCommentLoad(pageType);
            }
        });
    }

    /**
     * For load-more it also undoes the page++ from loadMore. For example, if page 3 fails, page
     * drops back to 2 and the next pull-up requests 3 again.
     */
    private void finishCommentLoad(String pageType) {
        if (pageType.equals("2")) {
            ptrLayout.finishLoadMore();
            page--;
        } else {
            ptrLayout.finishRefresh();
        }
    }

    /**
     * Argument order is comment count, support count, view count. They are written to the browse,
     * comment and praise views and to the comment heading.
     */
    private void RefreshHeadView(int comment, int sup, int view) {
        tvBrowse.setText(view + "");
        tvComment.setText(comment + "");
        tvPraise.setText(sup + "");
        tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "" + comment));
    }

    /**
     * Fills the header from item. Its counters overwrite the ones just set from the detail
     * response's data, and later RefreshHeadView calls overwrite them again with the comment
     * response's totals.
     */
    private void setViewData() {
        AlbumDisplayUtils.displayAvatarAlbumFromCDN(getContext(), ivHead, item.getHeadUrl(), 40);
        Glide.with(getContext()).load(item.getFrameUrl()).into(ivHeadTop);
        tvNickName.setText(item.getNickName());
        if (item.getLevel() != null && item.getLevel().equals("1")) {
            tvNickName.setTextColor(getResources().getColor(R.color.gm_name_blue));
        } else {
            tvNickName.setTextColor(getResources().getColor(R.color.black_text_color));
        }
        tvTime.setText(TimeUtil.converTime(item.getStatusReleaseTimes()));
        // Each run of newlines becomes exactly one blank line, so "a\nb" and "a\n\n\nb" both
        // become "a\n\nb" before trimN runs.
        tvShowContent.setText(StringUtil.trimN(item.getStatusDescription().replaceAll("\n+", "\n\n")));

        // The city row is shown only when the post has a non-empty GPS city.
        if (StringUtil.isNotEmpty(item.getStatusGpsCity())) {
            tvAddress.setText(item.getStatusGpsCity());
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        tvBrowse.setText(item.getStatusViewNum() + "");
        tvComment.setText(item.getStatusCommentNum() + "");
        tvPraise.setText(item.getStatusSupportNum() + "");

        tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "" + item.getStatusCommentNum()));

        // The grid and the comment adapter are built here. The placeholder then reflects whatever
        // commentItems holds at this moment.
        initRecycleView();
        if (commentItems.size() <= 0) {
            rlvCommentList.setVisibility(View.GONE);
            linNoComment.setVisibility(View.VISIBLE);
        } else {
            rlvCommentList.setVisibility(View.VISIBLE);
            linNoComment.setVisibility(View.GONE);
        }
    }

    //type: 1 举报 2 删除 3 点赞/取消点赞
    private void editStatus(String statusId, String type) {
        // Posts edit_status for report "1", delete "2" or like toggle "3". Only the like sends
        // isFabulous, the value of mpraise before the toggle: mpraise 0 sends "0", and success
        // turns the heart red. Logged-out users go to login instead.
        if (LoginManager.getLoginStatus()) {
            showProgressDialog(getString(R.string.show_wait));
            WeakHashMap<String, Object> mParams = new WeakHashMap<>();
            mParams.put("statusId", statusId);
            mParams.put("type", type);
            if (type.equals("3")){
                mParams.put("isFabulous", String.valueOf(mpraise));
            }
            HttpHelper.RestClientPost(mParams, "edit_status", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Type type2 = new TypeToken<BaseEntity>() {
                    }.getType();
                    BaseEntity dto = new Gson().fromJson(response, type2);
                    if (dto.getCode().equals("1")) {
                        removeProgressDialog();
                        if ("3".equals(type)){
                            if (mpraise==0){
                                tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_heart,0,0,0);
                                // The new count is computed from the view text, so "5" becomes
                                // "6". The unlike branch below subtracts one the same way.
                                int snum = Integer.parseInt(tvPraise.getText().toString()) + 1;
                                tvPraise.setText(snum+"");
                                mpraise = 1;
                            }else{
                                // An unlike shows the gray heart, while the detail load uses the
                                // black heart for the not-liked state.
                                tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gray_heart,0,0,0);
                                int snum = Integer.parseInt(tvPraise.getText().toString()) - 1;
                                tvPraise.setText(snum+"");
                                mpraise = 0;
                            }
                        }else if ("2".equals(type)) {
                            AtmosLogger.d("返回上个界面");
                            //刷新首页的数据
                            EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                            getSupportDelegate().pop();
                        } else if ("1".equals(type)) {
                            showShortToast(getContext(),getString(R.string.report_success));
                        }
                    } else if (!dto.getCode().equals("-1") && !dto.getCode().equals("-2")) {
                        removeProgressDialog();
                        if (dto.getCode().equals("1011")) {
                            LoginManager.showAgainLoginDialog(getContext(), ShowDetailDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {

                                }
                            });
                        }
                    } else {
                        removeProgressDialog();
                        Toast.makeText(getActivity(), dto.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String info) {
                    removeProgressDialog();
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    removeProgressDialog();
                }
            });
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }

    private void initDialog() {
        // Builds the settings sheet from dialog_show_setting. The owner, matched by the stored
        // "user_id", sees delete and everyone else sees report. Each asks for confirmation, then
        // calls editStatus with mStatusId and closes the sheet.
        mDialogPlus = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_show_setting))
                .create();
        View imageContainer = mDialogPlus.getHolderView();
        AppCompatButton mDelBtn = imageContainer.findViewById(R.id.del_btn);
        AppCompatButton mReportBtn = imageContainer.findViewById(R.id.report_btn);
        AppCompatButton mCircleCancelBtn = imageContainer.findViewById(R.id.cancel_btn);

        if (AtmosPreference.getCustomStringPre("user_id").equals(item.getUserId())) {
            mDelBtn.setVisibility(View.VISIBLE);
            mReportBtn.setVisibility(View.GONE);
        } else {
            mDelBtn.setVisibility(View.GONE);
            mReportBtn.setVisibility(View.VISIBLE);
        }
        mDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_dynamic), getString(R.string.sure), getString(R.string.cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetDialog.dismiss();
                                //删除动态
                                editStatus(mStatusId,"2");
                                mDialogPlus.dismiss();
                            }
                        });

            }
        });
        mReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_report_this_dynamic), getString(R.string.sure), getString(R.string.cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetDialog) {
                                sweetDialog.dismiss();
                                //举报动态
                                editStatus(mStatusId,"1");
                                mDialogPlus.dismiss();
                            }
                        });

            }
        });
        mCircleCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                mDialogPlus.dismiss();
            }
        });
    }

    private void showStopTipsDialog() {
        // Builds a notice that cannot be cancelled. The confirm row stays hidden until the
        // three-second countdown ends, so the only way out is to wait and press the confirm
        // button.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_show_stop_say);
        // The width is 80% of the screen, so a 1080 px screen gives 864 px. The height wraps the
        // content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        LinearLayoutCompat mLinTime = window.findViewById(R.id.lin_close_time);
        AppCompatTextView mCloseTime = window.findViewById(R.id.tv_close_time);
        AppCompatTextView mSure = window.findViewById(R.id.tv_sure);
        LinearLayoutCompat mLinSure = window.findViewById(R.id.lin_sure);
        mLinTime.setVisibility(View.VISIBLE);
        mLinSure.setVisibility(View.GONE);

        // Three seconds, passed on to the timer as 3000 ms with one-second ticks.
        startCountDownTime(3, mCloseTime, mLinTime, mLinSure);

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void startCountDownTime(long time, AppCompatTextView tvTime, LinearLayoutCompat linTime, LinearLayoutCompat linSure) {
        // Each tick shows the whole seconds left by integer division, so 2600 ms shows "2".
        // onFinish swaps the countdown row for the confirm row.
        timer = new CountDownTimerUtil(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                linTime.setVisibility(View.GONE);
                linSure.setVisibility(View.VISIBLE);
            }

        };
        timer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅
    public void onMessageEvent(QQShareEvent event) {
        // Passes the share result delivered through EventBus to Tencent.onActivityResultData. Its
        // listener toasts success, error or cancel and ignores warnings.
        if (event != null) {
            Tencent.onActivityResultData(event.getRequestCode(),
                    event.getResultCode(),
                    event.getData(),
                    new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            showShortToast(getContext(), getString(R.string.share_success));
                        }

                        @Override
                        public void onError(UiError error) {
                            showShortToast(getContext(), getString(R.string.share_deny));
                        }

                        @Override
                        public void onCancel() {
                            showShortToast(getContext(), getString(R.string.share_cancel));
                        }

                        @Override
                        public void onWarning(int i) {

                        }
                    });

        }

    }

    private void ShowInputDialog(String name, String type) {
        // Opens the comment input, titled with a reply target's name or empty for a direct
        // comment. Logged-out users go to login instead.
        if (LoginManager.getLoginStatus()) {
            // When no dialog exists yet, either branch constructs one with the given name. An
            // existing dialog is only shown again.
            if (mInputDialogUtils == null && !name.isEmpty()) {
                mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, name);
            } else {
                if (mInputDialogUtils == null) {
                    mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, name);
                } else {
                    mInputDialogUtils.show();
                }
            }
            // The text and listener are set again on every call. The listener captures this call's
            // type, which tells sendComment whether this is a comment or a reply.
            mInputDialogUtils.setText(name);
            mInputDialogUtils.setonItemClickListener(new InputDialogUtils.OnClickListener() {
                @Override
                public void onSendComment(String content) {
                    sendComment(content,type);
                    // The dialog closes right after sendComment starts, without waiting for the
                    // asynchronous request.
                    mInputDialogUtils.dismiss();
                }

                @Override
                public void onCancle(EditText etInput) {
                    mInputDialogUtils.cancel();
                }
            });
        } else {
            LoginManager.onOneKeyLogin(getContext(), ShowDetailDelegate.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent event) {
        if (event != null) {
            // The event's "result" int is used as a string resource id for the toast.
            showShortToast(getContext(),getString(event.getData().getInt("result")));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once for the same instance, and EventBus throws when a
        // subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber and restores the parent screen's status-bar setting from
        // mParentIsBlack.
        EventBus.getDefault().unregister(this);
        changeStatusBarTextImgColor(mParentIsBlack);
    }


}
