/*
 * Connects a PlayTicketDelegate to its inflated layout. The constructor looks up four required
 * views by id and stores them in the delegate's fields, then attaches debouncing click listeners
 * to the back and home icons that call onBack and onHome. unbind reverses all of this and works
 * once only: a second call throws IllegalStateException because target is already null.
 */
package com.cyvonor.qigyou.ec.main.playticket;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class PlayTicketDelegate_ViewBinding implements Unbinder {
  private PlayTicketDelegate target;

  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View viewIvBack;

  private View viewIvHome;

  public PlayTicketDelegate_ViewBinding(final PlayTicketDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tvTicketNum'", AppCompatTextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.rlvPlayTicketList = Utils.findRequiredViewAsType(source, R.id.rlv_play_ticket_list, "field 'rlvPlayTicketList'", RecyclerView.class);
    target.linHasNoList = Utils.findRequiredViewAsType(source, R.id.lin_has_no_list, "field 'linHasNoList'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewIvBack = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
    viewIvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHome();
      }
    });
  }

  @Override
  public void unbind() {
    PlayTicketDelegate target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the delegate's references to views of the discarded layout.
    target.tvTicketNum = null;
    target.tvStoreName = null;
    target.rlvPlayTicketList = null;
    target.linHasNoList = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
  }
}
