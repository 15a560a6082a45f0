/*
 * Wires a QrScanGoodsGetDelegate to its inflated layout. The constructor copies required child
 * views into the target's fields and attaches debounced click handlers that forward to onGetNow,
 * onJian, onAdd, onTurn and onBack. unbind undoes this: it clears the target fields and detaches
 * each listener. The target reference doubles as the "still bound" flag, so unbind may run only
 * once and only after the constructor has finished.
 */
package com.cyvonor.qigyou.ec.main.qrcode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

/**
 * Holds the views that received click listeners so unbind can detach them later, including views
 * that only trigger a method and have no field on the target.
 */
public class QrScanGoodsGetDelegate_ViewBinding implements Unbinder {
  private QrScanGoodsGetDelegate target;

  private View tvGetNowView;

  private View tvNumJianView;

  private View tvNumJiaView;

  private View tvTurnView;

  private View ivBackView;

  @UiThread
  public QrScanGoodsGetDelegate_ViewBinding(final QrScanGoodsGetDelegate target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class, so a layout change fails here at bind time rather than later in the
    // delegate.
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.clTicketToPoint = Utils.findRequiredViewAsType(source, R.id.cl_ticket_to_point, "field 'clTicketToPoint'", ConstraintLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvGoodsStoreName = Utils.findRequiredViewAsType(source, R.id.tv_goods_store_name, "field 'tvGoodsStoreName'", AppCompatTextView.class);
    target.tvPayPoints = Utils.findRequiredViewAsType(source, R.id.tv_pay_points, "field 'tvPayPoints'", AppCompatTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    target.tvCardStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvCardStoreName'", AppCompatTextView.class);
    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicketNum'", AppCompatTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    target.etTicketNum = Utils.findRequiredViewAsType(source, R.id.et_ticket_num, "field 'etTicketNum'", AppCompatEditText.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", AppCompatTextView.class);
    target.tvStoreTips = Utils.findRequiredViewAsType(source, R.id.tv_store_tips, "field 'tvStoreTips'", AppCompatTextView.class);
    // tv_ok is both a field and a click target, so it is looked up once as a plain View, cast for
    // the target field, and kept in tvGetNowView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvGetNow' and method 'onGetNow'");
    target.tvGetNow = Utils.castView(view, R.id.tv_ok, "field 'tvGetNow'", AppCompatTextView.class);
    tvGetNowView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one is
    // handled, so a quick double tap calls onGetNow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetNow();
      }
    });
    // The next four views bind only a click method, so the target gets no field for them; the
    // local field is what unbind later uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_num_jian, "method 'onJian'");
    tvNumJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_jia, "method 'onAdd'");
    tvNumJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turn, "method 'onTurn'");
    tvTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling this.target first makes a second unbind throw instead of touching fields
    // that have already been cleared.
    QrScanGoodsGetDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views stored on the target are cleared here; the five listener-holding views are
    // handled below.
    target.clTop = null;
    target.clTicketToPoint = null;
    target.tvGoodsName = null;
    target.tvGoodsStoreName = null;
    target.tvPayPoints = null;
    target.tvNum = null;
    target.tvCardStoreName = null;
    target.tvTicketNum = null;
    target.tvPoint = null;
    target.etTicketNum = null;
    target.tvPointNum = null;
    target.tvStoreTips = null;
    target.tvGetNow = null;

    // Each listener is removed before its view reference is dropped, so a view that outlives this
    // binding no longer calls back into the delegate.
    tvGetNowView.setOnClickListener(null);
    tvGetNowView = null;
    tvNumJianView.setOnClickListener(null);
    tvNumJianView = null;
    tvNumJiaView.setOnClickListener(null);
    tvNumJiaView = null;
    tvTurnView.setOnClickListener(null);
    tvTurnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
