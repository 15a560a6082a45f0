/*
 * Shows one group-buy order by its group number: it fetches the detail from the server, fills the
 * header, the member avatar row, the price and tag views, and builds a two-tab pager of stores and
 * purchase notes. While the group is open, a per-second countdown runs and the share button
 * appears. Sharing first shows a poster dialog, then asks for storage permission, captures the
 * dialog on a worker thread, saves it as a PNG and offers WeChat or QQ sharing. The last loaded
 * detail is kept in mData and read by every later step, so the share and submit actions expect a
 * successful load first. Countdown timers are kept in one SparseArray and cancelled together when
 * the fragment is destroyed.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.Manifest;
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupTipsItemAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupingPersonHeadAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupingOrderSubmitEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.event.GroupingSuitRefreshEvent;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.ShotShareUtil;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.cyvonor.qigyou.util.zxing.ZXingUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 拼团提交单
 */
@RuntimePermissions
public class GroupingOrderSubmitDelegate extends AtmosDelegate {
    @BindView(R2.id.lin_last_time)
    LinearLayoutCompat linLastTime;
    @BindView(R2.id.ll_top_status)
    LinearLayoutCompat linTopStatus;
    @BindView(R2.id.tv_pay_ed)
    AppCompatTextView tvPayed;
    @BindView(R2.id.lin_pay_content)
    LinearLayoutCompat linPayContent;
    @BindView(R2.id.tv_more_then_6)
    AppCompatTextView tvMoreThen6;
    @BindView(R2.id.rlv_person_head)
    RecyclerView rlvPersonHead;
    @BindView(R2.id.tv_must_more_person)
    AppCompatTextView tvMustMorePerson;
    @BindView(R2.id.lin_24_hour)
    LinearLayoutCompat lin24hour;
    @BindView(R2.id.tv_share_friend)
    AppCompatTextView tvShareFriend;
    @BindView(R2.id.rlv_suit_tips)
    RecyclerView rlvSuitTips;
    @BindView(R2.id.iv_suit_pic)
    AppCompatImageView ivSuitPic;
    @BindView(R2.id.tv_suit_name)
    AppCompatTextView tvSuitName;
    @BindView(R2.id.tv_grouped_suit_num)
    AppCompatTextView tvGroupedSuitNum;
    @BindView(R2.id.tv_suit_price)
    AppCompatTextView tvSuitPrice;
    @BindView(R2.id.lin_grouping_status)
    LinearLayoutCompat linGroupingStatus;
    @BindView(R2.id.tv_grouping_status)
    AppCompatTextView tvGroupingStatus;
    @BindView(R2.id.tv_hour)
    AppCompatTextView tvHour;
    @BindView(R2.id.tv_minute)
    AppCompatTextView tvMinute;
    @BindView(R2.id.tv_second)
    AppCompatTextView tvSecond;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tl_detail_info)
    SmartTabLayout tlDetailInfo;
    @BindView(R2.id.vp_content)
    WrapContentHeightViewPager vpContent;
    @BindView(R2.id.tv_grouping_money)
    AppCompatTextView tvGroupingMoney;
    @BindView(R2.id.iv_big_grouping_status)
    AppCompatImageView ivBigGroupingStatus;
    @BindView(R2.id.iv_status_pic)
    AppCompatImageView ivStatusPic;

    /**
     * Final share dialog that shows the captured poster image with its cancel, WeChat and QQ
     * buttons; recreated on each share.
     */
    private Dialog shareDialog;
    /**
     * Poster dialog shown before sharing; initShare captures its window as the image to share and
     * dismisses it once the file is saved.
     */
    private Dialog shareBeforeDialog;
    private String mCollageNo;//拼团号  用详情接口查询
    private List<String> mPersonData;//拼团人员头像  空位为空字符串
    private GroupingPersonHeadAdapter mAdapter;//拼团人员信息适配器
    private GroupingOrderSubmitEntity.BodyBean mData;//服务器返回的详情数据
    /**
     * Running countdowns keyed by the hashCode of the view that holds their digits, so starting a
     * new countdown for the same view first cancels the old one.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Tab titles, in the same order as the two pages that initViewPage adds.
     */
    String[] titles = new String[]{"可用门店", "购买须知"};


    @OnClick(952)
    void onBack() {
        // Removes this page from the fragment back stack.
        getSupportDelegate().pop();
    }

    //立即分享
    @OnClick(R2.id.tv_share_friend)
    void shareFriend() {
        // The poster dialog is shown before the permission check, because the capture that runs
        // once permission is granted snapshots this dialog.
        onShareDialog();
        // The dispatcher paired with @RuntimePermissions calls startCheckPhoto at once if storage
        // permission is already held; otherwise it asks the user first.
        GroupingOrderSubmitDelegatePermissionsDispatcher.startCheckPhotoWithCheck(this);
    }

    @OnClick(R2.id.tv_grouping_submit)
    void onGroupingSubmit() {
        // Opens the order submit page with the package detail and group number taken from the last
        // successful detail load.
        getSupportDelegate().start(GroupBuySubmitOrderDelegate.create(mData.getPackageDetail(), mData.getCollageInfo().getCollageNo()));//拼团提交单

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_grouping_order_submit;
    }

    /**
     * Factory for this page; the group number is stored under the key "coll_age_num", which
     * onCreate reads back.
     */
    public static GroupingOrderSubmitDelegate create(String collageNo) {
        Bundle args = new Bundle();
        args.putString("coll_age_num", collageNo);
        GroupingOrderSubmitDelegate fragment = new GroupingOrderSubmitDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mCollageNo stays null and the detail request is sent with a null
            // group number.
            mCollageNo = bundle.getString("coll_age_num");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Must be created before initData, because setData and the share dialog store their
        // countdowns in this map.
        countDownCounters = new SparseArray<>();
        initRefreshLayout();
        // The avatar adapter must exist before the detail response arrives, since setData fills
        // it.
        initRecycler();
        initData();
    }

    private void initRecycler() {
        mAdapter = new GroupingPersonHeadAdapter(getContext());//获取到适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rlvPersonHead.setLayoutManager(linearLayoutManager);//设置线性显示
        rlvPersonHead.setAdapter(mAdapter);//设置适配器
    }

    //刷新控件加载
    private void initRefreshLayout() {
        // Only pull-to-refresh is used; load-more is switched off, so the empty onLoadMore below
        // never runs.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {  //事件监听器
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the whole detail and rebuilds the pager and all views.
                initData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
    }


    /**
     * 获取拼团详情数据，成功后配置页面和显示数据
     */
    private void initData() {
        JSONObject jsonParams = new JSONObject();
        // Request body holds the stored selected city under keyWord and the group number under
        // collageNo.
        jsonParams.put("keyWord", AtmosPreference.getCustomStringPre("selected_city"));
        jsonParams.put("collageNo", mCollageNo);
        HttpHelper.RestClientPostRaw(jsonParams, "/mobile/business/collage/package/min-external/queryDetailByCollageNo", new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Type groupType = new TypeToken<GroupingOrderSubmitEntity>() {}.getType();
                            Gson gson = new Gson();
                            // The raw response is parsed with Gson into the full entity; any
                            // parsing or view exception inside this block is caught and ignored.
                            GroupingOrderSubmitEntity entity = gson.fromJson(response, groupType);
                            // Only a header code of 0 updates the page; any other code leaves the
                            // current views and mData as they were.
                            if (entity.getHeader().getCode() == 0) {//成功
                                // Stops the pull-to-refresh animation before the views are
                                // refilled.
                                refreshLayout.finishRefresh();
                                mData = entity.getBody();
                                initViewPage(mData.getPackageDetail().getPackageCode(), mData.getPackageDetail().getRemark());//配置门店和须知页
                                setData();//配置上面显示的数据
                            }
                        } catch (Exception e) {

                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        try {
                            // Error and failure only stop the refresh animation; any exception
                            // from doing so is ignored.
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {
                        }
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        try {
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {
                        }
                    }
                }
        );
    }


    //给控件配置数据上去
    private void setData() {
        // isJoin chooses between the paid badge and the payment block; exactly one of the two is
        // shown.
        if (mData.isIsJoin()) {//显示已付款 隐藏立即支付界面
            tvPayed.setVisibility(View.VISIBLE);
            linPayContent.setVisibility(View.GONE);
        } else {//显示立即支付界面，隐藏付款标志
            tvPayed.setVisibility(View.GONE);
            linPayContent.setVisibility(View.VISIBLE);
        }
        //按拼团所需人数填充头像，没有头像的位置补空
        mPersonData = new ArrayList<>();
        // Builds one entry per required member. Example: 4 required members and 2 avatar URLs give
        // [url1, url2, "", ""]; extra URLs beyond the required count are ignored.
        for (int i = 0; i < mData.getPackageDetail().getCollageNeedPerson(); i++) {
            if (mData.getPicDetail().size() > i) {
                // Null entries, or entries that fail StringUtil.isNotEmpty, become empty strings,
                // the same as missing slots.
                if (mData.getPicDetail().get(i) == null || !StringUtil.isNotEmpty(mData.getPicDetail().get(i))) {
                    mPersonData.add("");//补空
                } else {
                    mPersonData.add(mData.getPicDetail().get(i));
                }
            } else {
                mPersonData.add("");
            }
        }
        // The extra hint is shown only when more than 6 members are required, for example 7;
        // exactly 6 keeps it hidden.
        if (mData.getPackageDetail().getCollageNeedPerson() > 6) {
            tvMoreThen6.setVisibility(View.VISIBLE);
        } else {
            tvMoreThen6.setVisibility(View.GONE);
        }
        // The adapter also receives the required count and the join flag along with the avatar
        // list; the share dialog reuses this same adapter.
        mAdapter.setData(mPersonData, mData.getPackageDetail().getCollageNeedPerson(), mData.isIsJoin());
        mAdapter.notifyDataSetChanged();
        Glide.with(getContext()).load(mData.getPackageDetail().getPackageMainPic()).into(ivSuitPic);//套餐主图
        tvSuitName.setText(mData.getPackageDetail().getPackageName());//套餐名字赋值
        tvGroupedSuitNum.setText(String.format(getString(R.string.group_suit_sale_num), String.valueOf(mData.getPackageDetail().getSaleCount())));//已拼团数
        // Prefixes the price string with the fullwidth currency sign, so "99.00" is shown as
        // "￥99.00".
        tvSuitPrice.setText("\uffe5" + mData.getPackageDetail().getCollagePriceStr());
        tvGroupingMoney.setText("\uffe5" + mData.getPackageDetail().getCollagePriceStr());//拼团金额
        //给标签的列表数据
        GroupTipsItemAdapter groupTipsItemAdapter = new GroupTipsItemAdapter();
        groupTipsItemAdapter.setDate(mData.getPackageDetail().getTagList(), getContext());
        // The tag adapter is built fresh on every load and attached to its own horizontal list.
        groupTipsItemAdapter.setCount(0);
        rlvSuitTips.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));//设置线性显示
        rlvSuitTips.setAdapter(groupTipsItemAdapter);//设置适配器
        // Both status rows start hidden; only status "2" or "3" shows them again, so any other
        // status leaves them hidden.
        linGroupingStatus.setVisibility(View.GONE);
        ivBigGroupingStatus.setVisibility(View.GONE);
        //“1” 开团中  “2” 拼团成功  “3” 拼团失败
        //先隐藏剩余时间和立即分享按钮
        linLastTime.setVisibility(View.GONE);//剩余时间隐藏
        tvShareFriend.setVisibility(View.GONE);//立即分享按钮
        // Status "1" means the group is still open: the remaining-time row and the share button
        // are shown and a countdown starts.
        if (mData.getCollageInfo().getCollageStatus().equals("1")) {//进行中
            linLastTime.setVisibility(View.VISIBLE);
            tvShareFriend.setVisibility(View.VISIBLE);
            // The format result is parsed as HTML, so markup in the string resource is rendered
            // around the missing member count.
            tvMustMorePerson.setText(Html.fromHtml(String.format(getString(R.string.grouping_must_more_person), String.valueOf(mData.getCollageInfo().getShortCount()))));
            long endTime = StringUtil.getStringToDateTimeNoT(mData.getCollageInfo().getEndTime());//结束时间
            long sysTime = StringUtil.getStringToDateTimeNoT(mData.getSysTime());//现在的时间
            // Remaining time in milliseconds, measured against the server time in the response
            // rather than the device clock. Example: end 12:00:00 and server time 11:00:00 give
            // 3,600,000 ms.
            long days = endTime - sysTime;
            //配置当前Counter相关参数
            CountDownTimer oldTimer = countDownCounters.get(lin24hour.hashCode());
            // A refresh restarts the countdown for the same view, so the old timer is cancelled
            // first to keep only one timer writing to these digits.
            if (oldTimer != null) {
                oldTimer.cancel();
            }
            CountDownTimer countDownTimer = new CountDownTimer(days, 1000) {
                //每过1s更新一次
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // Each tick, about once a second, splits the remaining milliseconds into
                        // the hour, minute and second views; exceptions are ignored.
                        TimeUtil.getCountTimeByLong(millisUntilFinished, tvHour, tvMinute, tvSecond);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinish() {
                    //倒计时结束，重新获取数据
                    initData();
                }
            }.start();
            countDownCounters.put(lin24hour.hashCode(), countDownTimer);
        } else if (mData.getCollageInfo().getCollageStatus().equals("2")) {//成功
            //成功调整成功标志图片，以及字样
            linGroupingStatus.setVisibility(View.VISIBLE);
            ivBigGroupingStatus.setVisibility(View.VISIBLE);
            // Success loads both the small and the large success icons and sets the status text.
            Glide.with(getContext()).load(R.mipmap.icon_small_grouping_success).into(ivStatusPic);
            Glide.with(getContext()).load(R.mipmap.icon_big_grouping_success).into(ivBigGroupingStatus);
            tvGroupingStatus.setText("拼团成功");
        } else if (mData.getCollageInfo().getCollageStatus().equals("3")) {//失败
            //失败调整失败标志图片，以及字样
            linGroupingStatus.setVisibility(View.VISIBLE);
            ivBigGroupingStatus.setVisibility(View.VISIBLE);
            // Failure uses the same layout as success but with the fail icons and text.
            Glide.with(getContext()).load(R.mipmap.icon_small_grouping_fail).into(ivStatusPic);
            Glide.with(getContext()).load(R.mipmap.icon_big_grouping_fail).into(ivBigGroupingStatus);
            tvGroupingStatus.setText("拼团失败");
        }
    }


    //立即分享弹窗
    private void onShareDialog() {
        // Built on each share tap from the current mData; the dialog is cancelable.
        shareBeforeDialog = new Dialog(getContext(), R.style.dialog);
        shareBeforeDialog.setCancelable(true);
        shareBeforeDialog.show();
        Window window = shareBeforeDialog.getWindow();
        window.setContentView(R.layout.dialog_group_share);
        // The dialog width is 80 percent of the screen width, for example 864 px on a 1080 px
        // screen, with its height wrapping the content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatImageView suitPic = window.findViewById(R.id.iv_suit_pic);
        AppCompatTextView suitName = window.findViewById(R.id.tv_suit_name);
        AppCompatTextView suitMoney = window.findViewById(R.id.tv_suit_money);
        AppCompatTextView groupedSuitNum = window.findViewById(R.id.tv_grouped_suit_num);
        RecyclerView rlvTags = window.findViewById(R.id.rlv_tags);
        AppCompatTextView tvMustMorePerson = window.findViewById(R.id.tv_must_more_person);
        LinearLayoutCompat lin24hour = window.findViewById(R.id.lin_24_hour);
        AppCompatTextView tvHour = window.findViewById(R.id.tv_hour);
        AppCompatTextView tvMinute = window.findViewById(R.id.tv_minute);
        AppCompatTextView tvSecond = window.findViewById(R.id.tv_second);
        RecyclerView rlvPersonHead = window.findViewById(R.id.rlv_person_head);
        AppCompatImageView ivQr = window.findViewById(R.id.iv_qr);

        suitName.setText(mData.getPackageDetail().getPackageName());
        suitMoney.setText(mData.getPackageDetail().getCollagePriceStr());
        groupedSuitNum.setText(String.format(getString(R.string.group_suit_sale_num), String.valueOf(mData.getPackageDetail().getSaleCount())));

        rlvPersonHead.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));//设置线性显示
        // Reuses the page's avatar adapter, so the dialog shows the same member slots as the page.
        rlvPersonHead.setAdapter(mAdapter);//设置适配器
        tvMustMorePerson.setText(Html.fromHtml(String.format(getString(R.string.grouping_must_more_person), String.valueOf(mData.getCollageInfo().getShortCount()))));
        long endTime = StringUtil.getStringToDateTimeNoT(mData.getCollageInfo().getEndTime());//结束时间
        long sysTime = StringUtil.getStringToDateTimeNoT(mData.getSysTime());//现在的时间
        long days = endTime - sysTime;
        //配置当前Counter相关参数
        CountDownTimer oldTimer = countDownCounters.get(lin24hour.hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        CountDownTimer countDownTimer = new CountDownTimer(days, 1000) {
            //每过1s更新一次
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Updates the hour, minute and second views inside the dialog; exceptions are
                    // ignored.
                    TimeUtil.getCountTimeByLong(millisUntilFinished, tvHour, tvMinute, tvSecond);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                //关闭这个界面回到列表界面，然后再刷新界面
                getSupportDelegate().pop();
                EventBus.getDefault().post(new GroupingSuitRefreshEvent(new Bundle()));
            }
        }.start();
        countDownCounters.put(lin24hour.hashCode(), countDownTimer);

        //给标签的列表数据
        GroupTipsItemAdapter groupTipsItemAdapter = new GroupTipsItemAdapter();
        groupTipsItemAdapter.setDate(mData.getPackageDetail().getTagList(), getContext());
        groupTipsItemAdapter.setCount(0);
        rlvTags.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));//设置线性显示
        rlvTags.setAdapter(groupTipsItemAdapter);//设置适配器

        Glide.with(getContext()).load(mData.getPackageDetail().getPackageMainPic()).into(suitPic);//套餐主图
        // If QR generation throws, the image view stays empty and the dialog still shows.
        try {
            //生成二维码
            String url = "https://mini.example/h5/pages/collage/shareCollage?collageNo=" + mData.getCollageInfo().getCollageNo();
            Bitmap bitmap = ZXingUtil.generateQRCode(url);
            ivQr.setImageBitmap(bitmap);
        } catch (Exception e) {

        }
    }


    //初始化分享
    private void initShare() {
        // Capture and file writing run off the main thread; view work is passed back through
        // runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Waits 500 ms before capturing, giving the dialog that was just shown time to
                    // draw.
                    Thread.sleep(500);
                    //截图
                    Bitmap bitmap = ShotShareUtil.snapShotWithoutStatusBar(getProxyActivity(), shareBeforeDialog);
                    // If the capture returns null, nothing else happens and the poster dialog
                    // stays open.
                    if (bitmap != null) {
                        try {
                            // Saves to a Camera folder inside the app's private files directory,
                            // named with the current millisecond time followed by "share.png", so
                            // each share writes a new file.
                            String sharePath = getProxyActivity().getFilesDir().getAbsolutePath() + "/Camera/" + System.currentTimeMillis() + "share" + ".png";
                            File file = new File(sharePath);
                            // Creates the Camera folder if it does not exist yet, before the
                            // stream opens the file.
                            file.getParentFile().mkdirs();
                            FileOutputStream fs = new FileOutputStream(file);
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fs);
                            fs.flush();
                            fs.close();
                            getProxyActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The poster dialog is swapped for the share dialog only after
                                    // the file is fully written, because QQ sharing reads the
                                    // image from sharePath.
                                    shareBeforeDialog.dismiss();
                                    showShareDialog(bitmap, sharePath);
                                }
                            });
                        } catch (Exception e) {
                            // Any exception from writing or from the UI hand-off is logged under
                            // the tag "sharePath" and the share stops.
                            AtmosLogger.e("sharePath", e.toString());
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    //图片分享权限申请
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void startCheckPhoto() {
        // Runs only after storage permission is granted, either right away or after the user
        // allows it.
        initShare();
    }

    //告诉用户为什么需要权限
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onCheckPhotoRational(PermissionRequest request) {
        // Shows the base class rationale dialog with the request, so the user can go on to the
        // system prompt or decline.
        showRationalDialog(R.string.get_camera, request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which calls startCheckPhoto when the permission was
        // granted.
        GroupingOrderSubmitDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //显示分享窗口
    private void showShareDialog(Bitmap bitmap, String sharePath) {
        shareDialog = new Dialog(getContext(), R.style.dialog);
        shareDialog.setCancelable(true);
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setContentView(R.layout.dialog_show_share);
        // The share dialog fills the whole screen width and height.
        window.setLayout(DimenUtil.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        AppCompatImageView ivShare = window.findViewById(R.id.iv_share_img);
        AppCompatImageView ivCancel = window.findViewById(R.id.iv_cancel);
        // Shows the captured bitmap itself; the saved file is used only for QQ.
        Glide.with(getContext()).load(bitmap).into(ivShare);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        AppCompatImageView ivWx = window.findViewById(R.id.iv_wx);
        ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信
                ShareManager.getInstance().shareNoUrl(bitmap);
                shareDialog.dismiss();
            }
        });
        AppCompatImageView ivQQ = window.findViewById(R.id.iv_qq);
        ivQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //QQ
                shareDialog.dismiss();
                // QQ sharing is given the path of the saved PNG rather than the bitmap.
                ShareManager.getInstance().shareImageToQQ(getProxyActivity(), sharePath, new IUiListener() {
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
                });
            }
        });

        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    private void initViewPage(String packageCode, String remark) {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        // Each page gets the pager and its own index, 0 for stores and 1 for notes, matching the
        // order of titles.
        GroupBuyStoreListDelegate fragment1 = GroupBuyStoreListDelegate.create(packageCode, vpContent, 0);
        GroupRuleDelegate fragment2 = GroupRuleDelegate.create(remark, vpContent, 1);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        vpContent.setAdapter(mPagerAdapter);
        // Keeps both pages alive, since the limit of 3 is larger than the two pages that exist.
        vpContent.setOffscreenPageLimit(3);//预加载三个界面
        tlDetailInfo.setViewPager(vpContent);

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //重设ViewPager高度
                vpContent.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sizes the pager to the first page at once, since no page-selected event fires for the
        // initial tab.
        vpContent.resetHeight(0);

    }

    /**
     * Cancels every stored countdown, those of the page and of every share dialog opened; it
     * returns at once if onBindView never ran.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            // Looks up each entry by its key at index i; null entries are skipped.
            CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops all countdowns so that none keep ticking into views, or reloading data, after the
        // fragment is destroyed.
        cancelAllTimers();
    }
}
