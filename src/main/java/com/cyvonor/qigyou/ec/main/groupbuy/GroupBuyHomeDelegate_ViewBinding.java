/*
 * Connects GroupBuyHomeDelegate's view fields and click handlers to an inflated layout. The
 * constructor finds each required view in source by id and assigns it to the target's field. For
 * four views it installs DebouncingOnClickListeners that call the target's handler methods, and it
 * keeps those views in fields. unbind nulls the target's fields and removes the listeners from the
 * four kept views. unbind may run only once after the constructor; a second call throws
 * IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;
import android.widget.RelativeLayout;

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
import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupBuyHomeDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private GroupBuyHomeDelegate target;

  /**
   * This and the next three fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view7f090075;

  private View view7f09009d;

  private View view7f0900ba;

  private View view7f0900b7;

  public GroupBuyHomeDelegate_ViewBinding(final GroupBuyHomeDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.rlvTitle = Utils.findRequiredViewAsType(source, R.id.rlv_title, "field 'rlvTitle'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_top, "field 'mToolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.rlvGroupNowList = Utils.findRequiredViewAsType(source, R.id.rlv_group_now_list, "field 'rlvGroupNowList'", RecyclerView.class);
    target.rlvSuitMoney = Utils.findRequiredViewAsType(source, R.id.rlv_suit_money, "field 'rlvSuitMoney'", RecyclerView.class);
    target.rlvSuitList = Utils.findRequiredViewAsType(source, R.id.rlv_suit_list, "field 'rlvSuitList'", RecyclerView.class);
    // Lookup and cast are split because this view is both a field and a click target, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_group_order, "field 'tvGroupOrder' and method 'onGroupOrder'");
    target.tvGroupOrder = Utils.castView(view, R.id.tv_group_order, "field 'tvGroupOrder'", AppCompatTextView.class);
    view7f0900ba = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // onGroupOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupOrder();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.clGroupNowContent = Utils.findRequiredViewAsType(source, R.id.cl_group_now_content, "field 'clGroupNowContent'", ConstraintLayout.class);
    target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
    target.tvCityGrouping = Utils.findRequiredViewAsType(source, R.id.tv_city_grouping, "field 'tvCityGrouping'", AppCompatTextView.class);
    // The back view has a handler but no field, so only view7f090075 references it for later
    // detaching.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The rule view likewise has a handler only; onRule runs on its debounced click.
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onRule'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRule();
      }
    });
    // The whole cl_group_now container is the click target for onGroupingList, not a single child
    // view.
    view = Utils.findRequiredView(source, R.id.cl_group_now, "method 'onGroupingList'");
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupingList();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyHomeDelegate target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling every bound field drops the target's references into the layout.
    target.rlvTitle = null;
    target.mToolbar = null;
    target.scrollView = null;
    target.cbBanner = null;
    target.rlvGroupNowList = null;
    target.rlvSuitMoney = null;
    target.rlvSuitList = null;
    target.tvGroupOrder = null;
    target.refreshLayout = null;
    target.clGroupNowContent = null;
    target.linHasNoInfo = null;
    target.tvCityGrouping = null;

    // Each anonymous listener captures target, so removing them drops the views' links back to the
    // delegate; each holder is nulled after its listener is cleared.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
