/*
 * Binds a TribeTopicCheckDelegate to its layout. The constructor fills the search box, refresh
 * layout, list and title fields, and wires the cancel and finish views to onCancel and onFinish
 * through debouncing listeners. unbind may run only once; it clears those fields and detaches both
 * listeners.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TribeTopicCheckDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here makes a repeated unbind throw.
   */
  private TribeTopicCheckDelegate target;

  /**
   * Kept only so that unbind can remove their listeners, because the delegate has no fields for
   * these two views.
   */
  private View tvCancelView;

  private View tvFinishView;

  @UiThread
  public TribeTopicCheckDelegate_ViewBinding(final TribeTopicCheckDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvTopics = Utils.findRequiredViewAsType(source, R.id.rlv_topics, "field 'rlvTopics'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onFinish'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeTopicCheckDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.refreshLayout = null;
    target.rlvTopics = null;
    target.tvTitle = null;

    // Listeners are removed so that these views stop holding the delegate after unbind.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
