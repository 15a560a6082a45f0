/*
 * Runs a feed screen with a banner carousel, a status list and a header for the current user. The
 * pull-to-refresh listener drives getDataList against "newStatusList": a refresh (pageType "1")
 * replaces bannerItems and dynamicItems and rebuilds the banner, while load-more (pageType "2")
 * appends the next page using the last item's statusId as the cursor. Adapter callbacks pass a
 * position that is used directly as an index into dynamicItems. Header clicks and list actions
 * check login first; the "is_black" preference written by initPersonalInfo decides whether posting
 * is blocked by a countdown dialog. EventBus events trigger refreshes and share-result toasts.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.delegates.BottomItemDelegate;
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.entity.mime.PersonCenterEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowAdapter;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.ApkUtil;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.entity.ShareInfoEntity;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.event.QQShareEvent;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.WxShareEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.HolderCreator;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  秀页面
 */
public class ShowDelegate extends BottomItemDelegate implements OnItemClickListener {

    /**
     * Status rows backing the list; replaced as a whole on refresh and appended on load-more, and
     * its last element's statusId is the load-more cursor, so every adapter position is read
     * against this list.
     */
    private List<DynamicListEntity.DataBean.StatusListBean> dynamicItems = new ArrayList<>();
    /**
     * Banner entries from the last refresh; banner click positions index into it, matching the
     * image list that getDataList builds from it in the same order.
     */
    private List<DynamicListEntity.DataBean.BannerListBean> bannerItems = new ArrayList<>();
    private ShowAdapter mAdapter;
    /**
     * Status type filter sent as statusTypeId; set to "all" by initData and reused by both refresh
     * and load-more.
     */
    private String typeId;
    //方法是否第一次回调
    private boolean  isGetData = false;
    /**
     * Countdown of the most recent block dialog; each showStopTipsDialog call replaces it with a
     * new timer.
     */
    private CountDownTimerUtil timer;

