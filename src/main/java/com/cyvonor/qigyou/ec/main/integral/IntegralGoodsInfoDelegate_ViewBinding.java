/*
 * Binds the goods-info WebView from source into wvGoodsInfo. A missing or non-WebView id throws;
 * with no listeners, unbind only clears that field, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class IntegralGoodsInfoDelegate_ViewBinding implements Unbinder {
  private IntegralGoodsInfoDelegate target;

  public IntegralGoodsInfoDelegate_ViewBinding(IntegralGoodsInfoDelegate target, View source) {
    this.target = target;

    target.wvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.wv_goods_info, "field 'wvGoodsInfo'", WebView.class);
  }

  @Override
  public void unbind() {
    IntegralGoodsInfoDelegate target = this.target;
    // Re-entry check: a second unbind finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvGoodsInfo = null;
  }
}
