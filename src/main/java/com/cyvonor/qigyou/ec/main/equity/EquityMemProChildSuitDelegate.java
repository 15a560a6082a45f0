/*
 * Shows one member-pro benefit module, chosen by the coupon type passed to create, by switching
 * which views are visible and loading that module's data from the server. onBindView builds the
 * loading dialog and coupon list, then starts independent requests for the ad banner, the brand
 * list and the module detail. Their callbacks store responses in fields (mBannerData, mBrandsData,
 * couponData, mData, miaoEntity) that the click handlers read later, so a tap before a response
 * arrives sees the earlier value or null. Claims go through the loading dialog and, on success,
 * reload the month-coupon list. A login event carrying data also reloads that list.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProBirthdayEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProNewCouponEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMiaoEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemProCouponNewAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyHomeDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuySuitDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchResultDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.widget.GradientTextView;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A delegate page whose views are bound from R2 ids after the layout named by setLayout is
 * inflated. It is created through create so that onCreate finds its arguments.
 */
public class EquityMemProChildSuitDelegate extends AtmosDelegate {
    @BindView(R2.id.iv_img)
    AppCompatImageView ivImg;
    @BindView(R2.id.iv_miao_img)
    AppCompatImageView ivMiaoImg;
    @BindView(R2.id.tv_coupon_get)
    AppCompatTextView tvCouponGet;
    @BindView(R2.id.tv_coupon_type)
    AppCompatTextView tvCouponType;
    @BindView(R2.id.tv_detail)
    AppCompatTextView tvDetail;
    @BindView(R2.id.tv_go_buy)
    AppCompatTextView tvGoBuy;
    @BindView(R2.id.lin_coupon_info)
    LinearLayoutCompat linCouponInfo;
    @BindView(R2.id.tv_has_no_birthday_info)
    AppCompatTextView tvHasNoBirthdayInfo;
    @BindView(R2.id.tv_miao_get)
    AppCompatTextView tvMiaoGet;
    @BindView(R2.id.tv_miao_has_no)
    AppCompatTextView tvMiaoHasNo;
    @BindView(R2.id.tv_coupon_money)
    GradientTextView tvCouponMoney;
    @BindView(R2.id.lin_mem_coupon)
    LinearLayoutCompat linMemCoupon;
    @BindView(R2.id.tv_all_coupon_tips)
    AppCompatTextView tvAllCouponTips;
    @BindView(R2.id.rlv_mem_coupon_list)
    RecyclerView rlvMemCouponList;
    @BindView(R2.id.iv_pro_mem_click)
    AppCompatImageView ivProMemClick;
    /**
     * Module key read from the arguments. It selects the branch in initDetail and filters which
     * login events reload data.
     */
    private String mCouponType;
    /**
     * Text from the arguments, shown as the detail line of the MIAO module.
     */
    private String mRemark;
    /**
     * Last redeem-code response; initFishCoupon replaces it on each load.
     */
    private EquityMiaoEntity miaoEntity;
    /**
     * Last birthday-coupon response. onGetCoupon reads the uuid of its first entry, so a claim
     * needs this list loaded and non-empty.
     */
    private EquityMemProBirthdayEntity couponData;
    private EquityMemProCouponNewAdapter memProCouponNewAdapter;
    /**
     * Coupon list from the last month-coupon response that carried one. A later response without a
     * list leaves the earlier value in place.
     */
    private List<EquityMemProNewCouponEntity.BodyBean.NewCouponListBean> mCouponData;
    private List<EquityMemProNewCouponEntity.BodyBean.NewCouponListBean> mCanGetCouponList;
    /**
     * Last month-coupon response. The claim-all tap reads its status and onNewCouponGet reads its
     * activity id, so both depend on initNewCouponData having answered.
     */
    private EquityMemProNewCouponEntity mData;
    /**
     * Ad response used by the MIAO image click; null until initAdBanner parses a reply.
     */
    private BannerEntity mBannerData;
    /**
     * Created hidden in onBindView and shown only while a claim request is in flight.
     */
    private Dialog mLoadDialog;
    /**
     * Brand list for the current city. It stays null when the request fails, and onBuy treats that
     * as "show the brand picker".
     */
    private NewBrandEntity mBrandsData;

