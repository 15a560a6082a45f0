/*
 * Shows the paged comment list for one status inside a tabbed pager, and lets a logged-in user
 * reply to, like and delete comments. create(statusId) stores the id in the arguments, onCreate
 * reads it back, and onBindView sets up the loading dialog, the refresh listener and the adapter
 * before it fetches page 1. Every request posts a JSON body through HttpHelper and parses the
 * reply with Gson. A like, delete or new comment that succeeds reloads the list through
 * autoRefresh and posts a ShowRefreshEvent, while server code -107 clears FusionCode.TRIBE_IS_OPEN
 * and posts a TribeCloseCheckEvent. commentItems is shared by the adapter and every click handler:
 * a refresh replaces it and a load-more appends to it. The delegate is registered on EventBus from
 * onStart until onDestroy, so a TribeCommentRefreshEvent can trigger a reload.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListDetailEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.main.show.ShowPresonalCenterDelegate;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeShowCommentAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.ClickUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.widget.InputDialogUtils;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.event.TribeCommentRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A comment tab page. The host must call setPageAdapter before the first list response arrives,
 * because that response writes the comment count into the pager's first tab title.
 */
public class TribeVideoCommentDelegate extends AtmosDelegate {
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rlv_comment_list)
    RecyclerView rlvCommentList;
    @BindView(R2.id.lin_no_comment)
    LinearLayoutCompat linNoComment;
    /**
     * Used only to retitle tab 0 with the comment count. If it is null, the exception is caught
     * inside the list response handler and the unknown-error toast is shown instead.
     */
    private TabPagerAdapter mTabPagerAdapter;
    private TribeShowCommentAdapter mCommentAdapter;
    //输入框
    private InputDialogUtils mInputDialogUtils = null;
    /**
     * This same list object is handed to the adapter, and click positions index into it. A refresh
     * that returns comments swaps in the response's list and hands it to the adapter again. A
     * refresh that returns none leaves this list unchanged and only hides the list view.
     */
    private List<TribeListDetailEntity.BodyBean.CommentResults> commentItems = new ArrayList<>();
    private String mStatusId;
    private Dialog mLoadingDialog;

    /**
     * The 1-based page number sent to the server. onRefresh and the refresh event reset it to 1,
     * and each load-more raises it by one before the request is sent.
     */
    private int page = 1;


    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_video_comment;
    }

    public void setPageAdapter(TabPagerAdapter pagerAdapter) {
        mTabPagerAdapter = pagerAdapter;
    }

    /**
     * The id goes into the arguments Bundle under "show_status_id", so it outlives a recreated
     * fragment. onCreate reads it back from there.
     */
    public static TribeVideoCommentDelegate create(String statusId) {
        Bundle args = new Bundle();
        args.putString("show_status_id",statusId);
        TribeVideoCommentDelegate delegate = new TribeVideoCommentDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null){
            mStatusId = arguments.getString("show_status_id");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View mContentView) {
        // The dialog is built here but not shown. Only the delete request shows it, and each
        // delete callback dismisses it.
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());

        initRefreshLayout();
        initRecycler();
        // pageType "1" marks a replacing load: the response handler finishes the refresh animation
        // and swaps the list instead of appending to it.
        initShowDetailCommentData("1", mStatusId, page);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only asks for the next page when something is already loaded. With an
                // empty list it stops the footer spinner at once, so it never stays spinning.
                // Example: with 10 comments loaded, page goes from 1 to 2 and request "2" appends
                // the reply.
                if (commentItems.size() != 0) {
                    page += 1;
                    initShowDetailCommentData("2", mStatusId, page);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down starts again from page 1, and the response replaces the current
                // list.
                page = 1;
                initShowDetailCommentData("1", mStatusId, page);
            }
        });
    }

    private void initRecycler() {
        mCommentAdapter = new TribeShowCommentAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter keeps this reference, so a refresh that swaps commentItems must call setData
        // again, as the list response handler does.
        mCommentAdapter.setData(commentItems);
        rlvCommentList.setAdapter(mCommentAdapter);
        rlvCommentList.setLayoutManager(layoutManager);
        mCommentAdapter.setonItemClickListener(new TribeShowCommentAdapter.OnClickListener() {
            @Override
            public void onPersonalClick(View view, int postion) {
                // postion indexes the top-level comments. That comment's getHyxx value is passed
                // to open the personal center page.
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(postion).getHyxx()));
            }

            @Override
            public void onCommentClick(View view, int postion) {
                // Replying needs a login. Otherwise the one-key login flow is started from the
                // parent delegate.
                if (LoginManager.getLoginStatus())  {
                    if (commentItems.size() > 0) {
                        TribeListDetailEntity.BodyBean.CommentResults detailCommentBean = commentItems.get(postion);
                        // A reply to a top-level comment prefills the dialog with its author's
                        // nickname and targets that comment's relatedId, with related type "0".
                        ShowInputDialog(detailCommentBean.getHyxxNc(), String.valueOf(detailCommentBean.getRelatedId()), "0");
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                }
            }

            @Override
            public void onCommentDelClick(View view, int postion) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                        getString(R.string.sure_delete_this_comment),
                        getString(R.string.sure),
                        getString(R.string.cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // The confirm button deletes the top-level comment by its
                                // relatedId with related type "3". The list reloads only after the
                                // server answers with code 0.
                                TribeInfoDelete("3", String.valueOf(commentItems.get(postion).getRelatedId()));
                            }
                        });
            }

            @Override
            public void onCommentZanClick(View view, int postion) {
                // isNotFastClick drops rapid repeat taps, so one quick double tap sends one like
                // request.
                if (ClickUtil.isNotFastClick()) {
                    onZanData(String.valueOf(commentItems.get(postion).getRelatedId()), "0");
                }
            }

            @Override
            public void onTwoPersonalClick(View view, int postion, int twoPostion) {
                // twoPostion indexes the nested replies under the top-level comment at postion.
                getSupportDelegate().start(
                        ShowPresonalCenterDelegate.create(commentItems.get(postion).getCommunityCommentResults().get(twoPostion).getHyxx()));
            }

            @Override
            public void onTwoCommentClick(View view, int postion, int twoPostion) {
                if (LoginManager.getLoginStatus())  {
                    if (commentItems.size() > 0) {
                        TribeListDetailEntity.BodyBean.CommentResults detailCommentBean =
                                commentItems.get(postion).getCommunityCommentResults().get(twoPostion);
                        // A reply to a nested comment shows the nested author's nickname but sends
                        // the parent's relatedId. The new reply therefore attaches to the
                        // top-level thread, not to the nested comment.
                        ShowInputDialog(detailCommentBean.getHyxxNc(), String.valueOf(commentItems.get(postion).getRelatedId()), "0");
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                }
            }

            @Override
            public void onTwoCommentZan(View view, int postion, int twoPostiion) {
                if (ClickUtil.isNotFastClick()) {
                    // A like on a nested comment uses that nested comment's own relatedId, unlike
                    // a reply to it.
                    onZanData(String.valueOf(commentItems.get(postion).getCommunityCommentResults().get(twoPostiion).getRelatedId()), "0");
                }
            }

            @Override
            public void onTowCommentDelClick(View view, int postion, int twoPostiion) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                        getString(R.string.sure_delete_this_comment),
                        getString(R.string.sure),
                        getString(R.string.cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // Deletes the nested comment by its own relatedId, with the same
                                // related type "3" used for top-level comments.
                                TribeInfoDelete("3", String.valueOf(commentItems.get(postion).getCommunityCommentResults().get(twoPostiion).getRelatedId()));
                            }
                        });
            }
        });
    }


    /**
     * 点赞
     */
    public void onZanData(String id, String relatedType) {
        // Sends a support request with supportType fixed at "0". The caller supplies relatedType,
        // and every call in this delegate passes "0". Error and failure callbacks do nothing, so a
        // failed like gives no feedback.
        JSONObject object = new JSONObject();
        object.put("relatedType", relatedType);
        object.put("relatedId", id);
        object.put("supportType", "0");
        HttpHelper.RestClientPostRaw(
                object,
                "/min/min-community/community_info_support",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BaseOrderEntity>() {
                        }.getType();
                        BaseOrderEntity entity = new Gson().fromJson(response, type);
                        if (entity != null) {
                            // Code 0 reloads this list and posts an empty-bundle ShowRefreshEvent
                            // so other screens can refresh too.
                            if (entity.getHeader().getCode() == 0) {
                                refreshLayout.autoRefresh();
                                Bundle bundle = new Bundle();
                                EventBus.getDefault().post(new ShowRefreshEvent(bundle));
                            } else if (entity.getHeader().getCode() == -1011) {
                                showLongToast(entity.getHeader().getMessage());
                                LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                                    @Override
                                    public void refreshView() {
                                        getSupportDelegate().pop();
                                    }
                                });
                            } else if (entity.getHeader().getCode() == -107) {
                                FusionCode.TRIBE_IS_OPEN = false;
                                Bundle bundle = new Bundle();
                                EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                            } else {
                                showLongToast(entity.getHeader().getMessage());
                            }
                        } else {
                            // A null entity, such as the one Gson returns for an empty response,
                            // gets the generic data-error toast.
                            showLongToast("数据异常");
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * 删除评论
     */
    private void TribeInfoDelete(String relatedType, String id) {

        // Shown before the request starts, and dismissed first thing in the success, error and
        // failure callbacks, so it never outlives the call.
        mLoadingDialog.show();
        JSONObject object = new JSONObject();
        object.put("relatedType", relatedType);
        object.put("id", id);
        HttpHelper.RestClientPostRaw(
                object,
                "/min/min-community/community_info_delete",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Dismissed before parsing, so the dialog closes whichever code the server
                        // returns.
                        mLoadingDialog.dismiss();
                        Type type = new TypeToken<BaseOrderEntity>() {
                        }.getType();
                        BaseOrderEntity entity = new Gson().fromJson(response, type);
                        if (entity != null) {
                            // Apart from the loading dialog, the result handling is the same as
                            // the like request: 0 reloads and broadcasts, -1011 asks for login
                            // again, -107 closes the tribe.
                            if (entity.getHeader().getCode() == 0) {
                                refreshLayout.autoRefresh();
                                Bundle bundle = new Bundle();
                                EventBus.getDefault().post(new ShowRefreshEvent(bundle));
                            } else if (entity.getHeader().getCode() == -1011) {
                                showLongToast(entity.getHeader().getMessage());
                                LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                                    @Override
                                    public void refreshView() {
                                        getSupportDelegate().pop();
                                    }
                                });
                            } else if (entity.getHeader().getCode() == -107) {
                                FusionCode.TRIBE_IS_OPEN = false;
                                Bundle bundle = new Bundle();
                                EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                            } else {
                                showLongToast(entity.getHeader().getMessage());
                            }
                        } else {
                            showLongToast("数据异常");
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mLoadingDialog.dismiss();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 获取对秀秀的评论
     *
     * @param pageType 1 刷新 2 加载
     */
    private void initShowDetailCommentData(String pageType, String statusId, int page) {
        // Asks for comments on the status with related type "2", 10 per page. page and size are
        // sent as strings, for example page 2 goes out as "2".
        JSONObject object = new JSONObject();
        object.put("relatedType", "2");
        object.put("relatedId", statusId);
        object.put("page", String.valueOf(page));
        object.put("size", "10");
        HttpHelper.RestClientPostRaw(
                object,
                "/min/min-community/community_info_detail",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        Type type = new TypeToken<TribeListDetailEntity>() {
                        }.getType();
                        TribeListDetailEntity entity = new Gson().fromJson(response, type);
                        // The try catches any exception while reading the reply, such as a null
                        // entity, a null body or a missing pager adapter. All of them end in the
                        // unknown-error toast.
                        try {
                            if (entity.getHeader().getCode() == 0) {
                                // The first tab title is built from the total count, not from the
                                // page size. Example: commentCount 37 gives "37条评论".
                                mTabPagerAdapter.setPageTitle(0, String.format("%s条评论",String.valueOf(entity.getBody().getCommentCount())));
                                mTabPagerAdapter.notifyDataSetChanged();
                                // A replacing load with no comments shows the empty placeholder
                                // and hides the RecyclerView. Otherwise it reverses the two and
                                // swaps in the new list.
                                if (pageType.equals("1")) {
                                    refreshLayout.finishRefresh();
                                    if (entity.getBody().getCommentResults() == null ||
                                            entity.getBody().getCommentResults().size() == 0) {
                                        linNoComment.setVisibility(View.VISIBLE);
                                        rlvCommentList.setVisibility(View.GONE);
                                    } else {
                                        linNoComment.setVisibility(View.GONE);
                                        rlvCommentList.setVisibility(View.VISIBLE);
                                        commentItems = entity.getBody().getCommentResults();
                                        mCommentAdapter.setData(commentItems);
                                        mCommentAdapter.notifyDataSetChanged();
                                    }
                                } else if (pageType.equals("2")) {
                                    refreshLayout.finishLoadMore();
                                    if (entity.getBody().getCommentResults().size() != 0) {
                                        commentItems.addAll(entity.getBody().getCommentResults());
                                        mCommentAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (entity.getHeader().getCode() == 1011) {
                                LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                                    @Override
                                    public void refreshView() {
                                        getSupportDelegate().pop();
                                    }
                                });
                            } else if (entity.getHeader().getCode() == -107) {
                                FusionCode.TRIBE_IS_OPEN = false;
                                Bundle bundle = new Bundle();
                                EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                            } else {
                                showLongToast(entity.getHeader().getMessage());
                            }
                        } catch (Exception e) {
                            showLongToast(getString(R.string.unknow_error));
                        }
                    }
                },
                new IError() {
                    // A request error shows the message and then backs out of the screen. A
                    // transport failure does the same with the unknown-error text.
                    @Override
                    public void onError(int code, String msg) {
                        showLongToast(msg);
                        _mActivity.onBackPressed();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        showLongToast(getString(R.string.unknow_error));
                        _mActivity.onBackPressed();
                    }
                });
    }

    /**
     * 评论 dialog
     */
    private void ShowInputDialog(String nickname, String id, String type) {
        // Requires a login, like the click handlers. The first call builds the input dialog and
        // keeps it in mInputDialogUtils. Later calls reuse it and call show(). Both creation
        // branches build it the same way.
        if (LoginManager.getLoginStatus()) {
            if (mInputDialogUtils == null && !nickname.isEmpty()) {
                mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, nickname);
            } else if (mInputDialogUtils == null) {
                mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, nickname);
            } else {
                mInputDialogUtils.show();
            }
            // Set again on every call, because a reused dialog would otherwise still show the
            // previous target's nickname.
            mInputDialogUtils.setText(nickname);
            // The listener is replaced on every call, so sending uses the id and type captured by
            // this call, not an earlier one.
            mInputDialogUtils.setonItemClickListener(new InputDialogUtils.OnClickListener() {
                @Override
                public void onSendComment(String content) {
                    // The request is started first and the dialog is dismissed at once, without
                    // waiting for the server.
                    sendComment(content, id, type);
                    mInputDialogUtils.dismiss();
                }

                @Override
                public void onCancle(EditText editText) {
                    mInputDialogUtils.cancel();
                }
            });
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * 发送评论
     *
     * @param comment     评论内容
     * @param relatedId   关联 id
     * @param relatedType 关联类型
     */
    private void sendComment(String comment, String relatedId, String relatedType) {
        // Posts a new comment under relatedId. The text goes through StringUtil.replseJs before it
        // is put into the body. Every caller here passes related type "0".
        JSONObject object = new JSONObject();
        object.put("relatedId", relatedId);
        object.put("comment", StringUtil.replseJs(comment));
        object.put("relatedType", relatedType);
        HttpHelper.RestClientPostRaw(
                object,
                "/min/min-community/community_info_comment",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BaseOrderEntity>() {
                        }.getType();
                        BaseOrderEntity entity = new Gson().fromJson(response, type);
                        if (entity != null) {
                            if (entity.getHeader().getCode() == 0) {
                                // On success it confirms with a toast, reloads the list from page
                                // 1 and broadcasts ShowRefreshEvent.
                                showLongToast(getString(R.string.send_success));
                                refreshLayout.autoRefresh();
                                Bundle bundle = new Bundle();
                                EventBus.getDefault().post(new ShowRefreshEvent(bundle));
                            } else if (entity.getHeader().getCode() == -1011) {
                                showLongToast(entity.getHeader().getMessage());
                                LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                                    @Override
                                    public void refreshView() {
                                        getSupportDelegate().pop();
                                    }
                                });
                            } else if (entity.getHeader().getCode() == -107) {
                                FusionCode.TRIBE_IS_OPEN = false;
                                Bundle bundle = new Bundle();
                                EventBus.getDefault().post(new TribeCloseCheckEvent(bundle));
                            } else {
                                showLongToast(entity.getHeader().getMessage());
                            }
                        } else {
                            showLongToast("数据异常");
                        }
                    }
                },
                new IError() {
                    // Unlike a failed list load, a failed send only shows a toast and leaves the
                    // screen open.
                    @Override
                    public void onError(int code, String msg) {
                        showLongToast(msg);
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        showLongToast(getString(R.string.unknow_error));
                    }
                });
    }

    /**
     * Reacts only to events that have data. page is reset here, and autoRefresh then runs
     * onRefresh, which loads page 1 and replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRefreshEvent(TribeCommentRefreshEvent bundle) {
        if (bundle != null && bundle.getData() != null) {
            page = 1;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible again. The isRegistered check stops
        // EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the delegate receiving refresh events while it is
        // stopped or hidden behind another page.
        EventBus.getDefault().unregister(this);
    }

}
