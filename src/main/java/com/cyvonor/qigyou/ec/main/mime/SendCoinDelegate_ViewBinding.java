/*
 * Connects SendCoinDelegate to its root view: the constructor fills the delegate's three bound
 * view fields and gives three other views click listeners that call OnBack, onService and
 * onGotoBuy. It keeps those clicked views so unbind can clear their listeners and null the
 * delegate's fields. unbind works once; a second call throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SendCoinDelegate_ViewBinding implements Unbinder {
  private SendCoinDelegate target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view3b8;

  private View view475;

  private View view7c6;

  public SendCoinDelegate_ViewBinding(final SendCoinDelegate target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another type, naming the field in the message.
    target.rlvSendCoin = Utils.findRequiredViewAsType(source, R.id.rlv_send_coin, "field 'rlvSendCoin'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linHasNoList = Utils.findRequiredViewAsType(source, R.id.lin_has_no_list, "field 'linHasNoList'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBack'");
    view3b8 = view;
    // The debouncing listener drops rapid repeat clicks before calling the delegate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onService'");
    view475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_buy, "method 'onGotoBuy'");
    view7c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoBuy();
      }
    });
  }

  @Override
  public void unbind() {
    SendCoinDelegate target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvSendCoin = null;
    target.refreshLayout = null;
    target.linHasNoList = null;

    // Removing listeners stops later clicks from reaching a delegate whose fields are now null.
    view3b8.setOnClickListener(null);
    view3b8 = null;
    view475.setOnClickListener(null);
    view475 = null;
    view7c6.setOnClickListener(null);
    view7c6 = null;
  }
}
