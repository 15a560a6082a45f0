/*
 * Binds the views and click handlers of a PackageForBuyDelegate to a given root view, and later
 * detaches them. The constructor looks up each required view by id and writes it into the
 * delegate's fields. Five clickable views also get a debounced listener that calls the matching
 * delegate method. Those five views are kept in this object's own fields so that unbind can clear
 * their listeners. Unbind can succeed only once: a second call finds no target and throws.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;

public class PackageForBuyDelegate_ViewBinding implements Unbinder {
    /**
     * Delegate that receives the views and the clicks. Unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private PackageForBuyDelegate target;

    /**
     * Views that hold click listeners, kept so unbind can remove the listeners without looking the
     * views up again. Each is non-null from the constructor until unbind.
     */
    private View view1042;
    private View view1041;
    private View view1658;
    private View view952;
    private View view1034;

    @UiThread
    public PackageForBuyDelegate_ViewBinding(final PackageForBuyDelegate target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so a layout that lacks any of these ids fails here at binding time rather than
        // later.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", AppCompatTextView.class);
        // This view is both stored in a field and given a listener. It is fetched once untyped and
        // cast separately, and the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onPhone'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
        view1042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddress'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        view1041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_select_store, "field 'tvSetSelectStore' and method 'onSelectStore'");
        target.tvSetSelectStore = Utils.castView(view, R.id.tv_set_select_store, "field 'tvSetSelectStore'", AppCompatTextView.class);
        view1658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectStore();
            }
        });
        target.ivSelectStore = Utils.findRequiredViewAsType(source, R.id.iv_select_store, "field 'ivSelectStore'", AppCompatImageView.class);
        target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
        target.tlTypes = Utils.findRequiredViewAsType(source, R.id.tl_types, "field 'tlTypes'", SmartTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", WrapContentHeightViewPager.class);
        // The back and home buttons only get listeners and have no delegate field, so they are
        // found untyped and never cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
        view1034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHome();
            }
        });
    }

    @Override
    public void unbind() {
        PackageForBuyDelegate target = this.target;
        // Reading and clearing target first makes a second unbind throw instead of running against
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoreName = null;
        target.nsvContent = null;
        target.tvOpenDate = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvSetSelectStore = null;
        target.ivSelectStore = null;
        target.cbBanner = null;
        target.tlTypes = null;
        target.vpContent = null;

        // Removing each listener drops the view's reference, through the anonymous listener, to
        // the delegate.
        view1042.setOnClickListener(null);
        view1042 = null;
        view1041.setOnClickListener(null);
        view1041 = null;
        view1658.setOnClickListener(null);
        view1658 = null;
        view952.setOnClickListener(null);
        view952 = null;
        view1034.setOnClickListener(null);
        view1034 = null;
    }
}
