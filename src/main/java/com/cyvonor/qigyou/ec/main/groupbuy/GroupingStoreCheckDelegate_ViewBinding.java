/*
 * Binds the store list, the title text and the all-stores row of a GroupingStoreCheckDelegate from
 * a root view, and routes clicks on the all-stores row and the back button to the delegate. Every
 * lookup is required, so a missing id fails while binding. unbind clears the three fields and
 * detaches both listeners, and it may run only once.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class GroupingStoreCheckDelegate_ViewBinding implements Unbinder {
  private GroupingStoreCheckDelegate target;

  /**
   * All-stores row, held so unbind can detach its listener.
   */
  private View view2131230802;

  /**
   * Back button, kept only for listener removal.
   */
  private View view2131231536;

  public GroupingStoreCheckDelegate_ViewBinding(final GroupingStoreCheckDelegate target,
      View source) {
    this.target = target;

    View view;
    target.rlvStoreList = Utils.findRequiredViewAsType(source, R.id.rlv_store_list, "field 'rlvStoreList'", RecyclerView.class);
    target.tvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tvSelectStore'", AppCompatTextView.class);
    // Fetched as a View and then cast, since it supplies both the clGroupAllStore field and the
    // onGroupAllStore click.
    view = Utils.findRequiredView(source, R.id.cl_group_all_store, "field 'clGroupAllStore' and method 'onGroupAllStore'");
    target.clGroupAllStore = Utils.castView(view, R.id.cl_group_all_store, "field 'clGroupAllStore'", ConstraintLayout.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupAllStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    GroupingStoreCheckDelegate target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvStoreList = null;
    target.tvSelectStore = null;
    target.clGroupAllStore = null;

    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
  }
}
