/*
 * Displays one community video post and lets the user like it, comment on it, follow its author,
 * and delete or report it. onBindView fetches the post detail for the id passed through create(),
 * then fills the header, text, counters and follow icon, starts a looping video and builds the
 * settings sheet. The comment sheet is built only when it is opened: its pull-to-refresh asks the
 * same detail endpoint for pages of 10 comments and keeps them in commentItems, which the adapter
 * callbacks index by position. Like, comment, delete and follow requests go to their own
 * endpoints; on success they reload the detail or the first comment page, or flip local follow
 * state. mData holds the most recently parsed detail response, and every detail or comment fetch
 * overwrites it.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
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
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.show.FansListEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListDetailEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.show.ShowPresonalCenterDelegate;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeShowCommentAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.ClickUtil;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.widget.InputDialogUtils;
import com.cyvonor.qigyou.ec.widget.JzvdStdTikTok;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.event.TribePersonCenterRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 打开视频动态
 */
public class TribeShowVideoDelegate extends AtmosDelegate {

    @BindView(R2.id.lin_content)
    LinearLayoutCompat linContent = null;
    /**
     * Stays empty until the detail request succeeds; initShowDetailData then gives it the first
     * attachment URL and a poster image.
     */
    @BindView(R2.id.mJzvdStd)
    JzvdStdTikTok mJzvdStd = null;
    /**
     * The avatar is loaded through AlbumDisplayUtils with size 40. The frame image above it
     * (ivHeadTop) is the tap target for the author's personal center.
     */
    @BindView(R2.id.iv_head)
    CircleImageView ivHead = null;
    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;
    @BindView(R2.id.tv_nick_name)
    AppCompatTextView tvNickName = null;
    @BindView(R2.id.tv_dynamic_time)
    AppCompatTextView tvDynamicTime = null;
    /**
     * Hidden on the user's own post. Otherwise it shows icon_focus_out when the author is followed
     * and icon_focus_on when not, and addFans swaps the icon after a toggle succeeds.
     */
    @BindView(R2.id.iv_focus_on)
    AppCompatImageView ivFocusOn = null;
    @BindView(R2.id.iv_more)
    AppCompatImageView ivMore = null;
    @BindView(R2.id.tv_dynamic_info)
    AppCompatTextView tvDynamicInfo = null;
    @BindView(R2.id.tv_browse)
    AppCompatTextView tvBrowse = null;
    /**
     * Shows the support count from the last detail fetch; a successful like changes it only by
     * reloading the whole detail.
     */
    @BindView(R2.id.tv_praise)
    AppCompatTextView tvPraise = null;
    /**
     * Set from getCommentCount() by both the detail fetch and every comment-page fetch.
     */
    @BindView(R2.id.tv_comment)
    AppCompatTextView tvComment = null;
    @BindView(R2.id.etInput)
    AppCompatEditText etInput = null;
    @BindView(R2.id.tv_gps)
    AppCompatTextView tvGps = null;
    @BindView(R2.id.tvShowTopic)
    AppCompatTextView tvShowTopic = null;

