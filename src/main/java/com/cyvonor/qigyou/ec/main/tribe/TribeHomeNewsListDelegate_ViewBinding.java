/*
 * Binds the news list delegate's refresh layout and RecyclerView by id. A missing id or the wrong
 * view type throws IllegalStateException. unbind() nulls both fields, and it attaches no
 * listeners, so there is nothing to detach.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TribeHomeNewsListDelegate_ViewBinding implements Unbinder {
  private TribeHomeNewsListDelegate target;

  public TribeHomeNewsListDelegate_ViewBinding(TribeHomeNewsListDelegate target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvNewsList = Utils.findRequiredViewAsType(source, R.id.rlv_news_list, "field 'rlvNewsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TribeHomeNewsListDelegate target = this.target;
    // The first unbind() nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlvNewsList = null;
  }
}
