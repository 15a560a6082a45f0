/*
 * Shows one tribe topic: a header with its title, a blurred cover image and a description that
 * collapses to three lines, above a paged list of posts in that topic. create stores the topic id
 * in the arguments, onCreate reads it back, and onBindView then fetches the topic details and the
 * first page of posts. The cover-height helpers read mData. They are reached through initTextView,
 * which runs after a detail response with code 0, or through the description's click listener,
 * which initTextView sets. Posts use the same refresh and load-more pattern as the topic list, and
 * a ShowRefreshEvent received through EventBus (registered in onStart, unregistered in onDestroy)
 * reloads page 1.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeTopicDetailEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeHomeSquareAdapter;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TribeTopicDetaileDelegate extends AtmosDelegate implements View.OnClickListener{
    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_topic_detail;
    }

    /**
     * Topic id from the "topic_id" argument, sent with both the detail request and the post-list
     * requests; it stays null if the delegate was built without arguments.
     */
    private String mTopicId;
    private TribeTopicDetailEntity mData;

    @BindView(R2.id.tv_topic_detile)
    AppCompatTextView tvTopicDetaile;
    @BindView(R2.id.iv_bg)
    AppCompatImageView ivBg = null;
    @BindView(R2.id.tv_topic_title)
    AppCompatTextView tvTopicTitle = null;
    @BindView(R2.id.rlv_topic_content)
    RecyclerView rlvTopicContent;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @OnClick(R2.id.iv_back)
    void onBack(){
        _mActivity.onBackPressed();
    }


    private int maxLine = 3; //最大显示行数

    /**
     * Collapsed description: the text up to about three lines followed by a colored "...更多"
     * suffix. It is built only when the description runs past maxLine lines.
     */
    private SpannableString elipseString;
    /**
     * Full description with a colored "收起" suffix, shown while the text is expanded.
     */
    private SpannableString notElipseString;


    /**
     * Builds the detail screen with the topic id stored under "topic_id", the key onCreate reads
     * back.
     */
    public static TribeTopicDetaileDelegate create(String topicId) {
        final Bundle args = new Bundle();
        args.putString("topic_id", topicId);
        TribeTopicDetaileDelegate delegate = new TribeTopicDetaileDelegate();
        delegate.setArguments(args);
        return delegate;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            mTopicId = args.getString("topic_id");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        //设置背景透明度，动态效果出来
        tvTopicDetaile.getBackground().setAlpha(0);
        initRefresh();
        getTopicInfo();
        initView();
        // Page 1 of posts is requested directly here rather than through an auto refresh of the
        // layout.
        initCommunityInfoList("1",1);
    }

    /**
     * Fetches the topic's name, image and description. On code 0 it keeps the response in mData,
     * fills the title, loads the cover with a blur of radius 25 and sampling 5 (user_home_bg on
     * error or a null address), then lays out the description. Other codes, errors and failures
     * change nothing on screen.
     */
    private void getTopicInfo(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("topicId",mTopicId);
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_get_topic_details_info", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try{
                    Type type = new TypeToken<TribeTopicDetailEntity>() {}.getType();
                    Gson gson = new Gson();
                    mData = gson.fromJson(response, type);
                    if (mData.getHeader().getCode() == 0){
                        tvTopicTitle.setText(mData.getBody().getTopicName());
                        Glide.with(getContext())
                                .load(mData.getBody().getTopicImg())
                                .error(R.mipmap.user_home_bg)
                                .fallback(R.mipmap.user_home_bg)
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                                .into(ivBg);
                        initTextView(mData.getBody().getTopicDesc(),tvTopicDetaile);
                    }
                }catch (Exception e){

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

    private void initRefresh(){
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // dynamicItems starts as an empty list, so load-more only ends the indicator
                // until a page with items has arrived.
                if (dynamicItems.size() != 0){
                    page++;
                    initCommunityInfoList("2",page);
                }else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initCommunityInfoList("1",page);
            }
        });
    }

    private TribeHomeSquareAdapter mAdapter;

    private void initView(){
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getContext());
        mAdapter = new TribeHomeSquareAdapter(getContext(),this);

        rlvTopicContent.setAdapter(mAdapter);
        rlvTopicContent.setLayoutManager(mLayoutManager);


    }

    /**
     * Page of posts last requested: reset to 1 for each reload, raised before a load-more, and
     * lowered by onListLoadFailed when that same page fails.
     */
    private int page = 1;

    /**
     * Posts shown by the adapter: replaced by the body on reload and appended to on load-more.
     */
    private List<TribeListEntity.BodyBean> dynamicItems = new ArrayList<>();


    /**
     * Requests one page of ten posts for mTopicId with an empty search condition. ptype "1"
     * replaces the list and "2" appends. The page parameter hides the field, so the requested page
     * is what reaches onListLoadFailed.
     */
    private void initCommunityInfoList(String ptype,int page){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedType", "1");
        jsonObject.put("condition","");
        jsonObject.put("page", String.valueOf(page));
        jsonObject.put("size","10");
        jsonObject.put("topicId",mTopicId);
        HttpHelper.RestClientPostRaw(jsonObject,"/min/min-community/community_info_list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type = new TypeToken<TribeListEntity>() {}.getType();
                    TribeListEntity info = new Gson().fromJson(response, type);
                    if(info.getHeader().getCode() != 0){
                        onListLoadFailed(ptype, page);
                    }
                    if(info.getHeader().getCode() == 0){
                        if (ptype.equals("1")){
                            refreshLayout.finishRefresh();

                            // A reload hands the new body to the adapter with setData; load-more
                            // below appends to dynamicItems and only notifies, without calling
                            // setData again.
                            dynamicItems = info.getBody();
                            mAdapter.setData(dynamicItems);
                            mAdapter.notifyDataSetChanged();

                        }else {
                            refreshLayout.finishLoadMore();
                            if (info.getBody().size() != 0){
                                dynamicItems.addAll(info.getBody());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }else  if(info.getHeader().getCode() == -107){
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle arguments = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(arguments));
                    }else {
                        // Codes other than 0 and -107 also show the header message as a long
                        // toast, after onListLoadFailed has already ended the indicator.
                        BaseDelegate.showLongToast(info.getHeader().getMessage());
                    }
                }catch (Exception e){

                }

            }

        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                onListLoadFailed(ptype, page);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                onListLoadFailed(ptype, page);
            }
        });
    }

    /**
     * Ends the refresh or load-more indicator as failed. A failed load-more lowers page only while
     * the field still equals the page that failed. If page 3 fails with page at 3, page becomes 2;
     * if a reload has since reset page to 1, it is left alone.
     */
    private void onListLoadFailed(String ptype, int failedPage){
        if (ptype.equals("1")){
            refreshLayout.finishRefresh(false);
        }else {
            refreshLayout.finishLoadMore(false);
            if (page == failedPage){
                page--;
            }
        }
    }

    /**
     * Screen width in pixels used to measure the description; initTextView sets it.
     */
    private int width;

    /**
     * Gives the cover full width and a fixed height for a collapsed or short description, then
     * reloads the blurred topic image into it.
     */
    private void initFixedHeightImg(){
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        // Fixed 270dp height; at density 3 that is 810px.
        layoutParams.height = dip2px(getContext(),270);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ivBg.setLayoutParams(layoutParams);

        Glide.with(getContext())
                .load(mData.getBody().getTopicImg())
                .error(R.mipmap.user_home_bg)
                .fallback(R.mipmap.user_home_bg)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                .into(ivBg);
    }

    private void initExpandedImg(){
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        // The expanded cover height is twice the description's full text height: 6 measured lines
        // at a 40px line height give 6*40*2 = 480px.
        layoutParams.height = lines*(tvTopicDetaile.getLineHeight())*2;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ivBg.setLayoutParams(layoutParams);

        Glide.with(getContext())
                .load(mData.getBody().getTopicImg())
                .error(R.mipmap.user_home_bg)
                .fallback(R.mipmap.user_home_bg)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                .into(ivBg);
    }

    private int lines;

    /**
     * Measures the description with the text view's paint at the full screen width, since dip2px
     * of 0dp subtracts nothing. It stores the line count for initExpandedImg.
     */
    private void initTextView(final String content, TextView tv){
        TextPaint paint = tvTopicDetaile.getPaint();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels - dip2px(getContext(), 0f);

        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_OPPOSITE, 1.0F, 0.0F, false);
        this.lines = layout.getLineCount();
        // With more than maxLine (3) lines the text starts collapsed. The selected state marks it
        // as collapsed, and the click listener toggles between the two strings. Shorter text is
        // shown whole with no click listener.
        if (layout.getLineCount() > maxLine) {

            String newString = content + "收起";
            notElipseString = new SpannableString(newString);
            // Colors the last two characters, the "收起" suffix.
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#0079e2")), newString.length() - 2, newString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Cuts the text three characters before the start of the fourth line to make room for
            // the suffix. If line four starts at index 60, the first 57 characters are kept, and
            // the five-character "...更多" makes a 62-character string colored from index 57 to 62.
            String str = content.substring(0,layout.getLineStart(maxLine)-3)+"...更多";

            elipseString = new SpannableString(str);
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#0079e2")), str.length() - 5, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(elipseString);
            tv.setOnClickListener(this);
            tv.setSelected(true);
            initFixedHeightImg();
        } else{
            tv.setText(content);
            tv.setOnClickListener(null);
            initFixedHeightImg();
        }
    }
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 is 27.5 +
     * 0.5, giving 28px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Uses the same rounding in the other direction: 100px at density 3 is 33.3 + 0.5, giving
        // 33dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Acts only on clicks from the description view, although this listener is also passed to the
     * post adapter. A selected (collapsed) view expands to the full text and the taller cover; an
     * unselected one collapses back to the fixed height.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_topic_detile) {
            if(v.isSelected()){
                tvTopicDetaile.setText(notElipseString);
                tvTopicDetaile.setSelected(false);
                //设置图片大小
                initExpandedImg();
            }else{
                tvTopicDetaile.setText(elipseString);
                tvTopicDetaile.setSelected(true);
                //设置图片大小
                initFixedHeightImg();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops onStart, which can run again each time the screen returns, from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null) {
            event.getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ShowRefreshEvent event) {
        // Any ShowRefreshEvent carrying data reloads page 1 of the posts.
        if (event != null && event.getData() != null) {
            page = 1;
            initCommunityInfoList("1",page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
