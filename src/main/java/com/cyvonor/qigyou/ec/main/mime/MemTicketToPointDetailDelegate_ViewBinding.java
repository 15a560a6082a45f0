/*
 * Butter Knife binding for MemTicketToPointDetailDelegate. The constructor finds the list, the
 * refresh layout, the empty-state layout and the shop-name text in the inflated root, and assigns
 * them to the delegate's fields. It also attaches debounced listeners so the back and home icons
 * call onBack and onHome. unbind clears the fields and listeners, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class MemTicketToPointDetailDelegate_ViewBinding implements Unbinder {

  private MemTicketToPointDetailDelegate target;
  private View viewBack;
  private View viewHome;

  /**
   * Every id must exist in the layout with the expected type, or Butter Knife throws while
   * binding.
   */
  public MemTicketToPointDetailDelegate_ViewBinding(MemTicketToPointDetailDelegate target,
      View view) {
    this.target = target;

    target.rlvTicketList = Utils.findRequiredViewAsType(view, R.id.rlv_ticket_list, "field 'rlvTicketList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(view, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.linHasNoTicket = Utils.findRequiredViewAsType(view, R.id.lin_has_no_ticket, "field 'linHasNoTicket'", LinearLayoutCompat.class);
    target.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    viewBack = Utils.findRequiredView(view, R.id.iv_back, "method 'onBack'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    viewHome = Utils.findRequiredView(view, R.id.iv_home, "method 'onHome'");
    viewHome.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHome();
      }
    });
  }

  /**
   * After this, the delegate's network callbacks see ptrLayout as null, which is why they
   * null-check it before stopping the refresh.
   */
  @Override
  public void unbind() {
    MemTicketToPointDetailDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTicketList = null;
    target.ptrLayout = null;
    target.linHasNoTicket = null;
    target.tvShopName = null;

    // Removing each listener drops the listener's reference to the delegate along with the view
    // reference.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
