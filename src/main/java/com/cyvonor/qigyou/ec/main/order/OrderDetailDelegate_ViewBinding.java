/*
 * Binds an OrderDetailDelegate to the views of its order detail layout, then releases them again.
 * The constructor searches the given root view for each id, stores the typed views in the
 * delegate's fields, and gives fifteen clickable views a debounced listener that forwards the tap
 * to a no-argument handler on the delegate. Each clickable view is also kept in a field of this
 * object, so unbind can later detach its listener. Call unbind exactly once, after construction;
 * the second call throws.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

/**
 * Holds the delegate and the fifteen clickable views between construction and unbind. It has no
 * other state, and each method works only on these fields.
 */
public class OrderDetailDelegate_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: it is non-null from construction until the first unbind, and null
     * afterwards.
     */
    private OrderDetailDelegate target;

    /**
     * One field per view that gets a click listener. Five of these views (back, QQ, server phone,
     * back info, home) have no field on the delegate, so this object holds the only reference that
     * lets unbind reach them.
     */
    private View view2131296584;
    private View view2131296588;
    private View view2131296589;
    private View view2131296590;
    private View view2131296600;
    private View view2131296605;
    private View view2131296609;
    private View view2131296627;
    private View view2131296592;
    private View view2131296638;
    private View view2131296792;
    private View view2131296500;
    private View view2131296502;
    private View view2131296501;
    private View view2131296595;

    /**
     * The caller must pass a source whose tree contains every id below. If any lookup fails, or a
     * view is not of the requested class, the library throws IllegalStateException and the
     * constructor stops partway. No binding object exists then, so unbind never sees a half-filled
     * state.
     */
    public OrderDetailDelegate_ViewBinding(final OrderDetailDelegate target, View source) {
        this.target = target;

        // A scratch variable that is reused for each view needing both a typed field and a
        // listener, or a listener alone.
        View view;
        // Looks up and casts in one call. The quoted description is used only in the exception
        // message when the view is missing or has the wrong class.
        target.linOrderPaytimeOut = Utils.findRequiredViewAsType(source, R.id.lin_order_pay_time_out, "field 'linOrderPaytimeOut'", LinearLayoutCompat.class);
        target.tvOrderPayTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time_minute, "field 'tvOrderPayTimeMinute'", AppCompatTextView.class);
        target.ivOrderStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_order_status_img, "field 'ivOrderStatusImg'", AppCompatImageView.class);
        target.tvOrderStoreOrStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_store_or_status, "field 'tvOrderStoreOrStatus'", AppCompatTextView.class);
        target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", AppCompatTextView.class);
        // For a view that needs both a field and a handler, the lookup and the cast are split. The
        // same View object then receives the typed field, the stored reference and the listener,
        // and its description names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.iv_package_pic, "field 'ivPackagePic' and method 'onPackage'");
        target.ivPackagePic = Utils.castView(view, R.id.iv_package_pic, "field 'ivPackagePic'", AppCompatImageView.class);
        // Stored before the listener is attached; unbind detaches the listener through this
        // reference.
        view2131296584 = view;
        // In the library, the debouncing enabled flag is static. After one click, any further
        // click on any of these listeners is dropped until the main thread runs the re-enable step
        // that the first click posted. A fast second tap on a different button here is ignored as
        // well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the constructor parameter captured by the closure, not through
                // this.target. Setting this.target to null alone would not stop the call, which is
                // why unbind also removes the listener.
                target.onPackage();
            }
        });
        target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
        target.tvPackageCoins = Utils.findRequiredViewAsType(source, R.id.tv_package_coins, "field 'tvPackageCoins'", AppCompatTextView.class);
        target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
        target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tvPackageNum'", AppCompatTextView.class);
        target.tvStorePackageOnly = Utils.findRequiredViewAsType(source, R.id.tv_store_package_only, "field 'tvStorePackageOnly'", AppCompatTextView.class);
        target.tvOrderPackageAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_package_amount_price, "field 'tvOrderPackageAmountPrice'", AppCompatTextView.class);
        target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", AppCompatTextView.class);
        target.tvOrderAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_price, "field 'tvOrderAmountPrice'", AppCompatTextView.class);
        target.tvOrderAmountCoins = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_coins, "field 'tvOrderAmountCoins'", AppCompatTextView.class);
        target.tvOrderID = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderID'", AppCompatTextView.class);
        target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", AppCompatTextView.class);
        target.tvOrderPackageAmountPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_package_amount_price_title, "field 'tvOrderPackageAmountPriceTitle'", AppCompatTextView.class);
        target.tvOrderCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_title, "field 'tvOrderCouponTitle'", AppCompatTextView.class);
        target.ivOrderAmountPriceLine = Utils.findRequiredViewAsType(source, R.id.iv_order_amount_price_line, "field 'ivOrderAmountPriceLine'", AppCompatImageView.class);
        target.linOrderAmountPrice = Utils.findRequiredViewAsType(source, R.id.lin_order_amout_price, "field 'linOrderAmountPrice'", LinearLayoutCompat.class);
        target.ivOrderAmountCoinsLine = Utils.findRequiredViewAsType(source, R.id.iv_order_amount_coins_line, "field 'ivOrderAmountCoinsLine'", AppCompatImageView.class);
        target.linOrderAmountCoins = Utils.findRequiredViewAsType(source, R.id.lin_order_amount_coins, "field 'linOrderAmountCoins'", LinearLayoutCompat.class);
        // The field name and the layout id differ here (linOrderBackShowView and
        // lin_back_show_view). Searches by one name will not find the other.
        target.linOrderBackShowView = Utils.findRequiredViewAsType(source, R.id.lin_back_show_view, "field 'linOrderBackShowView'", LinearLayoutCompat.class);
        target.linBottomView = Utils.findRequiredViewAsType(source, R.id.lin_bottom_view, "field 'linBottomView'", LinearLayoutCompat.class);
        target.tvOrderBackTips = Utils.findRequiredViewAsType(source, R.id.tv_order_back_tips, "field 'tvOrderBackTips'", AppCompatTextView.class);
        // Follows the same find, cast, store and listen steps as the package picture above. The
        // ten views handled this way appear both in the delegate field list and in the listener
        // release list of unbind.
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onService'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", AppCompatTextView.class);
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onService();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onPay'");
        target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", AppCompatTextView.class);
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onGetCode'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", AppCompatTextView.class);
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetCode();
            }
        });
        // The handler is named OnBackPrice with a capital O. The call below must match the
        // delegate's method exactly.
        view = Utils.findRequiredView(source, R.id.tv_back_price, "field 'tvBackPrice' and method 'OnBackPrice'");
        target.tvBackPrice = Utils.castView(view, R.id.tv_back_price, "field 'tvBackPrice'", AppCompatTextView.class);
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBackPrice();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_coin, "field 'tvSaveCoin' and method 'OnSaveCoin'");
        target.tvSaveCoin = Utils.castView(view, R.id.tv_save_coin, "field 'tvSaveCoin'", AppCompatTextView.class);
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnSaveCoin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onCancelOrder'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", AppCompatTextView.class);
        view2131296590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelOrder();
            }
        });
        target.linTotalPrice = Utils.findRequiredViewAsType(source, R.id.lin_total_price, "field 'linTotalPrice'", LinearLayoutCompat.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", AppCompatTextView.class);
        target.linPoint = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'linPoint'", LinearLayoutCompat.class);
        target.ivPointLine = Utils.findRequiredViewAsType(source, R.id.iv_point_line, "field 'ivPointLine'", AppCompatImageView.class);
        target.tvPointGive = Utils.findRequiredViewAsType(source, R.id.tv_point_give, "field 'tvPointGive'", AppCompatTextView.class);
        // The field is named tvPointTips but is bound to tv_point_status. The view bound to
        // iv_point_tips is ivPointTips, just below.
        target.tvPointTips = Utils.findRequiredViewAsType(source, R.id.tv_point_status, "field 'tvPointTips'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_point_tips, "field 'ivPointTips' and method 'onPointTips'");
        target.ivPointTips = Utils.castView(view, R.id.iv_point_tips, "field 'ivPointTips'", AppCompatImageView.class);
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPointTips();
            }
        });
        target.linPayContent = Utils.findRequiredViewAsType(source, R.id.lin_pay_content, "field 'linPayContent'", LinearLayoutCompat.class);
        // The tap target for the payment choice is the whole row. The checkboxes cbAliCheck and
        // cbWxCheck are bound below only as fields with no listener, so any change to their
        // checked state comes from the delegate's handlers or from the checkbox itself.
        view = Utils.findRequiredView(source, R.id.lin_ali_check, "field 'linAliCheck' and method 'onAliPayCheck'");
        target.linAliCheck = Utils.castView(view, R.id.lin_ali_check, "field 'linAliCheck'", LinearLayoutCompat.class);
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAliPayCheck();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_wx_check, "field 'linWxCheck' and method 'onWxPayCheck'");
        target.linWxCheck = Utils.castView(view, R.id.lin_wx_check, "field 'linWxCheck'", LinearLayoutCompat.class);
        view2131296502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWxPayCheck();
            }
        });
        // These checkboxes get no stored reference in this object, so unbind only clears the
        // delegate's fields for them.
        target.cbAliCheck = Utils.findRequiredViewAsType(source, R.id.cb_ali_check, "field 'cbAliCheck'", AppCompatCheckBox.class);
        target.cbWxCheck = Utils.findRequiredViewAsType(source, R.id.cb_wx_check, "field 'cbWxCheck'", AppCompatCheckBox.class);
        target.linSendCoin = Utils.findRequiredViewAsType(source, R.id.lin_send_coin, "field 'linSendCoin'", LinearLayoutCompat.class);
        target.tvOrderSendCoin = Utils.findRequiredViewAsType(source, R.id.tv_order_send_coin, "field 'tvOrderSendCoin'", AppCompatTextView.class);
        // The view is looked up only to attach a handler, and the delegate gets no field for it.
        // The description therefore names only the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view2131296595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onQQService'");
        view2131296792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQQService();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_server_phone, "method 'onServerPhone'");
        view2131296500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onServerPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_info, "method 'onBackTips'");
        view2131296589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackTips();
            }
        });
        // The last view bound. Its reference is kept like the others, so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
        view2131296592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHome();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local first. The field is cleared next, but the local is still
        // needed to null the delegate's fields.
        OrderDetailDelegate target = this.target;
        // A second unbind fails fast with IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the state reads as unbound even before the rest of the clearing runs.
        this.target = null;

        // Nulls every field that the constructor filled on the delegate, forty-six in all, so the
        // delegate no longer points at the views. A later access to any of them from the delegate
        // yields null.
        target.linOrderPaytimeOut = null;
        target.tvOrderPayTimeMinute = null;
        target.ivOrderStatusImg = null;
        target.tvOrderStoreOrStatus = null;
        target.tvOrderInfo = null;
        target.ivPackagePic = null;
        target.tvPackageName = null;
        target.tvPackageCoins = null;
        target.tvPackagePrice = null;
        target.tvPackageNum = null;
        target.tvStorePackageOnly = null;
        target.tvOrderPackageAmountPrice = null;
        target.tvOrderCoupon = null;
        target.tvOrderAmountPrice = null;
        target.tvOrderAmountCoins = null;
        target.tvOrderID = null;
        target.tvOrderCreateTime = null;
        target.tvOrderPackageAmountPriceTitle = null;
        target.tvOrderCouponTitle = null;
        target.ivOrderAmountPriceLine = null;
        target.linOrderAmountPrice = null;
        target.ivOrderAmountCoinsLine = null;
        target.linOrderAmountCoins = null;
        target.linOrderBackShowView = null;
        target.linBottomView = null;
        target.tvOrderBackTips = null;
        target.tvService = null;
        target.tvOrderPay = null;
        target.tvGetCode = null;
        target.tvBackPrice = null;
        target.tvSaveCoin = null;
        target.tvCancelOrder = null;
        target.linTotalPrice = null;
        target.tvTotalPrice = null;
        target.linPoint = null;
        target.ivPointLine = null;
        target.tvPointGive = null;
        target.tvPointTips = null;
        target.ivPointTips = null;
        target.linPayContent = null;
        target.linAliCheck = null;
        target.linWxCheck = null;
        target.cbAliCheck = null;
        target.cbWxCheck = null;
        target.linSendCoin = null;
        target.tvOrderSendCoin = null;

        // Each stored view is non-null here, because the constructor either assigned all fifteen
        // or threw. Removing a listener frees the closure that captured the delegate. Without this
        // step, a view that outlives the unbind would still keep the delegate reachable and could
        // still call its handlers.
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
        view2131296502.setOnClickListener(null);
        view2131296502 = null;
        view2131296595.setOnClickListener(null);
        view2131296595 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296500.setOnClickListener(null);
        view2131296500 = null;
        view2131296589.setOnClickListener(null);
        view2131296589 = null;
        // The last of the fifteen pairs. The list of views here must match the listeners attached
        // in the constructor, or a listener stays attached after unbind.
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
    }
}
