/*
 * Wires a package-detail screen's views into the fields of a PackageDetailNewDelegate and routes
 * clicks on five views to its handler methods. The constructor looks up each view by id in the
 * given root and casts it to the field's type. For each clickable view it also installs a
 * debouncing listener and remembers the view. unbind reverses this: it clears the target's fields,
 * detaches each remembered listener and drops the references, and it may run only once per
 * binding.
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

public class PackageDetailNewDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private PackageDetailNewDelegate target;

  /**
   * Kept only so unbind can remove the click listener attached here; the same holds for the other
   * four View fields below.
   */
  private View storePhoneView;

  private View buyNowView;

  private View pointGetView;

  private View backView;

  private View serviceView;

  public PackageDetailNewDelegate_ViewBinding(final PackageDetailNewDelegate target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click handler, so it is reassigned
    // before each listener is set.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // and puts the quoted description in the message. A layout that lacks any of these ids
    // therefore fails at bind time rather than later.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", AppCompatTextView.class);
    // Looked up untyped first because the same view backs both the tvStorePhone field and the
    // onPhone click; castView then checks its class.
    view = Utils.findRequiredView(source, R.id.tv_store_phone, "field 'tvStorePhone' and method 'onPhone'");
    target.tvStorePhone = Utils.castView(view, R.id.tv_store_phone, "field 'tvStorePhone'", AppCompatTextView.class);
    storePhoneView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onPhone once.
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
    pointGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointGet();
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", AppCompatTextView.class);
    target.rlvTags = Utils.findRequiredViewAsType(source, R.id.rlv_labels, "field 'rlvTags'", RecyclerView.class);
    // The back and service views have no field on the target; they are bound only to forward
    // clicks to onBack and onService.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onService'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before anything else makes a repeated unbind hit
    // the IllegalStateException instead of nulling the fields twice.
    PackageDetailNewDelegate target = this.target;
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
    target.rlvTags = null;

    // Removing each listener breaks the link from the view back to the target, which the anonymous
    // listener captures.
    storePhoneView.setOnClickListener(null);
    storePhoneView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    pointGetView.setOnClickListener(null);
    pointGetView = null;
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
