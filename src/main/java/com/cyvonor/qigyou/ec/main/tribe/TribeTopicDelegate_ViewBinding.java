/*
 * Connects the topic list screen's fields to its layout. The constructor finds each required view
 * by id, casts it to the field's type and stores it on the delegate. It also gives the back arrow
 * a debounced click listener that calls onBack. unbind reverses this by clearing every field and
 * the listener; a second call throws IllegalStateException because target is nulled on the first
 * one.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TribeTopicDelegate_ViewBinding implements Unbinder {
  private TribeTopicDelegate target;

  /**
   * Holds the back-arrow view so unbind can remove its click listener after the delegate's fields
   * are cleared.
   */
  private View view7bd;

  @UiThread
  public TribeTopicDelegate_ViewBinding(final TribeTopicDelegate target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvTopic = Utils.findRequiredViewAsType(source, R.id.rlv_topics, "field 'rlvTopic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.linNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_no_info, "field 'linNoInfo'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeTopicDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlvTopic = null;
    target.ivBack = null;
    target.etSearch = null;
    target.linNoInfo = null;

    view7bd.setOnClickListener(null);
    view7bd = null;
  }
}