    private PopupWindow mPopupWindow;
    /**
     * Created unshown in onBindView. Only TribeInfoDelete and sendComment show it, and each of
     * their success, error and failure callbacks dismisses it.
     */
    private Dialog mLoadingDialog;
    private String mType;
    /**
     * Post id from the create() arguments. It is the relatedId for detail and comment-page
     * requests and for top-level comments.
     */
    private String mStatusId;
    /**
     * Both reply fields are overwritten on every reply tap. Only repluCommentId reaches the
     * request, as the relatedId passed to ShowInputDialog.
     */
    private String replyUserId = "";//回复人userId
    private String repluCommentId = "";//回复dynamicId
    private boolean mParentIsBlack;
    /**
     * Stays null until showCommentDialog looks it up. initShowCommentData calls
     * finishRefresh/finishLoadMore on it, so comment-page fetches must only start once the comment
     * sheet has been built.
     */
    private PullToRefreshLayout ptrLayout;
    /**
     * Page number for comment fetches: refresh resets it to 1 and loadMore adds one before the
     * request.
     */
    private int page = 1;
    private RecyclerView rlvCommentList;
    private AppCompatTextView tvCommentNum, tvSendInfo;
    private TribeShowCommentAdapter mCommentAdapter;
    /**
     * A refresh replaces it with the list object from the response, or a new empty list when that
     * is null. A load-more appends to it. Comment callbacks read it by adapter position, so it has
     * to match what the adapter shows.
     */
    private List<TribeListDetailEntity.BodyBean.CommentResults> commentItems = new ArrayList<>();
    private DialogPlus mDialog, mDialogPlus;
    /**
     * Latest parsed detail response. Every successful detail or comment-page call replaces it, so
     * follow state and ids read later come from the newest response.
     */
    private TribeListDetailEntity mData;
    /**
     * Created on the first input request and reused afterwards; ShowInputDialog swaps its hint and
     * listener on each use.
     */
    private InputDialogUtils mInputDialogUtils = null;
    private CountDownTimerUtil timer;
    private FansListEntity.DataBean.RetListBean mRetListBean;
    private List<FansListEntity.DataBean.RetListBean> mRetListBeans;
    private final int BOND = 1;
    private String operateType;
    private int praise = BOND;

    /**
     * Opens the topic detail screen for the post's topId, turned into a string; does nothing until
     * the detail has loaded.
     */
    @OnClick(R2.id.tvShowTopic)
    void onShowTopic() {
        if (mData == null) {
            return;
        }
        getSupportDelegate().start(TribeTopicDetaileDelegate.create(String.valueOf(mData.getBody().getTopId())));
    }

    @OnClick(R2.id.iv_more)
    void onShowDialog() {
        ShowMoreDialog();
    }

    /**
     * Top-level comment entry point. If the stored custom preference is_black equals "1", the
     * countdown notice dialog appears instead of the input.
     */
    @OnClick(1413)
    void onComment() {
        if (AtmosPreference.getCustomStringPre("is_black").equals("1")) {
            showStopTipsDialog();
        } else {
            // Empty hint, the post id as relatedId and relatedType "1" mark a comment on the post
            // itself, as opposed to replies, which use "0".
            ShowInputDialog("", mStatusId, "1");
        }
    }

