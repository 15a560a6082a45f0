/*
 * Finds the member-level page's views under a root view, stores twenty of them in fields of an
 * EquityMemProPageDelegate, and routes clicks on ten views to its handler methods. unbind reverses
 * both. Five of the clicked views are also fields. The other five, such as the header, coupon,
 * suit, store and back areas, are bound only for their clicks and kept just in this class. All
 * lookups happen in the constructor, so a missing id or wrong widget class fails construction at
 * once. unbind must come after it and only once.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.BarPercentView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EquityMemProPageDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate that receives the views. unbind nulls this field, and a null here makes a later
   * unbind throw.
   */
  private EquityMemProPageDelegate target;

  /**
   * This and the nine similar fields hold the ten views that get click listeners, so unbind can
   * detach each one. They are separate from the same-named field in the order screen's binding.
   */
  private View view2131297879;

  private View view2131297571;

  private View view2131296361;

  private View view2131296628;

  private View view2131296378;

  private View view2131297475;

  private View view2131296374;

  private View view2131296758;

  private View view2131296323;

  private View view2131297880;

  /**
   * Lookups run in source order, and the first missing view throws, with the quoted text naming
   * what was sought. target is final because every listener below calls into it.
   */
  public EquityMemProPageDelegate_ViewBinding(final EquityMemProPageDelegate target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, R.id.tv_mem_name, "field 'tvMemName'", AppCompatTextView.class);
    target.ivMemProIcon = Utils.findRequiredViewAsType(source, R.id.iv_mem_pro_icon, "field 'ivMemProIcon'", AppCompatImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", AppCompatTextView.class);
    target.ivBottomImg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_img, "field 'ivBottomImg'", AppCompatImageView.class);
    // The rule text is both a field and a click target, so one lookup serves both. The cast fails
    // if the view is not an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onRule'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", AppCompatTextView.class);
    view2131297879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRule();
      }
    });
    // The scroll view and toolbar are handed over only as fields. Any scroll or toolbar behaviour
    // is set up by the delegate, not here.
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.tlTilte = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTilte'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_mem_info, "field 'tvSeeMoreMemInfo' and method 'onSeeMore'");
    target.tvSeeMoreMemInfo = Utils.castView(view, R.id.tv_see_more_mem_info, "field 'tvSeeMoreMemInfo'", AppCompatTextView.class);
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMore();
      }
    });
    target.tvMustMoreLevel = Utils.findRequiredViewAsType(source, R.id.tv_must_more_level, "field 'tvMustMoreLevel'", AppCompatTextView.class);
    // Found and cast to BarPercentView like any other field. Nothing here sets its values.
    target.bpLevelNext = Utils.findRequiredViewAsType(source, R.id.bp_level_next, "field 'bpLevelNext'", BarPercentView.class);
    target.tvNeedExp = Utils.findRequiredViewAsType(source, R.id.tv_need_exp, "field 'tvNeedExp'", AppCompatTextView.class);
    target.tvNowLevel = Utils.findRequiredViewAsType(source, R.id.tv_now_level, "field 'tvNowLevel'", AppCompatTextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_now, "field 'tvUpdateNow' and method 'onUpdateNow'");
    target.tvUpdateNow = Utils.castView(view, R.id.tv_update_now, "field 'tvUpdateNow'", AppCompatTextView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateNow();
      }
    });
    target.rlvProInfo = Utils.findRequiredViewAsType(source, R.id.rlv_pro_info, "field 'rlvProInfo'", RecyclerView.class);
    // The field is tvBuyNow but its click calls onGoneBuyNow. Each field name and its handler are
    // paired only through this call and the one below it.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onGoneBuyNow'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", AppCompatTextView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoneBuyNow();
      }
    });
    target.tvMemProGone = Utils.findRequiredViewAsType(source, R.id.tv_mem_pro_gone, "field 'tvMemProGone'", AppCompatTextView.class);
    target.ivMemProUsing = Utils.findRequiredViewAsType(source, R.id.iv_mem_pro_using, "field 'ivMemProUsing'", AppCompatImageView.class);
    // The header area has no delegate field. Its listener lives on the view kept in
    // view2131296628, and only unbind clears it.
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_head, "method 'onMemHead'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_coupon, "method 'onProCoupon'");
    view2131296378 = view;
    // Like the other nine listeners, this one ignores a click until the library's posted re-enable
    // has run. The guard is shared, so quick taps across these areas count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_buy_suit, "method 'onBuySuit'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuySuit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mem_pro_store, "method 'onStore'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_more_level, "method 'onSeeMoreLevel'");
    view2131297880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreLevel();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before anything else. A repeated unbind then reaches the null check and
    // throws instead of touching views again.
    EquityMemProPageDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twenty injected fields are nulled. The five click-only views have no delegate
    // field, and they are released through the stored views below.
    target.ivHead = null;
    target.ivHeadTop = null;
    target.tvMemName = null;
    target.ivMemProIcon = null;
    target.tvEndTime = null;
    target.ivBottomImg = null;
    target.tvRule = null;
    target.nsvContent = null;
    target.tlTilte = null;
    target.tvSeeMoreMemInfo = null;
    target.tvMustMoreLevel = null;
    target.bpLevelNext = null;
    target.tvNeedExp = null;
    target.tvNowLevel = null;
    target.tvNextLevel = null;
    target.tvUpdateNow = null;
    target.rlvProInfo = null;
    target.tvBuyNow = null;
    target.tvMemProGone = null;
    target.ivMemProUsing = null;

    // All ten stored views lose their listeners, and with them each listener's captured delegate,
    // before the fields are cleared. After this the binding holds neither views nor the delegate.
    view2131297879.setOnClickListener(null);
    view2131297879 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
  }
}
