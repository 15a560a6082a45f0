/*
 * Binds a MessageDetailDelegate to its layout: it assigns the four view fields and sends clicks on
 * the order, back and service views to onOrderDetail, onBack and onService. unbind() clears both
 * the fields and the listeners, and can run only once.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessageDetailDelegate_ViewBinding implements Unbinder {
  private MessageDetailDelegate target;

  private View tvSeeOrderView;
  private View ivBackView;
  private View tvServiceView;

  public MessageDetailDelegate_ViewBinding(final MessageDetailDelegate target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", AppCompatTextView.class);
    target.rlvPics = Utils.findRequiredViewAsType(source, R.id.rlv_pics, "field 'rlvPics'", RecyclerView.class);
    // The order button is both a field and a click target, because initView hides it for type "1"
    // notices.
    view = Utils.findRequiredView(source, R.id.tv_see_order, "field 'tvSeeOrder' and method 'onOrderDetail'");
    target.tvSeeOrder = Utils.castView(view, R.id.tv_see_order, "field 'tvSeeOrder'", AppCompatTextView.class);
    tvSeeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDetail();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    // Back and service are method-only bindings; this binder holds their views only to detach the
    // listeners later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onService'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind() throw IllegalStateException instead of
    // touching views that are already released.
    MessageDetailDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.rlvPics = null;
    target.tvSeeOrder = null;
    target.ivHead = null;

    // Each listener is removed because it captures the fragment; dropping only the reference would
    // leave the fragment reachable from the view.
    tvSeeOrderView.setOnClickListener(null);
    tvSeeOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
