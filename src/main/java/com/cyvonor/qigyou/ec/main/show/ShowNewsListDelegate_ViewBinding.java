/*
 * Finds the RecyclerView with id rlv_news_list in the given root view and stores it in the
 * delegate's rlvNewsList field. unbind clears that field and drops the kept target.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class ShowNewsListDelegate_ViewBinding implements Unbinder {
  private ShowNewsListDelegate target;

  public ShowNewsListDelegate_ViewBinding(ShowNewsListDelegate target, View source) {
    this.target = target;

    target.rlvNewsList = Utils.findRequiredViewAsType(source, R.id.rlv_news_list, "field 'rlvNewsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowNewsListDelegate target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvNewsList = null;
  }
}
