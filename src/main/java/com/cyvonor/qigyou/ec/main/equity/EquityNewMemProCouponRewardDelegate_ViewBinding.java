/*
 * Connects the delegate's views by id. It casts mi_top and vp_bottom to their field types and
 * sends clicks on iv_back, through ButterKnife's debouncing listener, to onBack. unbind drops
 * these references and removes the listener.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EquityNewMemProCouponRewardDelegate_ViewBinding implements Unbinder {
  private EquityNewMemProCouponRewardDelegate target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view3b8;

  public EquityNewMemProCouponRewardDelegate_ViewBinding(final EquityNewMemProCouponRewardDelegate target, View source) {
    this.target = target;

    View view;
    target.miTop = Utils.findRequiredViewAsType(source, R.id.mi_top, "field 'miTop'", MagicIndicator.class);
    target.vpBottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'vpBottom'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view3b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    EquityNewMemProCouponRewardDelegate target = this.target;
    // A second call to unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first ensures that any later unbind call fails the null check above.
    this.target = null;

    target.miTop = null;
    target.vpBottom = null;

    view3b8.setOnClickListener(null);
    view3b8 = null;
  }
}
