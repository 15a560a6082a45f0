/*
 * Shows a screen where the user picks one of four play packages for a scanned machine, sees their
 * game-coin balance and starts the machine. create stores the per-play coin cost, QR string and
 * store number in arguments that onCreate reads back, and onBindView then builds the grid, fills
 * it with four packages and requests the balance. Tapping a package records its total coin cost,
 * and the start button posts that cost with the QR string. On success a one-second Timer drives
 * onTimer, which counts down on the button before re-enabling it and clearing the selection.
 */
package com.cyvonor.qigyou.ec.main.qrcode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.qrcode.QrCoinsSuitEntity;
import com.cyvonor.qigyou.ec.entity.qrcode.QrConsumeCoinsEntity;
import com.cyvonor.qigyou.ec.entity.qrcode.QrMachineCoinEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.qrcode.adapter.QrMachineSuitAdapter;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.event.QrScanRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.timer.BaseTimerTask;
import com.cyvonor.qigyou.util.timer.ITimerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class QrMachineCoinDelegate extends AtmosDelegate implements ITimerListener {
    /**
     * Besides popping, posts a QrScanRefreshEvent with an empty Bundle, and cancels and clears the
     * countdown timer so no further ticks run against this screen's views.
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
        EventBus.getDefault().post(new QrScanRefreshEvent(new Bundle()));
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @OnClick(R2.id.tv_start_machine)
    void onStartMachine() {
        // isSelect only becomes true in the grid's click listener, which also sets coinsNum, so
        // coinsNum has a value whenever the request is sent.
        if (isSelect) {
            startMachine();
        } else {
            showLongToast("请选择游玩局数");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTimer() {
        // Timer callbacks arrive on the Timer's background thread, so the view work is posted to
        // the UI thread.
        getProxyActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // tvStartMachine is set to null by the binding's unbind, so a tick that lands
                // after the views are gone does nothing.
                if (tvStartMachine != null) {
                    tvStartMachine.setText("启动机台(" + mCount + ")S");
                    // The decrement comes after the label is set. Starting at 10, the label reads
                    // 10 down to 1 on successive ticks. On the eleventh tick it is set to 0,
                    // mCount falls to -1, and the reset below immediately replaces that label.
                    mCount--;
                    if (mCount < 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        // Restores the idle label, theme background and clickability that
                        // initTimer replaced, and deselects every package so the grid no longer
                        // highlights the one just played.
                        tvStartMachine.setText(getString(R.string.qr_start_machine));
                        tvStartMachine.setBackgroundResource(R.drawable.round_corner_snapped_theme_bg);
                        tvStartMachine.setClickable(true);
                        for (QrCoinsSuitEntity entity : mData) {
                            entity.setSelect(false);
                        }
                        mAdapter.setData(mData);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_qr_card_play;
    }

    /**
     * Non-null only while a countdown runs; it is created in initTimer and cancelled either by
     * onBack or when the countdown ends.
     */
    private Timer mTimer = null;
    /**
     * Seconds left in the countdown shown on the start button; initTimer resets it to 10 before
     * each run.
     */
    private int mCount = 10;
    /**
     * The coin cost of a single play, taken from the arguments and copied into each of the four
     * packages.
     */
    private int mCoinsNum;//游戏币
    /**
     * Argument keys shared by create and onCreate; both must use the same key for a value to
     * round-trip.
     */
    private static final String QR_COINS = "qr_machine_coins";
    private static final String QR_STRING = "qr_string";
    private static final String QR_STORE_NO = "qr_store_no";
    private String qrString;
    private String sNo;

    /**
     * Passes its inputs through arguments rather than fields, so onCreate can read them again when
     * the fragment is recreated.
     */
    public static QrMachineCoinDelegate create(int coinsList, String qrString, String sNo) {
        final Bundle args = new Bundle();
        args.putInt(QR_COINS, coinsList);
        args.putString(QR_STRING, qrString);
        args.putString(QR_STORE_NO, sNo);
        final QrMachineCoinDelegate delegate = new QrMachineCoinDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mCoinsNum = args.getInt(QR_COINS);
            qrString = args.getString(QR_STRING);
            sNo = args.getString(QR_STORE_NO);
        }
    }

    @BindView(R2.id.tv_remain_codes)
    TextView tvRemainCodes = null;

    @BindView(R2.id.rlv_coins_suit)
    RecyclerView rlvCoinsSuit;

    @BindView(R2.id.tv_start_machine)
    TextView tvStartMachine = null;

    QrMachineSuitAdapter mAdapter;
    /**
     * The four packages in grid order; an item's index in this list is the adapter position used
     * for the coin multiplier.
     */
    private List<QrCoinsSuitEntity> mData;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes false, the counterpart of the true passed in onBindView.
        changeStatusBarTextImgColor(false);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        // initRecycler must run first because it creates mAdapter, and initQrData calls setData on
        // it.
        initRecycler();
        initQrData();
        initPersonalCoins();
    }

    private void initPersonalCoins() {
        LoaderUtils.showLoading(getContext());
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("sNo", sNo);
        // On response code 1 the balance label is filled from the card info. Any other code, an
        // error or a failure shows a message, pops this screen and posts a refresh event, so the
        // screen is not left open without a balance.
        HttpHelper.RestClientPost(params, "queryEyuanCardInfo", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<QrMachineCoinEntity>() {
                        }.getType();
                        QrMachineCoinEntity entity = new Gson().fromJson(response, type);
                        if (entity.getCode().equalsIgnoreCase("1")) {
                            AtmosLogger.d(entity.getData().getCardInfo().toString());
                            int gameCoins = entity.getData().getCardInfo().getCardGameCurrency();
                            tvRemainCodes.setText(String.format("当前账户剩余：%s币", gameCoins));
                        } else {
                            showLongToast(entity.getMessage());
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new QrScanRefreshEvent(new Bundle()));
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoaderUtils.stopLoading();
                        showLongToast(msg);
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new QrScanRefreshEvent(new Bundle()));
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        LoaderUtils.stopLoading();
                        showLongToast(getString(R.string.unknow_error));
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new QrScanRefreshEvent(new Bundle()));
                    }
                });
    }

    private void initQrData() {
        // All four packages carry the same per-play cost and differ only in image; the multiplier
        // comes from the position in the click listener.
        mData = new ArrayList<>();
        QrCoinsSuitEntity entity = new QrCoinsSuitEntity();
        entity.setSelect(false);
        entity.setSuitImg(R.mipmap.icon_machine_img01);
        entity.setSuitCoins(mCoinsNum);
        QrCoinsSuitEntity entity2 = new QrCoinsSuitEntity();
        entity2.setSelect(false);
        entity2.setSuitImg(R.mipmap.icon_machine_img02);
        entity2.setSuitCoins(mCoinsNum);
        QrCoinsSuitEntity entity3 = new QrCoinsSuitEntity();
        entity3.setSelect(false);
        entity3.setSuitImg(R.mipmap.icon_machine_img03);
        entity3.setSuitCoins(mCoinsNum);
        QrCoinsSuitEntity entity4 = new QrCoinsSuitEntity();
        entity4.setSelect(false);
        entity4.setSuitImg(R.mipmap.icon_machine_img04);
        entity4.setSuitCoins(mCoinsNum);
        mData.add(entity);
        mData.add(entity2);
        mData.add(entity3);
        mData.add(entity4);
        mAdapter.setData(mData);
    }

    private boolean isSelect;
    private String coinsNum;

    private void initRecycler() {
        // Two columns, so the four packages form a 2x2 grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mAdapter = new QrMachineSuitAdapter(getContext());
        rlvCoinsSuit.setLayoutManager(gridLayoutManager);
        rlvCoinsSuit.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new QrMachineSuitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every flag first so that at most one package is selected at a time.
                for (QrCoinsSuitEntity entity : mData) {
                    entity.setSelect(false);
                }
                isSelect = true;
                // Positions 0, 1 and 2 multiply the per-play cost by 1, 2 and 3, while position 3
                // skips to 5. With a cost of 2, the fourth package sends (3 + 2) * 2 = 10 coins.
                if (position == 3) {
                    coinsNum = String.valueOf((position + 2) * mData.get(position).getSuitCoins());
                } else {
                    coinsNum = String.valueOf((position + 1) * mData.get(position).getSuitCoins());
                }

                mData.get(position).setSelect(true);
                mAdapter.setData(mData);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initTimer() {
        // The grey background and disabled clicks stop another start while the countdown runs;
        // onTimer puts both back.
        tvStartMachine.setBackgroundResource(R.drawable.round_corner_snapped_gary_bg);
        tvStartMachine.setClickable(false);
        mTimer = new Timer();
        mCount = 10;
        final BaseTimerTask task = new BaseTimerTask(this);
        // The task is given this delegate as its ITimerListener. A delay of 0 runs the first tick,
        // showing 10, at once, followed by one tick every 1000 ms.
        mTimer.schedule(task, 0, 1000);
    }

    //启动机台
    private void startMachine() {
        LoaderUtils.showLoading(getContext());
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("qrStr", qrString);
        params.put("consumeCoins", coinsNum);
        // Only code 1 starts the countdown and updates the balance from leftCoins. Codes 0, 3001
        // and any other code only show the server's message, leaving the button enabled and the
        // selection in place.
        HttpHelper.RestClientPost(params, "eyuanQrConsumeCoins", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<QrConsumeCoinsEntity>() {
                        }.getType();
                        QrConsumeCoinsEntity entity = new Gson().fromJson(response, type);
                        if (entity.getCode().equals("1")) {
                            initTimer();
                            tvRemainCodes.setText(String.format("当前账户剩余：%s币", entity.getData().getLeftCoins()));
                            showLongToast(entity.getMessage());
                        } else if (entity.getCode().equals("0")) {
                            showLongToast(entity.getMessage());
                        } else if (entity.getCode().equals("3001")) {
                            showLongToast(entity.getMessage());
                        } else {
                            showLongToast(entity.getMessage());
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Unlike the balance request, a failed start keeps the screen open so the
                        // user can try again.
                        showLongToast(msg);
                        LoaderUtils.stopLoading();
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        showLongToast(getString(R.string.unknow_error));
                        LoaderUtils.stopLoading();
                    }
                });
    }
}
