/*
 * Connects QrMachineCoinDelegate to its layout. The constructor looks up three views by id, stores
 * them in the delegate's fields, and routes clicks on the start button and back icon to
 * onStartMachine and onBack. unbind reverses this by clearing the fields and removing the
 * listeners, which is why onTimer checks tvStartMachine for null.
 */
package com.cyvonor.qigyou.ec.main.qrcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class QrMachineCoinDelegate_ViewBinding implements Unbinder {
  private QrMachineCoinDelegate target;

  private View view2484;

  private View view952;

  @UiThread
  public QrMachineCoinDelegate_ViewBinding(final QrMachineCoinDelegate target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from the layout, using the quoted
    // description in the message.
    target.tvRemainCodes = Utils.findRequiredViewAsType(source, R.id.tv_remain_codes, "field 'tvRemainCodes'", TextView.class);
    target.rlvCoinsSuit = Utils.findRequiredViewAsType(source, R.id.rlv_coins_suit, "field 'rlvCoinsSuit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_machine, "field 'tvStartMachine' and method 'onStartMachine'");
    target.tvStartMachine = Utils.castView(view, R.id.tv_start_machine, "field 'tvStartMachine'", TextView.class);
    view2484 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onStartMachine once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartMachine();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    QrMachineCoinDelegate target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemainCodes = null;
    target.rlvCoinsSuit = null;
    target.tvStartMachine = null;

    view2484.setOnClickListener(null);
    view2484 = null;
    view952.setOnClickListener(null);
    view952 = null;
  }
}
