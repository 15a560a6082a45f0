/*
 * Connects BrandsPageForBuyDelegate to its layout through ButterKnife: the constructor looks up
 * the brand list and the show-more row by id and wires the show-more and back views to the
 * delegate's click methods. unbind clears those fields and listeners and may run only once.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class BrandsPageForBuyDelegate_ViewBinding implements Unbinder {
  private BrandsPageForBuyDelegate target;

  private View viewLinShowMore;

  private View viewIvBack;

  public BrandsPageForBuyDelegate_ViewBinding(final BrandsPageForBuyDelegate target, View source) {
    this.target = target;

    View view;
    target.rlvBrands = Utils.findRequiredViewAsType(source, R.id.rlv_brands, "field 'rlvBrands'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_show_more, "field 'linShowMore' and method 'onShowMore'");
    target.linShowMore = Utils.castView(view, R.id.lin_show_more, "field 'linShowMore'", LinearLayoutCompat.class);
    viewLinShowMore = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier click is still being
    // handled, so a quick double tap calls onShowMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    BrandsPageForBuyDelegate target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvBrands = null;
    target.linShowMore = null;

    // Both clickable views are kept here so their listeners can be removed, even though iv_back
    // has no field on the delegate.
    viewLinShowMore.setOnClickListener(null);
    viewLinShowMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
