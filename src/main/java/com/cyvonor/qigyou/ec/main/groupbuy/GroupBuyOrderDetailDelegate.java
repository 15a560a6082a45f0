/*
 * Shows one group-buy order fetched by order number, refreshes it on pull-down, and lets the user
 * share a poster of the group. initData posts the order number, and setOrderData turns the reply
 * stored in mData into the header style and the section for the order's status. Only status "2"
 * builds the member-avatar list and a live countdown. Sharing runs in a fixed order: onShareDialog
 * shows the poster dialog, and after the storage permission check initShare captures that dialog
 * as a bitmap, saves it and opens showShareDialog. Countdown timers from both screens are kept in
 * countDownCounters so that onDestroy can cancel them all.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupTipsItemAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupingPersonHeadAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupOrderDetailEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.event.GroupingSuitRefreshEvent;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.ShotShareUtil;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.cyvonor.qigyou.util.zxing.ZXingUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Order-detail screen with pull-to-refresh and poster sharing. The companion
 * GroupBuyOrderDetailDelegatePermissionsDispatcher gates startCheckPhoto behind the
 * WRITE_EXTERNAL_STORAGE check.
 */
@SuppressLint("NonConstantResourceId")
@RuntimePermissions
public class GroupBuyOrderDetailDelegate extends AtmosDelegate {


    @BindView(R2.id.iv_back)
    AppCompatImageView ivBack;

    @BindView(R2.id.iv_top_bg)
    AppCompatImageView ivTopBg;

    @BindView(R2.id.tv_order_status)
    AppCompatTextView tvOrderStatus;