    @OnClick(R2.id.iv_back)
    void back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.iv_head_top)
    void onPersonal() {
        if (mData == null) {
            return;
        }
        // Users who are not logged in go to one-key login with this delegate instead of the
        // author's personal center.
        if (LoginManager.getLoginStatus()) {
            getSupportDelegate().start(TribePersonalCenterDelegate.create(mData.getBody().getHyxx()));
        } else {
            LoginManager.onOneKeyLogin(getContext(),this);
        }
    }

    @OnClick(R2.id.tv_praise)
    void onPraise() {
        if (mData == null) {
            return;
        }
        if (LoginManager.getLoginStatus()) {
            // The support request is only sent when ClickUtil.isNotFastClick() returns true.
            if (ClickUtil.isNotFastClick()) {
                // relatedType "1" targets the post. On success onZanData reloads the whole detail,
                // which sets up the player and the settings sheet again.
                onZanData(mData.getBody().getId(), "1");
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(),this);
        }
    }

    @OnClick(R2.id.tv_comment)
    void onShowComment() {
        if (mData == null) {
            return;
        }
        // The comment sheet needs login; logged-out users go to one-key login instead.
        if (LoginManager.getLoginStatus()) {
            showCommentDialog();
        } else {
            LoginManager.onOneKeyLogin(getContext(),this);
        }
    }

    @OnClick(R2.id.iv_more)
    void onMore() {
        if (LoginManager.getLoginStatus()) {
            // mDialogPlus is built by initDialog only after a successful detail load, so until
            // then a logged-in tap does nothing.
            if (mDialogPlus != null) {
                mDialogPlus.show();
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(),this);
        }
    }

    @OnClick(R2.id.iv_focus_on)
    void onAddFans() {
        if (mData == null) {
            return;
        }
        // Unfollowing asks for confirmation first, while following is sent right away. addFans
        // receives the current state so its success handler knows which way to flip it.
        if (mData.getBody().isFollow()) {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_un_fans)
                    , getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            addFans(mData.getBody().isFollow());
                        }
                    });
        } else {
            addFans(mData.getBody().isFollow());
        }

    }

    /**
     * Stores the three values under the keys onCreate reads back; the status id is the one all
     * later requests use.
     */
    public static TribeShowVideoDelegate create(String type, String showStatusId, boolean parentIsBlack) {
        Bundle args = new Bundle();
        args.putString("show_type", type);
        args.putString("show_status_id", showStatusId);
        args.putBoolean("parent_is_black", parentIsBlack);
        TribeShowVideoDelegate fragment = new TribeShowVideoDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getString("show_type");
            mStatusId = args.getString("show_status_id");
            mParentIsBlack = args.getBoolean("parent_is_black");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_open_video;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The loading dialog must exist before anything can call TribeInfoDelete or sendComment,
        // since both call show() on it.
        changeStatusBarTextImgColor(false);
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        // The only automatic detail load. Later reloads come from a successful post like via
        // onZanData.
        initShowDetailData("1", mStatusId, 1);

    }

    /**
     * Must run after showCommentDialog has assigned ptrLayout. Load-more is turned off on the
     * layout, so refresh is the only way to fetch a page from the sheet.
     */
    private void initPtrLayout() {
        ptrLayout.setCanLoadMore(false);//去掉加载更多
        ptrLayout.setRefreshListener(new BaseRefreshListener() {

            @Override
            public void refresh() {
                // Refresh always starts over from page 1, and type "1" makes the response replace
                // commentItems instead of extending it.
                page = 1;
                initShowCommentData("1", mStatusId, page);
            }

            @Override
            public void loadMore() {
                // With no comments loaded, the next page is not requested; otherwise page moves
                // forward and type "2" appends the results.
                if (commentItems.size() == 0) {
                } else {
                    page++;
                    initShowCommentData("2", mStatusId, page);
                }
            }
        });
    }

    /**
     * Runs after each successful detail load and builds a new sheet each time, replacing
     * mDialogPlus. Which button shows depends on isCurUser, so it must run after mData is set.
     */
    private void initDialog() {
        mDialogPlus = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_show_setting))
                .create();
        View dialogView = mDialogPlus.getHolderView();
        AppCompatButton delBtn = dialogView.findViewById(R.id.del_btn);
        AppCompatButton reportBtn = dialogView.findViewById(R.id.report_btn);
        AppCompatButton cancle_btn = dialogView.findViewById(R.id.cancel_btn);
        // The author sees Delete and everyone else sees Report; exactly one of the two is visible.
        if (mData.getBody().isCurUser()) {
            delBtn.setVisibility(View.VISIBLE);
            reportBtn.setVisibility(View.GONE);
        } else {
            delBtn.setVisibility(View.GONE);
            reportBtn.setVisibility(View.VISIBLE);
        }

        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_dynamic)
                        , getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener()

                        {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        },

                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // relatedType "1" deletes the whole post; success then posts
                                // ShowRefreshEvent and pops this screen.
                                TribeInfoDelete("1", mData.getBody().getId());
                                mDialogPlus.dismiss();
                            }
                        });

            }
        });

        reportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_report_this_dynamic)
                        , getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener()

                        {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        },

                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // Opens the report screen with the post id and type "1"; the
                                // confirmation and the sheet are both closed afterwards.
                                getSupportDelegate().start(TribeShowReportDelegate.create(mData.getBody().getId(), "1"));
                                mDialogPlus.dismiss();
                            }
                        });

            }
        });
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mDialogPlus.dismiss();

            }
        });
    }

    /**
     * 删除
     */
    private void TribeInfoDelete(String relatedType, String id) {
        mLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedType", relatedType);
        jsonObject.put("id", id);
        // The loading dialog is shown before the request and dismissed first in every callback, so
        // it never stays up after a reply.
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_info_delete", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseOrderEntity baseOrderEntity = gson.fromJson(response, type);
                if (baseOrderEntity != null) {
                    // Code 0 is success; any other header code falls through to the branches
                    // below.
                    if (baseOrderEntity.getHeader().getCode() == 0) {
                        if (relatedType.equals("1")) {
                            showLongToast(getString(R.string.show_delete_success));
                            EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                            getSupportDelegate().pop();
                        } else {
                            initShowCommentData("1", mStatusId, 1);
                        }

                    } else if (baseOrderEntity.getHeader().getCode() == -1011) {
                        showLongToast(baseOrderEntity.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeShowVideoDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if (baseOrderEntity.getHeader().getCode() == -107) {
                        // Code -107 clears the shared FusionCode.TRIBE_IS_OPEN flag and broadcasts
                        // TribeCloseCheckEvent with an empty bundle for its listeners.
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle bundle = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                    } else {
                        showLongToast(baseOrderEntity.getHeader().getMessage());
                    }
                } else {
                    // A null parse result, for example from an empty response body, only shows a
                    // toast.
                    showLongToast("数据异常");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取数据详情
     */
    private void initShowDetailData(String type, String showStatusId, int page) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedType", "1");
        jsonObject.put("relatedId", showStatusId);
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_info_detail", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<TribeListDetailEntity>() {
                }.getType();
                Gson gson = new Gson();
                // Replaces mData before the try block, so a null parse result causes a
                // NullPointerException on getHeader(), which the catch below handles.
                mData = gson.fromJson(response, type);
                // Everything that reads the response is inside this try. For example, an empty
                // attachment list makes get(0) throw, and the catch then posts ShowRefreshEvent,
                // pops and shows the unknown-error toast.
                try {
                    if (mData.getHeader().getCode() == 0) {
                        tvNickName.setText(mData.getBody().getHyxxInfo());
                        tvDynamicTime.setText(mData.getBody().getTime());
                        tvDynamicInfo.setText(mData.getBody().getInfo());

                        AlbumDisplayUtils.displayAvatarAlbumFromCDN(getContext(), ivHead, mData.getBody().getHyxxTx(), 40);
                        Glide.with(getContext()).load(mData.getBody().getTxFrame()).into(ivHeadTop);
                        tvComment.setText(String.valueOf(mData.getBody().getCommentCount()));
                        tvPraise.setText(String.valueOf(mData.getBody().getSupportCount()));
                        // A non-empty topic is wrapped in hash signs, so topic "run" displays as
                        // "#run#"; a null or empty topic hides the view.
                        if (mData.getBody().getTopic() != null && mData.getBody().getTopic().length() > 0) {
                            tvShowTopic.setVisibility(View.VISIBLE);
                            tvShowTopic.setText("#" + mData.getBody().getTopic() + "#");
                        } else {
                            tvShowTopic.setVisibility(View.GONE);
                        }
                        if (StringUtil.isNotEmpty(mData.getBody().getCity())) {
                            tvGps.setText(mData.getBody().getCity());
                            tvGps.setVisibility(View.VISIBLE);
                        } else {
                            tvGps.setVisibility(View.GONE);
                        }

                        // The follow control is hidden on the user's own post, because following
                        // oneself makes no sense.
                        if (mData.getBody().isCurUser()) {
                            ivFocusOn.setVisibility(View.GONE);
                        } else {
                            ivFocusOn.setVisibility(View.VISIBLE);
                            //是否是关注用户
                            if (mData.getBody().isFollow()) {
                                Glide.with(getContext()).load(R.mipmap.icon_focus_out).into(ivFocusOn);
                            } else {
                                Glide.with(getContext()).load(R.mipmap.icon_focus_on).into(ivFocusOn);
                            }
                        }

                        // Only the first attachment is played, and looping = true restarts it when
                        // it ends.
                        JZDataSource jzDataSource = new JZDataSource(mData.getBody().getAttachmentResultList().get(0).getAttachmentUrl());
                        jzDataSource.looping = true;
                        mJzvdStd.setUp(jzDataSource, 0);
                        // The poster comes from videoImg, loaded into the player's own
                        // posterImageView.
                        Glide.with(mJzvdStd.getContext())
                                .load(mData.getBody().getVideoImg())
                                .into(mJzvdStd.posterImageView);
                        // Playback starts through startVideoAfterPreloading on every successful
                        // load, so a reload after a like sets up the source again.
                        mJzvdStd.startVideoAfterPreloading();
                        // Built last, after isCurUser is known, and rebuilt on every successful
                        // detail load.
                        initDialog();
                    } else if (mData.getHeader().getCode() == -107) {
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle bundle = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                    } else {
                        EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                        getSupportDelegate().pop();
                        showLongToast(mData.getHeader().getMessage());
                    }
                } catch (Exception e) {
                    EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                    getSupportDelegate().pop();
                    showLongToast(getString(R.string.unknow_error));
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
                showLongToast(getString(R.string.unknow_error));
            }
        });
    }

    /**
     * 获取评论详情
     */
    private void initShowCommentData(String type, String showStatusId, int page) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedType", "1");
        jsonObject.put("relatedId", showStatusId);
        jsonObject.put("page", String.valueOf(page));
        jsonObject.put("size", "10");
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_info_detail", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type1 = new TypeToken<TribeListDetailEntity>() {
                }.getType();
                Gson gson = new Gson();
                // Overwrites mData, so the follow state and ids seen after the comment sheet opens
                // come from this response, not the first detail load.
                mData = gson.fromJson(response, type1);
                if (mData.getHeader().getCode() == 0) {
                    if (type.equals("1")) {//下拉刷新
                        // The refresh indicator stops before the list is replaced, whether or not
                        // the page is empty.
                        ptrLayout.finishRefresh();
                        // With a null or empty result the list becomes an empty ArrayList, never
                        // null, because later appends and the adapter both need a list.
                        if (mData.getBody().getCommentResults() == null || mData.getBody().getCommentResults().size() == 0) {
                            //评论为空
                            commentItems = mData.getBody().getCommentResults();
                            if (commentItems == null) {
                                commentItems = new ArrayList<>();
                            }
                            mCommentAdapter.setData(commentItems);
                            mCommentAdapter.notifyDataSetChanged();
                            tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "0"));
                            tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "" + 0));
                        } else {
                            commentItems = mData.getBody().getCommentResults();
                            mCommentAdapter.setData(commentItems);
                            mCommentAdapter.notifyDataSetChanged();
                            tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "" + mData.getBody().getCommentCount()));
                        }
                    } else if (type.equals("2")) {
                        // Stops the load-more indicator. Results are appended only when they are
                        // not empty; for example, 10 loaded items plus a page of 10 gives 20.
                        ptrLayout.finishLoadMore();
                        if (mData.getBody().getCommentResults().size() != 0) {
                            //加载更多的数据
                            commentItems.addAll(mData.getBody().getCommentResults());
                            mCommentAdapter.notifyDataSetChanged();
                        }
                    }
                    // This runs after both branches. tvComment shows the server total from
                    // getCommentCount(), the same number as the dialog header.
                    tvCommentNum.setText(String.format("%s条评论", "" + mData.getBody().getCommentCount()));
                    // Handing the list over again matters after a refresh, because the refresh
                    // branch may have replaced the commentItems object the adapter held.
                    mCommentAdapter.setData(commentItems);
                    mCommentAdapter.notifyDataSetChanged();
                    tvComment.setText(String.valueOf(mData.getBody().getCommentCount()));
                } else if (mData.getHeader().getCode() == -107) {
                    FusionCode.TRIBE_IS_OPEN = false;
                    Bundle bundle = new Bundle();
                    EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                } else {
                    showLongToast(mData.getHeader().getMessage());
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
                showLongToast(getString(R.string.unknow_error));
            }
        });
    }

    /**
     * @Description: 点赞接口
     */
    public void onZanData(String relatedId, String type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedType", type);
        jsonObject.put("relatedId", relatedId);
        jsonObject.put("supportType", "0");
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_info_support", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type1 = new TypeToken<BaseOrderEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseOrderEntity baseOrderEntity = gson.fromJson(response, type1);
                if (baseOrderEntity != null) {
                    if (baseOrderEntity.getHeader().getCode() == 0) {
                        // Post likes must refresh the main counters, while comment likes only need
                        // the list reloaded.
                        if (type.equals("1")) {
                            initShowDetailData("1", mStatusId, 1);
                        } else {
                            initShowCommentData("1", mStatusId, 1);
                        }
                    } else if (baseOrderEntity.getHeader().getCode() == -1011) {
                        showLongToast(baseOrderEntity.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeShowVideoDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if (baseOrderEntity.getHeader().getCode() == -107) {
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle bundle = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                    } else {
                        showLongToast(baseOrderEntity.getHeader().getMessage());
                    }
                } else {
                    showLongToast("数据异常");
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

    /**
     * 显示评论弹窗
     */
    private void showCommentDialog() {
        // The sheet takes 70% of the screen height; a 2000 px screen gives a 1400 px sheet.
        int height = (int) (DimenUtil.getScreenHeight() * 0.7);
        // Each opening builds a new sheet, new views and a new adapter, so ptrLayout and
        // tvCommentNum always point at the latest sheet.
        mDialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_comment_show))
                .setContentHeight(height)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .create();
        View dialogView = mDialog.getHolderView();
        rlvCommentList = dialogView.findViewById(R.id.rlv_comment_list);
        ptrLayout = dialogView.findViewById(R.id.ptr_layout);
        tvCommentNum = dialogView.findViewById(R.id.tv_comment_num);
        tvSendInfo = dialogView.findViewById(R.id.tv_send);

        // Shows the count from the last detail fetch until the automatic refresh below replaces
        // it.
        tvCommentNum.setText("" + String.format("%s条评论", mData.getBody().getCommentCount()));
        /**
         * 添加评论点击事件
         */
        LinearLayoutCompat linBottom = dialogView.findViewById(R.id.lin_bottom);
        linBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bottom bar starts a top-level comment on the post, with an empty hint and
                // relatedType "1".
                ShowInputDialog("", mStatusId, "1");
            }
        });

        /**
         * 关闭动态评论弹窗
         */
        AppCompatImageView ivClose = dialogView.findViewById(R.id.iv_close_comment_dialog);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // The new adapter first gets whatever commentItems holds from an earlier opening; the
        // refresh below then replaces it.
        mCommentAdapter = new TribeShowCommentAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mCommentAdapter.setData(commentItems);
        rlvCommentList.setAdapter(mCommentAdapter);
        rlvCommentList.setLayoutManager(manager);
        // Must come before autoRefresh, which calls the refresh listener this sets up.
        initPtrLayout();
        // Triggers the refresh listener, which loads page 1 through initShowCommentData.
        ptrLayout.autoRefresh();//自动刷新
        mCommentAdapter.setonItemClickListener(new TribeShowCommentAdapter.OnClickListener() {

            @Override
            public void onPersonalClick(View view, int positon) {
                // Opens the commenter's profile through ShowPresonalCenterDelegate, then closes
                // the sheet.
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(positon).getHyxx()));
                mDialog.dismiss();
            }
            @Override
            public void onCommentClick(View view, int positon) {
                // A reply uses the comment's relatedHyxx as the reply user, its relatedId as the
                // target and relatedType "0"; the commenter's nickname becomes the input hint.
                if (LoginManager.getLoginStatus()) {
                    if (commentItems.size() > 0) {
                        TribeListDetailEntity.BodyBean.CommentResults commentResults = commentItems.get(positon);
                        replyUserId = commentResults.getRelatedHyxx();
                        repluCommentId = String.valueOf(commentResults.getRelatedId());
                        String Nickname = commentResults.getHyxxNc();
                        ShowInputDialog(Nickname, repluCommentId, "0");
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(),TribeShowVideoDelegate.this);
                }
            }

            @Override
            public void onCommentDelClick(View view, int position) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_comment)
                        , getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener()

                        {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        },

                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // Comments are deleted with relatedType "3", so success reloads
                                // the first comment page instead of popping the screen.
                                TribeInfoDelete("3", String.valueOf(commentItems.get(position).getRelatedId()));
                                mDialogPlus.dismiss();
                            }
                        });
            }

            @Override
            public void onCommentZanClick(View view, int position) {
                if (ClickUtil.isNotFastClick()) {
                    // Likes the top-level comment with type "0"; success reloads the first comment
                    // page.
                    onZanData(String.valueOf(commentItems.get(position).getRelatedId()), "0");
                }
            }

            @Override
            public void onTwoPersonalClick(View view, int position, int twoPosition) {
                mDialog.dismiss();
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(position).getCommunityCommentResults().get(twoPosition).getHyxx()));
            }

            @Override
            public void onTwoCommentClick(View view, int position, int twoPosition) {
                if (LoginManager.getLoginStatus()) {
                    if (commentItems.size() > 0) {
                        TribeListDetailEntity.BodyBean.CommentResults commentResults = commentItems.get(position).getCommunityCommentResults().get(twoPosition);
                        replyUserId = commentResults.getHyxx();//回复人Id
                        // A nested reply targets the parent comment's relatedId, while the reply
                        // user and hint come from the nested entry.
                        repluCommentId = String.valueOf(commentItems.get(position).getRelatedId());//评论主Id
                        String Nickname = commentResults.getHyxxNc();//回复人昵称
                        ShowInputDialog(Nickname, repluCommentId, "0");
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(),TribeShowVideoDelegate.this);
                }

            }

            @Override
            public void onTwoCommentZan(View view, int position, int twoPosition) {
                if (ClickUtil.isNotFastClick()) {

                    // Likes the nested comment with its own relatedId and type "0".
                    onZanData(String.valueOf(commentItems.get(position).getCommunityCommentResults().get(twoPosition).getRelatedId()), "0");

                }
            }

            @Override
            public void onTowCommentDelClick(View view, int position, int twoPosition) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_comment)
                        , getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener()

                        {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        },

                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // Deletes the nested comment with its own relatedId and type "3".
                                TribeInfoDelete("3", String.valueOf(commentItems.get(position).getCommunityCommentResults().get(twoPosition).getRelatedId()));
                                mDialogPlus.dismiss();
                            }
                        });
            }
        });
        // Shown only after the adapter, refresh listener and click callbacks are all attached.
        mDialog.show();
    }

    /**
     * 发布评论接口
     */
    private void sendComment(String data, String relatedId, String type) {
        mLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedId", relatedId);
        jsonObject.put("comment", StringUtil.replseJs(data));
        jsonObject.put("relatedType", type);
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_info_comment", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseOrderEntity baseOrderEntity = gson.fromJson(response, type);
                if (baseOrderEntity != null) {
                    if (baseOrderEntity.getHeader().getCode() == 0) {
                        showLongToast(getString(R.string.send_success));

                        // Refreshes only while the comment sheet is showing, because ptrLayout
                        // belongs to that sheet; comments sent from the main screen just show the
                        // toast.
                        if (mDialog != null && mDialog.isShowing()) {
                            ptrLayout.autoRefresh();//自动刷新
                        }

                    } else if (baseOrderEntity.getHeader().getCode() == -1011) {
                        showLongToast(baseOrderEntity.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeShowVideoDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if (baseOrderEntity.getHeader().getCode() == -107) {
                        // Unlike the other handlers, this one only clears the flag and posts no
                        // TribeCloseCheckEvent.
                        FusionCode.TRIBE_IS_OPEN = false;
                    } else {
                        showLongToast(baseOrderEntity.getHeader().getMessage());
                    }
                } else {
                    showLongToast("数据异常");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                if (tvSendInfo != null) {
                    tvSendInfo.setTextColor(getResources().getColor(R.color.red_color));
                    tvSendInfo.setClickable(true);
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                if (tvSendInfo != null) {
                    tvSendInfo.setTextColor(getResources().getColor(R.color.red_color));
                    tvSendInfo.setClickable(true);
                }
            }
        });
    }

    //关注
    private void addFans(boolean isFollow) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("hyxx", mData.getBody().getHyxx());
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/follow_user", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseOrderEntity baseOrderEntity = gson.fromJson(response, type);
                if (baseOrderEntity.getHeader().getCode() == 0) {
                    // Example: with isFollow true, success sets follow to false and shows
                    // icon_focus_on, so the next tap sends a follow without confirmation.
                    if (isFollow) {
                        mData.getBody().setFollow(false);
                        Glide.with(getContext()).load(R.mipmap.icon_focus_on).into(ivFocusOn);
                    } else {
                        mData.getBody().setFollow(true);
                        Glide.with(getContext()).load(R.mipmap.icon_focus_out).into(ivFocusOn);

                    }
                    EventBus.getDefault().post(new TribePersonCenterRefreshEvent(new Bundle()));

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

    /**
     * 禁言提示语
     */
    private void showStopTipsDialog() {
        // The window content is set after show(), so the layout and views are looked up through
        // the dialog's window.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_show_stop_say);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat linCloseTime = (LinearLayoutCompat) window.findViewById(R.id.lin_close_time);
        AppCompatTextView tvCloseTime = (AppCompatTextView) window.findViewById(R.id.tv_close_time);
        AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        LinearLayoutCompat linSure = (LinearLayoutCompat) window.findViewById(R.id.lin_sure);
        // Only the countdown row is shown. The row holding the confirm button stays hidden until
        // the countdown ends.
        linCloseTime.setVisibility(View.VISIBLE);
        linSure.setVisibility(View.GONE);
        // Three seconds counted in one-second ticks; onFinish swaps the countdown row for the
        // confirm row.
        startCountDownTime(3, tvCloseTime, linCloseTime, linSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 返回评论弹框input Edite
     */
    private void ShowInputDialog(String hintComment, String relatedId, String relatedType) {
        if (mInputDialogUtils == null && !hintComment.isEmpty()) {
            mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, hintComment);
        } else {
            if (mInputDialogUtils == null) {
                mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, hintComment);
            } else {
                mInputDialogUtils.show();
            }

        }
        // Resets the hint each time, so a reply's nickname is cleared when a later top-level
        // comment passes an empty hint.
        mInputDialogUtils.setText(hintComment);
        mInputDialogUtils.setonItemClickListener(new InputDialogUtils.OnClickListener() {
            @Override
            public void onSendComment(String data) {
                // Login is checked again at send time; logged-out users go to one-key login and
                // nothing is sent.
                if (LoginManager.getLoginStatus()) {
                    if (ClickUtil.isNotFastClick()) {

                        sendComment(data, relatedId, relatedType);

                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(),TribeShowVideoDelegate.this);
                }
                // The dialog is closed after every send attempt, including throttled taps and
                // logged-out users.
                mInputDialogUtils.dismiss();
            }

            @Override
            public void onCancle(EditText editText) {
                mInputDialogUtils.cancel();
            }
        });

    }

    /**
     * 倒计时
     */
    private void startCountDownTime(long second, AppCompatTextView tvTime, LinearLayoutCompat linTime, LinearLayoutCompat linSure) {
        timer = new CountDownTimerUtil(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds; 2400 ms left displays "2".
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

    /**
     * Only hides the soft keyboard.
     */
    private void ShowMoreDialog() {
        hideSoftKeyboard();
    }

    /**
     * Releases every Jzvd player when the screen pauses, so the looping video does not keep
     * playing in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Restores the status bar colour and closes the comment sheet if one was built.
     * Jzvd.backPress() is then called, and super.onDestroy() runs on both paths.
     */
    @Override
    public void onDestroy() {
        changeStatusBarTextImgColor(false);
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (Jzvd.backPress()) {
            super.onDestroy();
            return;
        }
        super.onDestroy();
    }
}
