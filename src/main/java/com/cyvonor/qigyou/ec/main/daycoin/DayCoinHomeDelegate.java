/*
 * Runs the daily-coin exchange activity screen. A 2-second intro overlay fades out while the
 * activity data is fetched from share_exchange_activity, and the response fills the counters, the
 * countdown to the end time and the history list. Most actions read the shared mData, so the
 * buttons and dialogs assume a load has already stored it, and isSuccessStatus decides whether the
 * home and share buttons appear. Synthesis posts the chosen store and coin amount and then
 * reloads, while sharing first fetches a dynamic share link. EventBus events for login, a claimed
 * member card and QQ share results trigger reloads or toasts; onStart registers the screen and
 * onDestroy unregisters it and cancels its timers.
 */
package com.cyvonor.qigyou.ec.main.daycoin;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.daycoin.DayCoinEntity;
import com.cyvonor.qigyou.ec.entity.daycoin.DayCoinExchangeEntity;
import com.cyvonor.qigyou.ec.entity.daycoin.DayCoinShareCodeEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.daycoin.adapter.DayCoinHistoryAdapter;
import com.cyvonor.qigyou.ec.main.daycoin.adapter.DayCoinHomeAdapter;
import com.cyvonor.qigyou.ec.main.daycoin.adapter.DayCoinStoreAdapter;
import com.cyvonor.qigyou.ec.main.daycoin.event.DayCoinGetMemCardEvent;
import com.cyvonor.qigyou.ec.main.mime.MemCardListNewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.entity.ShareInfoEntity;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.QQShareEvent;
import com.cyvonor.qigyou.event.WxShareEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen delegate for the activity page; its view fields are ButterKnife bindings against R2 ids,
 * and setLayout supplies delegate_day_coin_home.
 */
public class DayCoinHomeDelegate extends AtmosDelegate {

    /**
     * Intro overlay that startCountDownTime fades to alpha 0; the synthesis success handler checks
     * that alpha to tell whether the intro is over.
     */
    @BindView(R2.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R2.id.iv_bg_jack_pot)
    AppCompatImageView ivBgJackPot;
    @BindView(R2.id.iv_top)
    AppCompatImageView ivTop;
    @BindView(R2.id.tv_day)
    AppCompatTextView tvDay;
    @BindView(R2.id.tv_hour)
    AppCompatTextView tvHour;
    @BindView(R2.id.tv_minute)
    AppCompatTextView tvMinute;
    @BindView(R2.id.tv_second)
    AppCompatTextView tvSecond;
    /**
     * Its hashCode is the key under which initTimer stores the activity countdown in
     * countDownCounters.
     */
    @BindView(R2.id.ll_time)
    LinearLayoutCompat linTime;
    /**
     * Main content; it is made visible on every successful HTTP response and hidden when the error
     * panel is shown.
     */
    @BindView(R2.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R2.id.iv_share)
    AppCompatImageView ivShare;
    @BindView(R2.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R2.id.tv_desc)
    AppCompatTextView tvDesc;
    @BindView(R2.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.tv_fy_coin_num)
    AppCompatTextView tvFyCoinNum;
    @BindView(R2.id.tv_card_num)
    AppCompatTextView tvCardNum;
    @BindView(R2.id.tv_this_coin_total)
    AppCompatTextView tvThisCoinTotal;
    @BindView(R2.id.tv_coin_lasted)
    AppCompatTextView tvCoinLasted;
    @BindView(R2.id.tv_coin_redeemed)
    AppCompatTextView tvCoinRedeemed;
    @BindView(R2.id.tv_exchange_info)
    AppCompatTextView tvExchangeInfo;
    @BindView(R2.id.tv_has_any_time)
    AppCompatTextView tvHasAnyTime;
    /**
     * Shows the history list on the page; mAdapter is its adapter and is refilled on each setData.
     */
    @BindView(R2.id.rlv_day_coin)
    RecyclerView rlvList;
    @BindView(R2.id.tv_see_more)
    AppCompatTextView tvSeeMore;
    @BindView(R2.id.tv_tips_info)
    AppCompatTextView tvTipsInfo;
    @BindView(R2.id.iv_home)
    AppCompatImageView ivHome;
    @BindView(R2.id.nsv_content)
    NestedScrollView nsvContent;
    /**
     * Replaces clContent when the request fails, errors, or returns a code other than "1" or
     * "1011".
     */
    @BindView(R2.id.cl_error_net)
    ConstraintLayout clErrorNet;
    @BindView(R2.id.tv_error_text)
    AppCompatTextView tvErrorText;
    @BindView(R2.id.cl_home)
    ConstraintLayout clHome;