    /**
     * ButterKnife fills these from delegate_show, so they stay null until binding and are only
     * used from onBindView onward.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar = null;
    @BindView(R.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner = null;
    @BindView(R.id.rlv_show_list)
    RecyclerView rlvShowList = null;
    @BindView(R.id.iv_head)
    CircleImageView ivHead = null;
    @BindView(R.id.tv_nick_name)
    AppCompatTextView tvNickName = null;
    @BindView(R.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;
    @BindView(R.id.iv_add_show)
    AppCompatImageView ivAddShwo = null;
    @BindView(R.id.sv_top)
    NestedScrollView svTop = null;

    /**
     * Logged-in users with "is_black" equal to "1" get the countdown dialog instead of the post
     * screen; logged-out users go to one-key login. The flag comes from initPersonalInfo, so until
     * its first response it keeps whatever value was stored earlier.
     */
    @OnClick(R.id.iv_add_show)
    void onAddShow(){
        if (LoginManager.getLoginStatus()){
            if (AtmosPreference.getCustomStringPre("is_black").equals("1")){
                showStopTipsDialog();
            }else{
                getParentDelegate().getSupportDelegate().start(new ShowAddDelegate());
            }

        }else{
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * Opens the personal centre for the signed-in user, using the user_id stored in preferences
     * rather than one taken from a list row.
     */
    @OnClick(R.id.fl_person)
    void onPerson(){
        if (LoginManager.getLoginStatus()){
            getParentDelegate().getSupportDelegate().start(ShowPresonalCenterDelegate.create(AtmosPreference.getCustomStringPre("user_id")));
        }else{
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R.id.fl_message)
    void onMessage(){
        if (LoginManager.getLoginStatus()){
            getParentDelegate().getSupportDelegate().start(new ShowMessageDelegate());
        }else{
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_show;
    }

    /**
     * Order matters: the refresh listener must be installed and the adapter created before
     * initData calls autoRefresh, because the refresh response writes into mAdapter. isShow was
     * already read from the arguments in onCreate, which runs before view binding.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initPtrLayout();
        initRecyclerView();
        initData();
        initView();
        if (isShow){
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the flag into the arguments Bundle instead of a field, so onCreate can read it back
     * when the fragment is re-created from its arguments.
     */
    public static ShowDelegate create(boolean isShow){
        Bundle args = new Bundle();
        args.putBoolean("is_show",isShow);
        ShowDelegate delegate = new ShowDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Without arguments, as when constructed directly, isShow stays false and the toolbar
        // remains visible.
        if (args != null){
            isShow = args.getBoolean("is_show");
        }
    }

    /**
     * When true, onBindView hides the toolbar.
     */
    private boolean isShow;

    /**
     * Fills the header from stored login data, with the default head image as error and fallback;
     * logged out, it shows the default head and the login prompt. Also rerun by MimeRefreshEvent.
     */
    private void initView() {
        if (LoginManager.getLoginStatus()){
            Glide.with(getContext()).load(AtmosPreference.getCustomStringPre("user_head_portrait")).error(R.mipmap.default_head_photo).fallback(R.mipmap.default_head_photo).into(ivHead);
            Glide.with(getContext()).load(AtmosPreference.getCustomStringPre("frame_url")).into(ivHeadTop);
            tvNickName.setText(AtmosPreference.getCustomStringPre("user_nickname"));
        }else{
            Glide.with(getContext()).load(R.mipmap.default_head_photo).into(ivHead);
            Glide.with(getContext()).load("").into(ivHeadTop);
            tvNickName.setText("请登录");
        }
    }


    /**
     * Each callback receives the row position and reads dynamicItems.get(position), so positions
     * must match the list last given to the adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdapter = new ShowAdapter(getContext());
        rlvShowList.setLayoutManager(layoutManager);
        rlvShowList.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new ShowAdapter.OnClickListener() {
            @Override
            public void onShareClick(View view, final int position) {
                // No share URL means no popup, only the send_now toast.
                if (dynamicItems.get(position).getStatusShareUrl() == null){
                    Toast.makeText(getActivity(),getString(R.string.send_now),Toast.LENGTH_SHORT).show();
                }else{
                    ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
                    // Title falls back to the share_title string and content to the status
                    // description when the share fields are null.
                    shareInfoEntity.setTitle(dynamicItems.get(position).getStatusShareTitle() == null ? getString(R.string.share_title):dynamicItems.get(position).getStatusShareTitle());
                    shareInfoEntity.setContent(dynamicItems.get(position).getStatusShareContent() == null ? dynamicItems.get(position).getStatusDescription() : dynamicItems.get(position).getStatusShareContent());
                    // Release type "1" uses the first small image, so that list must be non-empty;
                    // "2" uses the video cover; any other type leaves the image URL unset.
                    if (dynamicItems.get(position).getStatusReleaseType().equals("1")){
                        shareInfoEntity.setImgUrl(dynamicItems.get(position).getStatusSmallImgs().get(0));
                    }else if (dynamicItems.get(position).getStatusReleaseType().equals("2")){
                        shareInfoEntity.setImgUrl(dynamicItems.get(position).getStatusVideoImg());
                    }
                    shareInfoEntity.setUrl(dynamicItems.get(position).getStatusShareUrl());
                    // The share listener passed here does nothing; results come back through the
                    // QQShareEvent and WxShareEvent handlers. The Handler callback records the
                    // share on the server through clickPraise with type "4".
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
                        public boolean handleMessage(Message msg) {
                            // The clicked view is cast to AppCompatTextView because clickPraise
                            // parses its text as the current count.
                            clickPraise(dynamicItems.get(position).getStatusId(),(AppCompatTextView) view,position,"4");
                            return false;
                        }
                    }));
                }
            }

            @Override
            public void onPraiseClick(View view, int position) {
                    // Type "3" is the like action; clickPraise checks login itself, so this
                    // callback does not.
                    clickPraise(dynamicItems.get(position).getStatusId(),(AppCompatTextView)view,position,"3");
            }

            @Override
            public void onDetailClick(View view, int position) {
                // Opens the same detail screen as the comment button, but without requiring login.
                getParentDelegate().getSupportDelegate().start(ShowDetailDelegate.create("2",dynamicItems.get(position).getStatusId(),true));
            }

            @Override
            public void onPersonInfo(View view, int position) {
                getParentDelegate().getSupportDelegate().start(ShowPresonalCenterDelegate.create(dynamicItems.get(position).getUserId()));
            }

            @Override
            public void onCommentClick(View view, int position) {
                if (LoginManager.getLoginStatus()){
                    getParentDelegate().getSupportDelegate().start(ShowDetailDelegate.create("2",dynamicItems.get(position).getStatusId(),true));
                }else{
                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                }
            }

            @Override
            public void onTipsClick(View view, int position) {
                // Opens the tips screen for the row's status type id.
                getParentDelegate().getSupportDelegate().start(ShowTipsDelegate.create(dynamicItems.get(position).getStatusType().getStatusTypeId()));
            }
        });
    }

    /**
     * Posts statusId and mType to "edit_status" behind a progress dialog, which each of the three
     * callbacks removes. On code "1" the count shown in the view is parsed and incremented, e.g.
     * text "12" becomes "13", and the new count is stored in the row so a rebind shows it. The
     * text must be a plain integer for parseInt to succeed.
     */
    private void clickPraise(String statusId,AppCompatTextView view,int position,String mType){
        if (LoginManager.getLoginStatus()){
            showProgressDialog(getString(R.string.show_wait));
            WeakHashMap<String,Object> map = new WeakHashMap<>();
            map.put("statusId",statusId);
            map.put("type",mType);
            HttpHelper.RestClientPost(map, "edit_status", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    removeProgressDialog();
                    Type type = new TypeToken<BaseEntity>(){}.getType();
                    BaseEntity entity = new Gson().fromJson(response,type);
                    if (entity.getCode().equals("1")){

                        // A like also swaps in the filled thumb icon, disables the button and sets
                        // the support flag to 1, so the same row cannot be liked twice from this
                        // view.
                        if ("3".equals(mType)){
                            view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_show_thumb1,0,0,0);
                            int count = Integer.parseInt(view.getText().toString()) + 1;
                            view.setText(String.valueOf(count));

                            dynamicItems.get(position).setStatusSupportNum(count);
                            view.setClickable(false);
                            dynamicItems.get(position).setStatusSupportFlag(1);
                        }else if ("4".equals(mType)){
                            int count = Integer.parseInt(view.getText().toString()) + 1;
                            view.setText(String.valueOf(count));
                            dynamicItems.get(position).setStatusShareNum(count);
                        }
                    }else if (entity.getCode().equals("-1") || entity.getCode().equals("-2")){
                        Toast.makeText(getActivity(),entity.getMessage(),Toast.LENGTH_SHORT).show();
                    }else if (entity.getCode().equals("1011")){
                        LoginManager.showAgainLoginDialog(getContext(), getParentDelegate(), new ViewCallback() {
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
            }, new IFailure() {
                @Override
                public void onFailure() {
                    removeProgressDialog();
                }
            });
        }else{
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * Sets the initial filter and starts the pull-to-refresh cycle, whose listener from
     * initPtrLayout performs the first load.
     */
    private void initData() {
        typeId = "all";
        ptrLayout.autoRefresh();
    }

    private void initPtrLayout(){
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Updates the header on each refresh, without the error image or head frame that
                // initView uses.
                if (LoginManager.getLoginStatus()){
                    Glide.with(getContext()).load(AtmosPreference.getCustomStringPre("user_head_portrait")).into(ivHead);
                    tvNickName.setText(AtmosPreference.getCustomStringPre("user_nickname"));
                }else{
                    Glide.with(getContext()).load(R.mipmap.default_head_photo).into(ivHead);
                    tvNickName.setText("请登录");
                }
                // An empty uuid with pageType "1" requests the first page; initPersonalInfo then
                // refreshes the "is_black" flag.
                getDataList(typeId,"1","");
                initPersonalInfo();
            }

            @Override
            public void loadMore() {
                // With no rows there is no cursor, so the load-more animation is closed without a
                // request.
                if (dynamicItems.size() != 0){
                    getDataList(typeId,"2",dynamicItems.get(dynamicItems.size() - 1).getStatusId());
                }else{
                    ptrLayout.finishLoadMore();
                }
            }
        });
    }


    @Override
    public void setData() {
        // post defers the scroll until the view's queued layout work has run, so fullScroll acts
        // on the laid-out content.
        svTop.post(new Runnable() {
            @Override
            public void run() {
                svTop.fullScroll(View.FOCUS_UP);// 滚动到顶部
            }
        });
    }

    /**
     * Sends no parameters to "personal_center". Of the returned entries, only type 7 is read:
     * value 1 stores "is_black" as "1", any other value stores "0". Without such an entry, or on
     * error or failure, the stored flag stays unchanged.
     */
    public void initPersonalInfo(){
        HttpHelper.RestClientPost(null, "personal_center", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<PersonCenterEntity>(){}.getType();
                PersonCenterEntity entity = new Gson().fromJson(response,type);
                if ("1".equals(entity.getCode())){
                    List<PersonCenterEntity.PersonalCenterData> data = entity.getData();
                    for (PersonCenterEntity.PersonalCenterData centerData:data){
                        if (centerData.getType() == 7){
                            if (centerData.getValue() == 1){
                                AtmosPreference.addCustomStringPre("is_black","1");
                            }else{
                                AtmosPreference.addCustomStringPre("is_black","0");
                            }
                        }
                    }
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

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Sends the filter, page type, stored city and cursor to "newStatusList". Every outcome,
     * including a non-"1" code, error and failure, finishes the matching refresh or load-more
     * animation so the layout can be pulled again.
     */
    public void getDataList(final String typeId, final String pageType, String uuid){
        // Collected in bannerItems order, so banner page i shows bannerItems.get(i).
        final List<String> images = new ArrayList<>();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("statusTypeId",typeId);
        map.put("pageType",pageType);
        map.put("cityName", AtmosPreference.getCustomStringPre("location_city"));
        map.put("uuid",uuid);
        HttpHelper.RestClientPost(map, "newStatusList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<DynamicListEntity>(){}.getType();
                DynamicListEntity entity = new Gson().fromJson(response,type);
                if (entity.getCode().equals("1")){
                    if (pageType.equals("1")){
                        ptrLayout.finishRefresh();
                        // A refresh replaces both lists instead of merging them, then rebinds the
                        // adapter with the new status list.
                        bannerItems = entity.getData().getBannerList();
                        dynamicItems = entity.getData().getStatusList();
                        for (DynamicListEntity.DataBean.BannerListBean banner:bannerItems){
                            images.add(banner.getImageUrl());
                        }
                        // Rebuilds the carousel on every refresh, turning pages every 3000 ms and
                        // looping.
                        cbBanner.setPages(new HolderCreator(),images).setOnItemClickListener(ShowDelegate.this)
                                .setPageIndicator(new int[]{R.drawable.dot_normal,R.drawable.dot_selected})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                .startTurning(3000)     //自动轮播时间间隔
                                .setCanLoop(true)//不设置可以手动滑动/设置为true可以自动循环
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Content type 3 opens a web page with token, app and
                                        // device id appended after "&", so htmlUrl must already
                                        // carry a query string, e.g. "...?id=5" becomes
                                        // "...?id=5&token=...&app=android&deviceid=...". Type 0
                                        // opens the item detail, type 2 the news detail, and other
                                        // types do nothing.
                                        if (bannerItems.get(position).getContentType() == 3){
                                            String url = bannerItems.get(position).getHtmlUrl() + "&" + "token=" + AtmosPreference.getCustomStringPre("token") + "&" +
                                                    "app=android&" + "deviceid=" + ApkUtil.getDeviceId();
                                            getParentDelegate().getSupportDelegate().start(WebViewDelegate.create(url,"",false));
                                        }else if (bannerItems.get(position).getContentType() == 0) {
                                            getParentDelegate().getSupportDelegate().start(IntegralDetailDelegate.create(bannerItems.get(position).getUuid())); //物品详情
                                        }else if (bannerItems.get(position).getContentType() == 2){
                                            getParentDelegate().getSupportDelegate().start(NewsDetailDelegate.create(bannerItems.get(position).getUuid(),"",true));
                                        }
                                    }
                                });
                        mAdapter.setData(dynamicItems,ShowDelegate.this);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        ptrLayout.finishLoadMore();
                        // An empty page adds nothing, so the cursor stays on the same last item.
                        if (entity.getData().getStatusList().size() != 0){
                            dynamicItems.addAll(entity.getData().getStatusList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }else if (pageType.equals("1")){
                    ptrLayout.finishRefresh();
                }else{
                    ptrLayout.finishLoadMore();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (pageType.equals("1")){
                    ptrLayout.finishRefresh();
                }else{
                    ptrLayout.finishLoadMore();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (pageType.equals("1")){
                    ptrLayout.finishRefresh();
                }else{
                    ptrLayout.finishLoadMore();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QQShareEvent shareEvent) {
        if(shareEvent != null){
            Tencent.onActivityResultData(shareEvent.getRequestCode(), shareEvent.getResultCode(),
                    shareEvent.getData(), new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            BaseDelegate.showShortToast(getContext(),getString(R.string.share_success));
                        }

                        @Override
                        public void onError(UiError uiError) {
                            BaseDelegate.showShortToast(getContext(),getString(R.string.share_deny));
                        }

                        @Override
                        public void onCancel() {
                            BaseDelegate.showShortToast(getContext(),getString(R.string.share_cancel));
                        }

                        @Override
                        public void onWarning(int i) {

                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent shareEvent) {
        if(shareEvent != null){
            // The "result" int in the event's Bundle is used as a string resource id for the
            // toast.
            showShortToast(getContext(), getString(shareEvent.getData().getInt("result")));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event){
        if (event != null && event.getData() != null){
            ptrLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ShowRefreshEvent event){
        if (event != null && event.getData() != null){
            ptrLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeRefreshEvent(MimeRefreshEvent event){
        if (event != null && event.getData() != null){
            initView();
        }
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim)
    {
        if(enter && !isGetData)
        {
            isGetData = true;
            //这里是第一次且是回调，进行你的处理方法
            changeStatusBarTextImgColor(true);    //变成黑色状态栏,设置状态栏字体黑色
        }else {
            isGetData = false;
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Override
    public void onPause()
    {
        isGetData = false;
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        //禁止多次注册
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Non-cancelable dialog at 80% of screen width that first shows only the countdown row. The
     * confirm row is hidden until the 3-second countdown ends, so the dialog can be dismissed only
     * after that.
     */
    private void showStopTipsDialog(){
        final Dialog dialog = new Dialog(getContext(),R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_show_stop_say);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat linTime = window.findViewById(R.id.lin_close_time);
        final AppCompatTextView tvTime = window.findViewById(R.id.tv_close_time);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        final LinearLayoutCompat linSure = window.findViewById(R.id.lin_sure);
        linTime.setVisibility(View.VISIBLE);
        linSure.setVisibility(View.GONE);
        startCountDownTime(3,tvTime,linTime,linSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * time is in seconds and the tick interval is one second. Each tick shows the remaining
     * milliseconds divided by 1000, truncated, e.g. 2999 shows "2". onFinish swaps the countdown
     * row for the confirm row.
     */
    private void startCountDownTime(long time, final AppCompatTextView tvTime, final LinearLayoutCompat linTime, final LinearLayoutCompat linSure) {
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
}
