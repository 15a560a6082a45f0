/*
 * Shows the detail of one points-exchange record and lets the user act on it. onBindView posts the
 * exchange id and the stored token to "integral_record_info", parses the reply with Gson into
 * mData and, when its code is "1", fills the views in initOrderInfo. That method shows or hides
 * sections by address need, exchange source, shipping status, merchant voucher and notice. It may
 * start a QR-code thread, a voucher request (initVoucher) or a logistics request
 * (getLogisticsData), whose replies fill the two RecyclerView adapters. The arguments must be set
 * through create before onCreate reads them, and the click handlers read mData once it is loaded.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.coupon.CouponDetailEntity;
import com.cyvonor.qigyou.ec.entity.coupon.CouponListEntity;
import com.cyvonor.qigyou.ec.entity.integral.IntegralLogisticsInfoEntity;
import com.cyvonor.qigyou.ec.entity.integral.IntegralRecordInfoEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.adapter.VoucherAdapter;
import com.cyvonor.qigyou.ec.main.integral.adapter.IntegralSmsAdapter;
import com.cyvonor.qigyou.ec.main.map.MapIntegralVoucherDelegate;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.cyvonor.qigyou.util.zxing.ZXingUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class IntegralOrderDetailDelegate extends AtmosDelegate {

    /**
     * Parsed record reply, assigned in getOrderInfo's success callback and null before that;
     * onGoodsPic checks each level of it before reading the goods id.
     */
    private IntegralRecordInfoEntity mData;
    private IntegralSmsAdapter mAdapter;
    /**
     * Starts true and is flipped together with linSmsDetail's visibility by onShowSms, so the
     * first tap hides the logistics detail.
     */
    private boolean smsDetailIsShow = true;
    /**
     * Filled from the "from_goods_detail" argument; when true, onBackPressedSupport pops straight
     * back to EcBottomDelegate instead of the default back step.
     */
    private boolean fromOrderSubmit = false;
    private VoucherAdapter mVoucherAdapter;
    /**
     * Voucher list from the merchant voucher reply; the same list is handed to mVoucherAdapter, so
     * an adapter position indexes it directly in the item click listener.
     */
    private List<CouponDetailEntity> mCouponDetailEntities;

    private String mExchangeId;
    /**
     * Rounded corners of 15 combined with a 300 by 300 size override, applied by Glide when the
     * goods image is loaded into ivGoodsPic.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions
            .bitmapTransform(roundedCorners)
            .override(300,300);

    @OnClick(R2.id.id_icon_customer_thr)
    void onService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    @OnClick(R2.id.id_icon_phone_thr)
    void onServicePhone() {
        IntentUtils.startToCallTelPage(getProxyActivity(), getString(R.string.server_phone));
    }

    @OnClick(R2.id.lin_show_sms)
    void onShowSms() {
        // Visible goes to hidden and returns early; otherwise the else path below makes it visible
        // again.
        if (smsDetailIsShow) {
            smsDetailIsShow = false;
            linSmsDetail.setVisibility(View.GONE);
            return;
        }
        smsDetailIsShow = true;
        linSmsDetail.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.iv_goods_pic)
    void onGoodsPic() {
        // The record arrives asynchronously and may also have failed, so a tap before a good reply
        // does nothing.
        if (mData == null || mData.getData() == null || mData.getData().getRecordInfo() == null) {
            return;
        }
        getSupportDelegate().start(IntegralDetailDelegate
                .create(mData.getData().getRecordInfo().getGoodsId()));
    }

    @OnClick({R2.id.mToolbar})
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_voucher_address)
    void showMap(){
        // Passes the voucher shop's two coordinate values and address from the loaded record to
        // the map screen; the address row is only made visible in initOrderInfo after a record has
        // loaded.
        getSupportDelegate().start(MapIntegralVoucherDelegate.
                create(mData.getData().getRecordInfo().getVoucherShopWD(),
                        mData.getData().getRecordInfo().getVoucherShopJD(),
                        mData.getData().getRecordInfo().getVoucherShopAddress()));
    }

    @OnClick(R2.id.btn_back_home)
    void onHome() {
        //跳转到主页同时也需要切换页面
        Bundle bundle = new Bundle();
        // Position 0 travels in the HomeEvent bundle so the listener can switch its tab, and popTo
        // with false removes the screens above EcBottomDelegate while keeping it.
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class,false);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_order_detail;
    }

    /**
     * Packs both values under the keys that onCreate reads back, so this factory is the way to
     * supply the exchange id.
     */
    public static IntegralOrderDetailDelegate create(String exchangeId, boolean fromGoodsDetail) {
        final Bundle bundle = new Bundle();
        bundle.putString("exchange_id", exchangeId);
        bundle.putBoolean("from_goods_detail", fromGoodsDetail);
        IntegralOrderDetailDelegate delegate = new IntegralOrderDetailDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle leaves mExchangeId null, and that null is then sent as the
            // exchangeId request value.
            mExchangeId = bundle.getString("exchange_id");
            fromOrderSubmit = bundle.getBoolean("from_goods_detail");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View v) {
        // The record request is only started here; its reply comes back through a callback, while
        // the adapters it later feeds are built by initRecycleView in this same call.
        getOrderInfo();
        initRecycleView();
    }

    //RecycleView适配器
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new IntegralSmsAdapter(getContext());
        rlvSms.setLayoutManager(linearLayoutManager);
        rlvSms.setAdapter(mAdapter);

        mVoucherAdapter = new VoucherAdapter(getContext());
        rlvVoucher.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvVoucher.setAdapter(mVoucherAdapter);

        mVoucherAdapter.setOnItemClickLitener(new VoucherAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Name, coupon code and QR content of the tapped voucher are read from
                // mCouponDetailEntities at the adapter position and shown in a QR-code dialog.
                DialogUtil.showQRCodeDialog(mCouponDetailEntities.get(position).getVoucherName(),
                        mCouponDetailEntities.get(position).getCouCode(),
                        mCouponDetailEntities.get(position).getQrCode(),
                        getContext());
            }
        });
    }

    private void getOrderInfo() {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        // The token saved under "token" in preferences identifies the user, and exchangeId selects
        // the record.
        param.put("token", AtmosPreference.getCustomStringPre("token"));
        param.put("exchangeId", mExchangeId);
        HttpHelper.RestClientPost(param, "integral_record_info", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<IntegralRecordInfoEntity>() {
                        }.getType();
                        Gson gson = new Gson();

                        mData = gson.fromJson(response, type);

                        // Only code "1" fills the screen; the error and failure callbacks below do
                        // nothing, so on those paths the views keep their inflated state.
                        if (mData.getCode().equals("1")) {
                            initOrderInfo(mData.getData().getRecordInfo());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String message) {
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                });
    }

    @BindView(R2.id.lin_default_address)
    LinearLayoutCompat linDefaultAddress = null;
    @BindView(R2.id.tv_voucher_address)
    AppCompatTextView tvVoucherAddress = null;
    @BindView(R2.id.tv_address_name)
    AppCompatTextView tvAddressName = null;
    @BindView(R2.id.tv_address_phone)
    AppCompatTextView tvAddressPhone = null;
    @BindView(R2.id.tv_address)
    AppCompatTextView tvAddress = null;
    @BindView(R2.id.iv_goods_pic)
    AppCompatImageView ivGoodsPic = null;
    @BindView(R2.id.tv_goods_name)
    AppCompatTextView tvGoodsName = null;
    @BindView(R2.id.tv_goods_stand)
    AppCompatTextView tvGoodsStand = null;
    @BindView(R2.id.tv_goods_integral)
    AppCompatTextView tvGoodsIntegral = null;
    @BindView(R2.id.tv_integral_goods_num)
    AppCompatTextView tvIntegralGoodsNum = null;
    @BindView(R2.id.tv_goods_num)
    AppCompatTextView tvGoodsNum = null;
    @BindView(R2.id.tv_use_integral)
    AppCompatTextView tvUseIntegral = null;
    @BindView(R2.id.tv_order_date)
    AppCompatTextView tvOrderDate = null;
    @BindView(R2.id.tv_order_status)
    AppCompatTextView tvOrderStatus = null;
    @BindView(R2.id.lin_remark)
    LinearLayoutCompat linRemark = null;
    @BindView(R2.id.tv_remark)
    AppCompatTextView tvRemark = null;
    @BindView(R2.id.lin_address_content)
    LinearLayoutCompat linAddressContent = null;
    @BindView(R2.id.lin_notify)
    LinearLayoutCompat linNotify;
    @BindView(R2.id.tv_notify)
    AppCompatTextView tvNotify;

    @BindView(R2.id.lin_sms)
    LinearLayoutCompat linSms = null;
    @BindView(R2.id.lin_sms_detail)
    LinearLayoutCompat linSmsDetail = null;
    @BindView(R2.id.lin_show_sms)
    LinearLayoutCompat linShowSms = null;
    @BindView(R2.id.tv_sms_status)
    AppCompatTextView tvSmsStatus = null;
    @BindView(R2.id.tv_sms_company)
    AppCompatTextView tvSmsCompany = null;
    @BindView(R2.id.tv_sms_num)
    AppCompatTextView tvSmsNum = null;
    @BindView(R2.id.tv_sms_phone)
    AppCompatTextView tvSmsPhone = null;
    @BindView(R2.id.rlv_sms)
    RecyclerView rlvSms = null;

    @BindView(R2.id.lin_qr_content)
    LinearLayoutCompat linQrContent = null;
    @BindView(R2.id.iv_qr_code)
    AppCompatImageView ivQrCode = null;
    @BindView(R2.id.tv_tips)
    AppCompatTextView tvTips = null;
    @BindView(R2.id.iv_qr_logo)
    AppCompatImageView ivQrLogo = null;
    @BindView(R2.id.line3)
    AppCompatImageView ivOrderStoreNameLine = null;
    @BindView(R2.id.lin_order_store_name)
    LinearLayoutCompat linOrderStoreName = null;
    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName = null;
    @BindView(R2.id.rlv_voucher)
    RecyclerView rlvVoucher = null;

    private void initOrderInfo(IntegralRecordInfoEntity.DataBean.RecordInfoBean recordInfo) {
        // The address flag decides the first visibility of the address and logistics sections, but
        // later steps in this method can hide linSms or show linAddressContent again.
        if (recordInfo.isMustAddress()) {
            tvAddressName.setText(recordInfo.getUserName());
            tvAddressPhone.setText(recordInfo.getPhoneNum());
            tvAddress.setText(recordInfo.getAddress());
            linAddressContent.setVisibility(View.VISIBLE);
            linSms.setVisibility(View.VISIBLE);
        } else {
            linAddressContent.setVisibility(View.GONE);
            linSms.setVisibility(View.GONE);
        }
        Glide.with(getContext()).
                load(recordInfo.getGoodsImg()).
                apply(options).
                into(ivGoodsPic);
        tvGoodsName.setText(recordInfo.getGoodsName());

        // INVISIBLE rather than GONE keeps the spec line's space when there is no spec text.
        if (StringUtil.isNotEmpty(recordInfo.getStandardDetail())) {
            tvGoodsStand.setVisibility(View.VISIBLE);
            tvGoodsStand.setText(recordInfo.getStandardDetail());
        } else {
            tvGoodsStand.setVisibility(View.INVISIBLE);
        }

        // The quantity is shown twice, once as "x" plus the count and once as the plain count.
        tvIntegralGoodsNum.setText("x" + recordInfo.getExNum());
        tvGoodsNum.setText(String.valueOf(recordInfo.getExNum()));
        // Per-item points are the total divided by the quantity; for example 300 points for 3
        // items shows 100.
        tvGoodsIntegral.setText(String.valueOf(recordInfo.getIntegral() / recordInfo.getExNum()));
        tvUseIntegral.setText(String.valueOf(recordInfo.getIntegral()));

        tvOrderDate.setText(recordInfo.getExchangeTime());

        // Status 0 reads as not shipped and 1 as shipped; any other value leaves the status text
        // as inflated here.
        if (recordInfo.getSendStatus() == 0) {
            tvOrderStatus.setText("未发货");
        } else if (recordInfo.getSendStatus() == 1) {
            tvOrderStatus.setText("已发货");
        }
        if (StringUtil.isNotEmpty(recordInfo.getStoreName())) {
            ivOrderStoreNameLine.setVisibility(View.VISIBLE);
            linOrderStoreName.setVisibility(View.VISIBLE);
            tvStoreName.setVisibility(View.VISIBLE);
            tvStoreName.setText(recordInfo.getStoreName());
        } else {
            ivOrderStoreNameLine.setVisibility(View.GONE);
            linOrderStoreName.setVisibility(View.GONE);
            tvStoreName.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(recordInfo.getUserRemark())) {
            tvRemark.setText(recordInfo.getUserRemark());
        } else {
            tvRemark.setText("无");
        }

        // Source 4 records get status-specific handling: unshipped shows the QR panel, 1 reads as
        // shipped and 4 as returned; source 5 loads its vouchers instead.
        if (recordInfo.getExchangeSource() == 4) {
            if (recordInfo.getSendStatus() == 0) {
                // For an unshipped source 4 record the remark row is hidden and the QR panel is
                // shown in its place.
                linRemark.setVisibility(View.GONE);
                tvOrderStatus.setText("未发货");
                linQrContent.setVisibility(View.VISIBLE);
                /**
                 * 在子线程生成二维码
                 */
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The QR bitmap is built on a worker thread, and the result is posted back
                        // with runOnUiThread because views may only be touched on the main thread.
                        final Bitmap bitmap = ZXingUtil.generateQRCode(recordInfo.getQrCode());

                        //更新ui
                        getProxyActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                ivQrCode.setImageBitmap(bitmap);
                                ivQrLogo.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }).start();

                // Tip text shown under the QR code for this case.
                tvTips.setText(getString(R.string.buy_finish));

            } else if (recordInfo.getSendStatus() == 1) {
                tvOrderStatus.setText("已发货");
            } else if (recordInfo.getSendStatus() == 4) {
                tvOrderStatus.setText("已退货");
            }
        } else if (recordInfo.getExchangeSource() == 5){
            // The exchange id is sent as the order id for the merchant voucher lookup.
            initVoucher(recordInfo.getExchangeId());
        }

        String expCode = recordInfo.getLogisticsCompany();
        String waybillNo = recordInfo.getLogisticsNo();
        // Logistics are fetched only for shipped records with a phone of at least 7 characters,
        // since getLogisticsData cuts the phone at index 7; every other case hides the logistics
        // section.
        if (recordInfo.getSendStatus()==1 && recordInfo.getPhoneNum() != null
                && recordInfo.getPhoneNum().length() >= 7){
            getLogisticsData(waybillNo,expCode,recordInfo.getPhoneNum());
        }else {
            linSms.setVisibility(View.GONE);
        }

        // A merchant voucher overrides the address layout: logistics and the default address are
        // hidden and the voucher shop address is shown, and tapping it opens the map.
        if(StringUtil.isNotEmpty(recordInfo.getMercVoucher())){
            linSms.setVisibility(View.GONE);
            linDefaultAddress.setVisibility(View.GONE);
            linAddressContent.setVisibility(View.VISIBLE);
            tvVoucherAddress.setVisibility(View.VISIBLE);
            tvVoucherAddress.setText(recordInfo.getVoucherShopAddress());
        }

        //初始化订单通知
        if (StringUtil.isNotEmpty(recordInfo.getNotice())){
            // Notice row is shown only when the record carries notice text.
            linNotify.setVisibility(View.VISIBLE);
            tvNotify.setText(recordInfo.getNotice());
        }else {
            linNotify.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the vouchers of one order with type "1"; on code "1" the list is shown and bound,
     * otherwise the server message is toasted and the list is hidden.
     */
    private void initVoucher(String orderId) {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("orderId", orderId);
        param.put("type","1");
        HttpHelper.RestClientPost(param, "merchant_order_vouchers", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<CouponListEntity>() {
                }.getType();
                Gson gson = new Gson();
                CouponListEntity couponListEntity = gson.fromJson(response.toString(), type);
                if (couponListEntity.getCode().equals("1")) {
                    rlvVoucher.setVisibility(View.VISIBLE);
                    mCouponDetailEntities = couponListEntity.getData().getVouchers();
                    // The adapter receives the same list object kept in mCouponDetailEntities,
                    // then is told to redraw.
                    mVoucherAdapter.setData(mCouponDetailEntities);
                    mVoucherAdapter.notifyDataSetChanged();
                } else {
                    showLongToast(couponListEntity.getMessage());
                    rlvVoucher.setVisibility(View.GONE);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String message) {
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Sends the waybill number, company code and part of the phone to "integral_logistics_info",
     * then fills the logistics header and the trace list.
     */
    private void getLogisticsData(String waybillNo, String expCode, String phone) {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("wlNo", waybillNo);
        param.put("com", expCode);
        // substring(7) keeps the characters from index 7 on; an 11-digit number such as
        // 13800001234 sends 1234.
        param.put("phone", phone.substring(7));
        HttpHelper.RestClientPost(param, "integral_logistics_info", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<IntegralLogisticsInfoEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        IntegralLogisticsInfoEntity logisticsInfoEntity;
                        logisticsInfoEntity = gson.fromJson(response, type);

                        if (logisticsInfoEntity.getCode().equals("1")) {
                            // A successful reply with no result body hides the whole logistics
                            // section; otherwise the header is filled and the trace entries go to
                            // mAdapter.
                            if (logisticsInfoEntity.getData().getInfo().getShowapi_res_body() == null) {
                                linSms.setVisibility(View.GONE);
                            } else {
                                initLogisticsView(logisticsInfoEntity.getData().getInfo().getShowapi_res_body());
                                mAdapter.setData(logisticsInfoEntity.getData().getInfo().getShowapi_res_body().getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String message) {
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                });
    }

    private void initLogisticsView(IntegralLogisticsInfoEntity.DataBeanX.InfoBean.ShowapiResBodyBean mailInfo) {
        // Makes the logistics detail visible without changing smsDetailIsShow.
        linSmsDetail.setVisibility(View.VISIBLE);
        String statusDesc = mailInfo.getStatusDesc();
        String expTextName = mailInfo.getExpTextName();
        String number = mailInfo.getMailNo();
        String phone = mailInfo.getTel();
        // Concatenating with "" turns each value into text; a null field is shown as the word
        // null.
        tvSmsStatus.setText("" + statusDesc);
        tvSmsCompany.setText("" + expTextName);
        tvSmsNum.setText("" + number);
        tvSmsPhone.setText("" + phone);
    }

    @Override
    public boolean onBackPressedSupport() {

        // When opened with the flag set, back skips the screens in between and pops to
        // EcBottomDelegate; returning true tells the framework the press was handled.
        if (fromOrderSubmit) {
            getSupportDelegate().popTo(EcBottomDelegate.class, false);
            return true;
        }

        return super.onBackPressedSupport();
    }

}
