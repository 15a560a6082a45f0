/*
 * Shows one tribe post in full: its header fields, an HTML body in a WebView, a paged comment
 * list, and actions to follow the author, like, comment or reply, delete and report. The post id
 * comes in through the argument Bundle built by create() and is read back in onCreate. onBindView
 * wires the refresh layout and the RecyclerView, then fetches page 1 from community_info_detail;
 * the success callback fills the shared `item` and `commentItems` fields and builds the action
 * dialog. The like, comment and delete calls and both fetches share one handling of response
 * codes: 0 is success, -1011 opens a re-login dialog, and -107 marks the tribe closed and posts a
 * TribeCloseCheckEvent. Handlers that read `item` or `mDialogPlus` need a fetch to have succeeded
 * first, since those are the only places these fields are assigned.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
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
import com.cyvonor.qigyou.ec.widget.SimpleDividerItemDecoration;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 部落-常规详情
 */
public class TribeNormalDetailDelegate extends AtmosDelegate {
    /**
     * Post id from the "show_status_id" argument. Every detail fetch sends it as relatedId, and a
     * top-level comment from onComment targets it with type "2".
     */
    private String mStatusId;
    private TribeShowCommentAdapter mCommentAdapter;
    /**
     * Backing list for mCommentAdapter. A page-1 response replaces this reference and hands the
     * new list to the adapter, so a later load-more's addAll appends to that same list and shows
     * up after notifyDataSetChanged.
     */
    private List<TribeListDetailEntity.BodyBean.CommentResults> commentItems = new ArrayList<>();
    private DialogPlus mDialogPlus;
    /**
     * Created on the first ShowInputDialog call and reused after that. Its send listener is
     * replaced on each call, so a send uses the id and type from the latest call.
     */
    private InputDialogUtils mInputDialogUtils = null;
    /**
     * Created in onBindView before the first fetch. It is shown by onBindView, sendComment and
     * TribeInfoDelete, and each of their callbacks dismisses it.
     */
    private Dialog mLoadingDialog;
    /**
     * One-based comment page number. Pull-to-refresh resets it to 1 and load-more increments it
     * before the request, so after two load-mores it is 3 and page 3 is requested.
     */
    private int page = 1;
    /**
     * Body of the latest successful detail response from either fetch method. The follow, like,
     * author-profile and action-dialog code reads its id, hyxx, follow and current-user flags.
     */
    private TribeListDetailEntity.BodyBean item;
    /**
     * Countdown that drives the stop-speaking dialog. Each showStopTipsDialog call replaces it
     * with a new one.
     */
    private CountDownTimerUtil timer;
    /**
     * Value of create()'s parentIsBlack argument, restored in onCreate.
     */
    private boolean mParentIsBlack;

