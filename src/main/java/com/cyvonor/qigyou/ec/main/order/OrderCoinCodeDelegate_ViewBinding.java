/*
 * Connects the views of the coin-code order screen to OrderCoinCodeDelegate, routes their clicks
 * to its handler methods, and later tears both down. The constructor looks up each view in the
 * inflated source layout. It assigns the views the delegate keeps as fields and attaches a
 * debouncing click listener to five clickable views, remembering each so unbind can detach it.
 * unbind may run once after construction: it drops the target, nulls the delegate's fields and
 * removes the listeners, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvonor.qigyou.ec.R;

public class OrderCoinCodeDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private OrderCoinCodeDelegate target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. iv_back and iv_home
   * have no matching field on the delegate, so these references are the only handles to them.
   */
  private View tvGetNowView;
  private View ivLeftActivityView;
  private View ivRightActivityView;
  private View ivBackView;
  private View ivHomeView;

  /**
   * Every lookup here is required. If the source layout lacks one of these ids, or a view is not
   * of the requested class, Butter Knife throws IllegalStateException quoting the description
   * string, and the delegate is left partly bound.
   */
  public OrderCoinCodeDelegate_ViewBinding(final OrderCoinCodeDelegate target, View source) {
    this.target = target;

    View view;
    target.tvCoinCodeStatus = Utils.findRequiredViewAsType(source, R.id.tv_coin_code_status, "field 'tvCoinCodeStatus'", AppCompatTextView.class);
    target.tvCoinCodeUseStore = Utils.findRequiredViewAsType(source, R.id.tv_coin_code_use_store, "field 'tvCoinCodeUseStore'", AppCompatTextView.class);
    target.tvCoinCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_code_num, "field 'tvCoinCodeNum'", AppCompatTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_coin_code, "field 'ivQrCode'", AppCompatImageView.class);
    target.tvCoinCodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_coin_code_number, "field 'tvCoinCodeNumber'", AppCompatTextView.class);
    target.tvCoinCodeHowToUse = Utils.findRequiredViewAsType(source, R.id.tv_coin_code_how_to_use, "field 'tvCoinCodeHowToUse'", AppCompatTextView.class);
    target.tvOuterTime = Utils.findRequiredViewAsType(source, R.id.tv_outer_time, "field 'tvOuterTime'", AppCompatTextView.class);
    target.tvStorePackageTips = Utils.findRequiredViewAsType(source, R.id.tv_store_package_tips, "field 'tvStorePackageTips'", AppCompatTextView.class);
    target.cbCenterBanner = Utils.findRequiredViewAsType(source, R.id.cb_center_banner, "field 'cbCenterBanner'", ConvenientBanner.class);
    target.linTips = Utils.findRequiredViewAsType(source, R.id.lin_tips, "field 'linTips'", LinearLayoutCompat.class);
    target.linSendCoinSuit = Utils.findRequiredViewAsType(source, R.id.lin_send_coin_suit, "field 'linSendCoinSuit'", LinearLayoutCompat.class);
    // A view that is both a field and a click target is fetched once untyped, cast for the field,
    // and stored untyped for unbind. The description names both the field and the method, so an
    // error points at each.
    view = Utils.findRequiredView(source, R.id.tv_get_now, "field 'tvGetNow' and method 'onGet'");
    target.tvGetNow = Utils.castView(view, R.id.tv_get_now, "field 'tvGetNow'", AppCompatTextView.class);
    tvGetNowView = view;
    // The listener holds the delegate passed to the constructor directly, so removing it in unbind
    // is what stops clicks from reaching a delegate whose views are gone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGet();
      }
    });
    target.rlvSendCoinList = Utils.findRequiredViewAsType(source, R.id.rlv_send_coin_list, "field 'rlvSendCoinList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_activity, "field 'ivLeftActivity' and method 'onLeftActivity'");
    target.ivLeftActivity = Utils.castView(view, R.id.iv_left_activity, "field 'ivLeftActivity'", AppCompatImageView.class);
    ivLeftActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_activity, "field 'ivRightActivity' and method 'onRightActivity'");
    target.ivRightActivity = Utils.castView(view, R.id.iv_right_activity, "field 'ivRightActivity'", AppCompatImageView.class);
    ivRightActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightActivity();
      }
    });
    // Back and home are bound by method only, so the found view is kept just in its private field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing the field first makes a repeated call fail fast with the
    // exception below instead of nulling everything twice.
    OrderCoinCodeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the delegate's references are cleared; the views themselves stay in the layout.
    target.tvCoinCodeStatus = null;
    target.tvCoinCodeUseStore = null;
    target.tvCoinCodeNum = null;
    target.ivQrCode = null;
    target.tvCoinCodeNumber = null;
    target.tvCoinCodeHowToUse = null;
    target.tvOuterTime = null;
    target.tvStorePackageTips = null;
    target.cbCenterBanner = null;
    target.linTips = null;
    target.linSendCoinSuit = null;
    target.tvGetNow = null;
    target.rlvSendCoinList = null;
    target.ivLeftActivity = null;
    target.ivRightActivity = null;

    // Detaching each listener breaks the link from the view back to the delegate, so a view that
    // outlives the delegate cannot trigger its handlers.
    tvGetNowView.setOnClickListener(null);
    tvGetNowView = null;
    ivLeftActivityView.setOnClickListener(null);
    ivLeftActivityView = null;
    ivRightActivityView.setOnClickListener(null);
    ivRightActivityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