    @BindView(R2.id.tl_normal_title)
    Toolbar tlNormalTitle;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.iv_service)
    AppCompatImageView ivService;

    @BindView(R2.id.tv_service)
    AppCompatTextView tvService;

    @BindView(R2.id.cl_payed_content)
    ConstraintLayout clPayedContent;

    @BindView(R2.id.cl_waiting_use_content)
    ConstraintLayout clWaitingUseContent;

    /**
     * Order number read from the "order_no" argument in onCreate; it is the only request parameter
     * initData sends.
     */
    private String mOrderNo;

    /**
     * Caller tag from the "from" argument; onBack compares it with "submit" to choose how to leave
     * the screen.
     */
    private String mFrom;

    /**
     * 拼团人数
     */
    @BindView(R2.id.tv_grouping_person)
    AppCompatTextView tvGroupingPerson;

    /**
     * 拼团成功人数
     */
    @BindView(R2.id.tv_grouping_success_person)
    AppCompatTextView tvGroupingSuccessPerson;

    /**
     * 支付金额
     */
    @BindView(R2.id.tv_grouping_pay_money)
    AppCompatTextView tvGroupingPayMoney;

    @BindView(R2.id.tv_grouping_coin_num)
    AppCompatTextView tvGroupingCoinNum;

    @BindView(R2.id.tv_grouping_suit_money)
    AppCompatTextView tvGroupingSuitMoney;

    /**
     * 订单编号
     */
    @BindView(R2.id.tv_grouping_order_num)
    AppCompatTextView tvGroupingOrderNum;
    /**
     * 订单创建时间
     */
    @BindView(R2.id.tv_grouping_order_create_time)
    AppCompatTextView tvGroupingOrderCreateTime;

    @BindView(R2.id.iv_qr_code)
    AppCompatImageView ivQrCode;

    @BindView(R2.id.tv_using_time)
    AppCompatTextView tvUsingTime;

    @BindView(R2.id.tv_order_status_desc)
    AppCompatTextView tvOrderStatusDesc;

    @BindView(R2.id.iv_suit_pic)
    AppCompatImageView ivSuitPic;

    @BindView(R2.id.tv_suit_name)
    AppCompatTextView tvSuitName;

    @BindView(R2.id.tv_coin_num)
    AppCompatTextView tvCoinNum;

    @BindView(R2.id.tv_suit_price)
    AppCompatTextView tvSuitPrice;

    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName;

    @BindView(R2.id.tv_store_address)
    AppCompatTextView tvStoreAddress;

    @BindView(R2.id.tv_must_more_person)
    AppCompatTextView tvMustMorePerson;

    @BindView(R2.id.lin_24_hour)
    LinearLayoutCompat lin24hour;

    @BindView(R2.id.lin_last_time)
    LinearLayoutCompat linLastTime;

    @BindView(R2.id.tv_time_out_tips)
    AppCompatTextView tvTimeOutTips;

    @BindView(R2.id.tv_hour)
    AppCompatTextView tvHour;

    @BindView(R2.id.tv_minute)
    AppCompatTextView tvMinute;

    @BindView(R2.id.tv_second)
    AppCompatTextView tvSecond;

    @BindView(R2.id.rlv_person_head)
    RecyclerView rlvPersonHead;
    /**
     * Avatar adapter created by initPersonRecycler, which only the status "2" branch calls. The
     * share dialog reuses this same instance for its own avatar row.
     */
    private GroupingPersonHeadAdapter mAdapter;


    @BindView(R2.id.tv_more_then_6)
    AppCompatTextView tvMoreThen6;

    @BindView(R2.id.cl_person_content)
    ConstraintLayout clPersonContent;

    /**
     * One entry per target group member; an empty string stands for a member slot with no avatar.
     */
    private List<String> mPersonData;

    /**
     * Running countdown timers keyed by the hashCode of the layout each one drives. It is created
     * in onBindView before the first load so that setOrderData can always read it.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    /**
     * Poster dialog built by onShareDialog; initShare captures it as a bitmap and dismisses it
     * after the image is saved.
     */
    private Dialog shareBeforeDialog;

    /**
     * Body of the last reply whose header code was 0. setOrderData and onShareDialog both read
     * from it.
     */
    private GroupOrderDetailEntity.BodyBean mData;

    /**
     * Full-screen dialog that previews the saved poster and offers the share targets.
     */
    private Dialog shareDialog;

    @Override
    public Object setLayout() {
        return R.layout.delegate_group_buy_order_detail;
    }

    /**
     * Factory that packs the order number and caller tag into the arguments bundle, which onCreate
     * unpacks under the same keys.
     */
    public static GroupBuyOrderDetailDelegate create(String order_no, String from) {

        Bundle bundle = new Bundle();

        bundle.putString("order_no", order_no);

        bundle.putString("from", from);

        GroupBuyOrderDetailDelegate delegate = new GroupBuyOrderDetailDelegate();

        delegate.setArguments(bundle);

        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If no arguments were set, both fields stay null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mOrderNo = bundle.getString("order_no");
            mFrom = bundle.getString("from");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // The timer map must exist before initData can return and call setOrderData, which reads
        // and writes it.
        countDownCounters = new SparseArray<>();

        initRefreshLayout();

        // The loader is shown only when one is not already visible, so two overlays are not
        // stacked. Each response path of initData later stops it.
        if (!LoaderUtils.isLoading()) {
            LoaderUtils.showLoading(getContext());
        }

        initData();
    }

    private void initRefreshLayout() {

        // Only pull-to-refresh is used; load-more is switched off, so onLoadMore is never
        // triggered.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down simply re-runs the full detail request, and the reply redraws the
                // whole screen.
                initData();

            }
        });
    }

    /**
     * Posts {"orderNo": mOrderNo} as a raw JSON body. On success it parses the reply with Gson
     * into GroupOrderDetailEntity. Every outcome (success, error or failure) finishes the refresh
     * animation and stops the loader.
     */
    private void initData() {
        //加载数据 刷新订单状态
        final JSONObject object = new JSONObject();

        object.put("orderNo", mOrderNo);

        HttpHelper.RestClientPostRaw(object, "/min-order/mobile/collageOrder/queryCollageOrderDetail",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {

                            // Both indicators are stopped before parsing, so they end even if the
                            // body cannot be read. mData is assigned only when the code is 0, so
                            // a non-zero code keeps the previous data.
                            refreshLayout.finishRefresh();

                            LoaderUtils.stopLoading();

                            TypeToken<GroupOrderDetailEntity> typeToken = new TypeToken<GroupOrderDetailEntity>() {
                            };

                            Gson gson = new Gson();

                            GroupOrderDetailEntity entity = gson.fromJson(response, typeToken.getType());

                            // Only a header code of 0 updates mData and redraws the screen; any
                            // other code leaves the screen as it was.
                            if (entity.getHeader().getCode() == 0) {

                                mData = entity.getBody();

                                setOrderData();
                            }


                        } catch (Exception e) {

                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        try {

                            // The error and failure paths also stop the refresh, so the spinner
                            // never stays open after a request that fails.
                            refreshLayout.finishRefresh();

                        } catch (Exception e) {

                        }

                        LoaderUtils.stopLoading();

                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {

                        try {

                            refreshLayout.finishRefresh();

                        } catch (Exception e) {

                        }

                        LoaderUtils.stopLoading();
                    }
                });
    }

    @OnClick({R2.id.iv_back, R2.id.tv_order_status})
    void onBack() {

        // After a fresh submit, the screen pops back to GroupBuyHomeDelegate and keeps that
        // delegate on the stack. It then posts a refresh event so the list there reloads; any
        // other caller gets a plain pop.
        if (mFrom.equals("submit")) {


            getSupportDelegate().popTo(GroupBuyHomeDelegate.class, false);

            EventBus.getDefault().post(new GroupingSuitRefreshEvent(new Bundle()));

        } else {
            getSupportDelegate().pop();
        }
    }

    /**
     * Builds a new horizontal avatar adapter each time it is called, so a refresh starts from an
     * empty adapter.
     */
    private void initPersonRecycler() {

        mAdapter = new GroupingPersonHeadAdapter(getContext());

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        rlvPersonHead.setLayoutManager(manager);
        rlvPersonHead.setAdapter(mAdapter);

    }

    /**
     * Redraws everything from mData. First it applies the default dark header style and hides
     * every status section, then the branch for the order status turns on its own views. Because
     * of this reset, a refresh that changes the status leaves no views from the earlier status.
     * Any exception stops the redraw partway without any message.
     */
    private void setOrderData() {

        try {

            // For example, a package that needs 8 people shows the "more than 6" label, while one
            // that needs 6 hides it.
            if (mData.getPackageDetail().getCollageNeedPerson() > 6) {

                tvMoreThen6.setVisibility(View.VISIBLE);
            } else {

                tvMoreThen6.setVisibility(View.GONE);
            }


            ivService.setImageResource(R.mipmap.icon_black_service);

            // Default style: dark service and back icons, a grey refresh header, a white toolbar
            // and no top background image. Only status "2" switches these to the light style over
            // the image.
            refreshLayout.setPrimaryColors(0, getContext().getResources().getColor(R.color.gary_text));
            tlNormalTitle.setBackgroundColor(getResources().getColor(R.color.white));

            ivTopBg.setVisibility(View.GONE);

            ivBack.setImageResource(R.mipmap.icon_black_back);

            tvOrderStatus.setTextColor(getContext().getResources().getColor(R.color.black));

//        2:已支付,3:待核销,4:已过期,5:已核销,6:退款中,7:已退款,8:订单作废

            tvStoreName.setText(mData.getOrderDetail().getStoreName());

            tvStoreAddress.setText(mData.getOrderDetail().getStoreAddress());

            Glide.with(getContext()).load(mData.getOrderDetail().getPackageMainPic()).into(ivSuitPic);

            tvSuitName.setText(mData.getOrderDetail().getPackageName());
            tvCoinNum.setText(mData.getOrderDetail().getCoin() + "枚游戏币");

            tvSuitPrice.setText("￥" + mData.getOrderDetail().getPackagePriceStr());

            tvGroupingPerson.setText(mData.getOrderDetail().getTargetCount() + "人");

            tvGroupingPayMoney.setText(mData.getOrderDetail().getPackagePriceStr() + "元");

            tvGroupingCoinNum.setText(mData.getOrderDetail().getCoin() + "枚币");

            tvGroupingSuitMoney.setText(mData.getOrderDetail().getPackagePriceStr() + "元");

            tvGroupingOrderNum.setText(mData.getOrderDetail().getOrderNo());

            tvGroupingOrderCreateTime.setText(mData.getOrderDetail().getCreateTime());

            // All status-specific sections are hidden here so that each branch below only has to
            // show what it needs.
            tvTimeOutTips.setVisibility(View.GONE);
            tvOrderStatusDesc.setVisibility(View.GONE);
            clPayedContent.setVisibility(View.GONE);
            clWaitingUseContent.setVisibility(View.GONE);

            // Status "2" is the only branch that fills the avatar row, the remaining-people text
            // and the countdown.
            if (mData.getOrderDetail().getOrderStatus().equals("2")) {
                ivService.setImageResource(R.mipmap.icon_white_service);

                tvOrderStatus.setText("已支付");
                refreshLayout.setPrimaryColors(0, getContext().getResources().getColor(R.color.white));
                clWaitingUseContent.setVisibility(View.GONE);
                clPayedContent.setVisibility(View.VISIBLE);

                tlNormalTitle.setBackgroundColor(getResources().getColor(R.color.white));
                ivTopBg.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.mipmap.icon_white_back);
                tvOrderStatus.setTextColor(getContext().getResources().getColor(R.color.white));
                tlNormalTitle.setBackgroundColor(getResources().getColor(R.color.transparent));

                initPersonRecycler();

                mPersonData = new ArrayList<>();

                // The loop runs once for each target member, so the list always holds exactly the
                // target count of entries. For example, a target of 5 with 3 picture URLs gives
                // those 3 URLs followed by 2 empty placeholders. A null or empty picture also
                // becomes a placeholder.
                for (int i = 0; i < StringUtil.IntegerValueOf(mData.getOrderDetail().getTargetCount(), 0); i++) {
                    if (mData.getPicDetail().size() > i) {

                        if (mData.getPicDetail().get(i) != null && StringUtil.isNotEmpty(mData.getPicDetail().get(i))) {

                            mPersonData.add(mData.getPicDetail().get(i));

                        } else {
                            mPersonData.add("");
                        }


                    } else {
                        mPersonData.add("");
                    }

                }

                //        倒计时时间
                long diff = StringUtil.getStringToDateTimeNoT(mData.getOrderDetail().getEndTime()) - StringUtil.getStringToDateTimeNoT(mData.getSysTime());

                // The remaining time is the order end time minus the server's sysTime, not the
                // device clock. For example, an end time of 12:00:00 with a server time of
                // 11:30:00 gives 1,800,000 ms. A timer already stored for this layout is cancelled
                // first, so a refresh never leaves two timers writing the same hour, minute and
                // second views.
                CountDownTimer timer = countDownCounters.get(lin24hour.hashCode());
                if (timer != null) {
                    timer.cancel();
                }

                // Ticks once a second and writes the remaining time into the hour, minute and
                // second views. If one tick throws, only that tick is skipped.
                timer = new CountDownTimer(diff, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        try {
                            TimeUtil.getCountTimeByLong(millisUntilFinished, tvHour, tvMinute, tvSecond);
                        } catch (Exception e) {

                        }
                    }

                    // When time runs out, the countdown row is hidden, the timeout tip is shown
                    // and a refresh event is posted for listeners of GroupingSuitRefreshEvent.
                    public void onFinish() {

                        linLastTime.setVisibility(View.GONE);

                        tvTimeOutTips.setVisibility(View.VISIBLE);

                        EventBus.getDefault().post(new GroupingSuitRefreshEvent(new Bundle()));

                    }
                };

                timer.start();

                // The timer is stored under the same key it was looked up by, so the next refresh
                // or cancelAllTimers can find it.
                countDownCounters.put(lin24hour.hashCode(), timer);

                // The remaining-people count is formatted into an HTML string resource and
                // rendered as styled text.
                tvMustMorePerson.setText(Html.fromHtml(String.format(getString(R.string.grouping_must_more_person), String.valueOf(mData.getOrderDetail().getShortCount()))));

                //刷新人数数据
                mAdapter.setData(mPersonData, StringUtil.IntegerValueOf(mData.getOrderDetail().getTargetCount(), 0), mData.isIsJoin());

                // The adapter receives the placeholder-padded list, the target count and whether
                // the user has joined, then redraws all its items.
                mAdapter.notifyDataSetChanged();

            } else if (mData.getOrderDetail().getOrderStatus().equals("3")) {

                tvOrderStatus.setText("待核销");

                clWaitingUseContent.setVisibility(View.VISIBLE);

                // The success line is filled from the target count, since this status is reached
                // once the group has formed.
                tvGroupingSuccessPerson.setText(String.format(getString(R.string.grouping_success_person_num), mData.getOrderDetail().getTargetCount()));

                try {

                    // The QR code encodes the phone number joined directly to the bar code. If it
                    // cannot be generated, the image view is left as it is.
                    ivQrCode.setImageBitmap(ZXingUtil.generateQRCode(mData.getOrderDetail().getPhone() + mData.getOrderDetail().getBarCode()));

                } catch (Exception e) {

                }

                tvUsingTime.setText(String.format(getString(R.string.grouping_using_time), mData.getOrderDetail().getBarCodeExpireTime()));
            } else if (mData.getOrderDetail().getOrderStatus().equals("4")) {

                // Expired, cancelled and refund statuses only set the title text. Only statuses
                // "4" and "6" also show an explanation line below it.
                tvOrderStatus.setText("已过期");

                tvOrderStatusDesc.setVisibility(View.VISIBLE);
                tvOrderStatusDesc.setText("未核销订单过期，请联系客服处理");
            } else if (mData.getOrderDetail().getOrderStatus().equals("5")) {
                tvOrderStatus.setText("已核销");

            } else if (mData.getOrderDetail().getOrderStatus().equals("6")) {
                tvOrderStatus.setText("退款中");

                tvOrderStatusDesc.setVisibility(View.VISIBLE);
                tvOrderStatusDesc.setText("拼团失败，预计2小时内原路返回");

            } else if (mData.getOrderDetail().getOrderStatus().equals("7")) {
                tvOrderStatus.setText("已退款");

            } else if (mData.getOrderDetail().getOrderStatus().equals("8")) {
                tvOrderStatus.setText("订单作废");

            }

        }catch (Exception e){

        }


    }

    /**
     * Both the service icon and its label open the customer-service page through IntentUtils.
     */
    @OnClick({R2.id.iv_service, R2.id.tv_service})
    void onService() {

        IntentUtils.startToQQPage(getSupportDelegate());
    }

    /**
     * The poster dialog is shown first. The permission check then leads to startCheckPhoto and
     * initShare, which captures that same dialog, so this order must be kept.
     */
    @OnClick(R2.id.lin_share)
    void onShare() {
        onShareDialog();

        GroupBuyOrderDetailDelegatePermissionsDispatcher.startCheckPhotoWithCheck(this);
    }

    /**
     * Builds the poster dialog from mData: package picture, name, price, sales count, tags,
     * avatars, remaining people, countdown and a QR code for the group number. It needs mData and
     * the timer map to already exist.
     */
    @SuppressLint("SetTextI18n")
    private void onShareDialog() {

        shareBeforeDialog = new Dialog(getContext(), R.style.dialog);

        shareBeforeDialog.setCancelable(true);

        shareBeforeDialog.show();

        Window window = shareBeforeDialog.getWindow();

        window.setContentView(R.layout.dialog_group_share);

        // The dialog is 80% of the screen width, so a 1080 px screen gives 864 px; the height
        // wraps its content.
        int width = (int) (DimenUtil.getScreenWidth() * 0.8);

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setLayout(width, height);

        AppCompatImageView ivSuitPicDialog = (AppCompatImageView) window.findViewById(R.id.iv_suit_pic);
        AppCompatTextView tvSuitNameDialog = (AppCompatTextView) window.findViewById(R.id.tv_suit_name);
        AppCompatTextView tvSuitMoneyDialog = (AppCompatTextView) window.findViewById(R.id.tv_suit_money);
        AppCompatTextView tvGroupedSuitNumDialog = (AppCompatTextView) window.findViewById(R.id.tv_grouped_suit_num);
        RecyclerView rlvTags = (RecyclerView) window.findViewById(R.id.rlv_tags);

        AppCompatTextView tvMustMorePersonDialog = (AppCompatTextView) window.findViewById(R.id.tv_must_more_person);
        LinearLayoutCompat lin24HourDialog = (LinearLayoutCompat) window.findViewById(R.id.lin_24_hour);

        AppCompatTextView tvHour = (AppCompatTextView) window.findViewById(R.id.tv_hour);
        AppCompatTextView tvMinute = (AppCompatTextView) window.findViewById(R.id.tv_minute);
        AppCompatTextView tvSecond = (AppCompatTextView) window.findViewById(R.id.tv_second);

        RecyclerView rlvPersonHeadDialog = (RecyclerView) window.findViewById(R.id.rlv_person_head);

        AppCompatImageView ivQrDialog = (AppCompatImageView) window.findViewById(R.id.iv_qr);

        tvSuitNameDialog.setText(mData.getOrderDetail().getPackageName());

        tvSuitMoneyDialog.setText(mData.getOrderDetail().getPackagePriceStr());

        tvGroupedSuitNumDialog.setText(String.format(getString(R.string.group_suit_sale_num), String.valueOf(mData.getPackageDetail().getSaleCount())));


        // The dialog's avatar row uses mAdapter, the same adapter as the main screen, so it shows
        // the same members.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        rlvPersonHeadDialog.setLayoutManager(manager);
        rlvPersonHeadDialog.setAdapter(mAdapter);

        tvMustMorePersonDialog.setText(Html.fromHtml(String.format(getString(R.string.grouping_must_more_person), String.valueOf(mData.getOrderDetail().getShortCount()))));

//        倒计时时间
        long diff = StringUtil.getStringToDateTimeNoT(mData.getOrderDetail().getEndTime()) - StringUtil.getStringToDateTimeNoT(mData.getSysTime());

        // The countdown works like the one in setOrderData: server end time minus server time,
        // keyed by the dialog layout's hashCode, and any earlier timer under that key is
        // cancelled.
        CountDownTimer timer = countDownCounters.get(lin24HourDialog.hashCode());
        if (timer != null) {
            timer.cancel();
        }

        timer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                try {
                    TimeUtil.getCountTimeByLong(millisUntilFinished, tvHour, tvMinute, tvSecond);
                } catch (Exception e) {

                }
            }

            // If the group time runs out while the dialog exists, this screen is popped and a
            // refresh event is posted.
            public void onFinish() {

                getSupportDelegate().pop();

                EventBus.getDefault().post(new GroupingSuitRefreshEvent(new Bundle()));

            }
        };

        timer.start();

        countDownCounters.put(lin24HourDialog.hashCode(), timer);

        GroupTipsItemAdapter adapter = new GroupTipsItemAdapter();

        adapter.setDate(mData.getPackageDetail().getTagList(), getContext());

        // The tag adapter gets the package's tag list, and setCount is set to 0 before the adapter
        // is attached.
        adapter.setCount(0);

        rlvTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        rlvTags.setAdapter(adapter);

        Glide.with(getContext()).load(mData.getOrderDetail().getPackageMainPic()).into(ivSuitPicDialog);

        try {

            // The QR code holds a share address followed by the collage number. If generation
            // throws, the QR image is left empty.
            ivQrDialog.setImageBitmap(ZXingUtil.generateQRCode("https://mini.shop.example/h5/pages/collage/shareCollage?collageNo=" + mData.getOrderDetail().getCollageNo()));
        } catch (Exception e) {

        }
    }

    /**
     * Runs on a background thread so the wait and the PNG write do not block the UI. Only the
     * dialog work is sent back to the main thread.
     */
    private void initShare() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Waits half a second after the poster dialog was shown, so the capture is of
                    // a dialog that has been laid out and drawn.
                    Thread.sleep(500);

                    // If the capture returns null, nothing else happens and the poster dialog
                    // stays open.
                    Bitmap bitmap = ShotShareUtil.snapShotWithoutStatusBar(getProxyActivity(), shareBeforeDialog);

                    if (bitmap != null) {

                        String sharePath = "";

                        try {
                            // Each poster gets its own file named by the current time in
                            // milliseconds, under a Camera folder in the app's internal files
                            // directory.
                            sharePath = getProxyActivity().getFilesDir().getAbsolutePath() + "/Camera/" + System.currentTimeMillis() + "share.png";

                            File file = new File(sharePath);

                            // The Camera folder is created on first use; otherwise opening the
                            // stream would fail.
                            file.getParentFile().mkdirs();

                            FileOutputStream outputStream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.flush();
                            outputStream.close();

                            final String finalSharePath = sharePath;

                            // Dialogs may only be dismissed and shown on the main thread, so the
                            // swap from poster to share preview is posted there. The saved path is
                            // passed on for the file-based share target.
                            getProxyActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    shareBeforeDialog.dismiss();

                                    showShareDialog(bitmap, finalSharePath);
                                }
                            });
                        } catch (Exception e) {

                            // A failure to save is only logged, and the poster dialog is left on
                            // screen.
                            AtmosLogger.e("sharePath", e.toString());
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Reached only once storage permission is granted, through the dispatcher call in onShare.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startCheckPhoto() {

        initShare();
    }


    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onCheckPhotoRational(PermissionRequest request) {
        // Before the system prompt, a rationale dialog is shown using the get_camera string. Its
        // request object lets the user continue or cancel.
        showRationalDialog(R.string.get_camera, request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the dispatcher so that a grant can resume
        // startCheckPhoto.
        GroupBuyOrderDetailDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the captured poster in a full-screen dialog. The in-memory bitmap is used for preview
     * and for one share target, and the saved file path for the other. The cancel button and both
     * share buttons dismiss the dialog.
     */
    private void showShareDialog(Bitmap bitmap, String path) {

        shareDialog = new Dialog(getContext(), R.style.dialog);

        shareDialog.setCancelable(true);

        shareDialog.show();

        Window window = shareDialog.getWindow();

        window.setContentView(R.layout.dialog_show_share);

        int width = DimenUtil.getScreenWidth();

        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setLayout(width, height);

        AppCompatImageView ivShare = (AppCompatImageView) window.findViewById(R.id.iv_share_img);

        Glide.with(getContext()).load(bitmap).into(ivShare);

        AppCompatImageView ivCancel = (AppCompatImageView) window.findViewById(R.id.iv_cancel);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        AppCompatImageView ivWxShare = window.findViewById(R.id.iv_wx);

        ivWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This target shares the bitmap itself, not the saved file.
                ShareManager.getInstance().shareNoUrl(bitmap);

                shareDialog.dismiss();
            }
        });

        AppCompatImageView ivQqShare = window.findViewById(R.id.iv_qq);
        ivQqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is closed before the share call. The file at path is handed to
                // ShareManager, and every listener callback is left empty.
                shareDialog.dismiss();

                ShareManager.getInstance().shareImageToQQ(getProxyActivity(), path, new IUiListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });
            }
        });

        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * Cancels every timer stored by setOrderData and onShareDialog. It returns early if onBindView
     * never created the map. Timers stay in the map after cancelling.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            int key = countDownCounters.keyAt(i);
            CountDownTimer timer = countDownCounters.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Timers are cancelled after the base class is destroyed, so no tick writes to the views
        // of this screen afterwards.
        cancelAllTimers();
    }
}
