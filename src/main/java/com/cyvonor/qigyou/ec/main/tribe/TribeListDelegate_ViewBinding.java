/*
 * Binds the refresh layout, list, title and no-info views of a TribeListDelegate layout into its
 * fields and sends taps on the back icon to onBack through a debouncing listener. Each lookup
 * throws if the id is missing or the view has another type. unbind clears the fields and the
 * listener, and may run only once.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TribeListDelegate_ViewBinding implements Unbinder {
  private TribeListDelegate target;

  /**
   * Stored only so that unbind can remove its click listener, since no field of the delegate holds
   * this view.
   */
  private View backView;

  public TribeListDelegate_ViewBinding(final TribeListDelegate target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvTribeList = Utils.findRequiredViewAsType(source, R.id.rlv_tribe_list, "field 'rlvTribeList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.linNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_no_info, "field 'linNoInfo'", LinearLayoutCompat.class);
    // iv_back gets no field; it is looked up only to attach the back tap.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    TribeListDelegate target = this.target;
    // target is set to null below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlvTribeList = null;
    target.tvTitle = null;
    target.linNoInfo = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
