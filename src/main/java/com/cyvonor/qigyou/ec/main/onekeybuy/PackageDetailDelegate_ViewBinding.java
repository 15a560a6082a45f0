/*
 * Connects a PackageDetailDelegate to the views of an inflated layout. The constructor looks up
 * each required view by id under the source view and stores it in a field of the target. Five
 * views also get click listeners that forward taps to the target's onPhone, onBuyNow, onPointGet,
 * onBack and onService methods. The views carrying listeners are also held in this object's own
 * fields so unbind can detach them. unbind may run only once after construction; it clears every
 * target field set here and removes the listeners.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvonor.qigyou.ec.R;

public class PackageDetailDelegate_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private PackageDetailDelegate target;

    /**
     * These are the views that carry click listeners, kept so unbind can reset them. viewBack and
     * viewService exist only here, because no target field is bound to them.
     */
    private View viewBack;
    private View viewStorePhone;
    private View viewBuyNow;
    private View viewService;
    private View viewPointGet;

    public PackageDetailDelegate_ViewBinding(final PackageDetailDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class. The quoted text names the field in that error message.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", AppCompatTextView.class);
        // Views that are both a field and a click source are found once. castView then checks the
        // type, so the same reference serves both the field and the listener. The local view is
        // reused for each such lookup below.
        View view = Utils.findRequiredView(source, R.id.tv_store_phone, "field 'tvStorePhone' and method 'onPhone'");
        target.tvStorePhone = Utils.castView(view, R.id.tv_store_phone, "field 'tvStorePhone'", AppCompatTextView.class);
        viewStorePhone = view;
        // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
        // previous one has been handled, so a double tap calls onPhone only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This captures the constructor parameter, not the field, so nulling this.target
                // in unbind does not cut it. Only removing the listener there stops calls into the
                // delegate.
                target.onPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onBuyNow'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", AppCompatTextView.class);
        viewBuyNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyNow();
            }
        });
        target.wvPackageDetail = Utils.findRequiredViewAsType(source, R.id.wv_package_detail, "field 'wvPackageDetail'", WebView.class);
        target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
        target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
        target.tvPackageHistoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_history_price, "field 'tvPackageHistoryPrice'", AppCompatTextView.class);
        target.cbPackageDetail = Utils.findRequiredViewAsType(source, R.id.cb_package_detail, "field 'cbPackageDetail'", ConvenientBanner.class);
        target.linSnapped = Utils.findRequiredViewAsType(source, R.id.lin_snapped, "field 'linSnapped'", LinearLayoutCompat.class);
        target.tvSnappedText = Utils.findRequiredViewAsType(source, R.id.tv_snapped_text, "field 'tvSnappedText'", AppCompatTextView.class);
        target.lin24Hour = Utils.findRequiredViewAsType(source, R.id.lin_24_hour, "field 'lin24Hour'", LinearLayoutCompat.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", AppCompatTextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", AppCompatTextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
        target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayoutCompat.class);
        target.linDay = Utils.findRequiredViewAsType(source, R.id.lin_day, "field 'linDay'", LinearLayoutCompat.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_point_get, "field 'tvPointGet' and method 'onPointGet'");
        target.tvPointGet = Utils.castView(view, R.id.tv_point_get, "field 'tvPointGet'", AppCompatTextView.class);
        viewPointGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPointGet();
            }
        });
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", AppCompatTextView.class);
        // The field name mRecyclerView and the id rlv_labels do not match, so renaming one in the
        // layout or the delegate needs this line changed too.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_labels, "field 'mRecyclerView'", RecyclerView.class);
        // iv_back and tv_service are looked up only as click sources. The lookup still throws if
        // either id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onService'");
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onService();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local before being nulled, so the rest of the method can still
        // clear the target's fields.
        PackageDetailDelegate target = this.target;
        // A second call to unbind fails loudly here and leaves the views untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoreName = null;
        target.tvStoreAddress = null;
        target.tvStorePhone = null;
        target.tvBuyNow = null;
        target.wvPackageDetail = null;
        target.tvPackageName = null;
        target.tvPackagePrice = null;
        target.tvPackageHistoryPrice = null;
        target.cbPackageDetail = null;
        target.linSnapped = null;
        target.tvSnappedText = null;
        target.lin24Hour = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.linTime = null;
        target.linDay = null;
        target.tvTimes = null;
        target.tvPointGet = null;
        target.tvTimeTitle = null;
        target.mRecyclerView = null;

        // Setting each listener to null drops the anonymous classes that capture the delegate.
        // Without this, views that outlive the delegate would keep it reachable and could still
        // call it on a click.
        viewStorePhone.setOnClickListener(null);
        viewStorePhone = null;
        viewBuyNow.setOnClickListener(null);
        viewBuyNow = null;
        viewPointGet.setOnClickListener(null);
        viewPointGet = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewService.setOnClickListener(null);
        viewService = null;
    }
}
