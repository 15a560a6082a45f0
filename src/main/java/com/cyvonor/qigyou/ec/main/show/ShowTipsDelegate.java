/*
 * Shows a pull-to-refresh list of status posts for one topic id, fetched from the "newStatusList"
 * endpoint page by page, where each next page is keyed by the id of the last post already shown.
 * The list dynamicItems is shared by the loader and the adapter click handlers, which index into
 * it by adapter position. A refresh replaces the list and hands it to the adapter, while load-more
 * appends to it and notifies the adapter. Praise and share clicks both go through clickPraise,
 * which posts to "edit_status" with a type code and then bumps the tapped counter view and the
 * matching post in place. QQ and WeChat share results arrive as EventBus events between onStart
 * and onDestroy and are shown as toasts.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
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
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.entity.ShareInfoEntity;
import com.cyvonor.qigyou.event.QQShareEvent;
import com.cyvonor.qigyou.event.WxShareEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowTipsDelegate extends AtmosDelegate {
    /**
     * Set by ShowTipsDelegate_ViewBinding when the view is bound and set back to null by its
     * unbind, so it is usable only between those two points.
     */
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.rlv_show_list)
    RecyclerView rlvShowList = null;

    /**
     * Read from the "show_tips" argument in onCreate and sent as statusTypeId with every list
     * request; it stays null when the delegate was built without arguments.
     */
    private String mTipsId;
    private ShowAdapter mAdapter;
    /**
     * Posts in display order, indexed directly by adapter positions; a refresh swaps in the
     * server's list object, so handlers must read the field at click time, as they do.
     */
    private List<DynamicListEntity.DataBean.StatusListBean> dynamicItems=new ArrayList<>();
    @OnClick(R2.id.iv_message)
    void onMessage() {
        if (LoginManager.getLoginStatus()){
            getSupportDelegate().start(new ShowMessageDelegate());
        }else {
            LoginManager.onOneKeyLogin(getContext(),this);
        }
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_tips;
    }

    /**
     * Stores the id under the same "show_tips" key that onCreate reads back, so use this rather
     * than the constructor to get mTipsId set.
     */
    public static ShowTipsDelegate create(String tipsId) {
        final Bundle args = new Bundle();
        args.putString("show_tips", tipsId);
        final ShowTipsDelegate delegate = new ShowTipsDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mTipsId = args.getString("show_tips");
        }
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Listener and adapter are set up before autoRefresh, so the first refresh has a listener
        // to call getDataList and an adapter ready to receive the result.
        initPtrLayout();
        initRecycle();
        ptrLayout.autoRefresh();
    }

    private void initRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter=new ShowAdapter(getContext());
        rlvShowList.setLayoutManager(linearLayoutManager);
        rlvShowList.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new ShowAdapter.OnClickListener() {
            @Override
            public void onShareClick(View view, final int position) {
                // A post without a share URL only shows a toast and opens no share popup.
                if (dynamicItems.get(position).getStatusShareUrl()==null){
                    Toast.makeText(getActivity(), getString(R.string.send_now), Toast.LENGTH_SHORT).show();
                    return;
                }
                ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
                // Missing share title falls back to a fixed string resource; missing share content
                // falls back to the post's description.
                shareInfoEntity.setTitle(dynamicItems.get(position).getStatusShareTitle()==null?getString(R.string.share_title):dynamicItems.get(position).getStatusShareTitle());
                shareInfoEntity.setContent((dynamicItems.get(position).getStatusShareContent()==null?dynamicItems.get(position).getStatusDescription():dynamicItems.get(position).getStatusShareContent()));
                // Release type "1" uses the first of the small images and "2" uses the video
                // cover; any other type leaves the share image unset.
                if (dynamicItems.get(position).getStatusReleaseType().equals("1")){
                    shareInfoEntity.setImgUrl(dynamicItems.get(position).getStatusSmallImgs().get(0));
                }else if(dynamicItems.get(position).getStatusReleaseType().equals("2")){
                    shareInfoEntity.setImgUrl(dynamicItems.get(position).getStatusVideoImg());
                }
                shareInfoEntity.setUrl(dynamicItems.get(position).getStatusShareUrl());
                ShareManager.getInstance().showPopup(getActivity(), shareInfoEntity, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onWarning(int i) {

                    }
                }, ptrLayout, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        // report the share so the share counter is increased
                        clickPraise(dynamicItems.get(position).getStatusId(),(AppCompatTextView)view,position,"4");
                        // Returning false lets the Handler also run its own handleMessage, which
                        // does nothing on a plain Handler, so only the callback's work happens.
                        return false;
                    }
                }));
            }

            @Override
            public void onPraiseClick(View view, int position) {
                // Type "3" marks a praise; the tapped view is expected to be the text view that
                // shows the praise count.
                clickPraise(dynamicItems.get(position).getStatusId(),(AppCompatTextView)view,position,"3");
            }

            @Override
            public void onDetailClick(View view, int position) {
                // Opens the detail without a login check, unlike onCommentClick, which opens the
                // same screen only for a logged-in user.
                getSupportDelegate().start(ShowDetailDelegate.create("2",dynamicItems.get(position).getStatusId(),false));
            }

            @Override
            public void onPersonInfo(View view, int position) {
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(dynamicItems.get(position).getUserId()));
            }

            @Override
            public void onCommentClick(View view, int position) {
                if (LoginManager.getLoginStatus()){
                    getSupportDelegate().start(ShowDetailDelegate.create("2",dynamicItems.get(position).getStatusId(),false));
                }else {
                    LoginManager.onOneKeyLogin(getContext(), ShowTipsDelegate.this);
                }

            }

            @Override
            public void onTipsClick(View view, int position) {

            }
        });
    }
    /**
     * Sends statusId and type to "edit_status", where "3" is a praise and "4" a share. Without a
     * login no request is made and the login flow starts instead. On code "1" the view's current
     * text is parsed as the count and incremented; for example "12" becomes "13", and 13 is stored
     * on the post at position.
     */
    private void clickPraise(String statusId,final AppCompatTextView view,final  int position,final String mType) {
        if (LoginManager.getLoginStatus()){
            // Every response path (success, error, failure) removes this dialog, so none leaves it
            // showing.
            showProgressDialog(getString(R.string.show_wait));
            WeakHashMap<String, Object> params = new WeakHashMap<String, Object>();
            params.put("statusId", statusId);
            params.put("type", mType);

            HttpHelper.RestClientPost(params, "edit_status", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    removeProgressDialog();
                    Type type = new TypeToken<BaseEntity>() {
                    }.getType();
                    BaseEntity entity = new Gson().fromJson(response,type);
                    if (entity.getCode().equals("1")) {
                        if ("3".equals(mType)) {
                            // After a praise the icon changes, the view stops taking clicks and
                            // the post's support flag becomes 1, so the same view cannot send a
                            // second praise.
                            view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_show_thumb1, 0, 0, 0);
                            String sumTxt = view.getText().toString();
                            int praiseNum = Integer.parseInt(sumTxt) + 1;
                            view.setText(String.valueOf(praiseNum));
                            dynamicItems.get(position).setStatusSupportNum(praiseNum);
                            view.setClickable(false);
                            dynamicItems.get(position).setStatusSupportFlag(1);
                        } else if ("4".equals(mType)) {
                            // Share only updates the count; the view stays clickable and the icon
                            // is unchanged.
                            String sumTxt = view.getText().toString();
                            int shareNum = Integer.parseInt(sumTxt) + 1;
                            view.setText(String.valueOf(shareNum));
                            dynamicItems.get(position).setStatusShareNum(shareNum);
                        }


                    } else if (entity.getCode().equals("-1") || entity.getCode().equals("-2")) {
                        Toast.makeText(getActivity(), entity.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (entity.getCode().equals("1011")) {
                        LoginManager.showAgainLoginDialog(getContext(), ShowTipsDelegate.this, new ViewCallback() {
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
            },new IFailure() {
                @Override
                public void onFailure() {
                    removeProgressDialog();
                }
            });
        }else {
            LoginManager.onOneKeyLogin(getContext(), ShowTipsDelegate.this);
        }

    }
    private void initPtrLayout() {
        // Refresh sends pageType "1" with an empty last id; load-more sends "2" with the id of the
        // last shown post, or just stops the spinner when the list is empty, since there is no id
        // to page from.
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getDataList(mTipsId,"1","");
            }

            @Override
            public void loadMore() {
                if (!(dynamicItems.size()==0)) {
                    getDataList(mTipsId,"2",dynamicItems.get(dynamicItems.size() - 1).getStatusId());
                } else {
                    ptrLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * On code "1", pageType "1" replaces the list and rebinds the adapter, and any other pageType
     * appends a non-empty page. Any other code, an error or a failure only ends the spinner that
     * matches pageType, so it never stays visible. The city comes from the "location_city"
     * preference.
     */
    public void getDataList(String mId,final String pageType,String lastId) {
        WeakHashMap<String, Object> params = new WeakHashMap<String, Object>();
        params.put("statusTypeId", mId);
        params.put("pageType",pageType);
        params.put("cityName", AtmosPreference.getCustomStringPre("location_city"));
        params.put("uuid", lastId);

        HttpHelper.RestClientPost(params, "newStatusList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type = new TypeToken<DynamicListEntity>() {
                    }.getType();
                    DynamicListEntity info=new Gson().fromJson(response,type);
                    if (info.getCode().equals("1")) {
                        if (pageType.equals("1")){
                            ptrLayout.finishRefresh();
                            // The adapter is given this new list object, so later appends to
                            // dynamicItems go to the list it was given.
                            dynamicItems=info.getData().getStatusList();
                            mAdapter.setData(dynamicItems, ShowTipsDelegate.this);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            ptrLayout.finishLoadMore();
                            // An empty page appends nothing, so the next load-more sends the same
                            // last id again.
                            if (!(info.getData().getStatusList().size()==0)) {
                                dynamicItems.addAll(info.getData().getStatusList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (pageType.equals("1")) {
                        ptrLayout.finishRefresh();
                    } else {
                        ptrLayout.finishLoadMore();
                    }
                }catch (Exception e){
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                try {
                    if (pageType.equals("1")){
                        ptrLayout.finishRefresh();
                    }else {
                        ptrLayout.finishLoadMore();
                    }
                }catch (Exception e){

                }

            }
        },new IFailure() {
            @Override
            public void onFailure() {
                try {
                    if (pageType.equals("1")){
                        ptrLayout.finishRefresh();
                    }else {
                        ptrLayout.finishLoadMore();
                    }
                }catch (Exception e){

                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QQShareEvent event) {
        if(event != null){
            // Passes the QQ activity result to Tencent.onActivityResultData, which reports the
            // share outcome to this listener as completion, error or cancel toasts.
            Tencent.onActivityResultData(event.getRequestCode(),event.getResultCode(),event.getData(), new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    showShortToast(getContext(), getString(R.string.share_success));
                }

                @Override
                public void onError(UiError uiError) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent event) {
        if(event != null){
            // The "result" int in the event bundle is used directly as a string resource id for
            // the toast text.
            showShortToast(getContext(), getString(event.getData().getInt("result")));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops EventBus from rejecting a second register call when onStart
        // runs again after the fragment was stopped.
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
