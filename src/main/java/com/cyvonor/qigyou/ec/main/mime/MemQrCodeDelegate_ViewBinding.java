/*
 * Binds eleven views of the member QR code screen into fields of MemQrCodeDelegate and connects
 * eight clickable views to its handler methods. The constructor runs on the UI thread against the
 * inflated root, and every lookup throws if an id is missing or has the wrong class. One view,
 * lin_refresh, is both a field and a click target, so it is looked up once and used for both.
 * Every clicked view is also kept in a field of this binding so unbind can remove its listener.
 * unbind then clears the delegate's fields, and it may be called only once.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemQrCodeDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MemQrCodeDelegate target;

  /**
   * Each of these fields holds one view that has a listener attached. They exist only so unbind
   * can reach those views later.
   */
  private View view593;

  private View view3b8;

  private View view859;

  private View view8ac;

  private View view543;

  private View view544;

  private View view542;

  private View view545;

  @UiThread
  public MemQrCodeDelegate_ViewBinding(final MemQrCodeDelegate target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the field in the exception thrown when the view is missing or of
    // the wrong type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", AppCompatTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", AppCompatImageView.class);
    target.tvMemProTips = Utils.findRequiredViewAsType(source, R.id.tv_mem_pro_tips, "field 'tvMemProTips'", AppCompatTextView.class);
    target.linOpenEquity = Utils.findRequiredViewAsType(source, R.id.lin_open_equity, "field 'linOpenEquity'", LinearLayoutCompat.class);
    target.rlvProInfo = Utils.findRequiredViewAsType(source, R.id.rlv_pro_info, "field 'rlvProInfo'", RecyclerView.class);
    // findRequiredView's message names both the field and the method, since the same view serves
    // both. castView then checks that it is a LinearLayoutCompat before assigning it.
    view = Utils.findRequiredView(source, R.id.lin_refresh, "field 'linRefresh' and method 'onRefresh'");
    target.linRefresh = Utils.castView(view, R.id.lin_refresh, "field 'linRefresh'", LinearLayoutCompat.class);
    view593 = view;
    // Debouncing makes a burst of taps on refresh call onRefresh once, until the listener
    // re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", AppCompatImageView.class);
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.flAdBanner = Utils.findRequiredViewAsType(source, R.id.fl_ad_banner, "field 'flAdBanner'", FrameLayout.class);
    // Views used only for clicks, such as this one, are not stored on the delegate. Only this
    // binding keeps them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view3b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mem_how_to_use, "method 'onHowToUse'");
    view859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_equity, "method 'onOpenEquity'");
    view8ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenEquity();
      }
    });
    // Each of the four lin_mem_pro rows sends a tap to its own handler. They follow the same find,
    // store and listen pattern as the other click targets.
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_coupon, "method 'onCoupon'");
    view543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_head, "method 'onHead'");
    view544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_buy_suit, "method 'onBuySuit'");
    view542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuySuit();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_store, "method 'onStore'");
    view545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemQrCodeDelegate target = this.target;
    // A second call throws here before touching any field, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivHeadTop = null;
    target.tvUserName = null;
    target.ivQrCode = null;
    target.tvMemProTips = null;
    target.linOpenEquity = null;
    target.rlvProInfo = null;
    // linRefresh is cleared on the delegate here. Its listener is removed below through view593,
    // which refers to the same view.
    target.linRefresh = null;
    target.ivRefresh = null;
    target.cbBanner = null;
    target.flAdBanner = null;

    // Removing each listener drops the delegate it captured. Then nulling the field releases the
    // view itself.
    view593.setOnClickListener(null);
    view593 = null;
    view3b8.setOnClickListener(null);
    view3b8 = null;
    view859.setOnClickListener(null);
    view859 = null;
    view8ac.setOnClickListener(null);
    view8ac = null;
    view543.setOnClickListener(null);
    view543 = null;
    view544.setOnClickListener(null);
    view544 = null;
    view542.setOnClickListener(null);
    view542 = null;
    view545.setOnClickListener(null);
    view545 = null;
  }
}
