/*
 * Wires EquityMemProHeadDelegate to its layout. The constructor looks up three RecyclerViews, the
 * circular head image and a top image into the delegate's fields. It also attaches debounced click
 * listeners that call onHeadPhoto, setMemHead and onBack. The clicked views are kept here so
 * unbind can later detach those listeners; unbind may run only once per binding.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EquityMemProHeadDelegate_ViewBinding implements Unbinder {
  private EquityMemProHeadDelegate target;

  private View view407;

  private View view476;

  private View view3b8;

  public EquityMemProHeadDelegate_ViewBinding(final EquityMemProHeadDelegate target, View source) {
    this.target = target;

    View view;
    target.rlvHeadRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_head_recommend, "field 'rlvHeadRecommend'", RecyclerView.class);
    target.rlvHeadExclusive = Utils.findRequiredViewAsType(source, R.id.rlv_head_exclusive, "field 'rlvHeadExclusive'", RecyclerView.class);
    target.rlvHeadLimited = Utils.findRequiredViewAsType(source, R.id.rlv_head_limited, "field 'rlvHeadLimited'", RecyclerView.class);
    // The head image is both a field and a click target, so it is found once untyped and then
    // cast, serving both uses from one lookup.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onHeadPhoto'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view407 = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving before the previous one has
    // settled, so a rapid double tap calls onHeadPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadPhoto();
      }
    });
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_set_head, "method 'setMemHead'");
    view476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMemHead();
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
  }

  @Override
  public void unbind() {
    EquityMemProHeadDelegate target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvHeadRecommend = null;
    target.rlvHeadExclusive = null;
    target.rlvHeadLimited = null;
    target.ivHead = null;
    target.ivHeadTop = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture target and would otherwise keep the delegate reachable through the view.
    view407.setOnClickListener(null);
    view407 = null;
    view476.setOnClickListener(null);
    view476 = null;
    view3b8.setOnClickListener(null);
    view3b8 = null;
  }
}
