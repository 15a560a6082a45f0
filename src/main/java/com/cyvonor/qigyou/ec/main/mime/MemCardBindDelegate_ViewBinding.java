/*
 * Connects MemCardBindDelegate's ten view fields and its three click handlers to the inflated
 * layout, and releases both on unbind. The constructor fills each field with the required view
 * cast to its declared type. For the send-code button, the bind button and the back icon, it also
 * attaches a debouncing listener that calls onGetSms, onBind or onBack, keeping those views so
 * unbind can detach them. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MemCardBindDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind uses null as the already-cleared marker.
   */
  private MemCardBindDelegate target;

  /**
   * View2 through view4 hold the three views that carry listeners, kept only so unbind can remove
   * them.
   */
  private View view2;

  private View view3;

  private View view4;

  public MemCardBindDelegate_ViewBinding(final MemCardBindDelegate target, View source) {
    this.target = target;

    View view;
    target.tvCardStore = Utils.findRequiredViewAsType(source, R.id.tv_card_store, "field 'tvCardStore'", AppCompatTextView.class);
    target.linBindView = Utils.findRequiredViewAsType(source, R.id.lin_bind_view, "field 'linBindView'", LinearLayoutCompat.class);
    target.etMemName = Utils.findRequiredViewAsType(source, R.id.et_mem_name, "field 'etMemName'", AppCompatEditText.class);
    target.etMemCard = Utils.findRequiredViewAsType(source, R.id.et_mem_card, "field 'etMemCard'", AppCompatEditText.class);
    target.etMemPhone = Utils.findRequiredViewAsType(source, R.id.et_mem_phone, "field 'etMemPhone'", AppCompatEditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_mem_verification, "field 'etVerification'", AppCompatEditText.class);
    // Looked up once and then cast, so the same view object becomes both the field and the owner
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onGetSms'");
    // castView throws if the view is not an AppCompatTextView, naming the field in the message.
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", AppCompatTextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetSms();
      }
    });
    target.linBindedView = Utils.findRequiredViewAsType(source, R.id.lin_binded_view, "field 'linBindedView'", LinearLayoutCompat.class);
    target.tvTrueCardNum = Utils.findRequiredViewAsType(source, R.id.tv_true_card_num, "field 'tvTrueCardNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_bind, "field 'btnCheckBind' and method 'onBind'");
    target.btnCheckBind = Utils.castView(view, R.id.btn_check_bind, "field 'btnCheckBind'", AppCompatButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind();
      }
    });
    // The back icon only carries a handler, so no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before the field is nulled so its view fields can still be cleared
    // below.
    MemCardBindDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the delegate from holding references to views of the layout
    // being torn down.
    target.tvCardStore = null;
    target.linBindView = null;
    target.etMemName = null;
    target.etMemCard = null;
    target.etMemPhone = null;
    target.etVerification = null;
    target.tvGetSms = null;
    target.linBindedView = null;
    target.tvTrueCardNum = null;
    target.btnCheckBind = null;

    // Removing the listeners drops the anonymous objects that captured the delegate.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
