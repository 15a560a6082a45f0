/*
 * Binds the store list field of GroupBuyStoreCheckDelegate and routes the back icon to onBack.
 * unbind clears both and fails if called twice.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class GroupBuyStoreCheckDelegate_ViewBinding implements Unbinder {
  private GroupBuyStoreCheckDelegate target;

  private View viewBack;

  @UiThread
  public GroupBuyStoreCheckDelegate_ViewBinding(final GroupBuyStoreCheckDelegate target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.rlvStoreList = Utils.findRequiredViewAsType(source, R.id.rlv_store_list, "field 'rlvStoreList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    // The debouncing listener drops rapid repeat taps on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyStoreCheckDelegate target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvStoreList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
