/*
 * Connects the annotated fields and click handlers of TicketsPackageDetailDelegate to views under
 * the root. Five views get debounced listeners, and each listener calls the matching method on
 * target. The phone, buy and points views are also stored in the target's fields, while the back
 * and service views are kept only here. unbind nulls all eleven fields and removes the five
 * listeners; a second call throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvonor.qigyou.ec.R;

public class TicketsPackageDetailDelegate_ViewBinding implements Unbinder {
    private TicketsPackageDetailDelegate target;
    /**
     * These five references let unbind remove listeners after the target's own fields have been
     * nulled.
     */
    private View storePhoneView;
    private View buyNowView;
    private View pointGetView;
    private View ivBackView;
    private View tvServiceView;

    public TicketsPackageDetailDelegate_ViewBinding(final TicketsPackageDetailDelegate target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids fails at bind time.
        target.rlvTicketInclude = Utils.findRequiredViewAsType(source, R.id.rlv_ticket_include, "field 'rlvTicketInclude'", RecyclerView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", AppCompatTextView.class);

        View view;

        // One lookup serves both the field and the listener: findRequiredView checks that the view
        // exists, and castView checks its type.
        view = Utils.findRequiredView(source, R.id.tv_store_phone, "field 'tvStorePhone' and method 'onPhone'");
        target.tvStorePhone = Utils.castView(view, R.id.tv_store_phone, "field 'tvStorePhone'", AppCompatTextView.class);
        storePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhone();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onBuyNow'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", AppCompatTextView.class);
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyNow();
            }
        });


        target.wvPackageDetail = Utils.findRequiredViewAsType(source, R.id.wv_package_detail, "field 'wvPackageDetail'", WebView.class);
        target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
        target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
        target.tvPackageHistoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_history_price, "field 'tvPackageHistoryPrice'", AppCompatTextView.class);
        // The raw ConvenientBanner class is passed, so the field's String type argument is not
        // checked at runtime.
        target.cbPackageDetail = Utils.findRequiredViewAsType(source, R.id.cb_package_detail, "field 'cbPackageDetail'", ConvenientBanner.class);

        view = Utils.findRequiredView(source, R.id.tv_point_get, "field 'tvPointGet' and method 'onPointGet'");
        target.tvPointGet = Utils.castView(view, R.id.tv_point_get, "field 'tvPointGet'", AppCompatTextView.class);
        pointGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPointGet();
            }
        });


        // The delegate has no field for back or service, so only a listener is attached to each.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onService'");
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onService();
            }
        });
    }

    @Override
    public void unbind() {
        TicketsPackageDetailDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any repeated call hits the check above.
        this.target = null;

        target.rlvTicketInclude = null;
        target.tvStoreName = null;
        target.tvStoreAddress = null;
        target.tvStorePhone = null;
        target.tvBuyNow = null;

        target.wvPackageDetail = null;
        target.tvPackageName = null;
        target.tvPackagePrice = null;
        target.tvPackageHistoryPrice = null;
        target.cbPackageDetail = null;
        target.tvPointGet = null;

        // Listeners are removed through the stored views because the target's fields were already
        // nulled just above.
        storePhoneView.setOnClickListener(null);
        storePhoneView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
        pointGetView.setOnClickListener(null);
        pointGetView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
    }
}
