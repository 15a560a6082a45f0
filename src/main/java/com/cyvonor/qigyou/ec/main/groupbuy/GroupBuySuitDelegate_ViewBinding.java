/*
 * Binds the views of an inflated group-buy suit layout into the fields of a GroupBuySuitDelegate
 * and wires its clicks, then releases both on unbind. The constructor looks up each view by id,
 * checks its type and stores it in the matching target field. Seven views also get a click
 * listener that forwards to onGroupPrice, onBack or onShare, and each of those views is kept here
 * so unbind can detach it. unbind may run only once per binding, because it nulls target and a
 * second call throws.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;

public class GroupBuySuitDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private GroupBuySuitDelegate target;

  /**
   * view2656 and the six view fields below each keep one clicked view alive until unbind, so its
   * listener can be removed even though some of these views have no field on the target.
   */
  private View view2656;

  private View view2653;

  private View view2655;

  private View view2652;

  private View view2654;

  private View view2658;

  private View view2657;

  @UiThread
  public GroupBuySuitDelegate_ViewBinding(final GroupBuySuitDelegate target, View source) {
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted text names the field in that error.
    this.target = target;

    View view;
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_group_suit_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.tvSuitPrice = Utils.findRequiredViewAsType(source, R.id.tv_suit_price, "field 'tvSuitPrice'", AppCompatTextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", AppCompatTextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", AppCompatTextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", AppCompatTextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", AppCompatTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
    target.tvSuitName = Utils.findRequiredViewAsType(source, R.id.tv_suit_name, "field 'tvSuitName'", AppCompatTextView.class);
    target.rlvTags = Utils.findRequiredViewAsType(source, R.id.rlv_tags, "field 'rlvTags'", RecyclerView.class);
    target.tlDetailInfo = Utils.findRequiredViewAsType(source, R.id.tl_detail_info, "field 'tlDetailInfo'", SmartTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", WrapContentHeightViewPager.class);
    target.linOffTime = Utils.findRequiredViewAsType(source, R.id.lin_off_time, "field 'linOffTime'", LinearLayoutCompat.class);
    target.clCanBuy = Utils.findRequiredViewAsType(source, R.id.cl_can_buy, "field 'clCanBuy'", ConstraintLayout.class);
    target.rlCantBuy = Utils.findRequiredViewAsType(source, R.id.rl_cant_buy, "field 'rlCantBuy'", RelativeLayout.class);
    target.clHistoryPrice = Utils.findRequiredViewAsType(source, R.id.cl_history_price, "field 'clHistoryPrice'", ConstraintLayout.class);
    // The lookup and the cast are split here because this one view is both stored in clGroupPrice
    // and given a click listener, so its error text names the field and the method.
    view = Utils.findRequiredView(source, R.id.cl_group_price, "field 'clGroupPrice' and method 'onGroupPrice'");
    target.clGroupPrice = Utils.castView(view, R.id.cl_group_price, "field 'clGroupPrice'", ConstraintLayout.class);
    view2656 = view;
    // ButterKnife's debouncing listener calls doClick, so quick repeated taps do not each reach
    // the handler; target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupPrice();
      }
    });
    target.tvHistoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_history_price, "field 'tvHistoryPrice'", AppCompatTextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", AppCompatTextView.class);
    target.tvMustPerson = Utils.findRequiredViewAsType(source, R.id.tv_must_person, "field 'tvMustPerson'", AppCompatTextView.class);
    target.tvCantBuy = Utils.findRequiredViewAsType(source, R.id.tv_cant_buy, "field 'tvCantBuy'", AppCompatTextView.class);
    target.tlGoods = Utils.findRequiredViewAsType(source, R.id.tl_goods, "field 'tlGoods'", Toolbar.class);
    // Three views lead to onBack (iv_black_back, iv_back, lin_back) and three lead to onShare
    // (iv_black_share, iv_share, lin_share), so either toolbar variant triggers the same handler.
    view = Utils.findRequiredView(source, R.id.iv_black_back, "field 'ivBlackBack' and method 'onBack'");
    target.ivBlackBack = Utils.castView(view, R.id.iv_black_back, "field 'ivBlackBack'", AppCompatImageView.class);
    view2653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_black_share, "field 'ivBlackShare' and method 'onShare'");
    target.ivBlackShare = Utils.castView(view, R.id.iv_black_share, "field 'ivBlackShare'", AppCompatImageView.class);
    view2655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // iv_back gets only a listener and no target field, so view2652 is its sole reference here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    view2654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    view2658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "method 'onShare'");
    view2657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a second unbind hits the
    // null check and throws IllegalStateException.
    GroupBuySuitDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the delegate outlive its views without holding them; after
    // this the delegate must not touch these fields until they are bound again.
    target.clContent = null;
    target.cbBanner = null;
    target.tvSuitPrice = null;
    target.tvSaleNum = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvSuitName = null;
    target.rlvTags = null;
    target.tlDetailInfo = null;
    target.vpContent = null;
    target.linOffTime = null;
    target.clCanBuy = null;
    target.rlCantBuy = null;
    target.clHistoryPrice = null;
    target.clGroupPrice = null;
    target.tvHistoryPrice = null;
    target.tvGroupPrice = null;
    target.tvMustPerson = null;
    target.tvCantBuy = null;
    target.tlGoods = null;
    target.ivBlackBack = null;
    target.ivBlackShare = null;
    target.scrollView = null;

    // Each listener is removed before its reference is dropped, in the order the listeners were
    // set; skipping this would leave the captured target reachable from the views.
    view2656.setOnClickListener(null);
    view2656 = null;
    view2653.setOnClickListener(null);
    view2653 = null;
    view2655.setOnClickListener(null);
    view2655 = null;
    view2652.setOnClickListener(null);
    view2652 = null;
    view2654.setOnClickListener(null);
    view2654 = null;
    view2658.setOnClickListener(null);
    view2658 = null;
    view2657.setOnClickListener(null);
    view2657 = null;
  }
}