    /**
     * Intro timer from startCountDownTime; it is kept so onDestroy can cancel it before it fires
     * the fade.
     */
    private CountDownTimerUtil timer;
    /**
     * Activity countdowns keyed by view hash, created lazily in initTimer; cancelAllTimers walks
     * it on destroy.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Set by a LoginEvent; setData then shows the bottom buttons and the daily reward dialog,
     * because the intro fade that normally does this has already ended.
     */
    private boolean isLoginBack;
    private boolean isSuccessStatus; //接口正常返回

    /**
     * Last parsed response of the activity request, shared by every click handler and dialog; it
     * is null until the first successful response.
     */
    private DayCoinEntity mData;
    /**
     * Created in initRecycler, which onBindView calls; setData relies on it being set when it
     * fills the list.
     */
    private DayCoinHomeAdapter mAdapter;
    private String mSelectStoreId; //选择的门店id
    private int maxExchangeCoins; //最多兑换
    /**
     * Tip strings for tvTipsInfo; onBindView picks one with Random when the view is bound.
     */
    private String [] tipsList = {"听说分享给新用户可以获得更多奖励哦~",
            "活动期内攒下的徽章可直接兑换游戏币",
            "每天首次打开活动，可得高额奖励",
            "带上朋友一起攒币，一起去风云再起吧~"};

    @Override
    public Object setLayout() {
        return R.layout.delegate_day_coin_home;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Glide.with(getContext()).asGif().load(R.mipmap.bg_goods_jackpot).into(ivBgJackPot);
        tvTipsInfo.setText(tipsList[new Random().nextInt(3)]);
        startCountDownTime();
        initData();
        initRecycler();
    }

    /**
     * 分享
     */
    @OnClick(R2.id.iv_share)
    void onShare() {
        // Times come from the server response, so the window check uses the server's current time
        // rather than the device clock; the same three guards are repeated in onSynthesis and
        // setData.
        if (mData.getData().getCurTime() > mData.getData().getEndTime()) {
            showErrorDialog(getString(R.string.day_coin_activity_finish));
        } else if (mData.getData().getCurTime() < mData.getData().getStartTime()) {
            showErrorDialog(getString(R.string.day_coin_activity_un_status));
        } else if(StringUtil.IntegerValueOf(mData.getData().getStockCoin(),0) <= 0){
            showErrorDialog(getString(R.string.day_coin_activity_no_coin));
        } else {
            initShareData();
        }
    }

    /**
     * 活动规则
     */
    @OnClick(R2.id.tv_rule)
    void onRule() {
        showRuleDialog();
    }

    /**
     * 合成
     */
    @OnClick(R2.id.tv_synthesis)
    void onSynthesis() {
        if (mData.getData().getCurTime() > mData.getData().getEndTime()) {
            showErrorDialog(getString(R.string.day_coin_activity_finish));
        } else if (mData.getData().getCurTime() < mData.getData().getStartTime()) {
            showErrorDialog(getString(R.string.day_coin_activity_un_status));
        } else if( StringUtil.IntegerValueOf(mData.getData().getStockCoin(),0) <= 0) {
            showErrorDialog(getString(R.string.day_coin_activity_no_coin));
        } else if(mData.getData().getStoreList() == null || mData.getData().getStoreList().size() <= 0) {
            showNoCardDialog();
        } else {
            // Example: exchangeCount "2", curCount "150" and threshold 100 open the synthesis
            // dialog; curCount "80" opens the not-enough dialog; exchangeCount "0" only shows the
            // toast.
            if(StringUtil.IntegerValueOf(mData.getData().getExchangeCount(),0) > 0){
                if(StringUtil.IntegerValueOf(mData.getData().getCurCount(),0) >= mData.getData().getExchangeThreshold()){
                    showSynthesisDialog();
                } else {
                    showHasNoMustCoinDialog();
                }
            } else {
                showLongToast("合成卡数量不足");
            }
        }
    }

    /**
     * 查看更多
     */
    @OnClick(R2.id.tv_see_more)
    void onSeeMore() {
        showDayCoinHistoryDialog();
    }

    /**
     * 重试
     */
    @OnClick(R2.id.tv_retry)
    void onRetry() {
        // Re-runs the full activity request; on success initData hides the error panel again.
        initData();
    }

