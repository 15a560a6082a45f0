/*
 * Connects EquityMemProLevelRewardDelegate to its layout. Three RecyclerViews and the level text
 * are looked up into the delegate's fields. Debounced click listeners route taps on tv_how_update,
 * iv_back and iv_home to onHowUpdate, onBack and onHome. The click views are kept in fields so
 * unbind can detach every listener and null every bound field, once.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class EquityMemProLevelRewardDelegate_ViewBinding implements Unbinder {
  private EquityMemProLevelRewardDelegate target;

  private View view813;

  private View view3b8;

  private View view40a;

  public EquityMemProLevelRewardDelegate_ViewBinding(final EquityMemProLevelRewardDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field's name when the id is absent or has another
    // type, so a broken layout fails at bind time rather than on first use.
    target.rlvProLevel = Utils.findRequiredViewAsType(source, R.id.rlv_pro_level, "field 'rlvProLevel'", RecyclerView.class);
    target.rlvLeftData = Utils.findRequiredViewAsType(source, R.id.rlv_left_data, "field 'rlvLeftData'", RecyclerView.class);
    target.rlvRightData = Utils.findRequiredViewAsType(source, R.id.rlv_right_data, "field 'rlvRightData'", RecyclerView.class);
    target.tvNowLevel = Utils.findRequiredViewAsType(source, R.id.tv_now_level, "field 'tvNowLevel'", AppCompatTextView.class);
    // Views bound only for clicks are found untyped, since no delegate field holds them.
    view = Utils.findRequiredView(source, R.id.tv_how_update, "method 'onHowUpdate'");
    view813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view3b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    view40a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
  }

  @Override
  public void unbind() {
    EquityMemProLevelRewardDelegate target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvProLevel = null;
    target.rlvLeftData = null;
    target.rlvRightData = null;
    target.tvNowLevel = null;

    // Detaching each listener releases the anonymous class that captured target before the view
    // reference itself is dropped.
    view813.setOnClickListener(null);
    view813 = null;
    view3b8.setOnClickListener(null);
    view3b8 = null;
    view40a.setOnClickListener(null);
    view40a = null;
  }
}
