/*
 * Butter Knife binding for MemTicketToPointDelegate. The constructor looks up views in the
 * inflated root, stores the typed ones in the delegate's fields, and attaches debounced click
 * listeners that call the delegate's handler methods. unbind reverses this: it nulls the
 * delegate's view fields, removes the listeners and drops its own references. It may be called
 * only once per binding. Both rule icons lead to the same onRule handler.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MemTicketToPointDelegate_ViewBinding implements Unbinder {

  /**
   * Delegate whose fields are filled in and whose handlers are called; set to null by unbind,
   * which is how a second unbind is detected.
   */
  private MemTicketToPointDelegate target;
  /**
   * Clickable views are kept here only so unbind can remove their listeners later.
   */
  private View viewTurnQa;
  private View viewBack;
  private View viewTicketDetail;
  private View viewTurn;
  private View viewShortRule;
  private View viewLongRule;

  /**
   * view is the inflated root that every id is searched in. A missing id, or one bound to the
   * wrong type, makes Butter Knife throw at once, so the layout must contain every id listed
   * below. The quoted string only names the field or method in that error message.
   */
  public MemTicketToPointDelegate_ViewBinding(MemTicketToPointDelegate target, View view) {
    this.target = target;

    target.tvLongAllTicketNum = Utils.findRequiredViewAsType(view, R.id.tv_long_all_ticket_num,
        "field 'tvLongAllTicketNum'", AppCompatTextView.class);
    target.tvShortAllTicketNum = Utils.findRequiredViewAsType(view, R.id.tv_short_all_ticket_num,
        "field 'tvShortAllTicketNum'", AppCompatTextView.class);
    target.etTicketNum = Utils.findRequiredViewAsType(view, R.id.et_ticket_num, "field 'etTicketNum'",
        AppCompatEditText.class);
    target.tvPointNum = Utils.findRequiredViewAsType(view, R.id.tv_point_num, "field 'tvPointNum'",
        AppCompatTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'",
        AppCompatTextView.class);
    target.tvLongStoreName = Utils.findRequiredViewAsType(view, R.id.tv_long_store_name,
        "field 'tvLongStoreName'", AppCompatTextView.class);
    target.tvShortStoreName = Utils.findRequiredViewAsType(view, R.id.tv_short_store_name,
        "field 'tvShortStoreName'", AppCompatTextView.class);
    target.clContent = Utils.findRequiredViewAsType(view, R.id.cl_content, "field 'clContent'",
        ConstraintLayout.class);
    target.clLongGoneContent = Utils.findRequiredViewAsType(view, R.id.cl_long_gone_content,
        "field 'clLongGoneContent'", ConstraintLayout.class);
    target.tvLongGoneTicketNum = Utils.findRequiredViewAsType(view, R.id.tv_long_gone_ticket_num,
        "field 'tvLongGoneTicketNum'", AppCompatTextView.class);
    target.tvLongGoneTicketTime = Utils.findRequiredViewAsType(view, R.id.tv_long_gone_ticket_time,
        "field 'tvLongGoneTicketTime'", AppCompatTextView.class);
    target.clShortGoneContent = Utils.findRequiredViewAsType(view, R.id.cl_short_gone_content,
        "field 'clShortGoneContent'", ConstraintLayout.class);
    target.tvShortGoneTicketNumShort = Utils.findRequiredViewAsType(view, R.id.tv_short_gone_ticket_num_short,
        "field 'tvShortGoneTicketNumShort'", AppCompatTextView.class);
    target.tvShortGoneTicketTimeShort = Utils.findRequiredViewAsType(view, R.id.tv_short_gone_ticket_time_short,
        "field 'tvShortGoneTicketTimeShort'", AppCompatTextView.class);
    target.tvShortGoneTicketNumLong = Utils.findRequiredViewAsType(view, R.id.tv_short_gone_ticket_num_long,
        "field 'tvShortGoneTicketNumLong'", AppCompatTextView.class);
    target.tvShortGoneTicketTimeLong = Utils.findRequiredViewAsType(view, R.id.tv_short_gone_ticket_time_long,
        "field 'tvShortGoneTicketTimeLong'", AppCompatTextView.class);
    target.linTicketContent = Utils.findRequiredViewAsType(view, R.id.lin_ticket_content,
        "field 'linTicketContent'", LinearLayoutCompat.class);
    // Views that only carry a click handler are looked up untyped, because no cast is needed to
    // set a listener.
    viewTurnQa = Utils.findRequiredView(view, R.id.tv_turn_qa, "method 'onTurnQa'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onTurnQa once.
    viewTurnQa.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTurnQa();
      }
    });
    viewBack = Utils.findRequiredView(view, R.id.iv_back, "method 'onBack'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    viewTicketDetail = Utils.findRequiredView(view, R.id.iv_ticket_detail, "method 'onTicketDetail'");
    viewTicketDetail.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTicketDetail();
      }
    });
    viewTurn = Utils.findRequiredView(view, R.id.tv_turn, "method 'onTurn'");
    viewTurn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTurn();
      }
    });
    // The short-rule icon and the long-rule icon (next) both call onRule, so the delegate cannot
    // tell from the call which one was tapped.
    viewShortRule = Utils.findRequiredView(view, R.id.iv_short_rule, "method 'onRule'");
    viewShortRule.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRule();
      }
    });
    viewLongRule = Utils.findRequiredView(view, R.id.iv_long_rule, "method 'onRule'");
    viewLongRule.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRule();
      }
    });
  }

  /**
   * Must run before the delegate's view is destroyed. Afterwards every bound field on the delegate
   * is null, so its code has to null-check views it touches later.
   */
  @Override
  public void unbind() {
    MemTicketToPointDelegate target = this.target;
    // this.target is cleared right after the check, so a second unbind fails here rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLongAllTicketNum = null;
    target.tvShortAllTicketNum = null;
    target.etTicketNum = null;
    target.tvPointNum = null;
    target.tvTips = null;
    target.tvLongStoreName = null;
    target.tvShortStoreName = null;
    target.clContent = null;
    target.clLongGoneContent = null;
    target.tvLongGoneTicketNum = null;
    target.tvLongGoneTicketTime = null;
    target.clShortGoneContent = null;
    target.tvShortGoneTicketNumShort = null;
    target.tvShortGoneTicketTimeShort = null;
    target.tvShortGoneTicketNumLong = null;
    target.tvShortGoneTicketTimeLong = null;
    target.linTicketContent = null;

    // Removing each listener stops the view from holding the anonymous listener, which in turn
    // holds the delegate.
    viewTurnQa.setOnClickListener(null);
    viewTurnQa = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTicketDetail.setOnClickListener(null);
    viewTicketDetail = null;
    viewTurn.setOnClickListener(null);
    viewTurn = null;
    viewShortRule.setOnClickListener(null);
    viewShortRule = null;
    viewLongRule.setOnClickListener(null);
    viewLongRule = null;
  }
}
