/*
 * Connects the order submit screen's fields in OrderNewSubmitDelegate to views in the given root
 * and routes taps to its handler methods. Those handlers cover back, quantity minus and plus,
 * coupon choice, submit, the two card links and the three payment option rows. The constructor
 * must run before the delegate touches any bound field, and a missing or wrongly typed view makes
 * it fail at once instead of leaving a null field. unbind reverses the constructor by nulling each
 * field and detaching each listener.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class OrderNewSubmitDelegate_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the bindings as already cleared.
     */
    private OrderNewSubmitDelegate target;

    /**
     * Views that carry a click listener are held only so unbind can detach it; views bound as
     * plain fields need no entry here.
     */
    private View tvGetCardTipsView;
    private View tvGoToGetCardView;
    private View linAliCheckView;
    private View linWxCheckView;
    private View linCloudCheckView;
    private View ivBackView;
    private View tvOrderMinusView;
    private View tvOrderPlusView;
    private View linCheckCouponView;
    private View tvOrderSubmitView;

    public OrderNewSubmitDelegate_ViewBinding(OrderNewSubmitDelegate target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a lookup and a listener.
        View view;
        // The quoted description only names the field in the error raised when the id is missing
        // or the view has another type.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
        target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", AppCompatImageView.class);
        target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
        target.tvPackageCoins = Utils.findRequiredViewAsType(source, R.id.tv_package_coins, "field 'tvPackageCoins'", AppCompatTextView.class);
        target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", AppCompatTextView.class);
        target.tvOrderCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_info, "field 'tvOrderCouponInfo'", AppCompatTextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", AppCompatTextView.class);
        target.tvOrderCouponCoins = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_coins, "field 'tvOrderCouponCoins'", AppCompatTextView.class);
        target.tvOrderAmountCoins = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_coins, "field 'tvOrderAmountCoins'", AppCompatTextView.class);
        target.tvOrderCouponGet = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_get, "field 'tvOrderCouponGet'", AppCompatTextView.class);
        // The field name says price but the id is tv_order_amount_money, so search by the id when
        // editing the layout.
        target.tvOrderAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_money, "field 'tvOrderAmountPrice'", AppCompatTextView.class);
        target.tvOrderPointGive = Utils.findRequiredViewAsType(source, R.id.tv_order_point_give, "field 'tvOrderPointGive'", AppCompatTextView.class);
        // linPoint and ivLinePoint are bound as plain fields without any click handler.
        target.linPoint = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'linPoint'", LinearLayoutCompat.class);
        target.ivLinePoint = Utils.findRequiredViewAsType(source, R.id.iv_line_point, "field 'ivLinePoint'", AppCompatImageView.class);
        target.tvStorePackageOnly = Utils.findRequiredViewAsType(source, R.id.tv_store_package_only, "field 'tvStorePackageOnly'", AppCompatTextView.class);
        target.tvOrderQdGive = Utils.findRequiredViewAsType(source, R.id.tv_order_qd_give, "field 'tvOrderQdGive'", AppCompatTextView.class);
        target.linNoCardView = Utils.findRequiredViewAsType(source, R.id.lin_no_card_view, "field 'linNoCardView'", LinearLayoutCompat.class);
        // Views that are both a field and a click target are looked up once and then cast, so the
        // field and the listener act on the same instance. castView fails like
        // findRequiredViewAsType when the type does not match.
        view = Utils.findRequiredView(source, R.id.tv_get_card_tips, "field 'tvGetCardTips' and method 'onGetCardTips'");
        target.tvGetCardTips = Utils.castView(view, R.id.tv_get_card_tips, "field 'tvGetCardTips'", AppCompatTextView.class);
        tvGetCardTipsView = view;
        // The debouncing listener drops further clicks until the main thread re-enables them, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target here is the constructor parameter, not the field, so nulling the field in
                // unbind does not stop this call; only detaching the listener there does.
                target.onGetCardTips();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_to_get_card, "field 'tvGoToGetCard' and method 'onGetMemCard'");
        target.tvGoToGetCard = Utils.castView(view, R.id.tv_go_to_get_card, "field 'tvGoToGetCard'", AppCompatTextView.class);
        tvGoToGetCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetMemCard();
            }
        });
        // The pay type list and the two pay content containers are bound with no handler of their
        // own.
        target.linPayContent = Utils.findRequiredViewAsType(source, R.id.lin_pay_content, "field 'linPayContent'", LinearLayoutCompat.class);
        target.rlvPayTypes = Utils.findRequiredViewAsType(source, R.id.rlv_pay_types, "field 'rlvPayTypes'", RecyclerView.class);
        target.linDefaultPayContent = Utils.findRequiredViewAsType(source, R.id.lin_default_pay_content, "field 'linDefaultPayContent'", LinearLayoutCompat.class);
        // Each payment option row gets the click listener, while its checkbox is bound further
        // down as a plain field with no listener attached here.
        view = Utils.findRequiredView(source, R.id.lin_ali_check, "field 'linAliCheck' and method 'onAliPayCheck'");
        target.linAliCheck = Utils.castView(view, R.id.lin_ali_check, "field 'linAliCheck'", LinearLayoutCompat.class);
        linAliCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAliPayCheck();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_wx_check, "field 'linWxCheck' and method 'onWxPayCheck'");
        target.linWxCheck = Utils.castView(view, R.id.lin_wx_check, "field 'linWxCheck'", LinearLayoutCompat.class);
        linWxCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxPayCheck();
            }
        });
        target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", AppCompatCheckBox.class);
        target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", AppCompatCheckBox.class);
        // The third payment option follows the same row-plus-checkbox pattern as the two above it.
        view = Utils.findRequiredView(source, R.id.lin_cloud_check, "field 'linCloudCheck' and method 'onCloudCheck'");
        target.linCloudCheck = Utils.castView(view, R.id.lin_cloud_check, "field 'linCloudCheck'", LinearLayoutCompat.class);
        linCloudCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloudCheck();
            }
        });
        target.cbCloudCheck = Utils.findRequiredViewAsType(source, R.id.cb_cloud_check, "field 'cbCloudCheck'", AppCompatCheckBox.class);
        // From here on, views are bound only for their handlers, so no field of the delegate
        // points at them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // No quantity limit is checked here; both minus and plus taps go straight to the delegate.
        view = Utils.findRequiredView(source, R.id.tv_order_minus, "method 'onMinus'");
        tvOrderMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMinus();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_plus, "method 'onPlus'");
        tvOrderPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlus();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_check_coupon, "method 'onCheckCoupon'");
        linCheckCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckCoupon();
            }
        });
        // Submit shares the debouncing used by every other listener in this class, so a tap on it
        // can also swallow a tap on another bound view that comes right after it.
        view = Utils.findRequiredView(source, R.id.tv_order_submit, "method 'onSubmit'");
        tvOrderSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    /**
     * Must be called once, and after it the delegate may not use any bound field. A second call
     * throws because target is already null.
     */
    @Override
    public void unbind() {
        OrderNewSubmitDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the delegate no longer holds the detached view tree.
        target.tvStoreName = null;
        target.tvPhone = null;
        target.ivPackagePic = null;
        target.tvPackageName = null;
        target.tvPackageCoins = null;
        target.tvPackagePrice = null;
        target.tvOrderNum = null;
        target.tvOrderCouponInfo = null;
        target.tvPayPrice = null;
        target.tvOrderCouponCoins = null;
        target.tvOrderAmountCoins = null;
        target.tvOrderCouponGet = null;
        target.tvOrderAmountPrice = null;
        target.tvOrderPointGive = null;
        target.linPoint = null;
        target.ivLinePoint = null;
        target.tvStorePackageOnly = null;
        target.tvOrderQdGive = null;
        target.linNoCardView = null;
        target.tvGetCardTips = null;
        target.tvGoToGetCard = null;
        target.linPayContent = null;
        target.rlvPayTypes = null;
        target.linDefaultPayContent = null;
        target.linAliCheck = null;
        target.linWxCheck = null;
        target.cbAliCheck = null;
        target.cbWxCheck = null;
        target.linCloudCheck = null;
        target.cbCloudCheck = null;

        // Each listener is removed from its view before the reference is dropped, so those views
        // stop calling into the delegate.
        tvGetCardTipsView.setOnClickListener(null);
        tvGetCardTipsView = null;
        tvGoToGetCardView.setOnClickListener(null);
        tvGoToGetCardView = null;
        linAliCheckView.setOnClickListener(null);
        linAliCheckView = null;
        linWxCheckView.setOnClickListener(null);
        linWxCheckView = null;
        linCloudCheckView.setOnClickListener(null);
        linCloudCheckView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvOrderMinusView.setOnClickListener(null);
        tvOrderMinusView = null;
        tvOrderPlusView.setOnClickListener(null);
        tvOrderPlusView = null;
        linCheckCouponView.setOnClickListener(null);
        linCheckCouponView = null;
        tvOrderSubmitView.setOnClickListener(null);
        tvOrderSubmitView = null;
    }
}
