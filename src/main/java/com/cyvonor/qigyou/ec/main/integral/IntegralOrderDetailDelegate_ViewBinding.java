/*
 * Binds an order-detail layout into an IntegralOrderDetailDelegate: the constructor looks up each
 * required view by id in source, stores it in the delegate's fields, and attaches click listeners
 * that call the delegate's handler methods. unbind later reverses both steps. The two must run in
 * that order, and unbind may run only once. A view whose id is missing from source, or whose type
 * differs from the field's, makes ButterKnife's Utils throw during construction. The description
 * strings name the field or method, so that error message points at the binding that failed.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class IntegralOrderDetailDelegate_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which sets it to null; that null is how a second unbind call is detected.
     */
    private IntegralOrderDetailDelegate target;

    /**
     * Handles are stored only for views that get a click listener, so unbind can detach those
     * listeners later; field-only views are released by nulling the delegate's fields.
     */
    private View voucherAddressView;
    private View goodsPicView;
    private View showSmsView;
    private View serviceView;
    private View servicePhoneView;
    private View backView;
    private View homeView;

    /**
     * source must be the root that holds every id below. Each lookup runs in order, so the first
     * missing view aborts the whole binding and no later listener is attached.
     */
    public IntegralOrderDetailDelegate_ViewBinding(final IntegralOrderDetailDelegate target, View source) {
        this.target = target;

        target.linDefaultAddress = Utils.findRequiredViewAsType(source, R.id.lin_default_addree, "field 'linDefaultAddress'", LinearLayoutCompat.class);
        // Looked up as a plain View first and cast separately because the same view both fills
        // tvVoucherAddress and receives the showMap listener; the description covers both uses.
        View view = Utils.findRequiredView(source, R.id.tv_voucher_address, "field 'tvVoucherAddress' and method 'showMap'");
        target.tvVoucherAddress = Utils.castView(view, R.id.tv_voucher_address, "field 'tvVoucherAddress'", AppCompatTextView.class);
        voucherAddressView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread runs
        // the re-enable step posted by the previous click, so a fast double tap calls showMap
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures target directly, so it keeps the delegate reachable until
                // unbind clears it from the view.
                target.showMap();
            }
        });
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", AppCompatTextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", AppCompatTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        // view is reused for each clickable lookup; its value is copied into the matching handle
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic' and method 'onGoodsPic'");
        target.ivGoodsPic = Utils.castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'", AppCompatImageView.class);
        goodsPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoodsPic();
            }
        });
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
        target.tvGoodsStand = Utils.findRequiredViewAsType(source, R.id.tv_goods_stand, "field 'tvGoodsStand'", AppCompatTextView.class);
        target.tvGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'tvGoodsIntegral'", AppCompatTextView.class);
        target.tvIntegralGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_goods_num, "field 'tvIntegralGoodsNum'", AppCompatTextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", AppCompatTextView.class);
        target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", AppCompatTextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", AppCompatTextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", AppCompatTextView.class);
        target.linRemark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'linRemark'", LinearLayoutCompat.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", AppCompatTextView.class);
        target.linAddressContent = Utils.findRequiredViewAsType(source, R.id.lin_address_content, "field 'linAddressContent'", LinearLayoutCompat.class);
        target.linSms = Utils.findRequiredViewAsType(source, R.id.lin_sms, "field 'linSms'", LinearLayoutCompat.class);
        target.linSmsDetail = Utils.findRequiredViewAsType(source, R.id.lin_sms_detail, "field 'linSmsDetail'", LinearLayoutCompat.class);
        // linShowSms is both a field and the trigger for onShowSms, so it follows the same find,
        // cast, store and listen sequence as the address and picture views.
        view = Utils.findRequiredView(source, R.id.lin_show_sms, "field 'linShowSms' and method 'onShowSms'");
        target.linShowSms = Utils.castView(view, R.id.lin_show_sms, "field 'linShowSms'", LinearLayoutCompat.class);
        showSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowSms();
            }
        });
        target.tvSmsStatus = Utils.findRequiredViewAsType(source, R.id.tv_sms_status, "field 'tvSmsStatus'", AppCompatTextView.class);
        target.tvSmsCompany = Utils.findRequiredViewAsType(source, R.id.tv_sms_company, "field 'tvSmsCompany'", AppCompatTextView.class);
        target.tvSmsNum = Utils.findRequiredViewAsType(source, R.id.tv_sms_num, "field 'tvSmsNum'", AppCompatTextView.class);
        target.tvSmsPhone = Utils.findRequiredViewAsType(source, R.id.tv_sms_phone, "field 'tvSmsPhone'", AppCompatTextView.class);
        // rlvSms and rlvVoucher are only stored here; no adapter or layout manager is set up in
        // this binding.
        target.rlvSms = Utils.findRequiredViewAsType(source, R.id.rlv_sms, "field 'rlvSms'", RecyclerView.class);
        target.linQrContent = Utils.findRequiredViewAsType(source, R.id.lin_qr_content, "field 'linQrContent'", LinearLayoutCompat.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", AppCompatImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
        target.ivQrLogo = Utils.findRequiredViewAsType(source, R.id.iv_qr_logo, "field 'ivQrLogo'", AppCompatImageView.class);
        target.ivOrderStoreNameLine = Utils.findRequiredViewAsType(source, R.id.iv_order_store_name_line, "field 'ivOrderStoreNameLine'", AppCompatImageView.class);
        target.linOrderStoreName = Utils.findRequiredViewAsType(source, R.id.lin_order_store_name, "field 'linOrderStoreName'", LinearLayoutCompat.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
        target.linNotify = Utils.findRequiredViewAsType(source, R.id.lin_notify, "field 'linNotify'", LinearLayoutCompat.class);
        target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", AppCompatTextView.class);
        target.rlvVoucher = Utils.findRequiredViewAsType(source, R.id.rlv_voucher, "field 'rlvVoucher'", RecyclerView.class);
        // The service, phone, back and home views have no field on the delegate, only a handler,
        // so nothing is cast and only the listener handle is kept.
        view = Utils.findRequiredView(source, R.id.lin_service, "method 'onService'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onService();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_service_phone, "method 'onServicePhone'");
        servicePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onServicePhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // Last lookup; if it throws, the earlier listeners stay attached while this binding object
        // is never returned.
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHome();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and this.target cleared before any other work, so a repeated
        // or re-entrant unbind hits the guard instead of nulling fields twice.
        IntegralOrderDetailDelegate target = this.target;
        // A second unbind throws instead of doing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the delegate's references to the old view hierarchy, so
        // any later access to these fields in the delegate gets null.
        target.linDefaultAddress = null;
        target.tvVoucherAddress = null;
        target.tvAddressName = null;
        target.tvAddressPhone = null;
        target.tvAddress = null;
        target.ivGoodsPic = null;
        target.tvGoodsName = null;
        target.tvGoodsStand = null;
        target.tvGoodsIntegral = null;
        target.tvIntegralGoodsNum = null;
        target.tvGoodsNum = null;
        target.tvUseIntegral = null;
        target.tvOrderDate = null;
        target.tvOrderStatus = null;
        target.linRemark = null;
        target.tvRemark = null;
        target.linAddressContent = null;
        target.linSms = null;
        target.linSmsDetail = null;
        target.linShowSms = null;
        target.tvSmsStatus = null;
        target.tvSmsCompany = null;
        target.tvSmsNum = null;
        target.tvSmsPhone = null;
        target.rlvSms = null;
        target.linQrContent = null;
        target.ivQrCode = null;
        target.tvTips = null;
        target.ivQrLogo = null;
        target.ivOrderStoreNameLine = null;
        target.linOrderStoreName = null;
        target.tvStoreName = null;
        target.linNotify = null;
        target.tvNotify = null;
        target.rlvVoucher = null;

        // Each listener is removed before its handle is dropped, because the anonymous listeners
        // hold target; a view that outlives the delegate would otherwise still call back into it.
        voucherAddressView.setOnClickListener(null);
        voucherAddressView = null;
        goodsPicView.setOnClickListener(null);
        goodsPicView = null;
        showSmsView.setOnClickListener(null);
        showSmsView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        servicePhoneView.setOnClickListener(null);
        servicePhoneView = null;
        backView.setOnClickListener(null);
        backView = null;
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
