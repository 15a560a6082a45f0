/*
 * Connects the topic detail screen's fields to its layout. The constructor finds the description,
 * cover image, title, post list and refresh layout by id, casts each to its field type and stores
 * it on the delegate. The back arrow is not stored in a field; it only gets a debounced click
 * listener that calls onBack. unbind clears every field and that listener, and throws
 * IllegalStateException if called again after target has been nulled.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TribeTopicDetaileDelegate_ViewBinding implements Unbinder {
  private TribeTopicDetaileDelegate target;

  /**
   * Keeps the back-arrow view only so that unbind can detach its click listener.
   */
  private View view7bd;

  @UiThread
  public TribeTopicDetaileDelegate_ViewBinding(final TribeTopicDetaileDelegate target, View source) {
    this.target = target;

    View view;
    target.tvTopicDetaile = Utils.findRequiredViewAsType(source, R.id.tv_topic_detile, "field 'tvTopicDetaile'", AppCompatTextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", AppCompatTextView.class);
    target.rlvTopicContent = Utils.findRequiredViewAsType(source, R.id.rlv_topic_content, "field 'rlvTopicContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view7bd = view;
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
    TribeTopicDetaileDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicDetaile = null;
    target.ivBg = null;
    target.tvTopicTitle = null;
    target.rlvTopicContent = null;
    target.refreshLayout = null;

    view7bd.setOnClickListener(null);
    view7bd = null;
  }
}
