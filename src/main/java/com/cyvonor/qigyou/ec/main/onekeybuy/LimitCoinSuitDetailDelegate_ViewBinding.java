/*
 * Connects a LimitCoinSuitDetailDelegate to its view tree: it finds each required view under the
 * given root, stores it in the delegate's field and wires click listeners to the delegate's
 * handler methods. Each click goes through DebouncingOnClickListener, which drops a second click
 * that arrives too soon after the first. The clickable views are also kept in this object's own
 * fields so that unbind can remove their listeners and clear every reference. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvonor.qigyou.ec.R;

public class LimitCoinSuitDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate until unbind; null here means the bindings are already cleared.
   */
  private LimitCoinSuitDetailDelegate target;

  /**
   * These six views are kept only so unbind can detach their listeners.
   */
  private View phoneView;
  private View buyNowView;
  private View pointGetView;
  private View showMoreView;
  private View backView;
  private View serviceView;

  @UiThread
  public LimitCoinSuitDetailDelegate_ViewBinding(LimitCoinSuitDetailDelegate target, View source) {
    this.target = target;

    // A scratch variable for views that both fill a field and get a listener.
    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_phone, "field 'tvStorePhone' and method 'onPhone'");
    // castView checks the view found above against the field's type before it is assigned.
    target.tvStorePhone = Utils.castView(view, R.id.tv_store_phone, "field 'tvStorePhone'", AppCompatTextView.class);
    phoneView = view;
    // Tapping the phone number calls onPhone, which itself returns early until data has loaded.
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
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", AppCompatTextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", AppCompatTextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", AppCompatTextView.class);
    target.tvPackageHistoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_history_price, "field 'tvPackageHistoryPrice'", AppCompatTextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onShowMore'");
    target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", AppCompatTextView.class);
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
    // The rlv_limit id fills the rlvMachine field, because the id and the field name differ.
    target.rlvMachine = Utils.findRequiredViewAsType(source, R.id.rlv_limit, "field 'rlvMachine'", RecyclerView.class);
    target.tvAllMachine = Utils.findRequiredViewAsType(source, R.id.tv_all_machine, "field 'tvAllMachine'", AppCompatTextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", AppCompatTextView.class);
    target.rlvSuitTags = Utils.findRequiredViewAsType(source, R.id.rlv_suit_tags, "field 'rlvSuitTags'", RecyclerView.class);
    // iv_back and tv_service get only a listener and no field, because the delegate declares only
    // handler methods for them.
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
  @CallSuper
  public void unbind() {
    // The copy is taken before the field is cleared, so a repeated call reaches the null check and
    // throws.
    LimitCoinSuitDetailDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the delegate no longer holds any view from the old tree.
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStorePhone = null;
    target.tvBuyNow = null;
    target.wvPackageDetail = null;
    target.tvUseTime = null;
    target.tvPackageName = null;
    target.tvPackagePrice = null;
    target.tvPackageHistoryPrice = null;
    target.cbPackageDetail = null;
    target.tvPointGet = null;
    target.tvShowMore = null;
    target.rlvMachine = null;
    target.tvAllMachine = null;
    target.tvCoinNum = null;
    target.rlvSuitTags = null;

    // Removing each listener drops that view's reference back to the delegate before the view
    // field itself is cleared.
    phoneView.setOnClickListener(null);
    phoneView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    pointGetView.setOnClickListener(null);
    pointGetView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