    @BindView(1752)
    SmartRefreshLayout ptrLayout = null;
    @BindView(1031)
    CircleImageView ivHead;
    /**
     * Both back icons pop this delegate off the delegate stack.
     */
    @OnClick({R2.id.icon_back,R2.id.iv_white_back})
    void onBack(){
        getSupportDelegate().pop();
    }
    @BindView(R2.id.rlv_comment_list)
    RecyclerView rlvCommentList;
    @BindView(R2.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.tb_tribe)
    Toolbar tbTribe;
    @BindView(R2.id.lin_no_comment)
    LinearLayoutCompat linNoComment;
    @BindView(R2.id.tv_comment_num)
    AppCompatTextView tvCommentNum;
    @BindView(R2.id.tv_page_title)
    AppCompatTextView tvPageTitle;
    @BindView(R2.id.iv_white_back)
    AppCompatImageView ivWhiteBack;
    @BindView(R2.id.iv_tribe_top_pic)
    AppCompatImageView ivTribeTopPic;
    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop;
    @BindView(R2.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_tribes)
    AppCompatTextView tvTribes;
    /**
     * Receives the post's info text, wrapped by getHtmlData into a full HTML page.
     */
    @BindView(R2.id.wv_tribe_desc)
    WebView wvTribeDesc;
    @BindView(R2.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R2.id.tv_comment)
    AppCompatTextView tvComment;
    @BindView(R2.id.tv_like)
    AppCompatTextView tvLike;
    @BindView(R2.id.tv_add_fans)
    AppCompatTextView tvAddFans;
    @BindView(R2.id.iv_zan)
    AppCompatImageView ivZan;
    @OnClick(R2.id.tv_add_fans)
    void onAddFans(){
        if(item.isFollow()){
            // The first listener only closes the prompt. The second closes it and then sends the
            // follow request.
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_un_fans), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            }, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    addFans(item.isFollow());
                }
            });
        }else{
            addFans(item.isFollow());
        }
    }
    @OnClick(1140)
    void onComment(){
        if(AtmosPreference.getCustomStringPre("is_black").equals("1")){
            showStopTipsDialog();
        }else{
            ShowInputDialog("",mStatusId,"2");
        }
    }
    @OnClick(R2.id.iv_zan)
    void onZan() {
        if (LoginManager.getLoginStatus()) {
            if (ClickUtil.isNotFastClick()) {
                onZanData(item.getId(),"2");
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }
    @OnClick({1080, 1215})
    void onShare() {
        if (LoginManager.getLoginStatus()) {
            mDialogPlus.show();
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }
    @OnClick(1582)
    void onPerson(){
        if(LoginManager.getLoginStatus()){
            getSupportDelegate().start(TribePersonalCenterDelegate.create(item.getHyxx()));
        }else{
            LoginManager.onOneKeyLogin(getContext(),this);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_normal_detail;
    }

    /**
     * 创建时调用
     * @param statusId 部落
     */
    public static TribeNormalDetailDelegate create(String statusId,boolean parentIsBlack) {
        Bundle bundle = new Bundle();
        bundle.putString("show_status_id",statusId);
        bundle.putBoolean("parent_is_black",parentIsBlack);
        TribeNormalDetailDelegate fragment = new TribeNormalDetailDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are null if the fragment was made without create(); mStatusId then stays null.
        if (bundle != null) {
            mStatusId = bundle.getString("show_status_id");
            mParentIsBlack = bundle.getBoolean("parent_is_black");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The adapter must exist before the first fetch, because its success callback calls
        // mCommentAdapter.setData.
        initPtrLayout();
        initRecycler();
        // Built before the fetch because every fetch callback dismisses it.
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener(){
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Toolbar alpha is |offset| / total scroll range. With a range of 300, an offset
                // of -150 gives 0.5, a fully expanded bar (offset 0) gives 0, and a fully
                // collapsed bar (offset -300) gives 1.
                tbTribe.setAlpha(Math.abs(verticalOffset*1.0f)/appBarLayout.getTotalScrollRange());
                // A fully transparent toolbar means the bar is fully expanded, so the white back
                // icon is shown over the cover image.
                if(tbTribe.getAlpha() == 0){
                    ivWhiteBack.setVisibility(View.VISIBLE);
                }
            }
        });
        mLoadingDialog.show();
        // Uses pageType "1" and page 1 so the response fills the header and replaces the comment
        // list.
        initShowDetailData("1",mStatusId,1);
    }

    //上拉下拉刷新实现
    private void initPtrLayout() {
        ptrLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only when at least one comment is loaded. Otherwise it
                // ends the load-more animation at once.
                if(commentItems.size() != 0){
                    //加载更多
                    page++;
                    initShowDetailDataComment("2",mStatusId,page);
                }else{
                    ptrLayout.finishLoadMore();
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                initShowDetailDataComment("1",mStatusId,page);
            }
        });
    }

    //初始化列表
    private void initRecycler() {
        mCommentAdapter = new TribeShowCommentAdapter(getContext());
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Starts with the empty list; each page-1 response swaps in the server's list.
        mCommentAdapter.setData(commentItems);
        rlvCommentList.setAdapter(mCommentAdapter);
        rlvCommentList.setLayoutManager(manager);
        rlvCommentList.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        mCommentAdapter.setonItemClickListener(new TribeShowCommentAdapter.OnClickListener() {
            @Override
            public void onPersonalClick(View view, int position) {
                // Opens the commenter's profile through ShowPresonalCenterDelegate, keyed by the
                // comment's hyxx.
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(position).getHyxx()));
            }

            @Override
            public void onCommentClick(View view, int position) {
                if(LoginManager.getLoginStatus()){
                    // Replies to a top-level comment. The input shows the commenter's getHyxxNc()
                    // value and sends to that comment's relatedId with type "0".
                    if (commentItems.size() > 0) {
                        final TribeListDetailEntity.BodyBean.CommentResults dataBean = commentItems.get(position);
                        ShowInputDialog(dataBean.getHyxxNc(),String.valueOf(dataBean.getRelatedId()),"0");
                    }
                }else{
                    LoginManager.onOneKeyLogin(getContext(),TribeNormalDetailDelegate.this);
                }
            }

            @Override
            public void onCommentDelClick(View view, int position) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_comment), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // Deletes a comment with relatedType "3". Because that type is not "2", a
                        // successful delete re-fetches page 1 instead of leaving the page.
                        TribeInfoDelete("3",String.valueOf(commentItems.get(position).getRelatedId()));
                        mDialogPlus.dismiss();
                    }
                });
            }

            @Override
            public void onCommentZanClick(View view, int position) {
                if(ClickUtil.isNotFastClick()){
                    // A comment like uses the comment's relatedId and type "0", unlike the post
                    // like, which uses "2".
                    onZanData(String.valueOf(commentItems.get(position).getRelatedId()),"0");
                }
            }

            @Override
            public void onTwoPersonalClick(View view, int position, int twoPosition) {
                // position picks the top-level comment, and twoPosition indexes its
                // getCommunityCommentResults() list of nested comments.
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(position).getCommunityCommentResults().get(twoPosition).getHyxx()));
            }

            @Override
            public void onTwoCommentClick(View view, int position, int twoPosition) {
                if(LoginManager.getLoginStatus()){
                    if (commentItems.size() > 0) {
                        final TribeListDetailEntity.BodyBean.CommentResults dataBean = commentItems.get(position).getCommunityCommentResults().get(twoPosition);
                        // Shows the nested comment's name but sends to the parent comment's
                        // relatedId. The reply therefore joins the top-level thread rather than
                        // the nested comment.
                        ShowInputDialog(dataBean.getHyxxNc(),String.valueOf(commentItems.get(position).getRelatedId()),"0");
                    }
                }else{
                    LoginManager.onOneKeyLogin(getContext(),TribeNormalDetailDelegate.this);
                }
            }

            @Override
            public void onTwoCommentZan(View view, int position, int twoPosition) {
                if(ClickUtil.isNotFastClick()){
                    // A nested like uses the nested comment's own relatedId, again with type "0".
                    onZanData(String.valueOf(commentItems.get(position).getCommunityCommentResults().get(twoPosition).getRelatedId()),"0");
                }
            }

            @Override
            public void onTowCommentDelClick(View view, int position, int twoPosition) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_comment), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // A nested delete uses the nested comment's own relatedId with type "3",
                        // then re-fetches like a top-level delete.
                        TribeInfoDelete("3",String.valueOf(commentItems.get(position).getCommunityCommentResults().get(twoPosition).getRelatedId()));
                        mDialogPlus.dismiss();
                    }
                });
            }
        });
    }

    //tribe show 详情comment
    private void initShowDetailDataComment(final String pageType,String id,final int page) {
        JSONObject object = new JSONObject();
        object.put("relatedType","2");
        object.put("relatedId",id);
        object.put("page",String.valueOf(page));
        object.put("size","10");
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_detail", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<TribeListDetailEntity>() {}.getType();
                TribeListDetailEntity bean = new Gson().fromJson(response, type);
                // Any exception while reading the parsed bean goes to the catch below, which
                // treats it like an unknown server code.
                try {
                    if (bean.getHeader().getCode() == 0) {
                        item = bean.getBody();
                        if (pageType.equals("1")) {
                            ptrLayout.finishRefresh();
                            // A null or empty first page shows the empty view and a count of "0".
                            if (bean.getBody().getCommentResults() == null || bean.getBody().getCommentResults().size() == 0) {
                                linNoComment.setVisibility(View.VISIBLE);
                                rlvCommentList.setVisibility(View.GONE);
                                tvCommentNum.setText(String.format(getResources().getString(R.string.tribe_comment_num),"0"));
                            } else {
                                linNoComment.setVisibility(View.GONE);
                                rlvCommentList.setVisibility(View.VISIBLE);
                                // The field and the adapter are pointed at the same new list, so
                                // later appends through commentItems reach the adapter.
                                commentItems = bean.getBody().getCommentResults();
                                mCommentAdapter.setData(commentItems);
                                mCommentAdapter.notifyDataSetChanged();
                                // The header shows the server's total comment count, not the size
                                // of this page.
                                tvCommentNum.setText(String.format(getResources().getString(R.string.tribe_comment_num),""+bean.getBody().getCommentCount()));
                            }
                        } else if (pageType.equals("2")) {
                            ptrLayout.finishLoadMore();
                            // An empty page adds nothing, but the load-more animation has already
                            // been finished above.
                            if (bean.getBody().getCommentResults() != null && bean.getBody().getCommentResults().size() != 0) {
                                commentItems.addAll(bean.getBody().getCommentResults());
                                mCommentAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (bean.getHeader().getCode() == -1011) {
                        // Shows the server message, then a re-login dialog whose refreshView
                        // callback leaves this page.
                        BaseDelegate.showLongToast(bean.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeNormalDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    }else if(bean.getHeader().getCode() == -107){
                        // Marks the tribe feature closed through the FusionCode flag and posts an
                        // empty TribeCloseCheckEvent. This page stays open.
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle data = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(data));
                    } else{
                        // Any other code tells listeners to reload via ShowRefreshEvent, leaves
                        // the page, and shows the server message.
                        EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                        getSupportDelegate().pop();
                        BaseDelegate.showLongToast(bean.getHeader().getMessage());
                    }
                } catch (Exception e) {
                    EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                    getSupportDelegate().pop();
                    BaseDelegate.showLongToast(getString(R.string.unknow_error));
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                BaseDelegate.showLongToast(msg);
                // Network errors and failures leave the page through the activity's back handling.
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

    //tribe show data 详情
    private void initShowDetailData(final String pageType,String id,final int page) {
        JSONObject object = new JSONObject();
        object.put("relatedType","2");
        object.put("relatedId",id);
        object.put("page",String.valueOf(page));
        object.put("size","10");

        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_detail", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<TribeListDetailEntity>() {}.getType();
                TribeListDetailEntity bean = new Gson().fromJson(response, type);
                try {
                    if (bean.getHeader().getCode() == 0) {
                        item = bean.getBody();
                        tvTime.setText(item.getTime());
                        tvComment.setText(String.valueOf(item.getCommentCount()));
                        tvName.setText(item.getHyxxInfo());
                        tvPageTitle.setText(item.getTitle());
                        tvTitle.setText(item.getTitle());
                        tvLike.setText(String.valueOf(item.getSupportCount()));

                        // Own posts hide the follow button; for anyone else the label follows
                        // isFollow.
                        if(item.isCurUser()){
                            tvAddFans.setVisibility(View.GONE);
                        }else{
                            tvAddFans.setVisibility(View.VISIBLE);
                            if(item.isFollow()){
                                tvAddFans.setText("已关注");
                            }else{
                                tvAddFans.setText("关注");
                            }
                        }

                        // The topic is written only when it is non-empty; otherwise the view keeps
                        // its layout text.
                        if(StringUtil.isNotEmpty(item.getTopic())){
                            tvTribes.setText(item.getTopic());
                        }
                        // The avatar loads into the round head view through AlbumDisplayUtils with
                        // a size argument of 40. The avatar frame loads separately into ivHeadTop
                        // with Glide.
                        AlbumDisplayUtils.displayAvatarAlbumFromCDN(getContext(), ivHead,
                                item.getHyxxTx(), 40);
                        Glide.with(getContext()).load(item.getTxFrame()).into(ivHeadTop);
                        // The top picture falls back in order: cover image, then first attachment
                        // URL, then the default mipmap. For example, an empty cover with two
                        // attachments loads the first attachment.
                        if(StringUtil.isNotEmpty(item.getCoverImg())){
                            Glide.with(getContext()).load(item.getCoverImg()).into(ivTribeTopPic);
                        }else{
                            if(item.getAttachmentResultList()!=null
                                    && item.getAttachmentResultList().size()>0) {
                                Glide.with(getContext()).load(item
                                        .getAttachmentResultList().get(0).getAttachmentUrl()).into(ivTribeTopPic);
                            }else{
                                Glide.with(getContext()).load(R.mipmap.default_load_pic).into(ivTribeTopPic);
                            }
                        }
                        // A null base URL loads the page with no origin. For info "<p>hi</p>" the
                        // HTML is "<font size='2px'><html><head>…</head><body
                        // style='text-align:left'><p>hi</p></body></html></font>".
                        wvTribeDesc.loadDataWithBaseURL(null, "<font size='2px'>" + getHtmlData(item.getInfo())+"</font>", "text/html", "utf-8", null);
                        if(item.isSupportInfo()){
                            Glide.with(getContext()).load(R.mipmap.icon_zaned).into(ivZan);
                        }else{
                            Glide.with(getContext()).load(R.mipmap.icon_like).into(ivZan);
                        }
                        // Rebuilt on every full load so the delete/report buttons match the
                        // current isCurUser value; the previous DialogPlus is replaced.
                        initDialog();
                        if (pageType.equals("1")) {
                            ptrLayout.finishRefresh();
                            if (bean.getBody().getCommentResults() == null || bean.getBody().getCommentResults().size() == 0) {
                                linNoComment.setVisibility(View.VISIBLE);
                                rlvCommentList.setVisibility(View.GONE);
                                tvCommentNum.setText(String.format(getResources().getString(R.string.tribe_comment_num),"0"));
                            } else {
                                linNoComment.setVisibility(View.GONE);
                                rlvCommentList.setVisibility(View.VISIBLE);
                                commentItems = bean.getBody().getCommentResults();
                                mCommentAdapter.setData(commentItems);
                                mCommentAdapter.notifyDataSetChanged();
                                tvCommentNum.setText(String.format(getResources().getString(R.string.tribe_comment_num),""+bean.getBody().getCommentCount()));
                            }
                        } else if (pageType.equals("2")) {
                            ptrLayout.finishLoadMore();
                            if (bean.getBody().getCommentResults().size() != 0) {
                                commentItems.addAll(bean.getBody().getCommentResults());
                                mCommentAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (bean.getHeader().getCode() == -1011) {
                        BaseDelegate.showLongToast(bean.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeNormalDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    }else if(bean.getHeader().getCode() == -107){
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle data = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(data));
                    } else{
                        EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                        getSupportDelegate().pop();
                        BaseDelegate.showLongToast(bean.getHeader().getMessage());
                    }
                } catch (Exception e) {
                    EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                    getSupportDelegate().pop();
                    BaseDelegate.showLongToast(getString(R.string.unknow_error));
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                BaseDelegate.showLongToast(msg);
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
     * 初始化 功能Dialog
     */

    private void initDialog() {
        mDialogPlus = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_show_setting))
                .create();
        View holderView = mDialogPlus.getHolderView();
        AppCompatButton btnDel = (AppCompatButton) holderView.findViewById(R.id.del_btn);
        AppCompatButton btnReport = (AppCompatButton) holderView.findViewById(R.id.report_btn);
        AppCompatButton btnCancel = (AppCompatButton) holderView.findViewById(R.id.cancel_btn);

        if(item.isCurUser()){
            btnDel.setVisibility(View.VISIBLE);
            btnReport.setVisibility(View.GONE);
        }else{
            btnDel.setVisibility(View.GONE);
            btnReport.setVisibility(View.VISIBLE);
        }
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_dynamic), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // relatedType "2" deletes the post itself; on success TribeInfoDelete
                        // posts ShowRefreshEvent and leaves the page.
                        TribeInfoDelete("2",item.getId());
                        mDialogPlus.dismiss();
                    }
                });
            }
        });
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //举报
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_report_this_dynamic), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // Opens the report page for this post with type "2" after confirmation.
                        getSupportDelegate().start(TribeShowReportDelegate.create(item.getId(),"2"));
                        mDialogPlus.dismiss();
                    }
                });
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogPlus.dismiss();
            }
        });
    }

    //点赞(relatedType: 2=动态点赞 0=评论点赞)
    public void onZanData(final String relatedId,String relatedType) {
        JSONObject object = new JSONObject();
        object.put("relatedType",relatedType);
        object.put("relatedId",relatedId);
        object.put("supportType","1");
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_support", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseOrderEntity>() {}.getType();
                BaseOrderEntity bean = new Gson().fromJson(response, type);
                if (bean != null) {
                    if (bean.getHeader().getCode() == 0) {
                        initShowDetailData("1",mStatusId,1);
                        EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                    } else if(bean.getHeader().getCode() == -1011){
                        BaseDelegate.showLongToast(bean.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeNormalDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if(bean.getHeader().getCode() == -107){
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle data = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(data));
                    } else {
                        BaseDelegate.showLongToast(bean.getHeader().getMessage());
                    }
                } else {
                    // A null parse result shows a fixed data-error toast.
                    BaseDelegate.showLongToast("数据异常");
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
     * Wraps the body in a full HTML page. The viewport meta sizes it to the device width and turns
     * off zoom, and the img style caps images at the WebView's width while keeping their aspect
     * ratio.
     */
    private String getHtmlData(String data) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body style='text-align:left'>";
        String foot = "</body></html>";
        return head + data + foot;
    }

    private void ShowInputDialog(String remindName,String id,String type) {
        if(LoginManager.getLoginStatus()){
            // While no dialog exists, one is built with remindName whether that name is empty or
            // not. Later calls show the existing dialog again.
            if (mInputDialogUtils == null && !remindName.isEmpty()) {
                mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, remindName);
            } else if (mInputDialogUtils == null) {
                mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, remindName);
            } else {
                mInputDialogUtils.show();
            }
            // Resets the reply name each time, so a reused dialog does not keep the name from an
            // earlier reply.
            mInputDialogUtils.setText(remindName);
            // Re-registered on every call so the send uses this call's id and type. Replying to a
            // comment with relatedId 42 sends sendComment(content, "42", "0").
            mInputDialogUtils.setonItemClickListener(new InputDialogUtils.OnClickListener() {
                @Override
                public void onSendComment(String content) {
                    sendComment(content,id,type);
                    mInputDialogUtils.dismiss();
                }
                @Override
                public void onCancle(EditText editText) {
                    mInputDialogUtils.cancel();
                }
            });
        }else{
            LoginManager.onOneKeyLogin(getContext(),this);
        }
    }

    //评论|回复
    private void sendComment(String content,String id,String type) {
        mLoadingDialog.show();
        JSONObject object = new JSONObject();
        object.put("relatedId",id);
        object.put("comment", StringUtil.replseJs(content));
        object.put("relatedType",type);

        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_comment", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<BaseOrderEntity>() {}.getType();
                BaseOrderEntity bean = new Gson().fromJson(response, type);
                if (bean != null) {
                    if (bean.getHeader().getCode() == 0) {
                        BaseDelegate.showLongToast(getString(R.string.send_success));
                        initShowDetailData("1",mStatusId,1);
                    } else if(bean.getHeader().getCode() == -1011){
                        BaseDelegate.showLongToast(bean.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeNormalDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if(bean.getHeader().getCode() == -107){
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle data = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(data));
                    } else {
                        BaseDelegate.showLongToast(bean.getHeader().getMessage());
                    }
                } else {
                    BaseDelegate.showLongToast("数据异常");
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

    //删除部落动态
    private void TribeInfoDelete(String relatedType,String relatedId) {
        mLoadingDialog.show();
        JSONObject object = new JSONObject();
        object.put("relatedType",relatedType);
        object.put("id",relatedId);
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_delete", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<BaseOrderEntity>() {}.getType();
                BaseOrderEntity bean = new Gson().fromJson(response, type);
                if (bean != null) {
                    if (bean.getHeader().getCode() == 0) {
                        if (relatedType.equals("2")) {
                            BaseDelegate.showLongToast(getString(R.string.show_delete_success));
                            EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                            getSupportDelegate().pop();
                        } else {
                            initShowDetailData("1",mStatusId,1);
                        }
                    } else if(bean.getHeader().getCode() == -1011){
                        BaseDelegate.showLongToast(bean.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeNormalDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if(bean.getHeader().getCode() == -107){
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle data = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(data));
                    } else {
                        BaseDelegate.showLongToast(bean.getHeader().getMessage());
                    }
                } else {
                    BaseDelegate.showLongToast("数据异常");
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

    //添加/取消关注
    private void addFans(final boolean isFans) {
        JSONObject object = new JSONObject();
        object.put("hyxx",item.getHyxx());
        HttpHelper.RestClientPostRaw(object, "/min/min-community/follow_user", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseOrderEntity>() {}.getType();
                BaseOrderEntity bean = new Gson().fromJson(response, type);
                if (bean.getHeader().getCode() == 0) {
                    if (isFans) {
                        item.setFollow(false);
                        tvAddFans.setText("关注");
                    } else {
                        item.setFollow(true);
                        tvAddFans.setText("已关注");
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

    //小黑屋提示弹框
    private void showStopTipsDialog(){
    // Not cancelable, so back and outside taps cannot close it. The only way out is the sure
    // button, which stays hidden until the countdown ends.
    final Dialog tipsDialog = new Dialog(getContext(), R.style.dialog);
    tipsDialog.setCancelable(false);
    tipsDialog.show();
    Window window = tipsDialog.getWindow();
    window.setContentView(R.layout.dialog_show_stop_say);
    // Width is 80% of the screen, for example 864 px on a 1080 px screen; the height wraps the
    // content.
    window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    LinearLayoutCompat linCloseTime = (LinearLayoutCompat) window.findViewById(R.id.lin_close_time);
    AppCompatTextView tvCloseTime = (AppCompatTextView) window.findViewById(R.id.tv_close_time);
    AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
    LinearLayoutCompat linSure = (LinearLayoutCompat) window.findViewById(R.id.lin_sure);
    linCloseTime.setVisibility(View.VISIBLE);
    linSure.setVisibility(View.GONE);
    // Starts a 3-second countdown that shows the remaining seconds and then swaps the countdown
    // row for the sure row.
    startCountDownTime(3, tvCloseTime, linCloseTime, linSure);
    tvSure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tipsDialog.dismiss();
        }
    });
}
    private void startCountDownTime(long time, final AppCompatTextView tvCloseTime, final LinearLayoutCompat linCloseTime, final LinearLayoutCompat linSure) {
        // Converts seconds to milliseconds with a 1000 ms tick. For 3 this gives a 3000 ms timer.
        timer = new CountDownTimerUtil(time * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2999 ms shows "2".
                tvCloseTime.setText("" + millisUntilFinished / 1000);
            }
            @Override
            public void onFinish() {
                // Hides the countdown and shows the sure row, which is the first point where the
                // dialog can be closed.
                linCloseTime.setVisibility(View.GONE);
                linSure.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }
}
