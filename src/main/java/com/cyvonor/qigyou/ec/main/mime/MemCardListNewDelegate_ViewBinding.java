/*
 * Binds six views of the member card list layout into fields of MemCardListNewDelegate and
 * connects the back button and the must-read text to its onBack and onMustRead methods. The
 * constructor does all lookups at once against the inflated root view, so each id must exist there
 * with the expected class. Each clickable view is also kept in a field of this binding, because
 * unbind needs it to detach the listener. unbind clears both the delegate's fields and the
 * listeners, and it may run only once.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ui.widget.PullSeparateRecyclerView;

public class MemCardListNewDelegate_ViewBinding implements Unbinder {
  private MemCardListNewDelegate target;

  /**
   * Holds the back button, so that unbind can remove its click listener after the lookups are
   * done.
   */
  private View view3b8;

  private View view880;

  @UiThread
  public MemCardListNewDelegate_ViewBinding(final MemCardListNewDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another class.
    // The quoted text only names the field in that error.
    target.tvHaveCardCount = Utils.findRequiredViewAsType(source, R.id.tv_have_card_count, "field 'tvHaveCardCount'", AppCompatTextView.class);
    target.linCardList = Utils.findRequiredViewAsType(source, R.id.lin_card_list, "field 'linCardList'", LinearLayoutCompat.class);
    target.linCanGetCardList = Utils.findRequiredViewAsType(source, R.id.lin_can_get_card_list, "field 'linCanGetCardList'", LinearLayoutCompat.class);
    target.rlvMemCardList = Utils.findRequiredViewAsType(source, R.id.rlv_mem_card_list, "field 'rlvMemCardList'", PullSeparateRecyclerView.class);
    target.vpStoreList = Utils.findRequiredViewAsType(source, R.id.vp_store_list, "field 'vpStoreList'", ViewPager.class);
    target.linHasNoCard = Utils.findRequiredViewAsType(source, R.id.lin_has_no_card, "field 'linHasNoCard'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view3b8 = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_must_read, "method 'onMustRead'");
    view880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMustRead();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemCardListNewDelegate target = this.target;
    // The first unbind nulls target, so any second call fails here and does nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the delegate from holding views of a layout that is going
    // away.
    target.tvHaveCardCount = null;
    target.linCardList = null;
    target.linCanGetCardList = null;
    target.rlvMemCardList = null;
    target.vpStoreList = null;
    target.linHasNoCard = null;

    // Each anonymous listener captures the delegate, so clearing it breaks the view's link back to
    // the delegate.
    view3b8.setOnClickListener(null);
    view3b8 = null;
    view880.setOnClickListener(null);
    view880 = null;
  }
}
