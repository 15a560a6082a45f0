/*
 * Shows and posts comments for one news item whose id arrives through the arguments that create
 * sets. Pull-to-refresh loads the first page and load-more appends the next, both through
 * initCommentList, with the last comment's id as the paging cursor. Tapping another user's comment
 * turns the next send into a reply to that user via replyUserId, and sendComment reloads the first
 * page after a successful post. Deleting one's own comment goes through a confirm dialog and then
 * triggers a refresh. A logged-out user who sends or taps a comment is sent to one-key login
 * instead.
 */
package com.cyvonor.qigyou.ec.main.news;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.news.NewsCommentListEntity;
import com.cyvonor.qigyou.ec.entity.show.CommentListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.news.adapter.NewsCommentAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.RefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 *  资讯评论列表
 */
public class NewsCommentListDelegate extends AtmosDelegate {
    /**
     * Id of the news item, read from the "news_id" argument in onCreate and sent as newsId in
     * every request; it stays null if no arguments were set.
     */
    private String mNewsId;
    /**
     * Sent as replyUserId. It is "" until a comment from another user is tapped, and again after
     * a successful send.
     */
    private String replyUserId="";
    /**
     * Comments currently shown. A first-page load replaces this list and load-more appends to it.
     * The click callbacks index it by adapter position.
     */
    private List<CommentListEntity.DataBean.ComentListBean> items=new ArrayList<>();
    private NewsCommentAdapter mAdapter;
    /**
     * Created hidden in onBindView and shown only while a comment is being sent.
     */
    private Dialog mLoadingDialog;
    /**
     * Bound by the generated view binding; it hands the tap to the host activity's back handling.
     */
    @OnClick(R2.id.iv_back)
    void onBack(){
     _mActivity.onBackPressed();
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_news_comment_list;
    }

