/*
 * Shows the result of a redeemed order code and any promotion linked to that order. create packs
 * the order and redemption details into arguments, onCreate copies them into fields, and
 * onBindView fills the labels and chooses between the store section and the membership-card
 * section by status. After binding, the order number is posted to the lottery endpoint. The parsed
 * reply is stored in mOrderActivityData and decides which activity images appear (positions 1 and
 * 3) or whether a centred dialog opens (position 2). The image click handlers read that same
 * stored reply, and the bottom button returns to the main tab screen and opens a new purchase for
 * the same store.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.OrderNewActivityEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;

public class OrderCodeStatusDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_top_use_store)
    AppCompatTextView tvTopUseStore = null;
    @BindView(R2.id.tv_order_coins)
    AppCompatTextView tvOrderCoins = null;
    @BindView(R2.id.lin_not_gone)
    LinearLayoutCompat linNotGone = null;
    @BindView(R2.id.tv_use_type)
    AppCompatTextView tvUseType = null;
    @BindView(R2.id.tv_use_time)
    AppCompatTextView tvUseTime = null;
    @BindView(R2.id.lin_store_use)
    LinearLayoutCompat linStoreUse = null;
    @BindView(R2.id.tv_use_store)
    AppCompatTextView tvUseStore = null;
    @BindView(R2.id.lin_mem_card_use)
    LinearLayoutCompat linMemCardUse = null;
    @BindView(R2.id.tv_mem_code)
    AppCompatTextView tvMemCode = null;
    @BindView(R2.id.tv_mem_store)
    AppCompatTextView tvMemStore = null;
    @BindView(R2.id.tv_mem_phone)
    AppCompatTextView tvMemPhone = null;
    @BindView(R2.id.tv_bottom)
    AppCompatTextView tvBottom = null;
    @BindView(R2.id.iv_left_activity)
    AppCompatImageView ivLeftActivity;
    @BindView(R2.id.iv_right_activity)
    AppCompatImageView ivRightActivity;
    /**
     * Decides which usage section onBindView shows: "5" selects the store section and "8" selects
     * the membership-card section.
     */
    private String mCodeStatus;
    private String mCodeStore;
    private String mCodeCoins;
    private String mMemCardNum;
    private String mMemCardPhone;
    private String mUseTime;
    private String mOrderNo;
    /**
     * Assigned only inside the success callback of the lottery request, and read by both activity
     * image click handlers.
     */
    private OrderNewActivityEntity mOrderActivityData;
    private String mStoreId;
    private boolean mIsClickSave;
    /**
     * Raw activity start time. showSeeCodeDialog converts it through StringUtil before display.
     */
    private String mStartTime;
    private String mActivityType;
    /**
     * Page opened by the start button of the break-egg dialog.
     */
    private String mActivityUrl;
    /**
     * Kept as a field, unlike the other dialogs, so that onDestroy can dismiss it.
     */
    private Dialog centerDialog;
    private float downX;
    private float downY;
    float downViewX = 0.0F;

    @OnClick(R2.id.iv_back)
    void onBack() {
        // Hands the back press to the host activity, which applies its normal fragment-stack back
        // handling.
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_bottom)
    void onBuyAgain() {
        // popTo with false removes every fragment above EcBottomDelegate and keeps that fragment
        // itself. The purchase page is started only after this, so it sits directly above the
        // bottom screen rather than above this status page.
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
        getSupportDelegate().start(PackageForBuyDelegate.create(mStoreId, true));
    }

    @OnClick(R2.id.iv_left_activity)
    void onLeftActivity() {
        // Every body entry with position "1" starts its own web page, so two such entries would
        // open two pages one on top of the other.
        for (OrderNewActivityEntity.BodyBean data : mOrderActivityData.getBody()) {
            if (data.getPosition().equals("1")) {
                getSupportDelegate().start(WebViewDelegate.create(data.getAppPrizeUrl(), data.getName(), true));
            }
        }
    }

    @OnClick(R2.id.iv_right_activity)
    void onRightActivity() {
        for (OrderNewActivityEntity.BodyBean data : mOrderActivityData.getBody()) {
            // Same as the left handler, but it matches position "3", the entries shown in the
            // right image.
            if (data.getPosition().equals("3")) {
                getSupportDelegate().start(WebViewDelegate.create(data.getAppPrizeUrl(), data.getName(), true));
            }
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_code_status;
    }

    /**
     * Each parameter goes into the Bundle under a fixed key, and onCreate reads back exactly these
     * keys. Renaming a key in one place without the other would leave the matching field null, or
     * false for the boolean.
     */
    public static OrderCodeStatusDelegate create(boolean isSave,
                                                 String activityStartTime,
                                                 String activityType,
                                                 String activityUrl,
                                                 String orderNo,
                                                 String status,
                                                 String store,
                                                 String storeId,
                                                 String coins,
                                                 String memCardNum,
                                                 String memCardPhone,
                                                 String useTime) {
        final Bundle args = new Bundle();
        args.putString("code_status", status);
        args.putString("code_store", store);
        args.putString("store_id", storeId);
        args.putString("code_coins", coins);
        args.putString("mem_code_num", memCardNum);
        args.putString("mem_code_phone", memCardPhone);
        args.putString("use_time", useTime);
        args.putString("order_id", orderNo);
        // The only boolean argument. It is read back with getBoolean, which gives false if the key
        // is absent.
        args.putBoolean("is_save_coin", isSave);
        args.putString("activity_start_time", activityStartTime);
        args.putString("activity_type", activityType);
        args.putString("activity_url", activityUrl);

        final OrderCodeStatusDelegate delegate = new OrderCodeStatusDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // With no arguments, every field keeps its default of null or false.
        if (args != null) {
            mCodeStatus = args.getString("code_status");
            mCodeStore = args.getString("code_store");
            mStoreId = args.getString("store_id");
            mCodeCoins = args.getString("code_coins");
            mMemCardNum = args.getString("mem_code_num");
            mMemCardPhone = args.getString("mem_code_phone");
            mUseTime = args.getString("use_time");
            mOrderNo = args.getString("order_id");
            mIsClickSave = args.getBoolean("is_save_coin");
            mStartTime = args.getString("activity_start_time");
            mActivityType = args.getString("activity_type");
            mActivityUrl = args.getString("activity_url");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        tvTopUseStore.setText(String.format(getString(R.string.code_store), mCodeStore));
        tvOrderCoins.setText(String.format(getString(R.string.code_coins), mCodeCoins));

        tvUseTime.setText(mUseTime);
        // For status "5" the store section is shown with the store name. For "8" the
        // membership-card section is shown with card number, store and phone. Any other status
        // leaves both sections and the use-type label as the layout defines them.
        if (mCodeStatus.equals("5")) {
            linMemCardUse.setVisibility(View.GONE);
            linStoreUse.setVisibility(View.VISIBLE);
            tvUseType.setText(getString(R.string.code_use_type_store));
            tvUseStore.setText(mCodeStore);
        } else if (mCodeStatus.equals("8")) {
            linMemCardUse.setVisibility(View.VISIBLE);
            linStoreUse.setVisibility(View.GONE);
            tvUseType.setText(getString(R.string.code_use_type_mem));
            tvMemCode.setText(mMemCardNum);
            tvMemStore.setText(mCodeStore);
            tvMemPhone.setText(mMemCardPhone);
        }

        // The request starts after all labels are filled, so the response callback can safely
        // change the activity image views.
        getOrderActivity();
    }

    private void getOrderActivity() {
        final JSONObject params = new JSONObject();
        // The request body is a JSON object with the single key orderNo.
        params.put("orderNo", mOrderNo);
        HttpHelper.RestClientPostRaw(params,
                "/mobile/business/activity/lottery/isLottery", new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Gson needs the reflected Type from the anonymous TypeToken subclass to
                        // build an OrderNewActivityEntity from the raw response text.
                        Type type = new TypeToken<OrderNewActivityEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        mOrderActivityData = gson.fromJson(response, type);
                        // The reply is stored before this check, but the view updates below need a
                        // Context for Glide and dialogs. If the fragment is detached and
                        // getContext returns null, the method stops here.
                        if (getContext() == null) {
                            return;
                        }
                        // Header code 0 means the entries are laid out by position. Code -1011
                        // shows the message and asks the user to log in again. Any other code only
                        // shows the message as a toast.
                        if (mOrderActivityData.getHeader().getCode() == 0) {
                            for (OrderNewActivityEntity.BodyBean data : mOrderActivityData.getBody()) {
                                if (data.getPosition().equals("1")) {
                                    ivLeftActivity.setVisibility(View.VISIBLE);
                                    // The URL is split on dots and the last piece is compared with
                                    // "gif". For example, ".../a/promo.gif" gives "gif" and loads
                                    // as an animated GIF, while ".../promo.png" gives "png" and
                                    // loads as a normal image.
                                    if (data.getImgUrl().split("\\.")[data.getImgUrl().split("\\.").length - 1].equals("gif")) {
                                        Glide.with(getContext()).asGif().load(data.getImgUrl()).into(ivLeftActivity);

                                    } else {
                                        Glide.with(getContext()).load(data.getImgUrl()).into(ivLeftActivity);
                                    }
                                } else if (data.getPosition().equals("3")) {
                                    ivRightActivity.setVisibility(View.VISIBLE);
                                    if (data.getImgUrl().split("\\.")[data.getImgUrl().split("\\.").length - 1].equals("gif")) {
                                        Glide.with(getContext()).asGif().load(data.getImgUrl()).into(ivRightActivity);

                                    } else {
                                        Glide.with(getContext()).load(data.getImgUrl()).into(ivRightActivity);

                                    }
                                } else if (data.getPosition().equals("2")) {
                                    // Each position "2" entry opens its own dialog, and
                                    // centerDialog keeps only the last one created.
                                    showCenterActivityDialog(data);
                                }
                            }
                        } else if (mOrderActivityData.getHeader().getCode() == -1011) {
                            BaseDelegate.showLongToast(mOrderActivityData.getHeader().getMessage());
                            LoginManager.showAgainLoginDialog(getProxyActivity(), OrderCodeStatusDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {
                                    // When the re-login dialog reports back, this page is popped
                                    // instead of refreshed.
                                    getSupportDelegate().pop();
                                }
                            });
                        } else {
                            BaseDelegate.showLongToast(mOrderActivityData.getHeader().getMessage());
                        }
                    }
                }, new IError() {
                    // Error and failure callbacks are empty, so on a failed request the page keeps
                    // the state onBindView gave it.
                    @Override
                    public void onError(int code, String msg) {
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                });
    }

    private void showCenterActivityDialog(final OrderNewActivityEntity.BodyBean data) {
        // R.style.dialog styles the dialog. The content view and size are set on its window after
        // show().
        centerDialog = new Dialog(getContext(), R.style.dialog);
        centerDialog.setCancelable(true);
        centerDialog.show();
        Window window = centerDialog.getWindow();
        window.setContentView(R.layout.dialog_order_center_activity);

        // The dialog is 80% of the screen width, so 1080 px gives 864, and its height wraps the
        // image.
        int width = (int) (DimenUtil.getScreenWidth() * 0.8);
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        AppCompatImageView ivBg = window.findViewById(R.id.iv_center_activity);
        // Same last-dot extension test as the side images, to choose GIF or static loading.
        if (data.getImgUrl().split("\\.")[data.getImgUrl().split("\\.").length - 1].equals("gif")) {
            Glide.with(getContext()).asGif().load(data.getImgUrl()).into(ivBg);

        } else {
            Glide.with(getContext()).load(data.getImgUrl()).into(ivBg);

        }
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image opens the entry's prize page and then closes the dialog.
                getSupportDelegate().start(WebViewDelegate.create(data.getAppPrizeUrl(), data.getName(), true));
                centerDialog.dismiss();
            }
        });
    }

    /**
     * Unlike the centred dialog, this dialog is held only in a local variable, so onDestroy does
     * not close it.
     */
    private void showSeeCodeDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_buy_coin_see_code_tips);
        int width = (int) (DimenUtil.getScreenWidth() * 0.8);
        // Height is MATCH_PARENT here, while the centred activity dialog wraps its content.
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setLayout(width, height);
        AppCompatImageView ivClose = window.findViewById(R.id.iv_close);
        AppCompatTextView tvStartTime = window.findViewById(R.id.tv_start_time);
        // mStartTime is turned into a timestamp and then into month-day text by StringUtil.
        String time = StringUtil.getDateByTimestampMonthDay(StringUtil.getStringToDateTimeNoT(mStartTime));
        // If the formatted text contains 日, it is split on spaces and the first two pieces go on
        // separate lines with 开奖 after the second. Otherwise the whole text and 开奖 are shown on
        // one line.
        if (time.contains("日")) {
            String[] dateAndTime = time.split(" ");
            tvStartTime.setText(dateAndTime[0] + "\n" + dateAndTime[1] + "开奖");
        } else {
            tvStartTime.setText(time + "开奖");
        }


        AppCompatImageView ivBg = window.findViewById(R.id.iv_bg);
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background opens a fixed lottery page in the web view, then closes
                // the dialog.
                getSupportDelegate().start(WebViewDelegate.create("https://image.shop.example/appHtml/index.html#/lottery", "抽奖活动", true));
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the break-egg prompt dialog at 80% of the screen width and full height. Its start
     * button opens mActivityUrl.
     */
    private void showBreakEggDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_break_egg_activity);
        int width = (int) (DimenUtil.getScreenWidth() * 0.8);
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setLayout(width, height);
        AppCompatImageView ivClose = window.findViewById(R.id.iv_close);
        AppCompatTextView tvStartTurn = window.findViewById(R.id.tv_start_turn);

        tvStartTurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(WebViewDelegate.create(mActivityUrl, "砸金蛋，赢大奖", true));
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the centred dialog is tracked in a field, so it is the only one this method can
        // close when the fragment is destroyed.
        if (centerDialog != null && centerDialog.isShowing()) {
            centerDialog.dismiss();
        }
    }
}