    /**
     * 回到首页
     */
    @OnClick({R2.id.iv_home,R2.id.iv_back})
    void onHome() {
        getSupportDelegate().pop();
    }

    /**
     * 请求分享码
     */
    private void initShareData() {
        // Requests a share link for this activity record; the URL returned in the response is what
        // gets shared.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("recordNum", mData.getData().getRecordNum());
        HttpHelper.RestClientPost(map, "get_dynamic_num", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<DayCoinShareCodeEntity>() {
                        }.getType();
                        DayCoinShareCodeEntity entity = new Gson().fromJson(response, type);
                        // Only code "1" carries a usable link; any other code shows the server
                        // message in the error dialog.
                        if (entity.getCode().equals("1")) {
                            // Image sharing opens a separate share screen with the title, user
                            // name, server time and link; otherwise a share popup anchored to
                            // clHome is built from the share title, image and the activity
                            // description.
                            if (mData.getData().isImgShare()) {
                                getSupportDelegate().start(DayCoinShareDelegate.create(
                                        "", mData.getData().getShareImgs().getTitle(), mData.getData().getHyxxName(),
                                        mData.getData().getCurTime(), entity.getData().getUrl()));
                            } else {
                                ShareInfoEntity shareInfo = new ShareInfoEntity();
                                shareInfo.setTitle(mData.getData().getShareImgs().getTitle());
                                shareInfo.setContent(mData.getData().getImgs().getTitle());
                                shareInfo.setImgUrl(mData.getData().getShareImgs().getImgUrl());
                                shareInfo.setUrl(entity.getData().getUrl());
                                // The callbacks are empty; QQ share results reach this screen
                                // through the QQShareEvent handler instead.
                                ShareManager.getInstance().showPopupWx(getProxyActivity(), shareInfo, new IUiListener() {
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
                                }, clHome,null);
                            }
                        } else {
                            showErrorDialog(entity.getMessage());
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // HTTP errors and transport failures both show the same share-code error
                        // text.
                        showErrorDialog(getString(R.string.day_coin_share_code_error));
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        showErrorDialog(getString(R.string.day_coin_share_code_error));
                    }
                });
    }

    /**
     * 活动首页接口
     */
    private void initData() {
        // Loads the activity for the city stored under "selected_city"; every path updates
        // isSuccessStatus, which checkShowBottomBtn and the intro fade read.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("city", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPost(map, "share_exchange_activity", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<DayCoinEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        // mData is replaced before the code is checked, so a failed response also
                        // overwrites the previous data that the click handlers read.
                        mData = gson.fromJson(response, type);
                        // Any parsed response first restores the content view; only the generic
                        // failure branch below hides it again.
                        clContent.setVisibility(View.VISIBLE);
                        clErrorNet.setVisibility(View.GONE);
                        changeStatusBarTextImgColor(false);
                        if(mData.getCode().equals("1")) { //接口正常返回
                            isSuccessStatus = true;
                            // A retry after a failed first load brings the buttons back.
                            checkShowBottomBtn();
                            setData();
                        } else if(mData.getCode().equals("1011")) {
                            isSuccessStatus = false;
                            //未登录或登录失效
                            LoginManager.showAgainLoginDialog(getProxyActivity(), DayCoinHomeDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {

                                }
                            });
                        } else {
                            isSuccessStatus = false;
                            clContent.setVisibility(View.GONE);
                            clErrorNet.setVisibility(View.VISIBLE);
                            // Only this branch sets the error text from the server message; the
                            // IError and IFailure paths leave whatever text the panel last had.
                            tvErrorText.setText(mData.getMessage());
                            changeStatusBarTextImgColor(true);
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The error panel switches the status-bar icon colour with true, and
                        // success switches it back with false.
                        isSuccessStatus = false;
                        clContent.setVisibility(View.GONE);
                        clErrorNet.setVisibility(View.VISIBLE);
                        changeStatusBarTextImgColor(true);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        isSuccessStatus = false;
                        clContent.setVisibility(View.GONE);
                        clErrorNet.setVisibility(View.VISIBLE);
                        changeStatusBarTextImgColor(true);
                    }
                });
    }

    /**
     * 展示数据
     */
    private void setData() {
        // Any exception while filling the views is swallowed, so fields after the failing
        // statement keep their old values.
        try{
            // The countdown only starts inside the activity window; outside it a dialog explains
            // why and the counters are still filled.
            if (mData.getData().getCurTime() > mData.getData().getEndTime()) {
                showErrorDialog(getString(R.string.day_coin_activity_finish));
            } else if (mData.getData().getCurTime() < mData.getData().getStartTime()) {
                showErrorDialog(getString(R.string.day_coin_activity_un_status));
            } else {
                initTimer();
            }
            tvFyCoinNum.setText(mData.getData().getCurCount());
            tvCardNum.setText(mData.getData().getExchangeCount());
            tvThisCoinTotal.setText(String.format(getString(R.string.day_coin_this_total),mData.getData().getTotalCoin()));
            tvCoinLasted.setText(mData.getData().getStockCoin());
            // Redeemed coins are derived as total minus stock, e.g. total "500" and stock "320"
            // display 180; unparsable values count as 0.
            tvCoinRedeemed.setText(String.valueOf(StringUtil.IntegerValueOf(mData.getData().getTotalCoin(),0)-StringUtil.IntegerValueOf(mData.getData().getStockCoin(),0)));
            // Coins per exchange use integer division, e.g. threshold 100 and proportion 10 give
            // 10; a proportion of 0 throws, the catch swallows it, and the later fields are not
            // filled.
            tvExchangeInfo.setText(String.format(getString(R.string.day_coin_every_can_use),String.valueOf(mData.getData().getExchangeThreshold()),String.valueOf(mData.getData().getExchangeThreshold()/mData.getData().getExchangeProportion())));
            tvHasAnyTime.setText(String.format(getString(R.string.day_coin_has_more_than_get),mData.getData().getRewardCount(),mData.getData().getTodayReward()));
            tvDesc.setText(mData.getData().getImgs().getTitle());
            tvName.setText(mData.getData().getHyxxName());
            Glide.with(getContext()).load(mData.getData().getHyxxTx()).into(ivHead);
            Glide.with(getContext()).load(mData.getData().getImgs().getImgUrl()).into(ivTop);
            tvTime.setText(StringUtil.getDateToStringToday(mData.getData().getCurTime()));

            // The "see more" link appears only when the history has at least six entries; the full
            // list is then shown by showDayCoinHistoryDialog.
            if (mData.getData().getHistory() != null && mData.getData().getHistory().size() >= 6) {
                tvSeeMore.setVisibility(View.VISIBLE);
            } else {
                tvSeeMore.setVisibility(View.GONE);
            }

            mAdapter.setData(mData.getData().getHistory());
            mAdapter.notifyDataSetChanged();

            // After a login return the intro fade has already finished, so the buttons and daily
            // reward are handled here instead.
            if(isLoginBack) {
                checkShowBottomBtn();
                if(mData.getData().getCurReward() != null) {
                    showEveryDayDialog();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Starts or restarts the countdown to the activity end; the previous timer under the same key
     * is cancelled first, so reloads never leave two timers writing the same views.
     */
    private void initTimer() {
        if (countDownCounters == null) {
            countDownCounters = new SparseArray<>();
        }
        CountDownTimer countDownTimer = countDownCounters.get(linTime.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Duration is end minus current time, passed to CountDownTimer as milliseconds, and it
        // ticks every 1000 ms.
        countDownTimer = new CountDownTimer(mData.getData().getEndTime() - mData.getData().getCurTime(), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick hands the remaining milliseconds to TimeUtil, which fills the day,
                // hour, minute and second views.
                TimeUtil.getCountTimeByDayCoin(millisUntilFinished, tvDay, tvHour, tvMinute, tvSecond);
            }

            @Override
            public void onFinish() {

            }
        }.start();
        countDownCounters.put(linTime.hashCode(), countDownTimer);

    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        mAdapter = new DayCoinHomeAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvList.setLayoutManager(manager);
        rlvList.setAdapter(mAdapter);
    }

    /**
     * 首页动画
     */
    private void startCountDownTime() {
        // Plays the intro: holds the overlay for 2000 ms, then fades clTop to transparent over
        // 1000 ms.
        timer = new CountDownTimerUtil(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                clTop.animate().alpha(0.f).setDuration(1000).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // When the fade ends the buttons follow the load result; if data has
                        // already arrived with a current reward, the daily reward dialog is shown
                        // here.
                        checkShowBottomBtn();
                        // The data may still be loading, so mData is null-checked, and any
                        // exception from the nested getters is swallowed.
                        try {
                            if(mData != null) {
                                if (mData.getData().getCurReward() != null) {
                                    showEveryDayDialog();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        };
        timer.start();
    }

    /**
     * 检查回到首页 分享按钮是否显示
     */
    private void checkShowBottomBtn() {
        try {
            if (isSuccessStatus) {
                ivHome.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.VISIBLE);
            } else {
                ivHome.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 活动规则
     */
    private void showRuleDialog() {
        // Each dialog here follows the same pattern: style R.style.dialog, cancelable, shown, then
        // its window content and width are set as a fraction of screen width, 80% here and 90%
        // elsewhere.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);//最显示外，点击可关闭
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_day_coin_rule);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvRule = window.findViewById(R.id.tv_rule);
        // The rule text comes straight from the loaded activity data.
        tvRule.setText(mData.getData().getExchangeRule());
    }

    /**
     * 合成会员卡
     */
    private void showSynthesisDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);//最显示外，点击可关闭
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_day_coin_synthesis);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        //spiner选择门店
        List<String> storeList = new ArrayList<>();  /*初始化数据集*/
        for(DayCoinEntity.Store store : mData.getData().getStoreList()) {
            storeList.add(store.getStoreName());
        }

        AppCompatTextView tvFyCoinNum = window.findViewById(R.id.tv_fy_coin_num);
        AppCompatTextView tvGetCoinNum = window.findViewById(R.id.tv_get_coin_num);
        AppCompatImageView spinnerArrow = window.findViewById(R.id.iv_synthesis);
        tvFyCoinNum.setText(String.valueOf(mData.getData().getExchangeThreshold()));
        // Stored in the field so the click handler below sends the same amount shown in the
        // dialog, e.g. threshold 100 and proportion 10 send coin "10".
        maxExchangeCoins = mData.getData().getExchangeThreshold()/mData.getData().getExchangeProportion();
        tvGetCoinNum.setText(String.valueOf(maxExchangeCoins));
        Spinner spinner = window.findViewById(R.id.sp_store);     /*实例化下拉列表*/
        DayCoinStoreAdapter arrayAdapter = new DayCoinStoreAdapter<>(getContext(), R.layout.simple_spinner_item, storeList); /*将可选内容与ArrayAdapter连接起来*/
        arrayAdapter.setDropDownViewResource(R.layout.dropdown_stytle);   /*设置下拉列表的风格*/
        spinner.setAdapter(arrayAdapter);   /*将adapter 添加到spinner中*/
        // The first store is preselected and its id stored, so sending without touching the
        // spinner uses store 0.
        spinner.setSelection(0, true);
        mSelectStoreId = mData.getData().getStoreList().get(0).getStoreId();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // Looks up the store by position in the same list the names were built from.
                mSelectStoreId = mData.getData().getStoreList().get(position).getStoreId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //点击合成会员卡
        spinnerArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading indicator is stopped on every response path: success, error and
                // failure.
                LoaderUtils.showLoading(getContext());
                WeakHashMap<String, Object> map = new WeakHashMap<>();
                map.put("storeId", mSelectStoreId);
                map.put("recordNum", mData.getData().getRecordNum());
                map.put("coin", String.valueOf(maxExchangeCoins));
                HttpHelper.RestClientPost(map, "share_exchange_coin", getContext(),
                        new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                LoaderUtils.stopLoading();
                                Type type = new TypeToken<DayCoinExchangeEntity>() {
                                }.getType();
                                DayCoinExchangeEntity entity = new Gson().fromJson(response, type);
                                if (entity.getCode().equals("1")) {
                                    // dismiss does not fire the cancel listener below, so the
                                    // reload is called here explicitly.
                                    dialog.dismiss();
                                    //更新数据
                                    initData();
                                    showExchangeSuccessDialog(entity);
                                    // If the intro has already faded, the buttons are restored
                                    // directly while the reload is in flight.
                                    if(clTop.getAlpha() == 0.f) {
                                        ivHome.setVisibility(View.VISIBLE);
                                        ivShare.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // On a rejected exchange the synthesis dialog stays open
                                    // behind the error dialog so the user can retry.
                                    showErrorDialog(entity.getMessage());
                                }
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
        });


        // Cancelling by back or outside touch also reloads the activity data.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                initData();
            }
        });
    }

    /**
     * 合成会员卡成功提示
     * @param entity
     */
    private void showExchangeSuccessDialog(DayCoinExchangeEntity entity) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);//最显示外，点击可关闭
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_day_coin_synthesis_success);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvGetCoinNum = window.findViewById(R.id.tv_get_coin_num);
        AppCompatTextView tvCardNum = window.findViewById(R.id.tv_card_num);
        AppCompatTextView tvLogoNum = window.findViewById(R.id.tv_logo_num);
        // Shows the coins granted, the remaining exchange count and the badge count returned by
        // the exchange response.
        tvGetCoinNum.setText(entity.getData().getCoin());
        tvCardNum.setText(entity.getData().getExchangeCount());
        tvLogoNum.setText(entity.getData().getCount());
    }

    /**
     * 云雀币不足
     */
    private void showHasNoMustCoinDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);//最显示外，点击可关闭
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_day_coin_has_no_fy_coin);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatImageView ivSure = window.findViewById(R.id.iv_sure);
        AppCompatTextView tvErrorTips = window.findViewById(R.id.tv_error_tips);
        // The message names the threshold the user must reach, e.g. "100".
        tvErrorTips.setText(String.format(getString(R.string.day_coin_synthesis_must_coin),String.valueOf(mData.getData().getExchangeThreshold())));
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 每日首次登陆增加云雀币
     */
    private void showEveryDayDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);//最显示外，点击可关闭
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_day_coin_every_day);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvFyCoinNum = window.findViewById(R.id.tv_fy_coin_num);
        // The reward count is prefixed with "x", e.g. count 5 displays "x5".
        tvFyCoinNum.setText("x"+mData.getData().getCurReward().getCount());
        AppCompatImageView ivSure = window.findViewById(R.id.iv_sure);
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        AppCompatTextView tvTitleTips = window.findViewById(R.id.tv_title_tips);
        // Type "1" uses the new-user title and "2" the first-today title; any other type keeps the
        // title from the layout.
        if(mData.getData().getCurReward().getType().equals("1")) {
            tvTitleTips.setText(getString(R.string.day_coin_new_first));
        } else if(mData.getData().getCurReward().getType().equals("2")) {
            tvTitleTips.setText(getString(R.string.day_coin_today_first));
        }
    }

    /**
     * 没有会员卡
     */
    private void showNoCardDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);//最显示外，点击可关闭
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_day_coin_has_no_card);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvCancel = window.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        AppCompatImageView ivSure = window.findViewById(R.id.iv_sure);
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Opens the member card list; a DayCoinGetMemCardEvent posted after a card is
                // claimed triggers a reload here.
                getSupportDelegate().start(new MemCardListNewDelegate());
            }
        });
    }

    /**
     * 错误提示
     */
    private void showErrorDialog(String message) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);//最显示外，点击可关闭
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_day_coin_finish);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatImageView ivClose = window.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        AppCompatTextView tvErrorText = window.findViewById(R.id.tv_error_text);
        tvErrorText.setText(message);
    }

    /**
     * 历史徽章记录
     */
    private void showDayCoinHistoryDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);//最显示外，点击可关闭
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_day_coin_history);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView rlvHistory = window.findViewById(R.id.rlv_dialog_history);
        AppCompatImageView ivClose = window.findViewById(R.id.iv_close);
        DayCoinHistoryAdapter adapter = new DayCoinHistoryAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvHistory.setAdapter(adapter);
        rlvHistory.setLayoutManager(manager);
        // The dialog shows the full history from the last load, while the page itself offers this
        // dialog only once six or more entries exist.
        adapter.setData(mData.getData().getHistory());
        adapter.notifyDataSetChanged();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 领取会员卡成功
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DayCoinGetMemCardEvent event) {
        // A claimed card can change the store list and counts, so the activity is reloaded.
        if(event != null && event.getData() != null) {
            initData();
        }
    }

    /**
     * 登录成功
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if(event != null && event.getData() != null) {
            // The flag is read by setData when the reload's response is handled.
            initData();
            isLoginBack = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent event) {

    }

    /**
     * QQ分享
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QQShareEvent event) {
        if(event != null) {
            Tencent.onActivityResultData(event.getRequestCode(), event.getResultCode(), event.getData(), new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    showShortToast(getContext(),getString(R.string.share_success));
                }

                @Override
                public void onError(UiError uiError) {
                    showShortToast(getContext(),getString(R.string.share_deny));
                }

                @Override
                public void onCancel() {
                    showShortToast(getContext(),getString(R.string.share_cancel));
                }

                @Override
                public void onWarning(int i) {

                }
            });
        }
    }

    /**
     * Cancels every stored countdown by walking the SparseArray by index; entries stay in the
     * array.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }

        int size = countDownCounters.size();

        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once, so registration is skipped when the screen is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the intro timer keeps its fade from running after destroy.
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
        cancelAllTimers();
    }

}