    /**
     * Stores the news id under "news_id", the same key onCreate reads back.
     */
    public static NewsCommentListDelegate create(String newsId) {
        Bundle args = new Bundle();
        args.putString("news_id",newsId);
        NewsCommentListDelegate delegate = new NewsCommentListDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!= null){
            mNewsId=arguments.getString("news_id");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(false);
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        // The refresh listener and the adapter must exist before autoRefresh, because autoRefresh
        // runs the listener's refresh and its response writes into mAdapter.
        initPtrLayout();
        initRecycleView();
        ptrLayout.autoRefresh();
        // Keeps the send button's colour and clickability in step with the input: grey and
        // unclickable when empty, theme-coloured and clickable otherwise. Above 200 characters
        // only a toast is shown and the button keeps its previous state, so going from 200 to 201
        // characters leaves it clickable.
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()>200) {
                    showLongToast(getString(R.string.can_not_more_then_200));
                }else {
                    if (editable.length() == 0) {
                        tvSend.setTextColor(getResources().getColor(R.color.line_color));
                        tvSend.setClickable(false);
                    } else {
                        tvSend.setTextColor(getResources().getColor(R.color.theme_color));
                        tvSend.setClickable(true);
                    }
                }
            }
        });
    }
    /**
     * These view fields are filled by NewsCommentListDelegate_ViewBinding when the layout is bound
     * and set back to null on unbind.
     */
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout=null;
    @BindView(R2.id.rlv_comment_list)
    RecyclerView rlvCommentList=null;
    @BindView(R2.id.et_info)
    AppCompatEditText etInfo=null;
    @BindView(R2.id.tv_send)
    AppCompatTextView tvSend=null;
    /**
     * A logged-out user is sent to one-key login. Otherwise, empty input shows a toast, and
     * non-empty input disables the button before sendComment, so a further tap does nothing while
     * the request runs.
     */
    @OnClick(R2.id.tv_send)
    void onSend(){
        hideSoftKeyboard();
        if (LoginManager.getLoginStatus()) {
            if (TextUtils.isEmpty(etInfo.getText().toString())){
                showLongToast(getString(R.string.please_into_info));
            }else {
                if (LoginManager.getLoginStatus()) {
                    tvSend.setTextColor(getResources().getColor(R.color.line_color));
                    tvSend.setClickable(false);
                    sendComment(replyUserId);
                }
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(),this);
        }
    }
    @BindView(R2.id.lin_no_comment)
    LinearLayoutCompat linNoComment=null;
    /**
     * Fetches one page of comments for mNewsId. uuid is the paging cursor, "" for the first page.
     * pageType picks how the page is merged: "1" replaces items and ends the refresh, "2" appends
     * and ends the load-more. The views change only when the response code is "1".
     */
    private void initCommentList(String uuid,String pageType){
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("newsId", mNewsId);
        params.put("uuid",uuid);
        HttpHelper.RestClientPost(params, "comment_information_list", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
               try {
                   Type type = new TypeToken<NewsCommentListEntity>() {
                   }.getType();
                   Gson gson = new Gson();
                   NewsCommentListEntity entity = gson.fromJson(response, type);
                   if (entity.getCode().equals("1")) {
                       if (pageType.equals("1")){
                           // The list object itself is replaced here, so later "2" appends extend
                           // the list from the latest first-page response.
                           items=entity.getData().getCommentList();
                           mAdapter.setData(items);
                           mAdapter.notifyDataSetChanged();
                           ptrLayout.finishRefresh();
                       }else if (pageType.equals("2")){
                           items.addAll(entity.getData().getCommentList());
                           mAdapter.notifyDataSetChanged();
                           ptrLayout.finishLoadMore();
                       }
                       // Runs after either kind of load and switches between the list and the
                       // empty placeholder; for example, a refresh that returns zero comments
                       // shows lin_no_comment.
                       if (items.size() <= 0) {
                           rlvCommentList.setVisibility(View.GONE);
                           linNoComment.setVisibility(View.VISIBLE);
                       } else {
                           rlvCommentList.setVisibility(View.VISIBLE);
                           linNoComment.setVisibility(View.GONE);
                       }

                   }

               }catch (Exception e){

               }
            }

        }, new IError() {
            @Override
            public void onError(int code, String msg) {
               try {
                   // The request may have come from either a refresh or a load-more, so both
                   // indicators are stopped; onFailure does the same.
                   ptrLayout.finishRefresh();
                   ptrLayout.finishLoadMore();
               }catch (Exception e){

               }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                try {
                    ptrLayout.finishRefresh();
                    ptrLayout.finishLoadMore();
                }catch (Exception e){

                }
            }
        });

    }
    /**
     * Sets up a vertical list and wires the adapter callbacks; the personal and second-level
     * comment callbacks do nothing here.
     */
    private void initRecycleView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new NewsCommentAdapter(getContext());
        rlvCommentList.setLayoutManager(linearLayoutManager);
        rlvCommentList.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new NewsCommentAdapter.OnClickListener() {
            @Override
            public void onPersonalClick(View view, int position) {

            }

            @Override
            public void onCommentClick(View view, int position) {
                // Only logged-in users can reply. Comments with no user id, or written by the user
                // whose id is stored as "user_id", are ignored. Otherwise the input is focused,
                // its hint names the target's nickname, and replyUserId is set for the next send.
                if (LoginManager.getLoginStatus()) {
                    if (items.size()>0){
                        CommentListEntity.DataBean.ComentListBean entity=items.get(position);
                        if (entity.getUserId()==null){
                            return;
                        }
                        if (entity.getUserId().equals(AtmosPreference.getCustomStringPre("user_id"))){
                            return;
                        }
                        etInfo.requestFocus();
                        etInfo.setHint(String.format(getResources().getString(R.string.et_comment_back),entity.getNickName()));
                        replyUserId=entity.getUserId();
                        showSoftKeyboard(etInfo);
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(),NewsCommentListDelegate.this);
                }
            }

            @Override
            public void onCommentDelClick(View view, int position) {
                // The first listener only closes the dialog. The second closes it and, for a
                // comment marked as the user's own, posts delete_comment_information with the
                // comment id as uuid.
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                   @Override
                   public void onClick(SweetAlertDialog sweetAlertDialog) {
                       sweetAlertDialog.dismiss();
                   }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        if (items.get(position).isMyself()){
                            LoaderUtils.showLoading(getContext());
                            WeakHashMap<String, Object> param = new WeakHashMap<>();
                            param.put("newsId", mNewsId);
                            param.put("uuid",items.get(position).getCommentId());
                            HttpHelper.RestClientPost(param, "delete_comment_information", getContext(), new ISuccess() {
                                @Override
                                public void onSuccess(String response) {
                                    LoaderUtils.stopLoading();
                                    Type type1 = new TypeToken<BaseEntity>() {
                                    }.getType();
                                    Gson gson1 = new Gson();
                                    BaseEntity entity1 = gson1.fromJson(response, type1);
                                    // On code "1", autoRefresh reloads the first page through the
                                    // refresh listener, which removes the deleted comment from the
                                    // list. The error and failure paths only stop the loading
                                    // indicator.
                                    if (entity1.getCode().equals("1")) {
                                        showShortToast(getContext(),getString(R.string.comment_del_success));
                                        ptrLayout.autoRefresh();
                                    } else {
                                        showShortToast(getContext(),getString(R.string.comment_del_failed));                                }
                                }
                            }, new IError() {
                                @Override
                                public void onError(int code, String msg) {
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
            public void onTwoCommentClick(View view, int position, int viewPosition) {

            }

            @Override
            public void onTowCommentDelClick(View view, int position, int viewPosition) {

            }

            @Override
            public void onTwoPersonalClick(View view, int position, int viewPosition) {

            }
        });
    }
    /**
     * Refresh always restarts from the first page with an empty cursor; load-more continues after
     * the last shown comment.
     */
    private void initPtrLayout(){
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @SuppressLint("CheckResult")
            @Override
            public void refresh() {
                initCommentList("","1");
            }
            @SuppressLint("CheckResult")
            @Override
            public void loadMore() {
                // The cursor is the id of the last shown comment, so an empty list has nothing to
                // load after.
                if (items.isEmpty()) {
                    ptrLayout.finishLoadMore();
                    return;
                }
                initCommentList(items.get(items.size()-1).getCommentId(),"2");
            }
        });
    }
    /**
     * Posts the input text, passed through StringUtil.replseJs, as a comment on mNewsId. The
     * parameter shadows the field of the same name, so the field is reset through
     * NewsCommentListDelegate.this below.
     */
    private void sendComment(String replyUserId) {
        mLoadingDialog.show();
       WeakHashMap<String,Object> params=new WeakHashMap<>();
       params.put("newsId",mNewsId);
       params.put("commentContent", StringUtil.replseJs(etInfo.getText().toString()));
       params.put("replyUserId",replyUserId);
       HttpHelper.RestClientPost(params, "comment_information", getContext(), new ISuccess() {
           @Override
           public void onSuccess(String response) {
               mLoadingDialog.dismiss();
               Type type1 = new TypeToken<BaseEntity>() {
               }.getType();
               Gson gson1 = new Gson();
               BaseEntity entity1 = gson1.fromJson(response, type1);
           // Code "1" is success and "1011" sends the user to one-key login. Any other code shows
           // the server message and clears the input.
           if (entity1!=null) {
               if (entity1.getCode().equals("1")) {
                   showLongToast(getString(R.string.send_success));
                   // Clearing the text fires the watcher with length 0, which greys and disables
                   // the button. The two lines below then make it red and clickable again, so
                   // after a successful send the button stays enabled while the input is empty.
                   etInfo.setText("");
                   etInfo.setHint("");
                   NewsCommentListDelegate.this.replyUserId="";
                   hideSoftKeyboard();
                   tvSend.setTextColor(getResources().getColor(R.color.red_color));
                   tvSend.setClickable(true);
                   // Posts a RefreshEvent for other subscribers, then reloads the first page
                   // directly rather than through autoRefresh.
                   EventBus.getDefault().post(new RefreshEvent(""));
                   initCommentList("","1");
               } else if (entity1.getCode().equals("1011")) {
                   LoginManager.onOneKeyLogin(getContext(),NewsCommentListDelegate.this);
               }else {
                   showLongToast(entity1.getMessage());
                   etInfo.setText("");
               }
           }else {
               showLongToast("数据异常");
           }
           }
       }, new IError() {
           @Override
           public void onError(int code, String msg) {
               mLoadingDialog.dismiss();
               // On error or failure the button is re-enabled for a retry, and the typed text is
               // kept.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the status bar colouring that onBindView changed with
        // changeStatusBarTextImgColor(false).
        changeStatusBarTextImgColor(true);
    }
}