    /**
     * Handles the claim-all image. The membership status preference is read on every tap. For
     * NORMAL members with coupon status "0", a confirm dialog opens and its second button claims.
     * Any other status shows a toast and sends nothing. For UN_OPEN or GONE, the open-membership
     * page starts on the parent's stack. Any other preference value does nothing.
     */
    @OnClick(R2.id.iv_pro_mem_click)
    void onGetCouponOrGetPro(){
        if(AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)){
            // Status "0" is the same value that makes initNewCouponData show the claim-all image,
            // so the image and this dialog agree on what can be claimed.
            if(mData.getBody().getStatus().equals("0")){
                DialogUtil.showPromptDialog(getContext(),
                        getString(R.string.equity_coupon_get_tips)
                        ,"领取后将在规定时间后失效，\n确认领取？", getString(R.string.sure)
                        ,getString(R.string.equity_un_get_now), (sweetAlertDialog) -> {
                            // The first button only closes the prompt; nothing is sent.
                            sweetAlertDialog.dismiss();
                        }, (sweetAlertDialog) -> {
                            sweetAlertDialog.dismiss();
                            // The prompt is closed before the request starts, so only the loading
                            // dialog stays on screen during the claim.
                            onNewCouponGet();
                        });
            }else {
                showLongToast("暂无可领取的优惠券");
            }
        }else if(AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.UN_OPEN)
                ||AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.GONE)){
            getParentDelegate().getSupportDelegate().start(new EquityOpenDelegate());
        }
    }

    /**
     * Handles the buy button, which only the points and suit modules show. Logged-in users whose
     * selected city has a store are routed by brand count. More than one brand opens the brand
     * picker, exactly one opens that brand's store page, and zero does nothing. Without brand data
     * the picker opens. A city without a store does nothing. Logged-out users get the one-key
     * login.
     */
    @OnClick(R2.id.tv_go_buy)
    void onBuy(){
        if (LoginManager.getLoginStatus()) {
            if (AtmosPreference.getAppFlag("selected_city_has_store")) {
                if(mBrandsData != null && mBrandsData.getData() != null){
                    if(mBrandsData.getData().getBrandList().size()>1){
                        getParentDelegate().getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
                    }else if(mBrandsData.getData().getBrandList().size()>0
                            && mBrandsData.getData().getBrandList().size()<=1){
                        // With one brand, its id and logo go straight to the store page, skipping
                        // the picker, with an empty third argument and the flag true.
                        getParentDelegate().getSupportDelegate().start(StoresPageForBuyDelegate.create(mBrandsData.getData().getBrandList().get(0).getBrandsId(),
                                mBrandsData.getData().getBrandList().get(0).getBrandsLogo(), "",true));
                    }
                }else {
                    getParentDelegate().getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
                }
            }
        }else {
            LoginManager.onOneKeyLogin(getContext(),getParentDelegate());
        }
    }

    @OnClick(R2.id.tv_miao_get)
    void onMiaoGet(){
        // Copies whatever tvMiaoGet currently shows. After a successful initFishCoupon, that text
        // is the redeem code.
        StringUtil.copyToClipboard(tvMiaoGet.getText().toString(),getProxyActivity());
        showLongToast("兑换码已复制");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_equity_mem_pro_child_suit;
    }

    /**
     * Bundles the module type and remark under the same keys that onCreate reads back. The type
     * should be one of the FusionCode.MODULE_TYPE values that initDetail compares against.
     */
    public static EquityMemProChildSuitDelegate create(String couponType, String remark) {
        final Bundle args = new Bundle();
        args.putString("pro_coupon_type", couponType);
        args.putString("remark", remark);
        final EquityMemProChildSuitDelegate delegate = new EquityMemProChildSuitDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onBindView, so mCouponType is set when initDetail runs.
        // If there are no arguments, both fields stay null.
        Bundle args = getArguments();
        if (args != null) {
            mCouponType = args.getString("pro_coupon_type");
            mRemark = args.getString("remark");
        }
    }

    /**
     * Order matters here. The loading dialog exists before any claim can show it, and the adapter
     * is attached before initDetail can start the month-coupon request that fills it. The banner
     * and brand requests run for every module type.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mLoadDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        initRecycler();
        initAdBanner();
        getBrandsInfo();
        initDetail(mCouponType);
    }

    /**
     * Claims the birthday coupon by sending the first listed coupon's uuid as idNumbers. On status
     * "10000" the button turns grey and stops taking clicks. The error and failure callbacks only
     * stop the loader, so the button stays as it was and can be tapped again. Without loaded
     * coupons, only a toast is shown.
     */
    @OnClick(R2.id.tv_coupon_get)
    void onGetCoupon(){
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if(couponData != null && couponData.getData().getCouponResultList().size()>0){
            LoaderUtils.showLoading(getContext());
            params.put("idNumbers", couponData.getData().getCouponResultList().get(0).getUuid());
            HttpHelper.RestClientPost(params,
                    "coupon/getBirthdayCoupon",
                    getContext(), s -> {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<EquityMemProBirthdayEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        // The claim response is kept apart from couponData, so a later tap still
                        // reads the loaded birthday list.
                        EquityMemProBirthdayEntity result = gson.fromJson(s, type);
                        // "10000" is the success status of this response shape, the same value
                        // that initBirthdayCoupon and couponGet check.
                        if(result.getStatus().equals("10000")){
                            showLongToast(getString(R.string.get_coupon_success));
                            tvCouponGet.setText(getString(R.string.equity_pro_coupon_geted));
                            tvCouponGet.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_mem_pro_suit_bg));
                            tvCouponGet.setClickable(false);
                        }
            }, (code, msg) -> {
                        LoaderUtils.stopLoading();
                    },
                    () -> {
                        LoaderUtils.stopLoading();
                    });
        }else {
            showLongToast("优惠券信息缺失，请稍后重试！");
        }
    }

    /**
     * Loads the month-coupon module by POSTing an empty JSON body. Header code 0 fills the adapter
     * with the list, member level and status, shows the coupon block and claim image, and hides
     * every view of the other modules. Code -1011 asks the user to log in again. Other codes show
     * the server message. The error and failure callbacks are empty, so on those paths the views
     * keep their current state.
     */
    private void initNewCouponData(){
        HttpHelper.RestClientPostRaw(new JSONObject(), "min/min-proinfo/mobile/coupon/queryProNewCoupon",
                s -> {
                    Type type = new TypeToken<EquityMemProNewCouponEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    mData = gson.fromJson(s, type);
                    if (mData.getHeader().getCode() == 0) {
                        if(mData.getBody() != null && mData.getBody().getNewCouponList() != null){
                            mCouponData = mData.getBody().getNewCouponList();
                            mCanGetCouponList = new ArrayList<>();
                            // The adapter only receives a non-empty list. With an empty one it
                            // keeps whatever rows it already had.
                            if(mCouponData != null && mCouponData.size()>0){
                                memProCouponNewAdapter.setData(mCouponData,mData.getBody().getLevel(),mData.getBody().getStatus());
                                memProCouponNewAdapter.notifyDataSetChanged();
                            }
                        }
                        // The remark is read from the body without the null check used just above,
                        // so this line relies on the body being present whenever code is 0.
                        tvAllCouponTips.setText(mData.getBody().getRemark());

                        tvCouponType.setText(getString(R.string.equity_pro_coupon_big_red_package));

                        // The count comes from mCouponData. For example, three coupons format the
                        // detail string with "3". No list at all hides the detail line.
                        if(mCouponData!= null && mCouponData.size()>0){
                            tvDetail.setVisibility(View.VISIBLE);
                            tvDetail.setText(String.format(getString(R.string.equity_pro_coupon_big_red_package_detail),
                                    String.valueOf(mCouponData.size())));
                        }else {
                            tvDetail.setVisibility(View.GONE);
                        }

                        linMemCoupon.setVisibility(View.VISIBLE);
                        ivProMemClick.setVisibility(View.VISIBLE);

                        ivImg.setVisibility(View.GONE);
                        ivMiaoImg.setVisibility(View.GONE);
                        tvGoBuy.setVisibility(View.GONE);
                        tvMiaoGet.setVisibility(View.GONE);
                        tvCouponGet.setVisibility(View.GONE);
                        linCouponInfo.setVisibility(View.GONE);
                        tvMiaoHasNo.setVisibility(View.GONE);
                        tvHasNoBirthdayInfo.setVisibility(View.GONE);
                        // Status "0" shows the claim-all image and any other value shows the
                        // claimed image, matching the check in onGetCouponOrGetPro.
                        if(mData.getBody().getStatus().equals("0")){
                            ivProMemClick.setImageResource(R.mipmap.bg_mem_pro_get_all);
                        }else{
                            ivProMemClick.setImageResource(R.mipmap.bg_mem_pro_geted_all);
                        }

                    } else if(mData.getHeader().getCode( ) == -1011) {
                        BaseDelegate.showLongToast(mData.getHeader().getMessage());
                        // Code -1011 is handled as an expired login. The dialog's refresh callback
                        // pops this delegate off its own support stack.
                        LoginManager.showAgainLoginDialog(getProxyActivity(),
                                this, new ViewCallback() {
                                    @Override
                                    public void refreshView() {
                                        getSupportDelegate().pop();
                                    }
                                });
                    }else {
                        BaseDelegate.showLongToast(mData.getHeader().getMessage());
                    }
                },
                ( code, msg) -> {
                },
                () -> {
                });


    }

    /**
     * Sends the batch claim for the activity id held in mData. Every callback dismisses the
     * loading dialog. Code 0 shows the server message and reloads the list, so the adapter and the
     * claim image move to the claimed state. Code -1011 takes the re-login path, and any other
     * code shows the message.
     */
    private void onNewCouponGet() {
        mLoadDialog.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityId",mData.getBody().getActivityId());
        HttpHelper.RestClientPostRaw(jsonObject, "min/min-proinfo/mobile/coupon/getProNewCoupon",
                s -> {
                    Type type = new TypeToken<BaseOrderEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    BaseOrderEntity inMemCoupon = gson.fromJson(s, type);
                    // The dialog is dismissed before the code is checked, so every header outcome
                    // closes it.
                    mLoadDialog.dismiss();
                    if (inMemCoupon.getHeader().getCode() == 0) {
                        BaseDelegate.showLongToast(inMemCoupon.getHeader().getMessage());
                        initNewCouponData();
                    }  else if(inMemCoupon.getHeader().getCode( ) == -1011) {
                        BaseDelegate.showLongToast(inMemCoupon.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(),
                                this, new ViewCallback() {
                                    @Override
                                    public void refreshView() {
                                        getSupportDelegate().pop();
                                    }
                                });
                    }else {
                        BaseDelegate.showLongToast(inMemCoupon.getHeader().getMessage());
                    }
                },
                ( code, msg) -> {
                    // The error callback shows the message passed with the error code. The failure
                    // callback below shows the generic unknown-error text.
                    mLoadDialog.dismiss();
                    BaseDelegate.showLongToast(msg);
                },
                () -> {
                    mLoadDialog.dismiss();
                    BaseDelegate.showLongToast(getString(R.string.unknow_error));
                });
    }

    /**
     * Claims one coupon by its uuid and idNumbers through the form-style endpoint that reports
     * status "10000" on success. Success reloads the month-coupon list. Other statuses show the
     * returned message briefly.
     */
    private void couponGet(String uuid,String idNumbers){
        mLoadDialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uuid",uuid);
        params.put("idNumbers",idNumbers);
        HttpHelper.RestClientPost(params,
                "coupon/getProCoupon",
                 getContext(), s -> {
                        // The dialog is checked for null here even though onBindView always
                        // creates it.
                        if(mLoadDialog != null){
                            mLoadDialog.dismiss();
                        }
                        Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                    BaseEntity baseEntity = gson.fromJson(s, type);
                    if (baseEntity.getStatus().equals("10000")) {
                        BaseDelegate.showLongToast("领取成功");
                        initNewCouponData();
                    } else {
                            BaseDelegate.showShortToast(getContext(),baseEntity.getMsg());
                        }
                    },
                 ( code, msg) -> {
                },
                 () -> {
                });
    }

    private void initRecycler(){
        // A default LinearLayoutManager lays the coupons out in a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        memProCouponNewAdapter = new EquityMemProCouponNewAdapter(getContext());
        rlvMemCouponList.setLayoutManager(linearLayoutManager);
        rlvMemCouponList.setAdapter(memProCouponNewAdapter);
    }

    /**
     * Sets up the views for one module type. Each branch shows its own views and hides the others
     * it touches. MONTH_COUPON defers all view changes to initNewCouponData's response, and a type
     * matching no branch leaves the inflated layout untouched. The type is compared by calling
     * equals on it, so it must not be null.
     */
    private void initDetail(String couponType){
        if(couponType.equals(FusionCode.MODULE_TYPE.MONTH_COUPON)){
            initNewCouponData();
        }else if(couponType.equals(FusionCode.MODULE_TYPE.ORDER_POINT)){
            tvCouponType.setText(getString(R.string.equity_pro_coupon_score));
            tvDetail.setText(getString(R.string.equity_pro_coupon_score_detail));
            ivImg.setVisibility(View.VISIBLE);
            ivMiaoImg.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(R.mipmap.img_mem_score)
                    .error(R.mipmap.default_load_pic)
                    .fallback(R.mipmap.default_load_pic)
                    .into(ivImg);
            tvGoBuy.setVisibility(View.VISIBLE);
            tvMiaoGet.setVisibility(View.GONE);
            tvCouponGet.setVisibility(View.GONE);
            linCouponInfo.setVisibility(View.GONE);
            tvMiaoHasNo.setVisibility(View.GONE);
            tvHasNoBirthdayInfo.setVisibility(View.GONE);

            linMemCoupon.setVisibility(View.GONE);
            ivProMemClick.setVisibility(View.GONE);
        }else if(couponType.equals(FusionCode.MODULE_TYPE.BIRTHDAY)){
            tvCouponType.setText(getString(R.string.equity_pro_coupon_birthday));
            ivImg.setVisibility(View.VISIBLE);
            ivMiaoImg.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(R.mipmap.img_mem_birthday)
                    .error(R.mipmap.default_load_pic)
                    .fallback(R.mipmap.default_load_pic)
                    .into(ivImg);
            tvGoBuy.setVisibility(View.GONE);
            tvMiaoGet.setVisibility(View.GONE);
            tvCouponGet.setVisibility(View.VISIBLE);
            tvMiaoHasNo.setVisibility(View.GONE);
            linMemCoupon.setVisibility(View.GONE);
            ivProMemClick.setVisibility(View.GONE);
            // The request starts before the detail text is set, but its callback runs later, so
            // the text is in place first.
            initBirthdayCoupon();

            tvDetail.setText(getString(R.string.equity_pro_coupon_birthday_detail));
            tvCouponMoney.setVertrial(true);
        }else if(couponType.equals(FusionCode.MODULE_TYPE.MONTH_SUIT)){
            tvCouponType.setText(getString(R.string.equity_pro_coupon_suit));
            tvDetail.setText(getString(R.string.equity_pro_coupon_suit_detail));
            ivImg.setVisibility(View.VISIBLE);
            ivMiaoImg.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(R.mipmap.img_mem_suit)
                    .error(R.mipmap.default_load_pic)
                    .fallback(R.mipmap.default_load_pic)
                    .into(ivImg);
            tvGoBuy.setVisibility(View.VISIBLE);
            tvMiaoGet.setVisibility(View.GONE);
            tvCouponGet.setVisibility(View.GONE);
            tvMiaoHasNo.setVisibility(View.GONE);
            linCouponInfo.setVisibility(View.GONE);
            tvHasNoBirthdayInfo.setVisibility(View.GONE);

            linMemCoupon.setVisibility(View.GONE);
            ivProMemClick.setVisibility(View.GONE);
        }else if(couponType.equals(FusionCode.MODULE_TYPE.MIAO)){
            tvMiaoGet.setVisibility(View.VISIBLE);
            tvCouponType.setText(getString(R.string.equity_pro_coupon_miao));
            tvDetail.setText(mRemark);
            ivImg.setVisibility(View.GONE);
            ivMiaoImg.setVisibility(View.VISIBLE);
            tvGoBuy.setVisibility(View.GONE);
            initFishCoupon();
            tvCouponGet.setVisibility(View.GONE);
            linCouponInfo.setVisibility(View.GONE);
            tvHasNoBirthdayInfo.setVisibility(View.GONE);
            linMemCoupon.setVisibility(View.GONE);
            ivProMemClick.setVisibility(View.GONE);

            // The ad image listener is attached only in this branch. It always follows the first
            // banner entry.
            ivMiaoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 广告数据未加载成功时不跳转
                    if (mBannerData != null && mBannerData.getBody() != null && !mBannerData.getBody().isEmpty()) {
                        gotoPage(mBannerData.getBody(),0);
                    }
                }
            });
        }
    }



    /*
    广告图相关点击跳转
     */
    private void gotoPage(List<BannerEntity.BodyBean> data, int position) {
        //2：领劵；3：签到；4：积分秒杀；5：积分搜索结果；6：积分详情；7：资讯详情；8：H5网页；9：拼团详情；10：拼团列表；14：微信小程序
        if ("2".equals(data.get(position).getJumpType())) {
            if(LoginManager.getLoginStatus()){
                getParentDelegate().getSupportDelegate().start(new CouponGetNewDelegate());
            }else {
                LoginManager.onOneKeyLogin(getContext(),getParentDelegate());
            }
        } else if ("3".equals(data.get(position).getJumpType())) {
            if(LoginManager.getLoginStatus()){
                // Check-in opens a fixed web page in the in-app web view, with a title and the
                // flag false.
                getParentDelegate().getSupportDelegate().start(WebViewDelegate.create("https://image.shop.example/h5/index.html#/sign", "签到", false));
            }else {
                LoginManager.onOneKeyLogin(getContext(),getParentDelegate());
            }
        } else if ("4".equals(data.get(position).getJumpType())) {
            getParentDelegate().getSupportDelegate().start(new IntegralSalesKillDelegate());
        } else if ("5".equals(data.get(position).getJumpType())) {
            // Types 5, 6, 7 and 9 pass the entry's typeId to the target page. Types 8 and 14 use
            // its jumpUrl instead.
            getParentDelegate().getSupportDelegate().start(IntegralSearchResultDelegate.create(data.get(position).getTypeId()
                    ,""));
        }else if ("6".equals(data.get(position).getJumpType())) {
            getParentDelegate().getSupportDelegate().start(IntegralDetailDelegate.create(data.get(position).getTypeId()));
        }else if ("7".equals(data.get(position).getJumpType())) {
            getParentDelegate().getSupportDelegate().start(NewsDetailDelegate.create(data.get(position).getTypeId()
                                                                                    ,"",false));
        }else if ("8".equals(data.get(position).getJumpType())) {
            getParentDelegate().getSupportDelegate().start(WebViewDelegate.create(data.get(position).getJumpUrl()
                    ,"",false));
        }else if ("9".equals(data.get(position).getJumpType())) {
            if(LoginManager.getLoginStatus()){
                getParentDelegate().getSupportDelegate().start(GroupBuySuitDelegate.create(data.get(position).getTypeId()));
            }else {
                LoginManager.onOneKeyLogin(getContext(),getParentDelegate());
            }
        }else if ("10".equals(data.get(position).getJumpType())) {
            if(LoginManager.getLoginStatus()){
                getParentDelegate().getSupportDelegate().start(new GroupBuyHomeDelegate());
            }else {
                LoginManager.onOneKeyLogin(getContext(),getParentDelegate());
            }
        }else if ("14".equals(data.get(position).getJumpType())) {
            openWxMini(data.get(position).getJumpUrl());
        }
    }

    /**
     * 跳转微信小程序
     * @param url 小程序原始id与页面路径，以"@@"分隔
     */
    private void openWxMini(String url){
        // A fresh WeChat API handle is created for each call, using the app id from FusionCode.
        IWXAPI cropApi = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID,true);
        if (cropApi.isWXAppInstalled()){
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // The split works like this: "abc@@pages/x?y=1" gives the user name "abc" and the path
            // "pages/x?y=1". A string without "@@" becomes the user name only, so the mini program
            // opens its home page.
            String[] parts = url.split("@@");
            req.userName = parts[0]; // 填小程序原始id
            if (parts.length > 1) {
                req.path = parts[1];                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            }
            // The release type is always requested, so development and trial builds of the mini
            // program are never launched from here.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            cropApi.sendReq(req);
        }else {
            // When WeChat is missing, a toast is shown and no request is sent.
            Toast.makeText(getContext(),"您未安装微信，需要安装才能使用哦！",Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Fetches the brand list for the selected city, sending the stored longitude as jd and
     * latitude as wd. The result is only stored for onBuy. The error and failure callbacks are
     * empty, so mBrandsData keeps its earlier value, null on first load.
     */
    private void getBrandsInfo(){
        String city = AtmosPreference.getCustomStringPre("selected_city");
        String lon =String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String lat =String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("cityName", city);
        param.put("jd", lon);
        param.put("wd", lat);
        HttpHelper.RestClientPost(
                param,
                "brand_sort",
                getContext(), s -> {
                    Type type = new TypeToken<NewBrandEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    mBrandsData = gson.fromJson(s.toString(), type);
                },
                ( code, msg) -> {
                },
                () -> {
                });
    }
    /*
     广告的相关操作
     */
    private void initAdBanner() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("locationType", "1");
        jsonObject.put("advertiseType", "27");
        jsonObject.put("relatedId", "-1");
        jsonObject.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPostRaw(jsonObject,
                "/mobile/business/min-external/advertising/Info/list",
                s -> {
                    try {
                        Type type = new TypeToken<BannerEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        // The response is stored before its code is checked. The click listener
                        // then relies on its own non-empty body check rather than on the code.
                        mBannerData = gson.fromJson(s, type);
                        if(mBannerData.getHeader().getCode() == 0){
                            // Only the first entry is loaded. An empty body throws here and the
                            // catch below swallows it, leaving the image as it was.
                            Glide.with(getContext())
                                    .load(mBannerData.getBody().get(0).getPicture())
                                    .error(R.mipmap.default_load_pic)
                                    .fallback(R.mipmap.default_load_pic)
                                    .into(ivMiaoImg);
                        }
                    } catch (Exception e) {

                    }
                },
                (code, msg) -> {
                },
                () -> {
                });
    }

    private void initFishCoupon(){
        // POSTs with no parameters. Code "1" with a non-empty code string shows that code, and
        // code "1" with an empty one shows the no-code view with its layout text. Any other code
        // shows the no-code view with the server message.
        HttpHelper.RestClientPost(null,
                "pro_mt_cdk",
                getContext(), s -> {
                    Type type = new TypeToken<EquityMiaoEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    miaoEntity = gson.fromJson(s, type);
                            if(miaoEntity.getCode().equals("1")){
                                if(miaoEntity != null &&  StringUtil.isNotEmpty(miaoEntity.getData())){
                                    tvMiaoGet.setText(miaoEntity.getData());
                                    tvMiaoHasNo.setVisibility(View.GONE);
                                    tvMiaoGet.setVisibility(View.VISIBLE);
                                }else{
                                    tvMiaoHasNo.setVisibility(View.VISIBLE);
                                    tvMiaoGet.setVisibility(View.GONE);
                                }

                            }else{
                                tvMiaoHasNo.setVisibility(View.VISIBLE);
                                tvMiaoGet.setVisibility(View.GONE);
                                tvMiaoHasNo.setText(miaoEntity.getMessage());
                            }
                },
                ( code, msg) -> {
                },
                () -> {
                });
    }

    /**
     * Loads the birthday coupon list. On status "10000" with entries, the first coupon's amount is
     * shown and the button is set by its led status. With no entries, the button is greyed and
     * disabled and the no-birthday notice appears. Any other status leaves the views unchanged.
     */
    private void initBirthdayCoupon(){
        HttpHelper.RestClientPost(null,
                "coupon/birthdayCouponList",
                getContext(), s -> {
                    Type type = new TypeToken<EquityMemProBirthdayEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    couponData = gson.fromJson(s, type);
                    if(couponData.getStatus().equals("10000")){
                        if(couponData.getData().getCouponResultList() != null
                                && couponData.getData().getCouponResultList().size()>0){
                            tvHasNoBirthdayInfo.setVisibility(View.GONE);
                            linCouponInfo.setVisibility(View.VISIBLE);
                            tvCouponMoney.setText(couponData.getData().getCouponResultList().get(0).getcAmount());

                            // A led status of 1 means the coupon can still be claimed, giving an
                            // orange clickable button. Any other value, for example 0 or 2, gives
                            // the grey disabled claimed state that onGetCoupon also sets after a
                            // claim.
                            if(couponData.getData().getCouponResultList().get(0).getLedStatus() == 1){
                                tvCouponGet.setText(getString(R.string.equity_pro_coupon_get));
                                tvCouponGet.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_orange_bg));
                                tvCouponGet.setClickable(true);
                            }else {
                                tvCouponGet.setText(getString(R.string.equity_pro_coupon_geted));
                                tvCouponGet.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_mem_pro_suit_bg));
                                tvCouponGet.setClickable(false);
                            }
                        }else{
                            tvCouponGet.setText(getString(R.string.equity_pro_coupon_get));
                            tvCouponGet.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_mem_pro_suit_bg));
                            tvCouponGet.setClickable(false);
                            tvHasNoBirthdayInfo.setVisibility(View.VISIBLE);
                            linCouponInfo.setVisibility(View.GONE);
                        }
                    }
                },
                ( code, msg) -> {
                },
                () -> {
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the page returns to the foreground, and EventBus rejects
        // registering the same subscriber twice, so the check guards repeat starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration survives onStop and ends only here, so login events still reach the page
        // while it is in the background.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread, so the reload and its view updates start from the UI thread. The
     * module check calls equals on the constant, so a null mCouponType is ignored rather than
     * failing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // A login event that carries data reloads the month-coupon list when this page shows the
        // month-coupon module.
        if (event != null && event.getData()!= null
                && FusionCode.MODULE_TYPE.MONTH_COUPON.equals(mCouponType)){
            initNewCouponData();
        }
    }
}
