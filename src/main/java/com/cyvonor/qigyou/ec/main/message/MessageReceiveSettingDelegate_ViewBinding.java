/*
 * Connects MessageReceiveSettingDelegate to its layout. The three switches are each found once,
 * cast into their SwitchCompat fields and given debouncing click listeners that call
 * onNoticeMessage, onSalePromotion and onInteractiveMessage. The back icon is wired to back. Each
 * required lookup throws if its id is missing, so the layout must contain all four ids. unbind
 * nulls the three fields, removes all four listeners and drops the stored views, and it throws if
 * called a second time.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessageReceiveSettingDelegate_ViewBinding implements Unbinder {
  private MessageReceiveSettingDelegate target;

  /**
   * The three switch views and the back icon are kept only so unbind can remove their listeners.
   */
  private View scNoticeMessageView;

  private View scSalePromotionView;

  private View scInteractiveMessageView;

  private View ivBackView;

  public MessageReceiveSettingDelegate_ViewBinding(final MessageReceiveSettingDelegate target,
      View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because this single view serves as both.
    view = Utils.findRequiredView(source, R.id.sc_notice_message, "field 'scNoticeMessage' and method 'onNoticeMessage'");
    target.scNoticeMessage = Utils.castView(view, R.id.sc_notice_message, "field 'scNoticeMessage'", SwitchCompat.class);
    scNoticeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_sale_promotion, "field 'scSalePromotion' and method 'onSalePromotion'");
    target.scSalePromotion = Utils.castView(view, R.id.sc_sale_promotion, "field 'scSalePromotion'", SwitchCompat.class);
    scSalePromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalePromotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_interactive_message, "field 'scInteractiveMessage' and method 'onInteractiveMessage'");
    target.scInteractiveMessage = Utils.castView(view, R.id.sc_interactive_message, "field 'scInteractiveMessage'", SwitchCompat.class);
    scInteractiveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInteractiveMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MessageReceiveSettingDelegate target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scNoticeMessage = null;
    target.scSalePromotion = null;
    target.scInteractiveMessage = null;

    // Listeners are removed before the references are dropped, so no later click reaches the
    // delegate.
    scNoticeMessageView.setOnClickListener(null);
    scNoticeMessageView = null;
    scSalePromotionView.setOnClickListener(null);
    scSalePromotionView = null;
    scInteractiveMessageView.setOnClickListener(null);
    scInteractiveMessageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
