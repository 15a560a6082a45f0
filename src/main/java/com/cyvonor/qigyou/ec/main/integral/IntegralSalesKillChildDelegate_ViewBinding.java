/*
 * Looks up the start-time row, its two text views and the goods list by id in the given root and
 * stores them in the delegate's fields; each lookup throws if the view is missing or has another
 * type.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class IntegralSalesKillChildDelegate_ViewBinding implements Unbinder {
  private IntegralSalesKillChildDelegate target;

  @UiThread
  public IntegralSalesKillChildDelegate_ViewBinding(IntegralSalesKillChildDelegate target,
      View source) {
    this.target = target;

    target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_start_time, "field 'linStartTime'", LinearLayoutCompat.class);
    target.tvStartText = Utils.findRequiredViewAsType(source, R.id.tv_start_text, "field 'tvStartText'", AppCompatTextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", AppCompatTextView.class);
    target.rlvIntegralSalesKill = Utils.findRequiredViewAsType(source, R.id.rlv_integral_sales_kill, "field 'rlvIntegralSalesKill'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralSalesKillChildDelegate target = this.target;
    // Throws on a second call, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four view fields go back to null, so the delegate's code must not touch them after
    // unbinding.
    target.linStartTime = null;
    target.tvStartText = null;
    target.tvStartTime = null;
    target.rlvIntegralSalesKill = null;
  }
}
