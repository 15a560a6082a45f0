/*
 * Shows one member card passed in by show(), fills it from the intent extras and from a
 * query_card_one request, and hands the user's choice back to the caller through setResult and
 * finish. Each action (change default card, bind, coins, tickets, QR code, claim a card at a
 * store) builds a Bundle of boolean flags and/or the card, resets the status bar, then finishes;
 * the caller of show() receives these under request code 1000. onCreate must call initView before
 * initData, because initData uses the view fields and mLoadingDialog set there. A ViewPager with
 * one MemCardStoreDelegate page per store appears only when the store list is non-empty.
 */
package com.cyvonor.qigyou.ec.main.mime.activity;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.mime.CardDetailEntity;
import com.cyvonor.qigyou.ec.entity.mime.CardListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.mime.MemCardStoreDelegate;
import com.cyvonor.qigyou.ec.main.mime.adapter.CardStoreListAdapter;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import qiu.niorgai.StatusBarCompat;

public class MemCardDetailActivity extends AppCompatActivity {

    /**
     * Created hidden in initView; shown when a store page's claim button is tapped, and dismissed
     * on success, error and failure of that request.
     */
    private Dialog mLoadingDialog;

    CardView cardView;
    LinearLayoutCompat linCardBg;
    AppCompatImageView ivCardIcon, ivBack;
    AppCompatTextView tvChangeCard, tvCardStore, tvCardNum, tvCardCoinNum, tvCardPointNum, tvCardBindStatus;
    AppCompatImageView ivQrCode;
    LinearLayoutCompat linBindCard, linCoins, linTickets, linCanGetCard;
    ViewPager vpCanGetCard;
    /**
     * Pages for vpCanGetCard, one MemCardStoreDelegate per store; built only when storeListSize >
     * 0.
     */
    private List<Fragment> fragmentList;
    private CardStoreListAdapter cardStoreAdapter;
    /**
     * Count of stores from the "storeList" extra; 0 when the extra is absent, which hides the
     * claim panel.
     */
    private int storeListSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Make the bar translucent, then turn it white with dark icons; the result paths in
        // initData call changeStatusBarTextImgColor(false) before finishing to undo the white bar.
        StatusBarCompat.translucentStatusBar(this, true);
        changeStatusBarTextImgColor(true);
        // initView must come first: initData dereferences the view fields and mLoadingDialog
        // assigned there.
        initView();
        initData();
    }

    private void initData() {
        Bundle data = this.getIntent().getExtras();
        // Both extras are written by show(); cardInfo is used without a null check, so a
        // "cardData" extra is a precondition of starting this activity.
        CardListEntity.DataBean.CardListBean cardInfo = (CardListEntity.DataBean.CardListBean) data.getSerializable("cardData");
        List<CardListEntity.DataBean.StoreListBean> stores = (List<CardListEntity.DataBean.StoreListBean>) data.getSerializable("storeList");

        if (stores != null) {
            storeListSize = stores.size();
        } else {
            storeListSize = 0;
        }

        // The background goes into a CustomTarget rather than an ImageView because it is applied
        // as the layout's background drawable; onLoadCleared leaves the current background in
        // place.
        Glide.with(this)
                .load(cardInfo.getCardListBackground())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        linCardBg.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        Glide.with(this).load(cardInfo.getCardLogo()).into(ivCardIcon);

        tvCardStore.setText(cardInfo.getCardStoreName());
        tvCardNum.setText(cardInfo.getCardNum());
        // Make this card the default: it is saved locally first, then sent to set_default_card
        // with the selected city, and the server reply decides whether the activity closes.
        tvChangeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written before the request, so it stays set even when the
                // server rejects the change or the request fails.
                AtmosPreference.addCustomStringPre("user_select_mem_card", cardInfo.getCardId());
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("cardId", cardInfo.getCardId());
                String city = AtmosPreference.getCustomStringPre("selected_city");
                params.put("cityName", city);
                params.put("isDefault", "1");

                HttpHelper.RestClientPost(params, "set_default_card", MemCardDetailActivity.this, new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        BaseEntity result = new Gson().fromJson(response, new TypeToken<BaseEntity>(){}.getType());
                        // Success requires code "1"; a parsed reply with any other code shows its
                        // message and keeps the screen open, while a null parse returns without a
                        // message.
                        if (result == null || !"1".equals(result.getCode())) {
                            if (result != null) {
                                Toast.makeText(MemCardDetailActivity.this, result.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                        Bundle bundleCard = new Bundle();
                        // card_get and card_select both true tell the caller the default card
                        // changed; the store claim flow sends card_select false instead.
                        bundleCard.putBoolean("card_get", true);
                        bundleCard.putBoolean("card_select", true);
                        Intent backInfo = new Intent();
                        backInfo.putExtras(bundleCard);
                        MemCardDetailActivity.this.setResult(RESULT_OK, backInfo);
                        changeStatusBarTextImgColor(false);
                        MemCardDetailActivity.this.finish();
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
        });
        // Bind, coins and tickets all return the card itself; coins and tickets add their own
        // flag, so a result holding cardInfo with neither flag means bind.
        linBindCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundleCard = new Bundle();

                bundleCard.putSerializable("cardInfo", cardInfo);
                Intent backInfo = new Intent();
                backInfo.putExtras(bundleCard);
                MemCardDetailActivity.this.setResult(RESULT_OK, backInfo);
                changeStatusBarTextImgColor(false);
                MemCardDetailActivity.this.finish();
            }
        });
        linCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundleCard = new Bundle();
                bundleCard.putBoolean("card_coins", true);
                bundleCard.putSerializable("cardInfo", cardInfo);
                Intent backInfo = new Intent();
                backInfo.putExtras(bundleCard);
                MemCardDetailActivity.this.setResult(RESULT_OK, backInfo);
                changeStatusBarTextImgColor(false);
                MemCardDetailActivity.this.finish();
            }
        });
        linTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundleCard = new Bundle();
                bundleCard.putBoolean("card_tickets", true);
                bundleCard.putSerializable("cardInfo", cardInfo);
                Intent backInfo = new Intent();
                backInfo.putExtras(bundleCard);
                MemCardDetailActivity.this.setResult(RESULT_OK, backInfo);
                changeStatusBarTextImgColor(false);
                MemCardDetailActivity.this.finish();
            }
        });
        // The QR code result carries only the qr_code flag, without the card.
        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundleCard = new Bundle();
                bundleCard.putBoolean("qr_code", true);
                Intent backInfo = new Intent();
                backInfo.putExtras(bundleCard);
                MemCardDetailActivity.this.setResult(RESULT_OK, backInfo);
                changeStatusBarTextImgColor(false);
                MemCardDetailActivity.this.finish();
            }
        });
        // Posted so the slide animation starts after the current layout pass rather than during
        // onCreate.
        linCanGetCard.post(new Runnable() {
            @Override
            public void run() {
                animation();
            }
        });

        if (storeListSize > 0) {
            linCanGetCard.setVisibility(View.VISIBLE);
            fragmentList = new ArrayList<>();
            // The adapter is attached empty and updated as each fragment is added; the same list
            // instance is handed to it on every iteration.
            cardStoreAdapter = new CardStoreListAdapter(getSupportFragmentManager());
            vpCanGetCard.setAdapter(cardStoreAdapter);
            for (CardListEntity.DataBean.StoreListBean store : stores) {
                MemCardStoreDelegate fragment = MemCardStoreDelegate.create(store);
                // Each page's claim button posts its storeId to get_member_card behind the loading
                // dialog.
                fragment.setonGetClickListener(new MemCardStoreDelegate.OnGetClickListener() {
                    @Override
                    public void onGetClick(String storeId) {
                        mLoadingDialog.show();
                        WeakHashMap<String, Object> params = new WeakHashMap<>();
                        params.put("storeId", storeId);
                        HttpHelper.RestClientPost(params, "get_member_card", MemCardDetailActivity.this,
                                new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        mLoadingDialog.dismiss();
                                        Type type = new TypeToken<BaseEntity>() {
                                        }.getType();
                                        BaseEntity result = new Gson().fromJson(response, type);
                                        // Claim success is status "10000", unlike the code "1"
                                        // checks of the other requests; on success card_get true
                                        // with card_select false goes back to the caller,
                                        // otherwise the reply's msg is shown and the user stays on
                                        // the screen.
                                        if (result.getStatus().equals("10000")) {
                                            Bundle bundleCard = new Bundle();
                                            bundleCard.putBoolean("card_get", true);
                                            bundleCard.putBoolean("card_select", false);
                                            Intent backInfo = new Intent();
                                            backInfo.putExtras(bundleCard);
                                            MemCardDetailActivity.this.setResult(RESULT_OK, backInfo);
                                            Toast.makeText(MemCardDetailActivity.this, "领卡成功", Toast.LENGTH_LONG).show();
                                            changeStatusBarTextImgColor(false);
                                            MemCardDetailActivity.this.finish();
                                        } else {
                                            Toast.makeText(MemCardDetailActivity.this, result.getMsg(), Toast.LENGTH_LONG).show();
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
                });
                fragmentList.add(fragment);
                cardStoreAdapter.setFragmentList(fragmentList);
                // Notifying inside the loop keeps the pager count in step with fragmentList; three
                // stores give three pages after three notifications.
                cardStoreAdapter.notifyDataSetChanged();
            }
        } else {
            linCanGetCard.setVisibility(View.GONE);
        }

        // Coin and ticket counts and the bind state come only from this request; a code other than
        // "1" shows "--" for both counts and leaves the bind label as laid out, and errors or
        // failures leave all three untouched.
        HttpHelper.RestClientPost("cardId", cardInfo.getCardId(), "query_card_one", this, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<CardDetailEntity>() {
                }.getType();
                CardDetailEntity result = new Gson().fromJson(response, type);
                if (result.getCode().equals("1")) {
                    tvCardCoinNum.setText(String.valueOf(result.getData().getCardInfo().getCardGameCurrency()));
                    tvCardPointNum.setText(String.valueOf(result.getData().getCardInfo().getCardTicketCount()));
                    // cardType 1 is shown as bound ("已绑定"), any other value as unbound ("未绑定").
                    if (result.getData().getCardInfo().getCardType() == 1) {
                        tvCardBindStatus.setText("已绑定");
                    } else {
                        tvCardBindStatus.setText("未绑定");
                    }
                } else {
                    tvCardCoinNum.setText("--");
                    tvCardPointNum.setText("--");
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

    private void initView() {
        // Built hidden so the claim flow can show it on demand.
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(MemCardDetailActivity.this);

        cardView = findViewById(R.id.card_view);
        linCardBg = findViewById(R.id.lin_card_bg);
        ivCardIcon = findViewById(R.id.iv_card_icon);
        tvChangeCard = findViewById(R.id.tv_change_card);
        ivQrCode = findViewById(R.id.iv_show_qr_code);
        tvCardStore = findViewById(R.id.tv_card_store);
        tvCardNum = findViewById(R.id.tv_card_num);
        tvCardCoinNum = findViewById(R.id.tv_coin_num);
        tvCardPointNum = findViewById(R.id.tv_point_num);
        tvCardBindStatus = findViewById(R.id.tv_card_type);
        linBindCard = findViewById(R.id.lin_bind_card);
        linCanGetCard = findViewById(R.id.linear);
        linCoins = findViewById(R.id.lin_coins);
        linTickets = findViewById(R.id.lin_tickets);
        vpCanGetCard = findViewById(R.id.vp_store_list);
        ivBack = findViewById(R.id.iv_back);
        // The back icon sets no result and does not call changeStatusBarTextImgColor, unlike the
        // other exits.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    // 开启动画
    public void animation() {
        // slide_bottom is applied to the whole claim panel, linCanGetCard.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom);
        linCanGetCard.startAnimation(animation);
    }

    /**
     * Starts this activity for request code 1000 with a shared-element transition named "card"
     * from cardSrc; storeList is cast to Serializable, so the list passed must be a serializable
     * implementation such as ArrayList, or null.
     */
    public static void show(AppCompatActivity activity, View cardSrc, CardListEntity.DataBean.CardListBean cardInfo, List<CardListEntity.DataBean.StoreListBean> storeList) {
        Intent intent = new Intent(activity, MemCardDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardData", cardInfo);
        bundle.putSerializable("storeList", (Serializable) storeList);
        intent.putExtras(bundle);

        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, cardSrc, "card");
        activity.startActivityForResult(intent, 1000, options.toBundle());
    }

    /**
     * 改变状态栏图标

     * @param isBlack true：变成深色
     */
    public void changeStatusBarTextImgColor(boolean isBlack) {
        // true gives an opaque white bar with dark icons; false gives a transparent bar with light
        // icons. Both branches first drop translucency and let the window draw the bar background,
        // which setStatusBarColor requires.
        if (isBlack) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // This call replaces the flags set just above, so only the combined value with
            // LIGHT_STATUS_BAR takes effect.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Setting only LAYOUT_FULLSCREEN drops LIGHT_STATUS_BAR, so the icons turn light again
            // on the transparent bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
