/*
 * Connects MemCardListDelegate's annotated fields and click methods to the views under a root
 * view, and undoes this in unbind. The constructor finds each required view by id with a type
 * check and assigns it to the target's fields. It also routes taps on iv_back and iv_home to
 * onBack and onHome, and keeps those two views so unbind can clear their listeners.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.gigamole.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.cyvonor.qigyou.ec.R;

public class MemCardListDelegate_ViewBinding implements Unbinder {
  private MemCardListDelegate target;

  private View view4c9;

  private View view402;

  public MemCardListDelegate_ViewBinding(final MemCardListDelegate target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of another type; the quoted text names the field in that
    // error.
    target.vpCardList = Utils.findRequiredViewAsType(source, R.id.vp_card_list, "field 'vpCardList'", VerticalInfiniteCycleViewPager.class);
    target.vpCanGetCard = Utils.findRequiredViewAsType(source, R.id.vp_can_get_card, "field 'vpCanGetCard'", HorizontalInfiniteCycleViewPager.class);
    target.tvHaveCardCount = Utils.findRequiredViewAsType(source, R.id.tv_have_card_count, "field 'tvHaveCardCount'", AppCompatTextView.class);
    target.linCardList = Utils.findRequiredViewAsType(source, R.id.lin_card_list, "field 'linCardList'", LinearLayoutCompat.class);
    target.linCanGetCardList = Utils.findRequiredViewAsType(source, R.id.lin_can_get_card_list, "field 'linCanGetCardList'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view4c9 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    view402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHome();
      }
    });
  }

  @Override
  public void unbind() {
    MemCardListDelegate target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpCardList = null;
    target.vpCanGetCard = null;
    target.tvHaveCardCount = null;
    target.linCardList = null;
    target.linCanGetCardList = null;

    // Removing the listeners stops these views from calling back into the released delegate.
    view4c9.setOnClickListener(null);
    view4c9 = null;
    view402.setOnClickListener(null);
    view402 = null;
  }
}
