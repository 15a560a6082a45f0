/*
 * Wires the help screen's eleven tappable views to HelpDelegate's handler methods, and removes
 * those handlers again on unbind. The constructor finds each required view by id inside the
 * inflated source view. It attaches a debouncing click listener that forwards to one method on the
 * target, and keeps the view in a field so unbind can detach it later. unbind may run only once:
 * it clears the target first, and a second call hits the guard and throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class HelpDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind knows the bindings
   * were already released.
   */
  private HelpDelegate target;

  /**
   * View found for lin_service_qq; view2 through view11 hold the other ten views in binding order,
   * and each is kept only so unbind can remove its listener.
   */
  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  public HelpDelegate_ViewBinding(final HelpDelegate target, View source) {
    this.target = target;

    // This local shadows the field of the same name, which is why the first assignment below has
    // to write this.view explicitly.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the handler in that error message.
    view = Utils.findRequiredView(source, R.id.lin_service_qq, "method 'onServiceQQ'");
    this.view = view;
    // Each anonymous listener captures the final target parameter, so the delegate stays reachable
    // from the view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_service_phone, "method 'onServicePhone'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServicePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_more_question, "method 'onMoreQA'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreQA();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pay_qa, "method 'onPayQa'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayQa();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_coupon_qa, "method 'onCouponQa'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponQa();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_activity_qa, "method 'onActivityQa'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityQa();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_point_qa, "method 'onPointQa'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointQa();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rule, "method 'onRule'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_other_qa, "method 'onOtherQa'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherQa();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Last binding; the order here must match the order of fields cleared in unbind.
    view = Utils.findRequiredView(source, R.id.lin_opinion_feedback, "method 'opinionFeedback'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opinionFeedback();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a double unbind; target is the only state that records whether the bindings
    // are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are touched, so a second call fails at the guard even if clearing a
    // listener below throws.
    target = null;

    // Removing the listener drops the anonymous object that holds target, so the view no longer
    // keeps the delegate alive.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
  }
}
