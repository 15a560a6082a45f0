/*
 * Binds the views of a TribeHomeTribdeDelegate layout into that delegate's fields and sends taps
 * on the show-more icon to its onShowMore through a debouncing listener. The constructor looks up
 * each view from the given root and throws if one is missing or has another type. unbind undoes
 * this by clearing the fields and the listener, and it may be called only once per binding.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TribeHomeTribdeDelegate_ViewBinding implements Unbinder {
  private TribeHomeTribdeDelegate target;

  /**
   * Kept so that unbind can remove the click listener from the same view the constructor set it
   * on.
   */
  private View showMoreView;

  public TribeHomeTribdeDelegate_ViewBinding(final TribeHomeTribdeDelegate target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvTribeType = Utils.findRequiredViewAsType(source, R.id.rlv_tribe_type, "field 'rlvTribeType'", RecyclerView.class);
    // One view is both a field and a click target, so it is looked up once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_show_more, "field 'ivShowMore' and method 'onShowMore'");
    target.ivShowMore = Utils.castView(view, R.id.iv_show_more, "field 'ivShowMore'", AppCompatImageView.class);
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
    target.rlvTribeList = Utils.findRequiredViewAsType(source, R.id.rlv_tribe_list, "field 'rlvTribeList'", RecyclerView.class);
    target.linTopContent = Utils.findRequiredViewAsType(source, R.id.lin_top_content, "field 'linTopContent'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    TribeHomeTribdeDelegate target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlvTribeType = null;
    target.ivShowMore = null;
    target.rlvTribeList = null;
    target.linTopContent = null;

    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
