/*
 * Binds the delegate's store RecyclerView to the view with id rlv_store_list in the inflated
 * layout. unbind clears that reference again.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class GroupBuyStoreListDelegate_ViewBinding implements Unbinder {
  private GroupBuyStoreListDelegate target;

  @UiThread
  public GroupBuyStoreListDelegate_ViewBinding(GroupBuyStoreListDelegate target, View source) {
    this.target = target;

    // Fails if the layout has no such view or it is not a RecyclerView.
    target.rlvStoreList = Utils.findRequiredViewAsType(source, R.id.rlv_store_list, "field 'rlvStoreList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupBuyStoreListDelegate target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvStoreList = null;
  }
}
