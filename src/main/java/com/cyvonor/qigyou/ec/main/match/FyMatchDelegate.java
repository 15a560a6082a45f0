/*
 * Runs the match screen: a banner, a notice flipper and a three-column grid are filled once from
 * the "matchThematic" request, and a paged list of the user's signed-up matches is loaded through
 * pull-to-refresh. onBindView builds both adapters first, then requests the thematic data, wires
 * the refresh listener and calls autoRefresh, which loads page 1 of "getSignUpList". The pages
 * counter and mMyMatchData are shared by refresh, load-more, the promotion dialog and the join
 * event handler. The screen registers with EventBus in onStart and unregisters in onDestroy, and
 * while registered a JoinSuccessdEvent reloads the list.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.match.FyMatchEntity;
import com.cyvonor.qigyou.ec.entity.match.FyMatchInfoEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchTypeAdapter;
import com.cyvonor.qigyou.ec.main.match.adapter.MyMatchAdapter;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.JoinSuccessdEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.FyMatchCreator;
import com.cyvonor.qigyou.ui.recycler.DividerStaggerItemDecoration;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FyMatchDelegate extends AtmosDelegate {

    @BindView(R2.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R2.id.lin_my_match)
    LinearLayoutCompat linMyMatch;
    @BindView(R2.id.rlv_match)
    RecyclerView rlvMatch;
    @BindView(R2.id.rlv_guess_like)
    RecyclerView rlvGuessLike;
    @BindView(R2.id.vf_match_notice)
    ViewFlipper vfMatchNotice;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout;


    private MatchTypeAdapter mAdapter;//比赛类型adapter
    private List<FyMatchEntity.MatchInfo> mMatchData;//比赛数据

    /**
     * Last page requested. Refresh resets it to 1 and load-more increments it before asking. A
     * failed load-more rolls it back, so the next attempt asks for the same page again.
     */
    private int pages;

    /**
     * Replaced wholesale when page 1 arrives and appended to for later pages. The MyMatchAdapter
     * and its click handlers index into this same list.
     */
    private List<FyMatchInfoEntity.MatchInfo> mMyMatchData;//我的报名比赛数据
    private MyMatchAdapter mMyMatchAdapter;

    @OnClick(R2.id.tv_show_more)
    void onShowMore(){
        getSupportDelegate().start(new FyMatchMyListDelegate());
    }

    @OnClick(R2.id.titlebar_back)
    void onBack(){
        getSupportDelegate().pop();
    }


    @OnClick(R2.id.iv_home)
    void onHome(){
        // Asks the home screen to select tab 0 before popping back to EcBottomDelegate.
        Bundle data=new Bundle();
        data.putInt("position",0);
        EventBus.getDefault().post(new HomeEvent(data));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
        // Undoes the status bar colour change that onBindView applied.
        changeStatusBarTextImgColor(false);

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_fy_match;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        // Must exist before autoRefresh, because the refresh callback calls clear() on it.
        mMyMatchData=new ArrayList<>();
        // Adapters are created before any request, because the response callbacks call setData on
        // them.
        initRecycler();
        initData();
        initPtrLayout();
        ptrLayout.autoRefresh();
    }

    //初始化下拉刷新
    private void initPtrLayout(){
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pages=1;
                // Clearing here empties the list even if the page 1 request then fails.
                mMyMatchData.clear();
                initShowData(pages);
            }

            @Override
            public void loadMore() {
                // Incremented before the request. Example: after page 2, load-more asks for 3, and
                // on error pages drops back to 2.
                pages++;
                initShowData(pages);

            }
        });
    }

    //获取我的报名比赛数据
    private void initShowData(final  int page){
        WeakHashMap<String,Object> params =new WeakHashMap<>();
        params.put("userMark",AtmosPreference.getCustomStringPre("user_id"));
        params.put("page",page);
        // Page size is 10. The page number is sent as an int and rows as a string.
        params.put("rows","10");
        HttpHelper.RestClientMatchPost(params, "getSignUpList", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type listtype =new TypeToken<FyMatchInfoEntity>(){}.getType();
                FyMatchInfoEntity data= new Gson().fromJson(response,listtype);
               try {
                       if(page==1){
                           ptrLayout.finishRefresh();
                           // On page 1 the response list replaces the old one, and a null list
                           // becomes an empty ArrayList so the size check below never sees null.
                           mMyMatchData=data.getData()!=null?data.getData():new ArrayList<FyMatchInfoEntity.MatchInfo>();
                       }else{
                           ptrLayout.finishLoadMore();
                           // An empty later page adds nothing, but pages stays incremented.
                           if(data.getData()!=null&&data.getData().size()>0)
                               mMyMatchData.addAll(data.getData());
                       }
                     // Both the header strip and the list are hidden when the user has no
                     // signed-up matches.
                     if(mMyMatchData.size()>0){
                        linMyMatch.setVisibility(View.VISIBLE);
                        rlvGuessLike.setVisibility(View.VISIBLE);
                         mMyMatchAdapter.setData(mMyMatchData);
                         mMyMatchAdapter.notifyDataSetChanged();
                     }else{
                       linMyMatch.setVisibility(View.GONE);
                       rlvGuessLike.setVisibility(View.GONE);
                     }

               }catch (Exception e){

               }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Returns early when the bound layout is null, since the response can arrive after
                // the view is gone.
                if(ptrLayout==null) return;
                // Page 1 only stops the refresh. A later page also rolls back pages, so the next
                // load-more retries it.
                if(page==1) ptrLayout.finishRefresh(); else {ptrLayout.finishLoadMore(); pages--;}
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if(ptrLayout==null) return;
                if(page==1) ptrLayout.finishRefresh(); else {ptrLayout.finishLoadMore(); pages--;}
            }
        });

    }


    private  void initData(){
        // Declared final so the success callback can fill it. Its order matches getCarousel(), so
        // banner index i maps to carousel item i.
        final List<String> images =new ArrayList<>();
        WeakHashMap<String,Object> params =new WeakHashMap<>();
        params.put("type","Customize");
        params.put("city",AtmosPreference.getCustomAppProfile("selected_city"));
        HttpHelper.RestClientMatchPost(params, "matchThematic", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type listtype =new TypeToken<FyMatchEntity>(){}.getType();
                final FyMatchEntity  mData= new Gson().fromJson(response,listtype);
                 // Only code "200" updates the screen. Any other code leaves the banner, notices
                 // and grid empty.
                 if(mData.getCode().equals("200")){
                    //初始化比赛数据
                     mMatchData=mData.getData().getMatchInfo();

                     //初始化通知
                     initNotice(mData.getData().getNotice());

                     //遍历初始化轮播图
                     for (FyMatchEntity.Carousel info : mData.getData().getCarousel()) {
                         images.add(info.getImgUrl());
                     }
                     // Auto-turns every 3000 ms and loops, with a centred two-drawable dot
                     // indicator.
                     cbBanner.setPages(new FyMatchCreator(), images)
                             .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                             //设置指示器位置（当banner模式中有指示器时）
                             .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                             .startTurning(3000)//设置自动切换（同时设置了切换时间间隔）
                             .setCanLoop(true)
                             .setOnItemClickListener(new OnItemClickListener() {
                                 @Override
                                 public void onItemClick(int i) {
                                     // skipType "App" opens the match home screen for that match
                                     // number. "Url" opens a web view, but only when the URL is
                                     // non-empty. Any other value does nothing.
                                     if(mData.getData().getCarousel().get(i).getSkipType().equals("App")){
                                         getSupportDelegate().start(FyMatchHomeDelegate.create(mData.getData().getCarousel().get(i).getMatchNum()));
                                     }else if(mData.getData().getCarousel().get(i).getSkipType().equals("Url")){
                                         if(StringUtil.isNotEmpty(mData.getData().getCarousel().get(i).getSkipUrl()))
                                             getSupportDelegate().start(WebViewDelegate.create(mData.getData().getCarousel().get(i).getSkipUrl(), mData.getData().getCarousel().get(i).getNotice(),true));
                                     }

                                 }
                             });
                     //刷新比赛类型
                     mAdapter.setData(mData.getData().getMatchInfo());
                     // Redraws the grid with the list just set.
                     mAdapter.notifyDataSetChanged();

                 }
            }
        }, new IError() {
            // Errors and failures are ignored, so the thematic parts simply stay empty.
            // Pull-to-refresh does not retry them.
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    //初始化通知
    private void initNotice(List<FyMatchEntity.Notice> data){
        //设置渐显动画
        vfMatchNotice.setInAnimation(getContext(), R.anim.in_bottomtop);
        //设置渐隐动画
        vfMatchNotice.setOutAnimation(getContext(), R.anim.out_topbottom);
        // The animations are set even when there are no notices. Each notice inflates its own row,
        // which is added to the flipper.
        if(data!=null&&data.size()>0){
            vfMatchNotice.setVisibility(View.VISIBLE);
            for (final FyMatchEntity.Notice info : data) {
                // initData, the only caller, runs once from onBindView, so rows are added to the
                // flipper only once.
                final View view = LayoutInflater.from(getContext()).inflate(
                        R.layout.view_home_notice, null);
                TextView  tvNotice=(TextView)view.findViewById(R.id.tv_home_notice);
                tvNotice.setText(info.getNotice());
                //  更新ViewFlipper中View
                vfMatchNotice.addView(view);
                tvNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a notice opens a web view with that notice's skip URL and text.
                        WebViewDelegate webViewDelegate =WebViewDelegate.create(info.getSkipUrl(),info.getNotice(),true);
                        getSupportDelegate().start(webViewDelegate);
                    }
                });
            }
            // Flipping starts only when at least one row was added. Otherwise the flipper is
            // hidden.
            vfMatchNotice.startFlipping();
        }else{
            vfMatchNotice.setVisibility(View.GONE);
        }


    }

    /*
     * 初始化比赛列表
     * */
    private void initRecycler(){
        // Three columns for the match type grid.
        GridLayoutManager manager = new GridLayoutManager(getContext(),3);
        mAdapter=new MatchTypeAdapter(getContext());
        rlvMatch.setAdapter(mAdapter);
        rlvMatch.setLayoutManager(manager);

        mAdapter.setonItemClickListener(new MatchTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                  getSupportDelegate().start(FyMatchHomeDelegate.create(mMatchData.get(position).getMatchNum()));
            }

            @Override
            public void onMoreClick(View view, int position) {
                  // The "more" cell lists matches of the same "Customize" type that initData
                  // requests.
                  getSupportDelegate().start(FyMatchListDelegate.create("Customize"));
            }
        });

        LinearLayoutManager mGuessLayoutManager = new LinearLayoutManager(getContext());
        mMyMatchAdapter=new MyMatchAdapter(getContext());
        rlvGuessLike.setAdapter(mMyMatchAdapter);
        rlvGuessLike.setLayoutManager(mGuessLayoutManager);
        rlvGuessLike.addItemDecoration(new DividerStaggerItemDecoration(getContext()));

        mMyMatchAdapter.setonItemClickListener(new MyMatchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getSupportDelegate().start(FyMatchJoinInfoDelegate.create(mMyMatchData.get(position).getRecordNumber(),mMyMatchData.get(position).getMatchImg(),mMyMatchData.get(position).getRecordNumber()));
            }

            @Override
            public void onPromotionClick(View view, int position) {
                // sendNotice "0" shows a not-yet-promoted toast and "1" opens the promotion
                // dialog. Any other value does nothing.
                if(mMyMatchData.get(position).getSendNotice().equals("0")){
                    BaseDelegate.showLongToast("您还未晋级比赛");
                }else if(mMyMatchData.get(position).getSendNotice().equals("1")){
                      showPromotionDialog(view,position);
                }
            }
        });
    }

    //显示是否参加晋级赛弹窗
    private void showPromotionDialog(final View itemView, final int position){
        // The record number is read now, so later changes to mMyMatchData do not affect which
        // record the dialog updates.
        final String recordNumber=mMyMatchData.get(position).getRecordNumber();
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);

        dialog.setCancelable(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_update_promotion);
        // The dialog is 80% of the screen width. Example: on a 1080 px wide screen, the cast
        // truncates 864.0 to 864.
        int width = (int) (DimenUtil.getScreenWidth()* 0.8);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvCancle =(TextView)window.findViewById(R.id.tv_cancel);
        TextView tvSure =(TextView)window.findViewById(R.id.tv_sure);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeakHashMap<String,Object> params =new WeakHashMap<>();
                params.put("recordNumber",recordNumber);
                // Sends isParticipate "0" for this record.
                params.put("isParticipate","0");
                HttpHelper.RestClientMatchPost(params, "updatePromotionInfo", new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The item turns grey at once, before the reloaded list arrives.
                        itemView.setBackgroundResource(R.drawable.round_corner_50dp_gary_bg);
                        // Reloads page 1 so the item reflects the updated promotion state; pages
                        // starts again from 1.
                        pages=1;
                        initShowData(1);
                        // This redraws the current list straight away. The page 1 reload replaces
                        // it when its response arrives.
                        mMyMatchAdapter.notifyDataSetChanged();
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        BaseDelegate.showLongToast("请求失败");
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                });
              // The dialog closes as soon as the request is sent, without waiting for the result.
              dialog.dismiss();
            }
        });


    }

    /**
     * Delivered on the main thread because autoRefresh drives the refresh view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onJoinBackEvent(JoinSuccessdEvent event) {
        // Only an event with non-null data reloads the list.
        if (event != null && event.getData()!= null ) {
            ptrLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onStart. The status bar change from onBindView is also undone
        // here.
        EventBus.getDefault().unregister(this);
        changeStatusBarTextImgColor(false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once, so the isRegistered check keeps the screen from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
