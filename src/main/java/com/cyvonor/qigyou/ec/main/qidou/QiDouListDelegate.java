/*
 * Shows a paged history of point-log entries with pull-to-refresh and load-more, plus a header
 * showing when points expire. Each refresh or load-more gesture calls initData with a page number
 * and a mode tag. The response callback either replaces or extends mIntegralList, hands that list
 * to the adapter, switches between the list and an empty view, and fills the expiry header from
 * the yearQd entries. pageNum is state shared between the gesture listener and the callbacks: a
 * load-more advances it before the request and moves it back when the request returns nothing or
 * fails. A rule dialog opens on entry until the user dismisses it with the button that stores a
 * read flag.
 */
package com.cyvonor.qigyou.ec.main.qidou;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.qidou.QiDouEntity;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.qidou.adapter.QiDouListAdapter;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class QiDouListDelegate extends AtmosDelegate {
    /**
     * Created in initRecycler; the success callback hands it the current list, so it must exist
     * before any response arrives.
     */
    private QiDouListAdapter mAdapter;
    /**
     * Number of the last page requested, starting at 1. Example: after pages 1 and 2 have loaded
     * it is 2, and a load-more asks for 3; if page 3 comes back empty it returns to 2, so the next
     * load-more asks for 3 again.
     */
    private int pageNum = 1;
    /**
     * Mode tags passed to initData; the callbacks compare them with equals to choose between
     * finishRefresh and finishLoadMore and to decide whether pageNum is rolled back.
     */
    private static final String REFRESH = "refresh";
    private static final String LOADMORE = "loadmore";
    @BindView(R2.id.rlv_qd_list)
    RecyclerView rlvQdList = null;
    @BindView(R2.id.tv_qd_num)
    AppCompatTextView tvQdNum = null;
    @BindView(R2.id.ptr_layout)
    SmartRefreshLayout ptrLayout = null;
    @BindView(R2.id.lin_has_no_list)
    LinearLayoutCompat linHasNoList = null;
    // 奇豆明细列表
    private List<QiDouEntity.IntegralLog> mIntegralList;
    // 奇豆过期时间展示
    @BindView(R2.id.cl_qd_list_top_1)
    ConstraintLayout clQdListTop1 = null;
    @BindView(R2.id.tv_qd_num_1)
    AppCompatTextView tvQdNum1 = null;
    @BindView(R2.id.tv_gone_time_1)
    AppCompatTextView tvGoneTime1 = null;
    @BindView(R2.id.cl_qd_list_top_2)
    ConstraintLayout clQdListTop2 = null;
    @BindView(R2.id.tv_qd_num_2)
    AppCompatTextView tvQdNum2 = null;
    @BindView(R2.id.tv_more_time_qd_num)
    AppCompatTextView tvMoreTimeQdNum = null;
    @BindView(R2.id.tv_short_time_qd_num)
    AppCompatTextView tvShortTimeQdNum = null;
    @BindView(R2.id.tv_long_gone_time)
    AppCompatTextView tvLongGoneTime = null;
    @BindView(R2.id.tv_short_gone_time)
    AppCompatTextView tvShoreGoneTime = null;
    /**
     * Both rule icons open the same dialog with isFirstShow false, which hides the button that
     * writes the read flag.
     */
    @OnClick({R2.id.iv_gone_time_1_rule, R2.id.iv_gone_time_2_rule})
    void onRule(){
        showGroupRuleDialog(FusionField.mValidityRule, false); // 规则
    }
    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }
    @OnClick(R2.id.tv_go_to_see)
    void onGoToShopping(){
        // The value 1 under "position" is read by whatever handles HomeEvent; this screen only
        // sends it before popping back to EcBottomDelegate.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }
    @OnClick(R2.id.iv_how_to_get_qd)
    void onHowToGetQd(){
        getSupportDelegate().start(WebViewDelegate.create("https://static.example/html/index.html#/exchange?app=android", getString(R.string.how_to_get_point), true));
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_qidou_flow_list;
    }
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // While the flag is unset the dialog opens in first-show mode on every visit, because only
        // its tvNext button stores the flag.
        if (!AtmosPreference.getCustomBooleanPre("qd_gone_is_read")) {
            showGroupRuleDialog(FusionField.mValidityRule, true); // 首次进入展示有效期规则
        }
        // Paired with the call in onDestroy that passes false.
        changeStatusBarTextImgColor(true);
        initPtrLayout(); // 初始化控件
        initRecycler(); // 初始化适配器
        // Both header totals come from the stored integer preference, not from the list response,
        // so they do not change when a refresh finishes.
        tvQdNum1.setText(String.valueOf(AtmosPreference.getCustomIntPre("integral_conut")));
        tvQdNum2.setText(String.valueOf(AtmosPreference.getCustomIntPre("integral_conut")));
    }
    private void initPtrLayout() {
        mIntegralList = new ArrayList<>();
        // The refresh this starts goes through onRefresh, so page 1 is requested with the REFRESH
        // tag.
        ptrLayout.autoRefresh(); // 自动刷新
        ptrLayout.setEnableLoadMore(true); // 启动加载更多
        ptrLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; the empty-page, error and failure paths
                // subtract it again.
                pageNum += 1;
                initData(pageNum, LOADMORE);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // The cleared list is replaced on a successful refresh, but it stays empty if the
                // refresh fails, which matches the empty view shown for a non-"1" code.
                mIntegralList.clear();
                initData(pageNum, REFRESH);
            }
        });
    }
    // 网络请求
    private void initData(int page, final String mType) {
        // The only request parameter is the page number, sent as a string.
        WeakHashMap <String, Object> map = new WeakHashMap<> ();
        map.put("pageNum", String.valueOf(page));
        HttpHelper.RestClientPost(map,  "integral_user_log", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<QiDouEntity>(){}.getType();
                        QiDouEntity mQiDouEntity = new Gson().fromJson(response, type);
                        // A code other than "1" goes to the else branch and is handled like a
                        // failed request.
                        if (mQiDouEntity.getCode().equals("1")) {
                            try {
                                // ptrLayout is null once the view bindings are cleared, so this
                                // check skips the refresh-layout calls for a response that arrives
                                // after the views are gone.
                                if (ptrLayout != null) {
                                    if (mType.equals(REFRESH)) {
                                        ptrLayout.finishRefresh();
                                        // The list reference is replaced by the page's list; a
                                        // null list becomes an empty one so that a later addAll
                                        // has a target.
                                        mIntegralList = mQiDouEntity.getData().getIntegralLogList(); // 刷新时替换为第一页数据
                                        if (mIntegralList == null) {
                                            mIntegralList = new ArrayList<>();
                                        }
                                    }else if (mType.equals(LOADMORE)){
                                        ptrLayout.finishLoadMore();
                                        // A non-empty page is appended to the current list; an
                                        // empty page means there is nothing more, so the page
                                        // number steps back.
                                        if (mQiDouEntity.getData().getIntegralLogList().size() > 0) { // 大于0就追加在后面
                                            mIntegralList.addAll(mQiDouEntity.getData().getIntegralLogList());
                                        }else { // 等于0处理 page--
                                            pageNum -= 1;
                                        }
                                    }
                                }
                                // The adapter receives the same list reference each time and
                                // redraws the whole list.
                                mAdapter.setData(mIntegralList);
                                mAdapter.notifyDataSetChanged();
                                // Exactly one of the list and the empty-state view is visible.
                                if (mIntegralList != null && mIntegralList.size() > 0){
                                    rlvQdList.setVisibility(View.VISIBLE);
                                    linHasNoList.setVisibility(View.GONE);
                                }else {
                                    rlvQdList.setVisibility(View.GONE);
                                    linHasNoList.setVisibility(View.VISIBLE);
                                }
                                // 过期奇豆
                                if (mQiDouEntity.getData().getYearQd() != null && mQiDouEntity.getData().getYearQd().size() > 0) { // 有过期时间的奇豆
                                    // Only the first two yearQd entries are used: index 0 fills
                                    // the short-expiry row and index 1 fills the long-expiry row,
                                    // each with its count and a date formatted into the string
                                    // resource. With exactly one entry, the single-row header
                                    // shows its count and date in one formatted string; with none,
                                    // both headers are hidden.
                                    if (mQiDouEntity.getData().getYearQd().size() > 1) { // 不是仅1个过期时间的奇豆
                                        clQdListTop1.setVisibility(View.GONE);
                                        clQdListTop2.setVisibility(View.VISIBLE);
                                        tvMoreTimeQdNum.setText(mQiDouEntity.getData().getYearQd().get(1).getQdNum());
                                        tvLongGoneTime.setText(String.format(getString(R.string.point_short_gone_time), mQiDouEntity.getData().getYearQd().get(1).getExpireDate()));
                                        tvShortTimeQdNum.setText(mQiDouEntity.getData().getYearQd().get(0).getQdNum());
                                        tvShoreGoneTime.setText(String.format(getString(R.string.point_short_gone_time), mQiDouEntity.getData().getYearQd().get(0).getExpireDate()));
                                    }else {
                                        clQdListTop1.setVisibility(View.VISIBLE);
                                        clQdListTop2.setVisibility(View.GONE);
                                        tvGoneTime1.setText(String.format(getString(R.string.point_gone_time), mQiDouEntity.getData().getYearQd().get(0).getQdNum(), mQiDouEntity.getData().getYearQd().get(0).getExpireDate()));
                                    }
                                }else {
                                    clQdListTop1.setVisibility(View.GONE);
                                    clQdListTop2.setVisibility(View.GONE);
                                }
                            }catch ( Exception e ) {
                            }
                        }else {
                            if (ptrLayout != null) {
                                // A failed refresh leaves the list hidden and shows the empty
                                // view; a failed load-more keeps the rows already shown and rolls
                                // the page back.
                                if (mType.equals(REFRESH)) {
                                    ptrLayout.finishRefresh();
                                    rlvQdList.setVisibility(View.GONE);
                                    linHasNoList.setVisibility(View.VISIBLE);
                                }else if (mType.equals(LOADMORE)){
                                    ptrLayout.finishLoadMore();
                                    pageNum -= 1;
                                }
                            }
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (ptrLayout != null) {
                            if (mType.equals(REFRESH)) {
                                ptrLayout.finishRefresh();
                            }else if (mType.equals(LOADMORE)){
                                ptrLayout.finishLoadMore();
                                pageNum -= 1;
                            }
                        }
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        if (ptrLayout != null) {
                            if (mType.equals(REFRESH)) {
                                ptrLayout.finishRefresh();
                            }else if (mType.equals(LOADMORE)){
                                ptrLayout.finishLoadMore();
                                pageNum -= 1;
                            }
                        }
                    }
                });
    }
    private void initRecycler() {
        // Vertical list with a divider drawn from the line_recycler drawable between rows.
        LinearLayoutManager layoutManager =  new LinearLayoutManager(getContext());
        mAdapter = new QiDouListAdapter(getContext());
        rlvQdList.setLayoutManager(layoutManager);
        rlvQdList.setAdapter(mAdapter);
        // 设置分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.line_recycler));
        rlvQdList.addItemDecoration(itemDecoration);
    }
    /**
     * Builds a dialog that cannot be cancelled, sized to 80% of the screen width and sized to its
     * content in height. The rule text is HTML rendered in a WebView, so it can be closed only
     * through linSure or tvNext. When isFirstShow is false, the confirm label changes to a close
     * label and tvNext is hidden, so the read flag cannot be set from this mode.
     */
    private void showGroupRuleDialog(String content, boolean isFirstShow) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show(); // 先调用show，后设置布局和大小
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_qd_gone_rule);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8) , ConstraintLayout.LayoutParams.WRAP_CONTENT);
        WebView wvRuleInfo = window.findViewById(R.id.wv_rule_info);
        wvRuleInfo.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // A transparent background lets the dialog background show through the WebView.
        wvRuleInfo.setBackgroundColor(Color.TRANSPARENT);
        // The rule content is wrapped in a font tag and loaded as HTML with no base URL and no
        // history URL.
        wvRuleInfo.loadDataWithBaseURL(null, "<font size='2px'>" + content + "</font>", "text/html","UTF-8", null);
        final AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        AppCompatTextView tvTitle = window.findViewById(R.id.tv_title);
        LinearLayoutCompat linSure = window.findViewById(R.id.lin_sure);
        AppCompatTextView tvNext = window.findViewById(R.id.tv_next);
        if(!isFirstShow){
            tvSure.setText("关闭");
            tvNext.setVisibility(View.GONE);
        }
        tvTitle.setText("奇豆有效期");
        // Closes the dialog without storing the read flag, so the dialog opens again on the next
        // visit.
        linSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 标记已读后关闭
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtmosPreference.addCustomBooleanPre("qd_gone_is_read", true);
                dialog.dismiss();
            }
        });
    }
    @Override
    public void onDestroy() {
        // Reverses the status-bar text colour set in onBindView.
        super.onDestroy();
        changeStatusBarTextImgColor(false);
    }
}
